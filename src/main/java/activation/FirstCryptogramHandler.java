/*
 * Handles messages while an activation is between its first step and its signature. A license scan
 * decrypts and checks the first activation cryptogram for the pending session, derives the frame
 * keys and computes a challenge response. On success it saves the session through the activation
 * manager and returns a signature message. Each failure clears the pending session and returns an
 * error mapped from a status code. Signature and reactivation messages are refused, with errors
 * that depend on whether the token matches the pending or stored activations.
 */
package activation;

import session.DualResult;

import app.activation3.ActivationManager;

import app.activation3.ReactivationFlagStore;

import app.codec.CipherState;

import app.codec.CryptoCore;

import app.codec.ErrorFrame;

import app.codec.FrameFlags;

import app.codec.ParserState;

import app.codec.ProtocolException2;

import app.codec.SettingsState;

import app.contracts.services.ContractServices;

import app.endpoints.ByteTables;

import app.error.BaseException;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import app.error.MappedException;

import app.keystore.storage.StorageException;

import app.model2.TransactionRecord;

import app.protocol2.KeyedBlock;

import app.protocol2.LabeledBlock;

import app.storage2.StoredSession;

import app.util.CommonUtils;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationSignatureMessage;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import decoding.StringDecoder;

public final class FirstCryptogramHandler extends MessageHandler
{
    public final ContractServices cryptoProcessor;
    public final ActivationManager store;
    public final ReactivationFlagStore lock;

    public FirstCryptogramHandler( ContractServices cryptoProcessor, ActivationManager store, ReactivationFlagStore lock )
    {
        this.cryptoProcessor = cryptoProcessor;
        this.store = store;
        this.lock = lock;
    }

    public DorsadexMessage handleLicenseScan( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );
        ActivationManager manager = cryptoProcessor.contractService;
        StoredSession session = manager.getPendingActivation();
        byte[] wrappedKey = session.wrappedKey;
        byte[] payload = session.payload;
        StringDecoder keyProvider = cryptoProcessor.sessionService;
        byte[] blockB = ByteTables.blockB;
        // This key is fetched here for the cryptogram steps, and the challenge response fetches it
        // again later.
        String sessionKey = keyProvider.get( blockB );
        byte[] headerMac = null;
        byte[] payloadMac = null;
        byte[] framePayload = null;
        // These are declared outside the try so that the buffers can be wiped and the wrapper
        // cleared after it, whichever step failed.
        DualResult wrapper = null;

        KeyedBlock keyed;

        // Decrypt and verify the first activation cryptogram, then derive the frame keys.
        try
        {
            CryptoCore.initialize( null, 0 );
            // Each ProtocolException2 number, such as -4070 for a status code other than 1,
            // becomes the status of the returned error through the KeyedBlock.
            if ( message.statusCode != 1 )
            {
                throw new ProtocolException2( -4070 );
            }

            wrapper = CryptoCore.decryptFirstCryptogram( wrappedKey, payload, message, sessionKey, false );
            FrameFlags flags = (FrameFlags) wrapper.frameFlags;
            // Decryption must leave the frame flags in state 4. The same flags are moved to state
            // 1 once all the keys are derived.
            if ( flags.state != 4 )
            {
                throw new ProtocolException2( -4031 );
            }

            CipherState cipher = CryptoCore.parseCipherState( message );

            headerMac = CryptoCore.computeHeaderMac( wrapper, (ParserState) wrapper.parserState, sessionKey, false );
            // The header MAC computed over the parsed header must match the MAC carried in the
            // message, otherwise the step fails with -4077.
            if ( !Arrays.equals( headerMac, cipher.expectedMac ) )
            {
                throw new ProtocolException2( -4077 );
            }

            payloadMac = CryptoCore.computePayloadMac( wrapper, sessionKey );
            // The payload MAC and the flags' nonce yield the intermediate key, which both derived
            // keys below start from.
            flags.intermediateKey = CryptoCore.processCipher( false, payloadMac, flags.nonce, (byte) 2, null );
            ErrorFrame errFrame = CryptoCore.decryptFrame( wrapper, null, 0, sessionKey );
            int errorCode = errFrame.code;
            if ( errorCode != 0 )
            {
                throw new ProtocolException2( errorCode );
            }
            framePayload = (byte[]) errFrame.payload;
            byte[] derivedKey = CryptoCore.processCipher( false, flags.intermediateKey, cipher.keyMaterial, (byte) 1, null );
            flags.firstKey = derivedKey;

            // The intermediate key and the key material give the first key, and the first key with
            // the decrypted frame payload gives the header key.
            flags.headerKey = CryptoCore.processCipher( true, framePayload, derivedKey, (byte) 2, null );
            flags.finalFlag = cipher.useHeader;
            // The second key and the payload key are derived only when the cipher state asks for
            // the header; otherwise they are not set here.
            if ( flags.finalFlag )
            {
                byte[] derivedKey2 = CryptoCore.processCipher( false, flags.intermediateKey, cipher.keyMaterial2, (byte) 1, null );
                flags.secondKey = derivedKey2;

                flags.payloadKey = CryptoCore.processCipher( true, payloadMac, derivedKey2, (byte) 2, null );
            }
            flags.state = 1;
            flags.frameType = cipher.frameType;
            flags.opcode = cipher.opcode;
            flags.settingValue = ( (SettingsState) wrapper.settings ).value;
            flags.flagInvalid = !true;
            // Code 0 in this KeyedBlock marks success, and that is what the branch after the wipes
            // tests.
            byte[] keys = CryptoCore.extractKeys( wrapper );
            keyed = new KeyedBlock( keys, 0, 0 );
            keyed.key = CryptoCore.copyBytes( wrappedKey );
        }
        catch ( ProtocolException2 pe2 )
        {
            keyed = new KeyedBlock( pe2.errorNumber );
        }
        catch ( Exception ignored )
        {
            // Other exceptions are not rethrown. They also end as a KeyedBlock whose code is
            // checked below.
            keyed = new KeyedBlock();
        }

