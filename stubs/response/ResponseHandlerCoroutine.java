package response;

import app.activation.StepChecker;
import app.amount.AmountValue;
import app.crypto.OtpGenerator;
import app.cryptogram.ActivationCryptogram;
import app.cryptogram.CryptogramError;
import app.cryptogram.DeactivationCryptogram;
import app.cryptogram.ExtendedTransactionDecoder;
import app.cryptogram.ReadCryptogram;
import app.cryptogram.TransactionDecoder;
import app.keys.AccountRecords;
import app.message.EmptyMessage;
import app.message.KeyValuePair;
import app.message.LabelledTextMessage;
import app.message.Message2;
import app.message.NotificationRegistrationMessage;
import app.message.SignatureMessage;
import app.message.StringMessage;
import app.message.StyledString;
import app.message.TextMessage;
import app.message.TransactionMessage;
import app.payment.PaymentDetails;
import app.secret.HexSecret;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import com.dorsadex.crontoframework.sdk.model.message.Color;
import com.dorsadex.crontoframework.sdk.model.message.Font;
import com.dorsadex.crontoframework.sdk.state.ApplicationState;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Currency;

/**
 * The step between the decoder and the scan screen (the SDK's message mapper): turns a decoded
 * cryptogram (app.utils.CommonUtils.parseCryptogram) into the message that the scan screen routes
 * by its type. An activation code gives the device code (TextMessage), or, on an already activated
 * app, the reactivation code (LabelledTextMessage); the second activation code gives the
 * signature (SignatureMessage), as does a code of the other format version (its secure-channel
 * message, hex); a transaction code its title, rows and response
 * (TransactionMessage); an extended transaction code a push registration
 * (NotificationRegistrationMessage); a deactivation code its response and device uid
 * (StringMessage); a decoding failure (CryptogramError or null) an EmptyMessage with its SDK error.
 */
public final class ResponseHandlerCoroutine {

    /** The row key that TransactionInfoMapper.toInfo replaces with the localized amount label. */
    private static final String DEFAULT_AMOUNT_KEY = "#DFLT.AMT#";

    public ResponseHandlerCoroutine(int kind, boolean flag) {
    }

    public Message2 resolveResponse(OtpGenerator decoded) {
        if (decoded == null) {
            return new EmptyMessage(ErrorType.INTERNAL_ERROR);
        }
        // A code of the other format version is a secure-channel message: the decoder left its
        // hex text on the error (app/scan/ScanResultHandler), the message the screens hand on.
        if (decoded == CryptogramError.invalidChecksum && decoded.cachedValue != null) {
            return new SignatureMessage(decoded.cachedValue);
        }
        if (decoded instanceof CryptogramError) {
            return new EmptyMessage(errorFor((CryptogramError) decoded));
        }
        if (decoded instanceof ActivationCryptogram) {
            ApplicationState step = StepChecker.currentStep;
            String deviceCode = decoded.getAlgorithm();
            if (step == ApplicationState.ACTIVATED || step == ApplicationState.ACTIVATION_STEP_2_COMPLETED) {
                AccountRecords.s().readReactivation(decoded.variant, deviceCode);
                return new LabelledTextMessage(deviceCode);
            }
            return new TextMessage(deviceCode);
        }
        if (decoded instanceof ReadCryptogram) {
            return new SignatureMessage(decoded.getAlgorithm());
        }
        if (decoded instanceof ExtendedTransactionDecoder) {
            return registration(((ExtendedTransactionDecoder) decoded).decodedTransaction);
        }
        if (decoded instanceof TransactionDecoder) {
            return transaction(((TransactionDecoder) decoded).decodedTransaction, decoded.getAlgorithm());
        }
        if (decoded instanceof DeactivationCryptogram) {
            return new StringMessage(decoded.getAlgorithm(), HexSecret.encodeToString(((DeactivationCryptogram) decoded).uid));
        }
        return new EmptyMessage(ErrorType.UKNOWN_MESSAGE_TYPE);
    }

