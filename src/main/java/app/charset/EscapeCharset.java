/*
 * Maps fixed integer codes to single-character strings, filled once at class load, and reports
 * whether a two-digit hex string names a code found in that map or, with a non-null value, in
 * HtmlEntities.entities.
 */
package app.charset;

import app.html.HtmlEntities;

import java.util.HashMap;

public abstract class EscapeCharset {
    /**
     * Keys are boxed Integers, so a lookup with a String key such as "21" never matches.
     */
    public static final HashMap escapes;

    static {
        HashMap hashMap;
        escapes = hashMap = new HashMap();
        hashMap.put(33, "!");
        hashMap.put(36, "$");
        hashMap.put(39, "'");
        hashMap.put(40, "(");
        hashMap.put(41, ")");
        hashMap.put(42, "*");
        hashMap.put(43, "+");
        hashMap.put(44, ",");
        hashMap.put(45, "-");
        hashMap.put(46, ".");
        hashMap.put(47, "/");
        hashMap.put(58, ":");
        hashMap.put(61, "=");
        hashMap.put(63, "?");
        hashMap.put(95, "_");
        hashMap.put(132, "\u2026");
        hashMap.put(164, "\u20ac");
        hashMap.put(196, "\u00c4");
        hashMap.put(203, "\u00cb");
        hashMap.put(207, "\u00cf");
        hashMap.put(214, "\u00d6");
        hashMap.put(220, "\u00dc");
        hashMap.put(223, "\u00df");
    }

    public static boolean isEscapeCode(String hex) {
        // Only exactly two characters are parsed, so the value stays below 256; "3F" becomes 63
        // and matches "?". Integer.parseInt also accepts a leading sign, so "-1" parses to -1 and
        // simply finds no entry, and non-hex text such as "zz" ends in the catch.
        if (hex.length() == 2) {
            try {
                int n = Integer.parseInt(hex, 16);
                if (escapes.containsKey(n)) {
                    return true;
                }
                HashMap entities = HtmlEntities.entities;
                if ((entities.containsKey(Integer.valueOf(n)) ? (String) entities.get(Integer.valueOf(n)) : null) != null) {
                    return true;
                }
            }
            catch (NumberFormatException numberFormatException) {
                return false;
            }
        }
        return false;
    }
}
