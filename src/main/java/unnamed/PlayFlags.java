package unnamed;

/**
 * Flags shared by all players for the life of the process.
 */
public class PlayFlags {
    /** Set once the user agreed to play over mobile data; later loads skip the prompt. */
    public static boolean mobileConfirmed = false;
}
