package special.games;

/**
 * Creates the vectors and generators of this package on top of combinatoricslib.
 */
public class Factory {

    /**
     * Creates a vector holding the given elements in the given order.
     */
    public static <T> ICombinatoricsVector<T> createVector(T[] array) {
        return new Generator.Vector<T>(array);
    }

    /**
     * Creates a generator of all orderings of the vector's elements. Equal elements give no
     * repeated ordering: [1, 1, 2] gives 112, 121 and 211.
     */
    public static <T> Generator<T> createPermutationGenerator(ICombinatoricsVector<T> vector) {
        return new Generator<T>(org.paukov.combinatorics.Factory.createPermutationGenerator(
                org.paukov.combinatorics.Factory.createVector(vector.getVector())));
    }
}
