package com.pelrorex.guru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import feedserver.FeedServer;

/** The host's part of a start: the feed stand-in, the launched activity, and a PNG of each window it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartSession {
    @Test
    public void start() throws Exception {
        FeedServer.start();
        String name = System.getProperty("start.activity", SplashScreen.class.getName());
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Twenty rounds of a 100 ms sleep then an idle let background replies arrive and be
        // delivered on the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        String base = name;
        save(activity.getWindow().getDecorView(), new File(dir, base + ".png"));
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are numbered, so the files run -dialog1, -dialog2 and so
            // on with no gaps.
            if (dialog.isShowing()) save(dialog.getWindow().getDecorView(), new File(dir, base + "-dialog" + (++n) + ".png"));
        }
    }

    private static void save(View view, File file) throws Exception {
        // Each side is at least 1 because createBitmap rejects a zero size, which a view that has
        // not been laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
