/*
 * Runs StartSession as a one-off JUnit run from a main method, prints each failure's trace and
 * exits with 0 on success or 1 on failure.
 */
package com.pelrorex.guru;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app outside JUnit's test run: boots Robolectric through StartSession and exits with its outcome. */
public class Start {
    public static void main(String[] args) {
        // An optional first argument names the activity, passed on as a property because JUnit
        // gives StartSession no arguments.
        if (args.length > 0) System.setProperty("start.activity", args[0]);
        Result result = JUnitCore.runClasses(StartSession.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
