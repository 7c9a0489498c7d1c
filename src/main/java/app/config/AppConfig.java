package app.config;

/**
 * The config decoder as the push registration names it (PushRegistrationContext.tokenStore);
 * decoding.StringDecoder, which the DI hands in, is it.
 */
public interface AppConfig {
    String get(byte[] table);
}
