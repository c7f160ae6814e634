package unnamed;

/**
 * Flags of the last update check (UpdateChecker sets them from the reply).
 */
public class UpdateState {
    public static String isbi;
    public static String tytv;
}
