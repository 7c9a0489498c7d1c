package app.codec;

/**
 * The SDK's codec engine; kind selects its variant (ServiceDefinitions kind 1 builds kind 4).
 * Nothing calls into it beyond its set-up.
 */
public final class Codec {
    public Codec(int kind) {
    }
}
