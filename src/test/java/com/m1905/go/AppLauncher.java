/*
 * Launches the app under Robolectric against a local ApiServer and reports what the first settled
 * screen shows. startServer starts the server and publishes its base URL in the "m1905.api" system
 * property before any activity is built, and stopServer stops it after the test. launch picks the
 * manifest's launch intent, or a view intent for the link given in the "link" property, and
 * follows screens that finish while starting another. It then idles the main looper for a set
 * time, prints the visible text depth-first and draws the decor view into a PNG file.
 */
package com.m1905.go;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.m1905.stub.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the API stand-in on loopback, then the launcher activity
 * from the manifest, or the activity that a go1905:// link given as -Dlink=... resolves to. Prints
 * the visible screen's text and saves it as a PNG (-Dpng=..., default target/screen.png).
 * Run: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dlink=go1905://...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port comes from -Dm1905.api.port and defaults to 0; the URL below uses
        // server.port(), so it matches whatever port the server actually bound.
        server = ApiServer.start(Integer.getInteger("m1905.api.port", 0));
        System.setProperty("m1905.api", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String link = System.getProperty("link", "");
        // An empty "link" (the default) means a normal start; setPackage limits a link's view
        // intent to this app's own activities.
        Intent intent = link.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
        // resolveActivity returns null when nothing matches, and the next line then fails with a
        // NullPointerException.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        // Follow what the started screen opens at once (a link routes through BaseRouterActivity).
        Intent next;
        // getNextStartedActivity consumes each intent, and the chain goes on only while the
        // current screen is finishing, so a screen that stays open ends it.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && activity.isFinishing()) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        // -Dwait is in milliseconds (default 3000); idling every 50 ms lets answers from
        // background threads reach the main looper during that time.
        long end = System.currentTimeMillis() + Long.getLong("wait", 3000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printText(root);
        // An unlaid-out decor view reports a width or height of 0, which createBitmap rejects, so
        // 1080 x 1920 is drawn instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, and its parent folder must exist
        // or FileOutputStream throws.
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and returns at any view that is not VISIBLE, so a hidden or gone
     * parent also hides all of its children; only non-empty TextView text is printed.
     */
    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
