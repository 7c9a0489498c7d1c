package app.codec2;

import typeinfo.TypeToken;

/**
 * Creates {@link ValueAdapter}s for the types it is asked about.
 */
public interface AdapterFactory {

    /**
     * Raw types are used, so callers must cast the returned adapter to the expected value type.
     */
    ValueAdapter create(ConfigContext context, TypeToken type);
}
