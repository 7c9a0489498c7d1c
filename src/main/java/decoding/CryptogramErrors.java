package decoding;

import app.cryptogram.CryptogramError;

/**
 * NOT a type: the scan screen's names for the shared CryptogramError instances
 * (CryptogramErrors.X == CryptogramError.X), as app/scan/ScanResultHandler maps decoder failures.
 */
public final class CryptogramErrors {
    public static final CryptogramError invalidChecksum = CryptogramError.invalidChecksum;
    public static final CryptogramError invalidFormat = CryptogramError.invalidFormat;
    public static final CryptogramError invalidLength = CryptogramError.invalidLength;
    public static final CryptogramError unexpectedError = CryptogramError.unexpectedError;
    public static final CryptogramError invalidState = CryptogramError.invalidState;
    public static final CryptogramError unknownResponse = CryptogramError.unknownResponse;

    private CryptogramErrors() {
    }
}
