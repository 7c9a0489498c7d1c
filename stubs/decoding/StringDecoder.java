/*
 * Stub: stands in for the string decoder of the maker's core library (not available). It does not
 * decode the app's hidden strings: decode() turns a table into an opaque hex key of its bytes, which
 * is all its callers need (the name of a store and its password).
 */
package decoding;

import android.content.Context;

public final class StringDecoder implements app.config.AppConfig, app.secrets.SecretStore {
    public StringDecoder(Context context) {
    }

    public String decode(byte[] table) {
        return app.secret.HexSecret.encodeToString(table);
    }

    /** decode under the name the activation handlers' key provider uses. */
    public String get(byte[] table) {
        return decode(table);
    }

    /** decode under the name the push transaction parser's secret store uses. */
    public String read(byte[] table) {
        return decode(table);
    }
}
