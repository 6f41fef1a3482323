/*
 * Wraps a combinatoricslib generator so that callers get this package's ICombinatoricsVector.
 * Every method delegates to the wrapped generator and turns each library vector it returns into a
 * Generator.Vector. The iterator converts lazily, one vector per next call, while the list methods
 * convert the whole result at once. The constructor is package-private, so instances are made by
 * code in this package, such as Factory.createPermutationGenerator.
 */
package special.games;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Generator of vectors of this package, backed by a combinatoricslib generator.
 *
 * @param <T> The type of the vector elements.
 */
public class Generator<T> implements IGenerator<ICombinatoricsVector<T>> {

    private final org.paukov.combinatorics.Generator<T> generator;

    Generator(org.paukov.combinatorics.Generator<T> generator) {
        this.generator = generator;
    }

    @Override
    public ICombinatoricsVector<T> getOriginalVector() {
        // A new wrapper is built on each call, so two calls return different objects.
        return new Vector<T>(generator.getOriginalVector());
    }

    @Override
    public long getNumberOfGeneratedObjects() {
        return generator.getNumberOfGeneratedObjects();
    }

    @Override
    public Iterator<ICombinatoricsVector<T>> iterator() {
        final Iterator<org.paukov.combinatorics.ICombinatoricsVector<T>> iterator = generator.iterator();
        // remove is not overridden, so the Iterator default applies and throws
        // UnsupportedOperationException.
        return new Iterator<ICombinatoricsVector<T>>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public ICombinatoricsVector<T> next() {
                return new Vector<T>(iterator.next());
            }
        };
    }

    @Override
    public List<ICombinatoricsVector<T>> generateAllObjects() {
        return toList(generator.generateAllObjects());
    }

    @Override
    public List<ICombinatoricsVector<T>> generateFilteredObjects(final IFilter<ICombinatoricsVector<T>> filter) {
        // The caller's filter sees each candidate as this package's vector: the lambda wraps the
        // library vector and passes the same index to filter.accepted. The library then collects
        // only the accepted vectors, and toList wraps each of them again.
        return toList(generator.generateFilteredObjects((index, vector) -> filter.accepted(index, new Vector<T>(vector))));
    }

    @Override
    public List<ICombinatoricsVector<T>> generateObjectsRange(int start, int limit) {
        return toList(generator.generateObjectsRange(start, limit));
    }

    /**
     * Keeps the library's order, and an empty input gives an empty list.
     */
    private List<ICombinatoricsVector<T>> toList(List<org.paukov.combinatorics.ICombinatoricsVector<T>> vectors) {
        List<ICombinatoricsVector<T>> result = new ArrayList<ICombinatoricsVector<T>>();
        for (org.paukov.combinatorics.ICombinatoricsVector<T> vector : vectors)
            result.add(new Vector<T>(vector));
        return result;
    }

    /**
     * combinatoricslib's vector seen through this package's interface (same methods).
     */
    static class Vector<T> extends org.paukov.combinatorics.CombinatoricsVector<T> implements ICombinatoricsVector<T> {

        Vector(T[] array) {
            super(array);
        }

        Vector(org.paukov.combinatorics.ICombinatoricsVector<T> vector) {
            super(vector);
        }
    }
}
