package com.b.a;

/** Stand-in for the rating prompt's button listener; a(which) gets the DialogInterface button pressed. */
public interface e_2 {
    default void a(int which) {
    }
}
