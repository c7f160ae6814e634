package unnamed;

/**
 * Marker of the SDK's contract interfaces, which nest their own callbacks.
 */
public interface BaseContract {
}
