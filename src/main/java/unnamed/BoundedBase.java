package unnamed;

/**
 * Base of a container that holds at most size elements.
 */
public abstract class BoundedBase<E> {
    protected final int size;

    public BoundedBase(int size) {
        this.size = size;
    }
}
