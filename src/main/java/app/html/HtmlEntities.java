package app.html;

import java.util.HashMap;

/**
 * Shared table from Integer keys to one-character strings, filled once when the class loads.
 */
public abstract class HtmlEntities {
    /**
     * The map is public and mutable. Lookups must use Integer keys, since a Character or Long key
     * finds nothing and an absent key returns null.
     */
    public static final HashMap entities;

    static {
        HashMap hashMap = new HashMap();
        entities = hashMap;
        hashMap.put(35, "#");
        hashMap.put(37, "%");
        hashMap.put(38, "&");
        hashMap.put(60, "<");
        hashMap.put(62, ">");
        hashMap.put(64, "@");
        hashMap.put(123, "{");
        hashMap.put(125, "}");
        hashMap.put(163, "£");
        hashMap.put(167, "§");
        hashMap.put(170, "ª");
        hashMap.put(171, "«");
        hashMap.put(186, "º");
        hashMap.put(187, "»");
        hashMap.put(188, "Œ");
        hashMap.put(190, "Ÿ");
        hashMap.put(192, "À");
        hashMap.put(194, "Â");
        hashMap.put(199, "Ç");
        hashMap.put(200, "È");
        hashMap.put(201, "É");
        hashMap.put(202, "Ê");
        hashMap.put(204, "Ì");
        hashMap.put(206, "Î");
        hashMap.put(210, "Ò");
        hashMap.put(211, "Ó");
        hashMap.put(212, "Ô");
        hashMap.put(217, "Ù");
        hashMap.put(219, "Û");
    }
}
