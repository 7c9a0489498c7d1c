/*
 * Turns processed protocol results into user-facing messages, choosing its behaviour from the
 * variant number given at construction. handleResult, handleAlternateResult and handleTransaction
 * each take an OtpGenerator and return a Message2. A non-zero result code from
 * MatrixOps.getResultCode is mapped to the ErrorCode with that code, falling back to
 * INTERNAL_ERROR. Variant 0 also checks activation results against the stored AccountRecord list
 * before accepting them. It also builds signed transaction screens from the payment details,
 * turning each display item into styled text through toStyledText. Variants that a method does not
 * handle defer to BaseProcessor.
 */
package app.protocol;

import androidx.emoji2.text.p_2;
import androidx.emoji2.text.s_2;
import androidx.emoji2.text.w_2;

import app.amount.AmountValue;
import app.crypto.OtpGenerator;
import app.cryptogram.DeactivationCryptogram;
import app.cryptogram.ExtendedTransactionDecoder;
import app.cryptogram.TransactionDecoder;
import app.currency.CurrencyCodes;
import app.display.AmountItem;
import app.display.PairItem;
import app.display.ParsedItem;
import app.display.PlainItem;
import app.encoding.Base64Encoder;
import app.exception.MessageException;
import app.keys.AccountRecord;
import app.math.PowerMath;
import app.matrix.MatrixOps;
import app.message.AlreadyActivatedMessage;
import app.message.DummyTextMessage;
import app.message.EmptyMessage;
import app.message.FontWeight;
import app.message.KeyValuePair;
import app.message.Message2;
import app.message.NotificationRegistrationMessage;
import app.message.SignedTextMessage;
import app.message.StyledString;
import app.message.TextColor;
import app.message.TextMessage;
import app.payment.PaymentDetails;
import app.protocol.errors.DatastoreInconsistencyException;
import app.reactive.FieldArithmetic;
import app.secret.HexSecret;
import app.security.CryptoException;
import app.status.ErrorCode;
import app.text.Charsets;
import app.text.StringSearch;
import app.util.BaseProcessor;

import com.cronto.crontosign.swiss.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Each override branches on variant first, so one instance keeps the same behaviour for its whole
 * life, and a variant a method does not handle reaches the superclass implementation.
 */
public final class ProtocolHandler extends BaseProcessor {
    /**
     * Handled values are 0, 1 and 2 in every override; handleResult also handles every other
     * value, through its DeactivationCryptogram branch.
     */
    public final int variant;

    public ProtocolHandler(int type) {
        this.variant = type;
    }

