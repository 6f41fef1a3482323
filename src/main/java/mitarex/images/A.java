/*
 * An empty public class: it declares no fields, constructors or methods.
 */
package mitarex.images;

public class A {
}
