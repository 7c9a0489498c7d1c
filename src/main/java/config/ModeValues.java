package config;

import enums.EnumSupport;

public abstract class ModeValues {
    // Maps a mode's ordinal to its switch case.
    public static final int[] values;

    static {
        // Ordinals 0 to 4 map to cases 1 to 5; any further entry stays 0.
        int[] mapping = new int[EnumSupport.values(5).length];
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[2] = 3;
        mapping[3] = 4;
        mapping[4] = 5;
        values = mapping;
    }
}