    @Override // app.util.BaseProcessor
    public final Message2 handleResult(OtpGenerator processed) {
        // Variants 1, 2 and any other value are checked in that nesting order; variant 0 is the
        // else branch at the bottom, which performs the activation checks.
        if (this.variant != 0) {
            if (this.variant != 1) {
                if (this.variant != 2) {
                    // A null result is reported as the ErrorCode whose code is -1, or
                    // INTERNAL_ERROR if no constant has that code; the same lookup pattern repeats
                    // in every branch below.
                    if (processed == null) {
                        for (ErrorCode errorCode : ErrorCode.values()) {
                            if (errorCode.code == -1) {
                                return new EmptyMessage(errorCode);
                            }
                        }
                        return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
                    }
                    DeactivationCryptogram meta = (DeactivationCryptogram) processed;
                    // MatrixOps.current is set before getResultCode runs, so the result code is
                    // read while this cryptogram is the current one.
                    MatrixOps.current = meta;
                    int splitTransaction = MatrixOps.getResultCode(processed);
                    // Zero means success; any other value is matched against ErrorCode.code, and
                    // an unknown value such as one no constant carries becomes INTERNAL_ERROR.
                    if (splitTransaction != 0) {
                        for (ErrorCode message : ErrorCode.values()) {
                            if (message.code == splitTransaction) {
                                return new EmptyMessage(message);
                            }
                        }
                        return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
                    }
                    String response = meta.getResponse();
                    return new TextMessage(response);
                } else if (processed == null) {
                    for (ErrorCode requestMessage : ErrorCode.values()) {
                        if (requestMessage.code == -1) {
                            return new EmptyMessage(requestMessage);
                        }
                    }
                    return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
                } else {
                    int resultCodeSplit = MatrixOps.getResultCode(processed);
                    if (resultCodeSplit != 0) {
                        for (ErrorCode errorCode : ErrorCode.values()) {
                            if (errorCode.code == resultCodeSplit) {
                                return new EmptyMessage(errorCode);
                            }
                        }
                        return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
                    }
                    String response = processed.getResponse();
                    return new TextMessage(response);
                }
            } else if (processed == null) {
                for (ErrorCode errorCode : ErrorCode.values()) {
                    if (errorCode.code == -1) {
                        return new EmptyMessage(errorCode);
                    }
                }
                return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
            } else {
                // Variant 1 returns the response text without consulting the result code at all,
                // unlike variants 2 and others.
                String response = processed.getResponse();
                return new TextMessage(response);
            }
        } else {
            // The cast happens before any null check, so variant 0 expects a
            // DeactivationCryptogram instance here.
            DeactivationCryptogram cryptogram = (DeactivationCryptogram) processed;
            MatrixOps.current = cryptogram;
            ArrayList records = (ArrayList) w_2.s().x;
            int activeCount = 0;
            // Counts stored accounts whose status field is 3; when exactly 8 such records exist,
            // activation is refused with the ErrorCode whose code is 122, before any serial
            // comparison or result-code read.
            for (Object record : records) {
                if (((AccountRecord) record).status == 3) {
                    activeCount++;
                }
            }
            if (activeCount == 8) {
                for (ErrorCode errorCode : ErrorCode.values()) {
                    if (errorCode.code == 122) {
                        return new EmptyMessage(errorCode);
                    }
                }
                return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
            }
            w_2 store = w_2.s();
            String serialHex = HexSecret.toHex(cryptogram.serialData);
            String keyHex = HexSecret.toHex(cryptogram.keyData);
            // Non-null once a stored account with the same serial is found
            Boolean keyMatches = null;
            // Each stored record's serial and key bytes go through Base64Encoder.encode and are
            // compared as strings with the HexSecret.toHex forms of the cryptogram's serial and
            // key; the scan stops at the first serial match.
            for (Object item : (ArrayList) store.x) {
                AccountRecord record = (AccountRecord) item;
                byte[] serialBytes = Base64Encoder.encode(record.serialBytes());
                // A record with a different serial is still checked on its key, so a reused key
                // under another serial stops activation with an exception rather than an error
                // message.
                if (!new String(serialBytes).equals(serialHex)) {
                    byte[] keyBytes = Base64Encoder.encode(record.keyBytes());
                    if (new String(keyBytes).equals(keyHex)) {
                        // Same key under a different serial
                        throw sneakyThrow(new DatastoreInconsistencyException("*** Found collision."));
                    }
                    continue;
                }
                byte[] keyBytes = Base64Encoder.encode(record.keyBytes());
                keyMatches = new String(keyBytes).equals(keyHex);
                break;
            }
            // An account with the same serial and key yields AlreadyActivatedMessage, and the
            // result code is then never read. The same serial under another key is inconsistent.
            if (keyMatches != null) {
                if (!keyMatches) {
                    throw sneakyThrow(new DatastoreInconsistencyException("*** Found key mismatch."));
                }
                String response = cryptogram.getResponse();
                return new AlreadyActivatedMessage(response);
            }
            // Reached only when no stored record shares this serial, so a fresh activation is
            // accepted only if the result code is zero.
            int resultCode = MatrixOps.getResultCode(processed);
            if (resultCode == 0) {
                String response = cryptogram.getResponse();
                return new TextMessage(response);
            }
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.code == resultCode) {
                    return new EmptyMessage(errorCode);
                }
            }
            return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
        }
    }

    @Override // app.util.BaseProcessor
    public Message2 handleAlternateResult(OtpGenerator processed) {
        // Variant 1 and variant 2 both return DummyTextMessage on a zero result code, differing
        // only in the store call; variant 0 and others use the superclass behaviour.
        if (this.variant != 1) {
            if (this.variant == 2) {
                if (processed == null) {
                    for (ErrorCode errorCode : ErrorCode.values()) {
                        if (errorCode.code == -1) {
                            return new EmptyMessage(errorCode);
                        }
                    }
                    return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
                }
                // This path stores the result through w_2 only when its result code is zero; a
                // non-zero code is returned as an error without storing.
                int resultCodeStore = MatrixOps.getResultCode(processed);
                if (resultCodeStore != 0) {
                    for (ErrorCode errorCode : ErrorCode.values()) {
                        if (errorCode.code == resultCodeStore) {
                            return new EmptyMessage(errorCode);
                        }
                    }
                    return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
                }
                w_2.s().m(processed);
                String response = processed.getResponse();
                return new DummyTextMessage(response);
            }
            return super.handleAlternateResult(processed);
        } else if (processed == null) {
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.code == -1) {
                    return new EmptyMessage(errorCode);
                }
            }
            return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
        } else {
            int resultCodeSplit = MatrixOps.getResultCode(processed);
            if (resultCodeSplit != 0) {
                for (ErrorCode message : ErrorCode.values()) {
                    if (message.code == resultCodeSplit) {
                        return new EmptyMessage(message);
                    }
                }
                return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
            }
            String response = processed.getResponse();
            return new DummyTextMessage(response);
        }
    }

    @Override // app.util.BaseProcessor
    public Message2 handleTransaction(OtpGenerator processed) {
        // Only variant 0 builds transaction screens here; the order of instanceof checks matters
        // if ExtendedTransactionDecoder is a subtype of TransactionDecoder, since the extended
        // case is tested first.
        if (this.variant != 0) {
            return super.handleTransaction(processed);
        }
        if (processed == null) {
            for (ErrorCode message : ErrorCode.values()) {
                if (message.code == -1) {
                    return new EmptyMessage(message);
                }
            }
            return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
        } else if (processed instanceof ExtendedTransactionDecoder) {
            // Any failure inside, including a parse error, a missing account or the
            // CryptoException thrown below, is reported as
            // NOTIFICATION_REGISTRATION_INCORRECT_FORMAT.
            try {
                NotificationRegistrationMessage message2 = parseRegistration((ExtendedTransactionDecoder) processed);
                String sn = message2.serialNumber;
                int idx = message2.urlIndex;
                AccountRecord activationRecordFor = FieldArithmetic.findAccount(sn);
                if (activationRecordFor != null) {
                    // The parsed URL index is written into the matching account's counter field,
                    // and the registration message itself is returned as the result.
                    activationRecordFor.counter = idx;
                    MatrixOps.getResultCode(processed);
                    return message2;
                }
                throw new CryptoException();
            } catch (Exception e) {
                ErrorCode errorCode = ErrorCode.NOTIFICATION_REGISTRATION_INCORRECT_FORMAT;
                return new EmptyMessage(errorCode);
            }
        } else if (!(processed instanceof TransactionDecoder)) {
            for (ErrorCode sourceError : ErrorCode.values()) {
                if (sourceError.code == -1) {
                    return new EmptyMessage(sourceError);
                }
            }
            return new EmptyMessage(ErrorCode.INTERNAL_ERROR);
        } else {
            // The details string is split on '&'; a first segment without '=' becomes the message
            // title and the rest become items, for example "Title&Key=Val&Note" yields title
            // "Title", a PairItem Key/Val and a PlainItem Note.
            PaymentDetails paymentDetails = ((TransactionDecoder) processed).paymentDetails;
            String language = Locale.getDefault().getLanguage();
            language.toUpperCase();
            String labelText;
            AmountValue amountValue = (AmountValue) paymentDetails.amount;
            // Without a custom label the placeholder "DEFAULT" is stored, which the display loop
            // later replaces with the localized amount label.
            if (paymentDetails.hasCustomLabel) {
                labelText = (String) paymentDetails.label;
            } else {
                labelText = "DEFAULT";
            }
            String detailsStr = (String) paymentDetails.details;
            String responseCode = processed.getResponse();
            String[] params = PowerMath.split(detailsStr, "&");
            s_2 parsedTransaction;
            int firstIndexTransaction;
            // When the first segment already contains '=', the title is an empty styled string and
            // parsing of items starts at index 0 so that segment is kept as a pair.
            if (params[0].indexOf("=") == -1) {
                parsedTransaction = BaseProcessor.parseStyled(params[0]);
                firstIndexTransaction = 1;
            } else {
                parsedTransaction = new s_2("");
                firstIndexTransaction = 0;
            }
            Vector rawItems = new Vector();
            for (int i = firstIndexTransaction; i < params.length; i++) {
                // Segments containing '=' are split into key and value; segments without it become
                // single-text items whose value side is later shown as an empty string.
                if (params[i].indexOf("=") != -1) {
                    String[] pair = PowerMath.split(params[i], "=");
                    s_2 key = BaseProcessor.parseStyled(pair[0]);
                    s_2 value = BaseProcessor.parseStyled(pair[1]);
                    PairItem pairItem = new PairItem();
                    pairItem.key = key;
                    pairItem.value = value;
                    rawItems.addElement(pairItem);
                } else {
                    s_2 text = BaseProcessor.parseStyled(params[i]);
                    PlainItem plainItem = new PlainItem();
                    plainItem.text = text;
                    rawItems.addElement(plainItem);
                }
            }
            // The amount item is appended after all detail items, so it always shows last in the
            // list.
            if (amountValue != null) {
                long amount = amountValue.amount;
                StringBuffer strBuff = new StringBuffer();
                String amountString = amount + "";
                boolean useCents = amountValue.hasCents;
                // commaPos counts digits still to place before the decimal point: 1 with cents, so
                // the point follows the second-lowest digit, and -1 without cents, so no point is
                // ever written.
                int commaPos = useCents ? 1 : -1;
                int digitCounter = 0;
                // Digits are appended in reverse: a decimal point after the cents, an apostrophe every three digits
                for (int i2 = amountString.length() - 1; i2 >= 0; i2--) {
                    strBuff.append(amountString.charAt(i2));
                    if (commaPos <= 0) {
                        if (commaPos != 0) {
                            if (digitCounter > 1 && i2 > 0) {
                                strBuff.append('\'');
                                digitCounter = 0;
                            } else {
                                digitCounter++;
                            }
                            continue;
                        }
                        strBuff.append('.');
                    }
                    commaPos--;
                }
                // Pads short cent amounts so a leading zero appears: 5 builds "5", gains "0.0" to
                // become "50.0" and reverses to "0.05"; 45 builds "54.", gains "0" and reverses to
                // "0.45".
                if (useCents && strBuff.length() < 4) {
                    strBuff.append("0.00".substring(0, 4 - strBuff.length()));
                }
                String currencyName;
                // A custom currency name wins; otherwise currency code 13 yields an empty name and
                // other codes are looked up through CurrencyCodes.nameFor, with any exception also
                // falling back to an empty name.
                try {
                    currencyName = amountValue.customCurrency;
                    if (currencyName == null) {
                        if (currencyName != null) {
                            throw new MessageException("Amount has a custom currency");
                        }
                        int cCode = amountValue.currencyCode;
                        if (cCode != 13) {
                            if (currencyName != null) {
                                throw new MessageException("Amount has a custom currency");
                            }
                            currencyName = CurrencyCodes.nameFor(cCode);
                        } else {
                            currencyName = "";
                        }
                    }
                } catch (Exception e2) {
                    currencyName = "";
                }
                // The buffer is reversed here to restore normal digit order, and the currency name
                // follows after a single space, so an empty name leaves a trailing space.
                String amountText = BaseProcessor.formatText(strBuff.reverse().toString() + " " + currencyName);
                s_2 amountStyled = new s_2(amountText);
                s_2 labelStyled = BaseProcessor.parseStyled(labelText);
                AmountItem amountEntry = new AmountItem();
                amountEntry.label = labelStyled;
                amountEntry.amount = amountStyled;
                rawItems.addElement(amountEntry);
            }
            ArrayList resultItems = new ArrayList();
            // Converts each parsed item into a KeyValuePair of StyledStrings, keeping the order in
            // which items were added.
            Enumeration enumeration = rawItems.elements();
            while (enumeration.hasMoreElements()) {
                ParsedItem parsedItem = (ParsedItem) enumeration.nextElement();
                if (parsedItem instanceof AmountItem) {
                    AmountItem amountItem = (AmountItem) parsedItem;
                    StyledString label = toStyledText(amountItem.label);
                    StyledString value = toStyledText(amountItem.amount);
                    // The "DEFAULT" placeholder set when there is no custom label is swapped for
                    // the app's AmountLabel string resource.
                    if (StringSearch.matches(label.text, "DEFAULT")) {
                        String string = p_2.c().x.getString(R.string.AmountLabel);
                        label.text = string;
                    }
                    resultItems.add(new KeyValuePair(label, value));
                } else if (parsedItem instanceof PlainItem) {
                    resultItems.add(new KeyValuePair(toStyledText(((PlainItem) parsedItem).text), new StyledString("", FontWeight.DEFAULT, TextColor.NORMAL)));
                } else if (parsedItem instanceof PairItem) {
                    PairItem pairItem = (PairItem) parsedItem;
                    resultItems.add(new KeyValuePair(toStyledText(pairItem.key), toStyledText(pairItem.value)));
                }
            }
            // The final number is the amount in major units: 12345 with cents gives 123.45,
            // without cents 12345.0, and no amount gives 0.0 because 0 is divided by 1.
            return new SignedTextMessage(toStyledText(parsedTransaction), resultItems, responseCode, (amountValue == null ? 0L : amountValue.amount) / (amountValue == null ? 1L : amountValue.hasCents ? 100.0d : 1.0d));
        }
    }

    /**
     * Throws on any invalid field, and handleTransaction turns every such throw into a format
     * error; callers must expect exceptions rather than a null result.
     */
    public static NotificationRegistrationMessage parseRegistration(ExtendedTransactionDecoder processed) throws Exception {
        ExtendedTransactionDecoder deviceIdTransaction = processed;
        // The URL index is the header value after its first eight characters; a shorter value or
        // non-digits make substring or parseInt throw.
        int parsedUrlIndex = Integer.parseInt(((String) deviceIdTransaction.header.value).substring(8));
        String serialNumber = MatrixOps.extractSerial(deviceIdTransaction.rawData);
        // If no account matches the extracted serial, findAccount's result is dereferenced here
        // and the resulting exception surfaces through the caller's catch.
        byte[] hexDecodedId = Base64Encoder.encode(FieldArithmetic.findAccount(serialNumber).serialBytes());
        String hexEncodedId = new String(hexDecodedId, Charsets.UTF_8);
        // A fresh 16-byte random value is drawn on every call, so two registrations for the same
        // account carry different IV strings.
        SecureRandom rand = new SecureRandom();
        byte[] ivRaw = new byte[16];
        rand.nextBytes(ivRaw);
        // The random bytes pass through Base64Encoder.encode, HexSecret.decodeHex and
        // Base64Encoder.encode again before being kept as a string.
        byte[] vectorArray = Base64Encoder.encode(ivRaw);
        byte[] hexDecoded = HexSecret.decodeHex(new String(vectorArray));
        byte[] base64IV = Base64Encoder.encode(hexDecoded);
        String base64EncodedIV = new String(base64IV);
        NotificationRegistrationMessage registrationMessage = new NotificationRegistrationMessage(parsedUrlIndex, serialNumber, hexEncodedId, base64EncodedIV);
        // Checks run in a fixed order, URL index above zero, serial, encoded serial, then IV, and
        // the first failure decides the exception message; an index of 0 or below is rejected even
        // when everything else is valid.
        if (parsedUrlIndex > 0) {
            if (!serialNumber.isEmpty()) {
                if (!hexEncodedId.isEmpty()) {
                    if (!base64EncodedIV.isEmpty()) {
                        return registrationMessage;
                    }
                    throw new Exception("Invalid initial vector");
                }
                throw new Exception("Invalid hex serial number");
            }
            throw new Exception("Invalid serial number");
        }
        throw new Exception("Invalid url index");
    }

    /**
     * Maps numeric style codes held in parsedInput.C to a font weight and colour; the first code
     * that matters for each property wins, so a list [3, 1, 4] gives BOLD and BLUE.
     */
    public static StyledString toStyledText(s_2 parsedInput) {
        FontWeight weight = FontWeight.DEFAULT;
        ArrayList styleArray = (ArrayList) parsedInput.C;
        // An empty style list gets code 7 added in place, which changes the caller's s_2 object; 7
        // matches no weight or colour case, so defaults apply.
        if (styleArray.size() == 0) {
            styleArray.add(7);
        }
        Iterator it = styleArray.iterator();
        while (true) {
            if (it.hasNext()) {
                int style = ((Number) it.next()).intValue();
                // Code 1 selects BOLD and code 0 DEFAULT, whichever appears first; other codes are
                // skipped while searching.
                if (style == 1) {
                    weight = FontWeight.BOLD;
                    break;
                } else if (style == 0) {
                    weight = FontWeight.DEFAULT;
                    break;
                }
            } else {
                break;
            }
        }
        // Colour defaults to BLACK when no code 3, 4 or 5 is present, unlike the empty value
        // strings built in handleTransaction, which use NORMAL.
        TextColor color = TextColor.BLACK;
        if (styleArray.size() == 0) {
            styleArray.add(7);
        }
        Iterator it2 = styleArray.iterator();
        while (true) {
            if (it2.hasNext()) {
                int style2 = ((Number) it2.next()).intValue();
                if (style2 == 3) {
                    color = TextColor.BLUE;
                    break;
                } else if (style2 == 4) {
                    color = TextColor.RED;
                    break;
                } else if (style2 == 5) {
                    color = TextColor.GREEN;
                    break;
                }
            } else {
                break;
            }
        }
        String string = (String) parsedInput.x;
        return new StyledString(string, weight, color);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original checked exception is
        // thrown unchanged; the RuntimeException return type lets callers write "throw
        // sneakyThrow(...)" so the compiler sees the branch ending.
        throw (T) thrown;
    }
}
