/*
 * Runs the app once from the command line instead of as a test. It starts a fresh process and taps
 * each field name given in the clicks property, separated by whitespace. It then prints the
 * expression and the live value, draws the window's decor view into an ARGB bitmap and saves it as
 * a PNG. Native graphics mode lets drawing produce real pixels.
 */
package com.pelnolia.golden.dragon.calculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app from its launch intent, clicks the views named in -Dclicks (main's field names
 * without the underscore), prints the expression and result and writes target/screen.png.
 * Not a test: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        main activity = new AppDriver().start();
        for (String name : System.getProperty("clicks", "").trim().split("\\s+")) {
            // An unset or blank property splits into one empty name, which is skipped.
            if (!name.isEmpty())
                AppDriver.tap(name);
        }
        System.out.println("expression: " + AppDriver.text("txtFuncion"));
        System.out.println("result: " + AppDriver.text("txtResultado"));
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }
}
