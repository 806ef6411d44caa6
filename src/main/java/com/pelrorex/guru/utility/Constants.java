/*
 * Mutable global values; selectedId, selectedName and selectedValue hold a shared selection that
 * any code may overwrite.
 */
package com.pelrorex.guru.utility;

public final class Constants {
    public static int DEFAULT_TYPE = 4;
    public static int DEFAULT_MODE = 1;
    public static int REQUEST_CODE = 5555;

    public static int selectedId;
    public static String selectedName = "";
    public static String selectedValue = "";
    public static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
}
