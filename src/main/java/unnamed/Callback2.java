package unnamed;

/**
 * Callback of an asynchronous task: started, result, completed, and whether the caller cancelled it.
 */
public interface Callback2<T> {
    void onStart();

    boolean isCancelled();

    void onResult(T result);

    void onComplete();
}
