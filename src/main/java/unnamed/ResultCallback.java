package unnamed;

/**
 * One result handed back by the pay checkers: view names the sender or the outcome ("success"),
 * result is the loaded value.
 */
public interface ResultCallback<T> {
    void onResult(Object view, T result);
}
