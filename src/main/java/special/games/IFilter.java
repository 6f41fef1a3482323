package special.games;

/**
 * Interface that defines the functionality of filters used to check if a vector is "correct".
 *
 * @param <T> The type of elements.
 */
public interface IFilter<T> {

    /**
     * Filter method that checks if the vector is "correct".
     *
     * @param index  Vector at this index position is about to be changed.
     * @param vector The vector that you should check.
     * @return True if the input vector is acceptable by the rules of the filter.
     */
    boolean accepted(long index, T vector);

}
