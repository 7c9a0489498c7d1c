package pixels;

import app.keys.AccountRecords;

/**
 * The SDK's cancel of its in-progress activation (DualModeReset, on the main thread): the account
 * store drops the started activation and saves, which loads the SDK state again from the stored
 * activations (AccountRecords.C).
 */
public final class PixelSource {
    private PixelSource() {
    }

    public static void clearPixels() {
        AccountRecords.s().m(null);
    }
}
