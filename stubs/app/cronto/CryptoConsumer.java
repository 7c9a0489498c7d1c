package app.cronto;

import app.codec.Codec;
import app.dispatch.Dispatcher;
import app.encoding.Encoder;

/**
 * The SDK's crypto engines, set up (and replaced) each time ServiceDefinitions kind 1 initialises
 * the SDK.
 */
public final class CryptoConsumer {
    public static Codec codec;
    public static Encoder encoder;
    public static Dispatcher dispatcher;

    private CryptoConsumer() {
    }
}
