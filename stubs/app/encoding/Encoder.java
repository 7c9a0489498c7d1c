package app.encoding;

/**
 * The SDK's encoder engine (ServiceDefinitions kind 1). Nothing calls into it beyond its set-up.
 */
public final class Encoder {
    public Encoder() {
    }
}
