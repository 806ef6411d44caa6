package com.pelrorex.guru;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

/** Test helper: the feed stand-in, and waiting for background requests whose callbacks land on the main looper. */
public final class Waits {
    private Waits() {}

    public static void feed() {
        FeedServer.start();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // The idle comes before the check so work already posted counts, and a condition that
            // already holds returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
