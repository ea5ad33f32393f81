/*
 * Runs one full launch of the dashboard inside Robolectric and reports what it shows. start signs
 * in and opens the dashboard through AppTest, walks the window's view tree to echo visible text,
 * lists the tile names, then draws the decor view into a bitmap and writes it as a PNG.
 */
package com.melvevia.ozzyrechargenew.com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): starts the API server replacement, stores user -Duser's login (default 101)
 * as the missing login screen would, launches Dashboard_new, prints the texts on its screen and
 * saves a screenshot to target/dashboard.png. Run: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The system property user picks the login; without -Duser the run signs in as 101.
        Dashboard_new dashboard = openDashboard(System.getProperty("user", "101"));
        View screen = dashboard.getWindow().getDecorView();
        System.out.println("---- Dashboard_new, signed in as " + text(dashboard, R.id.tv_userdetail));
        print(screen);
        System.out.println("tiles: " + tileNames(dashboard));
        try {
            // The bitmap is sized to the laid-out decor view; a zero width or height makes
            // createBitmap throw, and the catch below reports it.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/dashboard.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } catch (RuntimeException | LinkageError e) {
            // Without native graphics, drawing or compressing fails with a runtime or linkage
            // error; the run still passes and prints the cause.
            System.out.println("no screenshot: native graphics unavailable (" + e + ")");
        }
    }

    private static void print(View view) {
        // A hidden or gone view prints nothing, and its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
