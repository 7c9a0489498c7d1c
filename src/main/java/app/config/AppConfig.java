package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Device-bound secrets looked up by a byte table: each table names one 16-byte random secret,
 * created on first use and kept in the app's preferences; get returns it as hex.
 */
public final class AppConfig {
    public final SharedPreferences prefs;

    public AppConfig(Context context) {
        this.prefs = context.getSharedPreferences("cronto_prefs", Context.MODE_PRIVATE);
    }

    public final synchronized String get(byte[] table) {
        String key;
        try {
            key = Util.bytesToHexa(MessageDigest.getInstance("SHA-256").digest(table)).substring(0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String value = prefs.getString(key, null);
        if (value == null) {
            byte[] secret = new byte[16];
            new SecureRandom().nextBytes(secret);
            value = Util.bytesToHexa(secret);
            prefs.edit().putString(key, value).commit();
        }
        return value;
    }
}
