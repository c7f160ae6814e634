/*
 * Abstract base that forwards a size to BoundedBase's constructor.
 */
package unnamed;

public abstract class SizedBase<E> extends BoundedBase<E> {
    public SizedBase(int size) {
        super(size);
    }
}
