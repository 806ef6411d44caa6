package com.b.a;

/** Stand-in for the rating prompt's options: a shows the "later" (neutral) button, h hears the buttons. */
public class g {
    public boolean a;
    public e_2 h;
}
