package app.secrets;

/**
 * The config decoder as the push transaction parser names it: read(table) gives the key text of a
 * byte table. decoding.StringDecoder, which the DI hands in, is it.
 */
public interface SecretStore {
    String read(byte[] table);
}
