/*
 * Maps six one-letter strings to the integers 0 through 5, each letter to its own value, filled
 * once at class load.
 */
package app.charset;

import java.util.HashMap;

public abstract class SymbolValues {
    public static final HashMap values;

    static {
        HashMap hashMap;
        values = hashMap = new HashMap();
        hashMap.put("N", 0);
        hashMap.put("S", 1);
        hashMap.put("K", 2);
        hashMap.put("B", 3);
        hashMap.put("R", 4);
        hashMap.put("G", 5);
    }
}
