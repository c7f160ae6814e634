package com.m1905.go;

import android.os.Looper;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;

import com.m1905.go.bean.User;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import unnamed.UpdateChecker;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in once per test JVM on a free loopback port and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    private static ApiServer server;
    /** What the stand-in prints (it logs the codes it sends, as an SMS gateway would). */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            final PrintStream console = System.out;
            System.setOut(new PrintStream(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    console.write(b);
                    synchronized (log) {
                        log.write(b);
                    }
                }
            }, true));
            server = ApiServer.start(0);
        }
        System.setProperty("m1905.api", "http://127.0.0.1:" + server.port() + "/");
    }

    /** Lets the stand-in take this store receipt (it takes none of its own accord). */
    public static void acceptStoreReceipt(String receipt) {
        server.acceptReceiptForTest(receipt);
    }

    /** The stand-in's update version (catalogue.json "update"). */
    public static final String UPDATE_VERSION = "6.2.0";

    /** "Don't remind" for the stand-in's update, so MainActivity's start opens no update dialog. */
    @Before
    public void noUpdateReminder() {
        UpdateChecker.saveNoRemindVersion(RuntimeEnvironment.getApplication(), UPDATE_VERSION);
    }

    /**
     * Answers still on their way (on background threads) post to the main looper; they land within
     * the test that asked for them, not in the next test's set-up. Then the test's windows are
     * removed, so a later answer can't lay out its screens during the next test's set-up.
     */
    @After
    public void drainLateAnswers() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /**
     * The last code the stand-in logged after the given text (the rest of that log line).
     */
    public static String loggedAfter(String text) {
        String all;
        synchronized (log) {
            all = new String(log.toByteArray(), StandardCharsets.UTF_8);
        }
        int at = all.lastIndexOf(text);
        if (at < 0) {
            throw new AssertionError("not logged: " + text);
        }
        int end = all.indexOf('\n', at);
        return all.substring(at + text.length(), end < 0 ? all.length() : end).trim();
    }

    /**
     * Fetches a path of the stand-in (e.g. the captcha image, which makes it issue a code).
     */
    public static byte[] fetch(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("m1905.api") + path).openStream()) {
            return in.readAllBytes();
        }
    }

    public static void register(String account, String password) throws Exception {
        fetch("user/get_sm_bcode?type=register");
        String bcode = loggedAfter("图片验证码 (register): ");
        DataManager.getMessageCode(account, "86", "register", bcode).map(new ExceptionHandler<>()).toBlocking().first();
        String vcode = loggedAfter("验证码 " + account + " (register): ");
        DataManager.register(account, password, password, bcode, vcode, "86").map(new ExceptionHandler<>()).toBlocking().first();
    }

    /** Registers the account and makes it the app's current user, as LoginActivity does. */
    public static User logIn(String account, String password) throws Exception {
        register(account, password);
        User user = DataManager.login(account, password, "", "86").map(new ExceptionHandler<>()).toBlocking().first();
        BaseApplication.getInstance().setCurrentUser(user);
        BaseApplication.getInstance().saveUser(user);
        return user;
    }

    /** The same with the password "secret". */
    public static User logIn(String account) throws Exception {
        return logIn(account, "secret");
    }

    /** The tab fragment MainActivity shows now. */
    public static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Idles the main looper until the condition holds (answers arrive on background threads).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
