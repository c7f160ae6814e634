/*
 * Implements Callback2 with empty start, result and completion handlers; isCancelled always
 * returns false.
 */
package unnamed;

public class NoOpCallback<T> implements Callback2<T> {
    @Override public void onStart() {

    }

    @Override public boolean isCancelled() {
        return false;
    }

    @Override public void onResult(T result) {

    }

    @Override public void onComplete() {

    }
}