        // These wipes run after success and after any caught exception, so the MAC and frame
        // payload buffers are wiped on both paths.
        CryptoCore.wipeBytes( headerMac );
        CryptoCore.wipeBytes( payloadMac );
        CryptoCore.wipeBytes( framePayload );
        if ( wrapper != null )
        {
            wrapper.clear();
        }

        if ( keyed.code == 0 )
        {
            // The challenge response is computed from the extracted key and challenge, using a key
            // fetched afresh from the same byte table.
            LabeledBlock frame = CommonUtils.computeChallengeResponse( CryptoCore.copyBytes( keyed.key ), CryptoCore.copyBytes( keyed.challenge ), message, keyProvider.get( blockB ) );
            if ( frame.code == 0 )
            {
                session.wrappedKey = CryptoCore.copyBytes( keyed.key );
                session.payload = CryptoCore.copyBytes( frame.sessionKey );
                // The challenge response's label is stored as the device id and is also returned
                // as the signature message's response.
                session.deviceId = frame.label;

                try
                {
                    // If saving fails with StorageException, the pending session is cleared and a
                    // generic error wraps the exception.
                    manager.beginActivation( session );
                    String response = frame.label;
                    Intrinsics.checkNotNullExpressionValue( response, "getResponse(...)" );
                    DorsadexMessage response2 = new ActivationSignatureMessage( response );
                    return response2;
                }
                catch ( StorageException se )
                {
                    session.clear();
                    DorsadexErrorType genericError = DorsadexErrorType.GENERIC_ERROR;
                    return new MappedException( genericError, se );
                }
            }
            else
            {
                // Cryptogram failures and challenge-response failures both clear the session and
                // return an error mapped from their nonzero code.
                session.clear();
                Integer statusInt = frame.code;
                return new BaseException( app.utils.CommonUtils.errorForCode( statusInt ), statusInt, null, 12 );
            }
        }
        else
        {
            session.clear();
            Integer statusInt = keyed.code;
            return new BaseException( app.utils.CommonUtils.errorForCode( statusInt ), statusInt, null, 12 );
        }
    }

    public DorsadexMessage handleSignature( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        ActivationManager manager = store;

        if ( manager.pendingActivation != null )
        {

            String sessionKeyFromCryptogram = manager.getPendingActivation().label;

            String customerId = message.token;
            // A token equal to the pending activation's label means the same first cryptogram
            // arrived again. Any other token, or no pending activation at all, asks for an
            // instance activation scan.
            if ( Intrinsics.areEqual( sessionKeyFromCryptogram, customerId ) )
                return new BaseException( DorsadexErrorType.SHOULD_NOT_REDECODE_FIRST_ACTIVATION_CRYPTOGRAM_ERROR, null, null, 14 );
            else
                return new BaseException( DorsadexErrorType.SHOULD_SCAN_INSTANCE_ACTIVATION_ERROR, null, null, 14 );
        }

        return new BaseException( DorsadexErrorType.SHOULD_SCAN_INSTANCE_ACTIVATION_ERROR, null, null, 14 );
    }

    @Override
    public DorsadexMessage handleReactivation( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );
        String serialNumber = message.token;
        Intrinsics.checkNotNullExpressionValue( serialNumber, "serialNumber" );

        boolean contains = store.activations.containsKey( serialNumber );
        // REACTIVATION_NOT_COMPLETE_ERROR needs both a stored activation for the token and a
        // reactivation in progress. If either is missing, the scan-instance error is returned.
        if ( contains && lock.isReactivating() )
        {
            return new BaseException( DorsadexErrorType.REACTIVATION_NOT_COMPLETE_ERROR, null, null, 14 );
        }
        else
        {
            return new BaseException( DorsadexErrorType.SHOULD_SCAN_INSTANCE_ACTIVATION_ERROR, null, null, 14 );
        }
    }

    @Override
    public BaseException getErrorResponse()
    {
        return new BaseException( DorsadexErrorType.SHOULD_SCAN_INSTANCE_ACTIVATION_ERROR, null, null, 14 );
    }
}
