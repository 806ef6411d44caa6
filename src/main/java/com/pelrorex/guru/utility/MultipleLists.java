/*
 * Exposes two shared lists holding the multiples of three from 3 to 111, 37 values each in
 * ascending order; both classes add the same values.
 */
package com.pelrorex.guru.utility;

import java.util.ArrayList;

/**
 * Fields in an interface are implicitly public static final: the references are fixed and created
 * once when the interface initialises, but the lists stay mutable and are shared by every user.
 */
public interface MultipleLists {
    /**
     * multiplesOfThree is built from MultiplesListAlt and multiplesOfThreeAlt from MultiplesList;
     * since the contents match, either field gives the same values.
     */
    public static final ArrayList<Integer> multiplesOfThree = new MultiplesListAlt();
    public static final ArrayList<Integer> multiplesOfThreeAlt = new MultiplesList();

    /**
     * Filled in the constructor: index n holds 3*(n+1), so index 0 holds 3 and index 36 holds 111.
     */
    final class MultiplesList extends ArrayList<Integer> {
        MultiplesList() {
            add(3);
            add(6);
            add(9);
            add(12);
            add(15);
            add(18);
            add(21);
            add(24);
            add(27);
            add(30);
            add(33);
            add(36);
            add(39);
            add(42);
            add(45);
            add(48);
            add(51);
            add(54);
            add(57);
            add(60);
            add(63);
            add(66);
            add(69);
            add(72);
            add(75);
            add(78);
            add(81);
            add(84);
            add(87);
            add(90);
            add(93);
            add(96);
            add(99);
            add(102);
            add(105);
            add(108);
            add(111);
        }
    }

    final class MultiplesListAlt extends ArrayList<Integer> {
        MultiplesListAlt() {
            add(3);
            add(6);
            add(9);
            add(12);
            add(15);
            add(18);
            add(21);
            add(24);
            add(27);
            add(30);
            add(33);
            add(36);
            add(39);
            add(42);
            add(45);
            add(48);
            add(51);
            add(54);
            add(57);
            add(60);
            add(63);
            add(66);
            add(69);
            add(72);
            add(75);
            add(78);
            add(81);
            add(84);
            add(87);
            add(90);
            add(93);
            add(96);
            add(99);
            add(102);
            add(105);
            add(108);
            add(111);
        }
    }

}
