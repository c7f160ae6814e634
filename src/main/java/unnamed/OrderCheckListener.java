package unnamed;

/**
 * Told when one stored order has been checked, whatever the outcome, so the next one can go.
 */
public interface OrderCheckListener {
    void onOrderChecked();
}
