/*
 * Turns an encrypted transaction notification into a TransactionInfo and builds the signing result
 * for a stored session. parseResponse strips a three-character prefix, decodes the rest to bits,
 * decrypts them against the result of AccountRecords.s(), and matches the decrypted token to an
 * account record. Any outcome other than a matched account becomes one of two CommonExceptions.
 * buildTransactionInfo derives a token and a session from the session's wrapped key and payload,
 * together with the value the store holds for ByteTables.blockB.
 */
package notification;

import app.keys.AccountRecords;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import app.crypto.TransactionCrypto;
import app.cryptogram.CryptogramError;
import app.cryptogram.TransactionDecoder;
import app.decode.DecodeException;
import app.crypto.OtpGenerator;
import app.diagnostics.Diagnostics;
import app.dualmode.ActivationFlow;
import app.emoji.ActivationValidator;
import app.encoding.Base64Encoder;
import app.endpoints.ByteTables;
import app.error.DualModeError;
import app.errorcode.ErrorCode;
import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import app.keys.AccountRecord;
import app.matrix.MatrixOps;
import app.message.EmptyMessage;
import app.message.TransactionIdMessage;
import app.model2.TransactionRecord;
import app.protocol.errors.DatastoreInconsistencyException;
import app.secrets.SecretStore;
import app.storage2.StoredSession;
import encoding.CodeToken;
import app.transaction.TransactionInfo;
import app.transaction.TransactionResult;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionParser {
    public final ActivationFlow api;
    public final SecretStore store;

    public TransactionParser(ActivationFlow api, SecretStore store) {
        this.api = api;
        this.store = store;
    }

    public final TransactionInfo parseResponse(final String notification) throws DatastoreInconsistencyException, DecodeException {
        Object transactionIdMessage;
        // The first three characters are dropped before decoding; a string shorter than three
        // throws StringIndexOutOfBoundsException.
        String substring = notification.substring(3);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        Diagnostics.markStart();
        boolean[] bits = ActivationValidator.decodePayload(Base64Encoder.fromString(substring));
        OtpGenerator result = TransactionCrypto.decryptTransactionData(AccountRecords.s(), bits);
        Intrinsics.checkNotNullExpressionValue(result, "decryptTransactionData(...)");
        if (result instanceof TransactionDecoder) {
            TransactionDecoder decoder = (TransactionDecoder) result;
            String algorithm = decoder.getAlgorithm();
            String transactionId = (String) decoder.data.value;
            int transToken = result.transToken;
            // Picks the first record whose getIdUnit equals the decrypted transToken; a record
            // that throws DatastoreInconsistencyException while being read is skipped rather than
            // ending the search.
            Iterator<AccountRecord> iterator = ((ArrayList) AccountRecords.s().x).iterator();
            AccountRecord account = null;
            while(iterator.hasNext()) {
                Object element = iterator.next();
                try {
                    if(transToken != ((AccountRecord) element).getIdUnit()) {
                        continue;
                    }
                }
                catch(DatastoreInconsistencyException unused_ex) {
                    continue;
                }

                account = (AccountRecord)element;
                break;
            }

            // A record with a negative counter is treated the same as no match.
            if (account == null || account.counter < 0) {
                transactionIdMessage = new EmptyMessage(ErrorCode.INCORRECT_USER_ID);
            } else {
                // The decoded account id bytes become a String in the platform default charset.
                String accountId = new String(Base64Encoder.toBytes(account.decodeAccountId()));
                Intrinsics.checkNotNull(transactionId);
                Intrinsics.checkNotNull(algorithm);
                transactionIdMessage = new TransactionIdMessage(transactionId, accountId, algorithm);
            }
        }
        else if(result instanceof CryptogramError) {
            CryptogramError transactionError = (CryptogramError) result;
            // Whatever code mapErrorCode returns, this branch ends with an EmptyMessage carrying
            // GENERAL_ERROR.
            int transErr = ActivationValidator.mapErrorCode(transactionError.cause, AccountRecords.s());
            ErrorType[] codes = ErrorCode.values();
            int count = 0;
            while(true) {
                if(count >= codes.length) {
                    ErrorType p = ErrorCode.INTERNAL_ERROR;
                    break;
                }

                if(codes[count].code == transErr) {
                    break;
                }

                ++count;
            }

            transactionIdMessage = new EmptyMessage(ErrorCode.GENERAL_ERROR);
        }
        else {
            transactionIdMessage = new EmptyMessage(ErrorCode.GENERAL_ERROR);
        }

        // The error code inside an EmptyMessage is not passed on: the caller sees
        // DUAL_MODE_PARSE_ERROR when MatrixOps has at least one entry, and
        // DUAL_MODE_NOTIFICATION_NOT_ACTIVATED otherwise.
        if(!(transactionIdMessage instanceof TransactionIdMessage)) {
            Diagnostics.markFailure();
            if(MatrixOps.getEntries().size() > 0) {
                throw new CommonException(DualModeError.DUAL_MODE_PARSE_ERROR);
            }
            throw new CommonException(DualModeError.DUAL_MODE_NOTIFICATION_NOT_ACTIVATED);
        }

        TransactionIdMessage message = (TransactionIdMessage) transactionIdMessage;
        // The message's reference, transactionId and text fields fill TransactionInfo in that
        // order.
        return new TransactionInfo(message.reference, message.transactionId, message.text);
    }

    public final TransactionResult buildTransactionInfo(StoredSession model, String signature, TransactionRecord service) {
        byte keyByte = CommonUtils.readKeyInfo(model.wrappedKey, model.payload).keyByte;
        // The token and the session are derived from the same wrapped key, payload, service record
        // and blockB value, and the store is read once for each.
        String algorithm = (String) CommonUtils.deriveToken(model.wrappedKey, model.payload, service, this.store.read(ByteTables.blockB)).token;
        String s = ((CodeToken)ActivationValidator.parseToken(algorithm).body).source;
        String session = CommonUtils.deriveSession(model.wrappedKey, model.payload, service, this.store.read(ByteTables.blockB)).session;
        Intrinsics.checkNotNull(s);
        // The key byte is reported as its signed decimal text, so a byte of -3 becomes "-3".
        String s1 = String.valueOf(keyByte);
        Intrinsics.checkNotNull(session);
        return new TransactionResult(signature, s, s1, session);
    }
}
