package special.games;

import java.util.List;

/**
 * Template for a vector of elements.
 *
 * @param <T> The type of the vector elements.
 */
public interface ICombinatoricsVector<T> extends Iterable<T> {

    /**
     * Sets the vector element at the given index position.
     *
     * @param index The index where the given element will be placed.
     * @param value The value of the new element.
     */
    void setValue(int index, T value);

    /**
     * Adds a value to the vector.
     *
     * @param value A value that will be add to the vector.
     * @return True if the vector was changed.
     */
    boolean addValue(T value);

    /**
     * Gets a value of the vector at the given index position.
     *
     * @param index The index of the element.
     * @return The element at the given index.
     */
    T getValue(int index);

    /**
     * Gets the size of the vector.
     *
     * @return The size of the vector.
     */
    int getSize();

    /**
     * Indicates if there are duplicates in the vector.
     *
     * @return True if there are elements that occur in the vector more than once.
     */
    boolean hasDuplicates();

    /**
     * Counts how often the given element appear in the vector.
     *
     * @param element The element to count.
     * @return The count of the element that appears.
     */
    int countElements(T element);

    /**
     * Returns true if the element appears in the vector.
     *
     * @param element The element to search for.
     * @return True if the element is in the vector.
     */
    boolean contains(T element);

    /**
     * Returns true if all elements in the input vector are the same.
     *
     * @return True if all elements are equal.
     */
    boolean isAllElementsEqual();

    /**
     * @return the vector
     */
    List<T> getVector();

    /**
     * Empties the vector. Afterwards getSize is expected to report 0.
     */
    void clearVector();
}
