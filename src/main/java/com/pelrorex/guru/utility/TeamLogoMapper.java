package com.pelrorex.guru.utility;

import com.pelrorex.guru.R;

/**
 * Maps team IDs to their corresponding logo resources.
 */
public final class TeamLogoMapper {

    /**
     * Returns the drawable resource ID for the given team ID.
     * @param teamId The team's unique identifier
     * @return The drawable resource ID, or default_icon if not found
     */
    public static int getLogoResource(int teamId) {
        // Ids with no case, such as 0, 2 and 10, fall through to default_icon. Adding a team needs
        // both a case here and a matching drawable.
        switch (teamId) {
            case 1:
                return R.drawable.logo_1;
            case 3:
                return R.drawable.logo_3;
            case 4:
                return R.drawable.logo_4;
            case 5:
                return R.drawable.logo_5;
            case 6:
                return R.drawable.logo_6;
            case 7:
                return R.drawable.logo_7;
            case 8:
                return R.drawable.logo_8;
            case 9:
                return R.drawable.logo_9;
            case 11:
                return R.drawable.logo_11;
            case 12:
                return R.drawable.logo_12;
            case 15:
                return R.drawable.logo_15;
            case 16:
                return R.drawable.logo_16;
            case 41:
                return R.drawable.logo_41;
            case 42:
                return R.drawable.logo_42;
            case 43:
                return R.drawable.logo_43;
            case 44:
                return R.drawable.logo_44;
            case 45:
                return R.drawable.logo_45;
            case 47:
                return R.drawable.logo_47;
            case 48:
                return R.drawable.logo_48;
            case 50:
                return R.drawable.logo_50;
            case 52:
                return R.drawable.logo_52;
            case 54:
                return R.drawable.logo_54;
            case 132:
                return R.drawable.logo_132;
            case 133:
                return R.drawable.logo_133;
            case 135:
                return R.drawable.logo_135;
            case 154:
                return R.drawable.logo_154;
            case 163:
                return R.drawable.logo_163;
            case 164:
                return R.drawable.logo_164;
            case 165:
                return R.drawable.logo_165;
            case 166:
                return R.drawable.logo_166;
            case 167:
                return R.drawable.logo_167;
            case 181:
                return R.drawable.logo_181;
            case 182:
                return R.drawable.logo_182;
            default:
                return R.drawable.default_icon;
        }
    }

    /**
     * Convenience method that accepts a String team ID.
     * @param teamIdString The team ID as a String
     * @return The drawable resource ID
     */
    public static int getLogoResource(String teamIdString) {
        // Starts at 0, which has no case, so null, blank, non-numeric or out-of-int-range input
        // maps to default_icon.
        int teamId = 0;
        try {
            // Accepts an optional sign and leading zeros: "+5" gives 5, and "007" gives 7 and
            // logo_7. Input such as "5 " or "5.0" fails and falls back to 0.
            teamId = Integer.parseInt(teamIdString);
        } catch (Exception ex) {
            // Return default if parsing fails
        }
        return getLogoResource(teamId);
    }
}
