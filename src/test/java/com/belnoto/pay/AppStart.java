/*
 * Starts one screen by hand, using the shared test base, whose setup has the backend running
 * before start runs. start looks up the screen class by simple name inside this package and builds
 * it through its full lifecycle. It then gives pending work time to finish, walks the decor view
 * for text, and draws it to a bitmap.
 */
package com.belnoto.pay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host (not part of the test run): brings up the replacement backend, starts
 * an activity (-Dactivity=Name, default the launcher LoginActivity; -Dlogin=ID/PASSWORD logs in first),
 * prints what the screen shows and writes target/screens/Name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login", "");
        // The login value is split at the first slash, so the password may itself contain slashes.
        // A value with no slash means no login happens.
        if (login.contains("/")) {
            loginAs(login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1));
        }
        String name = System.getProperty("activity", "LoginActivity");
        // An unknown name throws ClassNotFoundException, and a class that is not an activity makes
        // asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Twenty rounds of idling plus 100 ms sleeps give network replies about two seconds to
        // arrive and post their results back.
        for (int i = 0; i < 20; i++) {
            waitFor(() -> true);
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // When a view's text is empty, its hint is printed instead, so blank input fields
            // still show their prompt.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