    /** The SDK error of each shared decoding failure; image faults are VISUAL_CRYPTOGRAM_DECODING_ERROR. */
    public static ErrorType errorFor(CryptogramError error) {
        if (error == CryptogramError.ECC_FAILED || error == CryptogramError.CHECK_FAILED || error == CryptogramError.INVALID_LENGTH) {
            return ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR;
        } else if (error == CryptogramError.DECRYPTION_FAILED) {
            return ErrorType.MAC_CANNOT_BE_VERIFIED;
        } else if (error == CryptogramError.UNKNOWN_MESSAGE_TYPE) {
            return ErrorType.UKNOWN_MESSAGE_TYPE;
        } else if (error == CryptogramError.INVALID_VERSION) {
            return ErrorType.INCORRECT_VERSION_NUMBER;
        } else if (error == CryptogramError.UNKNOWN_ACCOUNT) {
            return ErrorType.INCORRECT_USER_ID;
        } else if (error == CryptogramError.INVALID_SERVICE_ID) {
            return ErrorType.INCORRECT_SERVICE_ID;
        } else if (error == CryptogramError.userIdNotActivated) {
            return ErrorType.INCORRECT_USER_ID_NOTACTIVATED;
        } else if (error == CryptogramError.ACTIVATION_INCOMPLETE) {
            return ErrorType.EXPECTING_SECOND_ACTIVATION_CRYPTOGRAM;
        } else if (error == CryptogramError.rescanActivationCryptogram) {
            return ErrorType.SHOULD_NOT_REDECODE_FIRST_ACTIVATION_CRYPTOGRAM;
        } else if (error == CryptogramError.DEACTIVATION_DECRYPTION_FAILED) {
            return ErrorType.UNKNOWN_DEVICE_TO_DEACTIVATE;
        } else if (error == CryptogramError.ac2WithoutAc1) {
            return ErrorType.NOT_PART1_ACTIVATED_FOR_SECOND_ACTIVATION_CRYPTOGRAM;
        } else if (error == CryptogramError.incorrectCryptogramReactivation) {
            return ErrorType.REACTIVATION_NOT_COMPLETE;
        } else if (error == CryptogramError.INVALID_ACCOUNT_STATUS) {
            return ErrorType.MOBILE_NOT_ACTIVATED;
        }
        return ErrorType.GENERAL_ERROR;
    }

    /**
     * The text is "&"-separated: a first segment without "=" is the title, "key=value" segments are
     * rows, other segments rows with an empty value; the amount row comes last.
     */
    private static TransactionMessage transaction(PaymentDetails details, String response) {
        String[] segments = details.text.split("&", -1);
        String title = "";
        int first = 0;
        if (segments[0].indexOf('=') < 0) {
            title = segments[0].trim();
            first = 1;
        }
        ArrayList rows = new ArrayList();
        for (int i = first; i < segments.length; i++) {
            int equals = segments[i].indexOf('=');
            if (equals >= 0) {
                rows.add(new KeyValuePair(text(segments[i].substring(0, equals).trim()), text(segments[i].substring(equals + 1).trim())));
            } else if (segments[i].trim().length() > 0) {
                rows.add(new KeyValuePair(text(segments[i].trim()), new StyledString("", Font.DEFAULT, Color.NORMAL)));
            }
        }
        double amount = 0;
        AmountValue value = details.amount;
        if (value != null) {
            int digits = Math.max(0, Currency.getInstance(value.currencyCode).getDefaultFractionDigits());
            amount = value.amount / Math.pow(10, digits);
            String label = details.hasAmountLabel && details.amountLabel != null && details.amountLabel.length() > 0 ? details.amountLabel : DEFAULT_AMOUNT_KEY;
            rows.add(new KeyValuePair(text(label), text(formatAmount(value.amount, digits) + " " + value.currencyCode)));
        }
        return new TransactionMessage(text(title), rows, response, amount);
    }

    /**
     * A push transaction's text (same "&"-separated format, no amount) as the message the push
     * screen shows, answered with signature (shape.CornerSet).
     */
    public static TransactionMessage pushTransaction(String text, String signature) {
        PaymentDetails details = new PaymentDetails();
        details.text = text;
        return transaction(details, signature);
    }

    /** Minor units with the currency's decimals, groups of three separated by an apostrophe: 123456789 -> 1'234'567.89. */
    private static String formatAmount(long minorUnits, int digits) {
        StringBuilder number = new StringBuilder(Long.toString(minorUnits));
        while (number.length() <= digits) {
            number.insert(0, '0');
        }
        int point = number.length() - digits;
        String fraction = number.substring(point);
        StringBuilder whole = new StringBuilder(number.substring(0, point));
        for (int i = whole.length() - 3; i > 0; i -= 3) {
            whole.insert(i, '\'');
        }
        return digits > 0 ? whole + "." + fraction : whole.toString();
    }

    /**
     * An extended transaction code registers the app for push messages: its text holds the account's
     * 5-character masked PDID as serial number (AccountRecord.maskedPdid, by which
     * app.push2.NotificationMapper finds the account), then the push URL index.
     */
    private static Message2 registration(PaymentDetails details) {
        try {
            String text = details.text.trim();
            String serialNumber = text.substring(0, 5);
            int urlIndex = Integer.parseInt(text.substring(5).trim());
            byte[] vector = new byte[16];
            new SecureRandom().nextBytes(vector);
            if (urlIndex > 0 && serialNumber.trim().length() > 0) {
                String hexSerialNumber = HexSecret.encodeToString(serialNumber.getBytes(StandardCharsets.UTF_8));
                // the SDK keeps the account for its push messages (app.accounts.AccountRegistry)
                app.accounts.AccountRegistry.getInstance().add(new app.message.NotificationAccount(urlIndex, serialNumber, hexSerialNumber));
                return new NotificationRegistrationMessage(urlIndex, serialNumber, hexSerialNumber, HexSecret.encodeToString(vector));
            }
        } catch (RuntimeException e) {
            // a malformed registration code is reported below
        }
        return new EmptyMessage(ErrorType.NOTIFICATION_REGISTRATION_INCORRECT_FORMAT);
    }

    private static StyledString text(String text) {
        return new StyledString(text, Font.DEFAULT, Color.BLACK);
    }
}
