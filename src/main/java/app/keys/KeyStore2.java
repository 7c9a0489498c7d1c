package app.keys;

import androidx.emoji2.text.w_2;

import app.messaging.internal.ComponentContainer;

import prefs.ViewBindingWrapper;

import strings.CurrencyCodes;

/**
 * Holds sixteen strings stored under keys built from a prefix plus a K-number. K13 and K17 have no
 * field.
 */
public final class KeyStore2 {
    public final w_2 settings;
    public String key1;
    public String key10;
    public String key11;
    public String key12;
    public String key14;
    public String key15;
    public String key16;
    public String key18;
    public String key2;
    public String key3;
    public String key4;
    public String key5;
    public String key6;
    public String key7;
    public String key8;
    public String key9;

    /**
     * Every value starts null and stays null until load is called.
     */
    public KeyStore2(w_2 settings) {
        this.settings = settings;
        this.key6 = null;
        this.key1 = null;
        this.key2 = null;
        this.key3 = null;
        this.key4 = null;
        this.key5 = null;
        this.key7 = null;
        this.key8 = null;
        this.key9 = null;
        this.key10 = null;
        this.key11 = null;
        this.key12 = null;
        this.key14 = null;
        this.key15 = null;
        this.key16 = null;
        this.key18 = null;
    }

    /**
     * A null name gives the prefix "P=", and any other name gives the name plus "-". So "main"
     * reads "main-K6", "" reads "-K6", and "P" reads "P-K6", which differs from the null case.
     */
    public final void load(String name) {
        String prefix;
        if (name == null) {
            prefix = "P=";
        } else {
            prefix = name.concat("-");
        }
        // settings.L must be a ComponentContainer, or every read throws ClassCastException.
        w_2 settings = this.settings;
        // Every field is overwritten with whatever getStored returns, so values set before load
        // are lost.
        String keyK6 = prefix.concat("K6");
        this.key6 = ((ComponentContainer) settings.L).getStored(keyK6);
        String keyK1 = prefix.concat("K1");
        this.key1 = ((ComponentContainer) settings.L).getStored(keyK1);
        String keyK2 = prefix.concat("K2");
        this.key2 = ((ComponentContainer) settings.L).getStored(keyK2);
        String keyK3 = prefix.concat("K3");
        this.key3 = ((ComponentContainer) settings.L).getStored(keyK3);
        String keyK4 = prefix.concat("K4");
        this.key4 = ((ComponentContainer) settings.L).getStored(keyK4);
        String keyK5 = prefix.concat("K5");
        this.key5 = ((ComponentContainer) settings.L).getStored(keyK5);
        String keyK12 = prefix.concat("K12");
        this.key12 = ((ComponentContainer) settings.L).getStored(keyK12);
        String keyK7 = prefix.concat("K7");
        this.key7 = ((ComponentContainer) settings.L).getStored(keyK7);
        String keyK8 = prefix.concat("K8");
        this.key8 = ((ComponentContainer) settings.L).getStored(keyK8);
        String keyK9 = prefix.concat("K9");
        this.key9 = ((ComponentContainer) settings.L).getStored(keyK9);
        String keyK10 = prefix.concat("K10");
        this.key10 = ((ComponentContainer) settings.L).getStored(keyK10);
        String keyK11 = prefix.concat("K11");
        this.key11 = ((ComponentContainer) settings.L).getStored(keyK11);
        String keyK14 = prefix.concat("K14");
        this.key14 = ((ComponentContainer) settings.L).getStored(keyK14);
        String keyK15 = prefix.concat("K15");
        this.key15 = ((ComponentContainer) settings.L).getStored(keyK15);
        String keyK16 = prefix.concat("K16");
        this.key16 = ((ComponentContainer) settings.L).getStored(keyK16);
        String keyK18 = prefix.concat("K18");
        this.key18 = ((ComponentContainer) settings.L).getStored(keyK18);
    }

    /**
     * Builds keys with the same prefix rule as load. A change to either method must be made in
     * both, or saved values will not be found again. This method only queues writes on the editor
     * and commits nothing.
     */
    public final void save(String name, ViewBindingWrapper editor) {
        String prefix;
        if (name == null) {
            prefix = "P=";
        } else {
            prefix = name.concat("-");
        }
        String valueK6 = this.key6;
        // Null fields are skipped, not removed, so an entry already in the store keeps its old
        // value.
        if (valueK6 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K6"), valueK6);
        }
        String valueK1 = this.key1;
        if (valueK1 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K1"), valueK1);
        }
        String valueK2 = this.key2;
        if (valueK2 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K2"), valueK2);
        }
        String valueK3 = this.key3;
        if (valueK3 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K3"), valueK3);
        }
        String valueK4 = this.key4;
        if (valueK4 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K4"), valueK4);
        }
        String valueK5 = this.key5;
        if (valueK5 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K5"), valueK5);
        }
        String valueK7 = this.key7;
        if (valueK7 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K7"), valueK7);
        }
        String valueK8 = this.key8;
        if (valueK8 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K8"), valueK8);
        }
        String valueK9 = this.key9;
        if (valueK9 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K9"), valueK9);
        }
        String valueK10 = this.key10;
        if (valueK10 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K10"), valueK10);
        }
        // K12 is written in a different place than in load. The keys are independent, so the order
        // has no effect.
        String valueK12 = this.key12;
        if (valueK12 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K12"), valueK12);
        }
        String valueK11 = this.key11;
        if (valueK11 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K11"), valueK11);
        }
        String valueK14 = this.key14;
        if (valueK14 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K14"), valueK14);
        }
        String valueK15 = this.key15;
        if (valueK15 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K15"), valueK15);
        }
        String valueK16 = this.key16;
        if (valueK16 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K16"), valueK16);
        }
        String valueK18 = this.key18;
        if (valueK18 != null) {
            editor.putString(CurrencyCodes.concat(prefix, "K18"), valueK18);
        }
    }
}
