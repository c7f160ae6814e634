package unnamed;

/**
 * Runnable base class whose run method does nothing unless overridden.
 *
 */
public abstract class NoOpRunnable implements Runnable {

    /**
     * Subclasses override only what they need; calling super.run() has no effect.
     */
    @Override
    public void run() {
        // no-op
    }

}
