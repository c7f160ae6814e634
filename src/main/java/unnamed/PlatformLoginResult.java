package unnamed;

/**
 * Tokens a third-party sign-in hands back, exchanged with the server for an app user.
 */
public class PlatformLoginResult {
    private final String idToken;
    private final String accessToken;

    public PlatformLoginResult(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
