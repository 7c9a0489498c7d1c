/*
 * Handles messages for a device that is already activated. License scans are refused, and
 * signature messages go to the limited activation service. A reactivation is accepted only for a
 * serial number that the activation manager already stores. Every refusal is returned as an error
 * message rather than thrown.
 */
package activation;

import activation2.LimitedActivationService;

import app.activation3.ActivationManager;

import app.error.BaseException;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import app.model2.TransactionRecord;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.PreProcessedTransactionMessage;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.SecureChannelMessageDto;

import kotlin.jvm.internal.Intrinsics;

public final class ActivatedHandler extends MessageHandler
{
    public final LimitedActivationService signer;
    public final ActivationManager store;

    public ActivatedHandler( LimitedActivationService signer, ActivationManager store )
    {
        this.signer = signer;
        this.store = store;
    }

    @Override
    public DorsadexMessage handleLicenseScan( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        return new BaseException( DorsadexErrorType.SHOULD_SCAN_LICENSE_ACTIVATION_ERROR, null, null, 14 );
    }

    public DorsadexMessage handleSignature( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        // The signer's result is returned as it is, whether it is a success or an error.
        return signer.activate( message );
    }

    @Override
    public DorsadexMessage handleReactivation( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        String serialNumber = message.token;
        Intrinsics.checkNotNullExpressionValue( serialNumber, "serialNumber" );
        // The token is the key into the stored activations, and an unknown token yields
        // INCORRECT_USER_ID_ERROR.
        if ( store.activations.containsKey( serialNumber ) )
        {
            // The record's nine fields are copied unchanged into a secure-channel DTO, which is
            // passed on with an empty string and 4.
            return new PreProcessedTransactionMessage( new SecureChannelMessageDto( message.typeCode, message.statusCode, message.modeCode, message.token, message.nonce, message.sessionId, message.signature, message.label, message.valid ), "", 4 );
        }
        else
        {
            return new BaseException( DorsadexErrorType.INCORRECT_USER_ID_ERROR, null, null, 14 );
        }
    }

    @Override
    public BaseException getErrorResponse()
    {
        return new BaseException( DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR, null, null, 14 );
    }
}
