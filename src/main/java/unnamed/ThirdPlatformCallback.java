package unnamed;

/**
 * Result of a third-party sign-in (type 1 = Google, 2 = Facebook).
 */
public interface ThirdPlatformCallback {
    void onLoginSucess(PlatformLoginResult result, int type);

    void onLoginFailure(Object o, int type);
}
