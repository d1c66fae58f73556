/*
 * Walks the app from its launcher activity under Robolectric with native graphics, for at most six
 * screens. Each pass builds the activity from the current intent and runs the main looper for four
 * seconds so that replies and timers finish. It then prints the visible texts, draws the decor
 * view into a bitmap saved as a PNG, and takes the next activity the application started as the
 * next intent. The walk stops early when nothing was started or the intent names no component.
 */
package com.melretix.ninjagoskinmodminecraft;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The host's part of starting the app (README's start command, not part of the test run): launches the
 * manifest's launcher activity against the local server, follows each activity the app starts, and prints
 * each screen reached with its visible texts, saving a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    @Test
    public void start() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // screen counts from 1 and labels both the printout and the file; the second screen, of
        // type X, is saved as 2-X.png.
        for (int screen = 1; intent != null && screen <= 6; screen++) {
            // An intent with no component cannot be mapped to a class here, so the walk stops at
            // it.
            if (intent.getComponent() == null) {
                System.out.println("Intent for another app: " + intent);
                break;
            }
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Four seconds of looper time and real time let network replies and delayed navigation
            // land before the screen is read.
            TestServer.run(4000);
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Screen " + screen + ": " + type.getSimpleName() + texts);
            // The bitmap takes the decor view's laid-out size, so the PNG shows the whole window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed only once, and null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view and its whole subtree are skipped, so only text the screen shows is
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
