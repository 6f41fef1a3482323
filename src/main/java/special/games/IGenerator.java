package special.games;

import java.util.Iterator;
import java.util.List;

/**
 * Generator methods can be used to generate lists that contain vectors, all of them, filtered
 * ones or a range of them.
 *
 * @param <T> The type of elements.
 */
public interface IGenerator<T> extends Iterable<T> {

    /**
     * Get the vector that this generator operates with.
     *
     * @return The vector that this generator operates with.
     */
    T getOriginalVector();

    /**
     * Gets the number of objects that have been generated till now.
     *
     * @return The number of generated objects.
     */
    long getNumberOfGeneratedObjects();

    /**
     * Generator as iterator.
     *
     * @return The iterator for this generator.
     */
    @Override
    Iterator<T> iterator();

    /**
     * Generate all objects that can be generated with the original vector.
     *
     * @return A list that contains all vectors that can be created with the input data.
     */
    List<T> generateAllObjects();

    /**
     * Generate all objects that can be generated with the original vector and are accepted by
     * the filter.
     *
     * @param filter The filter applied to the generated objects.
     * @return A list that contains the generated vectors accepted by the filter.
     */
    List<T> generateFilteredObjects(IFilter<T> filter);

    /**
     * Generate a range of the vectors.
     *
     * @param start The start position of the vector range.
     * @param limit The max. number of element that are returned.
     * @return A range of the generated objects.
     */
    List<T> generateObjectsRange(int start, int limit);

}
