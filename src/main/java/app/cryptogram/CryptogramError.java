/*
 * Represents a failed cryptogram parse as an OtpGenerator that carries the exception explaining
 * the failure, so error results can be returned where a cryptogram is expected. Static
 * initialisation creates a fixed set of shared instances, each wrapping one protocol exception. A
 * second set of upper-case constants points at those same objects under other names, so both names
 * refer to one instance and compare equal by reference. Instances yield an empty algorithm string
 * and a toString built from the cause's message.
 */
package app.cryptogram;

import app.crypto.OtpGenerator;
import app.protocol.errors.CipherException;
import app.protocol.errors.CryptogramException;
import app.protocol.errors.EccRecoveryException;
import app.protocol.errors.ErrorDetectionException;
import app.protocol.errors.FormatException;
import app.protocol.errors.IncorrectUserIdException;
import app.protocol.errors.KeyException;
import app.protocol.errors.MessageException;
import app.protocol.errors.MessageLengthException;
import app.protocol.errors.NotActivatedException;
import app.protocol.errors.ProcessingException;
import app.protocol.errors.ServiceIdException;
import app.protocol.errors.StateException;
import app.protocol.errors.UnknownMessageTypeException;
import app.protocol.errors.ValidationException;
import app.protocol.errors.VersionException;
import app.protocol.errors.WrongCryptogramException;

public final class CryptogramError extends OtpGenerator {
    /**
     * Each field is a single shared object, so the error kind can be told apart by identity rather
     * than by inspecting the wrapped exception.
     */
    public static final CryptogramError rescanActivationCryptogram = new CryptogramError(new KeyException("Cannot Re-Scan an Activation cryptogram after Part1 Activated."));
    public static final CryptogramError incorrectUserId = new CryptogramError(new IncorrectUserIdException("Incorrect UserId: Are you using the right phone?"));
    public static final CryptogramError userIdNotActivated = new CryptogramError(new ProcessingException("Incorrect UserId Not Activated: Are you using the right phone?"));
    public static final CryptogramError incorrectDeviceId = new CryptogramError(new MessageException("Incorrect Device Id in cryptogram: are you deactivating with the right device?"));
    public static final CryptogramError ac2WithoutAc1 = new CryptogramError(new CipherException("Incorrect Cryptogram received: Application cannot complete AC2 activation if it has not performed AC1 activation first."));
    public static final CryptogramError clientNotActivated = new CryptogramError(new NotActivatedException("Client is not activated: The client is not activated and cannot read Transaction or Deactivation cryptograms."));
    /**
     * These exceptions are built without a message, so their toString text depends on whatever
     * getMessage returns for that exception type.
     */
    public static final CryptogramError invalidState = new CryptogramError(new ErrorDetectionException());
    public static final CryptogramError unexpectedError = new CryptogramError(new EccRecoveryException());
    public static final CryptogramError macError = new CryptogramError(new FormatException("There was a MAC error on the decoded data"));
    public static final CryptogramError invalidFormat = new CryptogramError(new UnknownMessageTypeException());
    public static final CryptogramError invalidLength = new CryptogramError(new ServiceIdException());
    public static final CryptogramError invalidChecksum = new CryptogramError(new VersionException());
    public static final CryptogramError incorrectCryptogramAc2 = new CryptogramError(new WrongCryptogramException("Incorrect Cryptogram received: Application is expecting an AC2 cryptogram in its current state"));

    static {
        new ValidationException("You have reached the maximum number of accounts that you can activate.");
    }

    public static final CryptogramError incorrectCryptogramReactivation = new CryptogramError(new StateException("Incorrect Cryptogram received: Application is expecting an AC2 cryptogram in its current state (during reactivation)"));
    public static final CryptogramError unknownResponse = new CryptogramError(new MessageLengthException());
    /**
     * This is the exception describing the failure. toString reads its message, so it must not be
     * null.
     */
    public final Exception cause;
    // The decoder's names for the instances above (CommonUtils.parseCryptogram).
    public static final CryptogramError ECC_FAILED = unexpectedError;
    public static final CryptogramError CHECK_FAILED = invalidState;
    /**
     * The pairing is not by name: INVALID_LENGTH refers to unknownResponse, INVALID_SERVICE_ID to
     * invalidLength, and INVALID_VERSION to invalidChecksum.
     */
    public static final CryptogramError INVALID_LENGTH = unknownResponse;
    public static final CryptogramError INVALID_VERSION = invalidChecksum;
    public static final CryptogramError INVALID_SERVICE_ID = invalidLength;
    public static final CryptogramError UNKNOWN_MESSAGE_TYPE = invalidFormat;
    public static final CryptogramError ACTIVATION_INCOMPLETE = incorrectCryptogramAc2;
    public static final CryptogramError UNKNOWN_ACCOUNT = incorrectUserId;
    public static final CryptogramError DECRYPTION_FAILED = macError;
    public static final CryptogramError DEACTIVATION_DECRYPTION_FAILED = incorrectDeviceId;
    public static final CryptogramError INVALID_ACCOUNT_STATUS = clientNotActivated;

    static {
        new CryptogramException("Application is not installed correctly");
    }

    /**
     * A zero code, a false length flag and a null spec are passed up because an error never
     * computes a code: getAlgorithm returns an empty string without calling computeOtp.
     */
    public CryptogramError(Exception cause) {
        super(0, false, null);
        this.cause = cause;
    }

    @Override // app.crypto.OtpGenerator
    public final String getAlgorithm() {
        return "";
    }

    @Override
    public final String toString() {
        // The text after the fixed prefix comes from the cause's getMessage, so it is only as
        // informative as that exception's message.
        return "Invalid response: " + this.cause.getMessage();
    }
}
