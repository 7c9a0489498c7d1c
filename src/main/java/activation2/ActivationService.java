/*
 * Runs a signing operation for a transaction and, on success, turns its result into a stored
 * session handed to the activation manager, answering with a device code message. activate passes
 * runSigningOperation the transaction, a hex string made from one byte table, a value decoded from
 * another byte table and the root check result. Status 0 leads to storeLicense, and any other
 * status leads to a BaseException built from that status. Any exception in either step, including
 * the IllegalStateException from storeLicense, ends as a MappedException with GENERIC_ERROR.
 */
package activation2;

import app.activation3.ActivationManager;
import app.codec.CryptoCore;
import app.endpoints.ByteTables;
import app.error.BaseException;
import app.error.MappedException;
import decoding.StringDecoder;
import app.keystore.storage.StorageException;
import app.model2.TransactionRecord;
import app.protocol2.NamedBlock;
import app.root.RootDetector;
import app.storage2.StoredSession;
import util.CommonUtils;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import config.ConfigException;

import kotlin.jvm.internal.Intrinsics;

public class ActivationService {
    /**
     * Only used to decode the byte table passed as the third signing argument.
     */
    public final StringDecoder keyStore;
    public final ActivationManager licenseStore;
    /**
     * Its checkRoot result is the fourth signing argument on every activate call.
     */
    public final RootDetector settings;

    public ActivationService(RootDetector rootDetector, StringDecoder keyStore, ActivationManager activationManager) {
        this.settings = rootDetector;
        this.keyStore = keyStore;
        this.licenseStore = activationManager;
    }

    public DorsadexMessage activate(TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(transactionRecord, "message");
        try {
            // lets the checked exception be caught below
            if (false) {
                throw (ConfigException) null;
            }
            NamedBlock namedBlock = CommonUtils.runSigningOperation(transactionRecord, com.cyvevex.digipass.sdk.utils.utilities.internal.Util.bytesToHexa(ByteTables.blockE),
                    this.keyStore.decode(ByteTables.blockB), this.settings.checkRoot());
            int status = namedBlock.code;
            // Zero is the only status that stores anything; a nonzero code is both mapped to an
            // error type and kept in the reply.
            if (status == 0) {
                return storeLicense(namedBlock, transactionRecord);
            }
            return new BaseException(app.utils.CommonUtils.errorForCode(status), status, null, 12);
        } catch (Exception e) {
            return new MappedException(DorsadexErrorType.GENERIC_ERROR, e);
        }
    }

    public final DorsadexMessage storeLicense(NamedBlock namedBlock, TransactionRecord transactionRecord) {
        StoredSession storedSession = new StoredSession();
        storedSession.label = transactionRecord.token;
        storedSession.wrappedKey = CryptoCore.transform(namedBlock.key);
        storedSession.payload = CryptoCore.transform(namedBlock.data);
        String name = namedBlock.name;
        storedSession.keyAlias = name;
        // Label, name, wrappedKey and payload must all be non-null, or the method throws before
        // touching the manager.
        boolean keysPresent = false;
        if (!(storedSession.wrappedKey == null || storedSession.payload == null)) {
            keysPresent = true;
        }
        if (storedSession.label == null || name == null || !keysPresent) {
            throw new IllegalStateException("Properties of activationLicense not initialized");
        }
        ActivationManager activationManager = this.licenseStore;
        // The session is set as pending before beginActivation runs, and it stays set there when
        // that call fails.
        activationManager.pendingActivation = storedSession;
        try {
            // lets the checked exception be caught below
            if (false) {
                throw (StorageException) null;
            }
            activationManager.beginActivation(storedSession);
            Intrinsics.checkNotNullExpressionValue(name, "getDeviceCode(...)");
            return new ActivationDeviceCodeMessage(name);
        } catch (StorageException e) {
            // On a storage failure the session is cleared and no device code is returned.
            storedSession.clear();
            return new MappedException(DorsadexErrorType.GENERIC_ERROR, e);
        }
    }
}
