package unnamed;

/**
 * What PayManager reports while and after a payment runs.
 */
public interface IPayResultCallback {
    void onLoading(boolean show, String description);

    void onPayFailure(Object error, String code);

    void onPaySuccess();
}
