/*
 * Handles messages before any activation exists. Only a signature message is acted on, by passing
 * it to the activation service; license scans and reactivations come back as error messages.
 */
package activation;

import activation2.ActivationService;

import app.error.BaseException;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import app.model2.TransactionRecord;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import kotlin.jvm.internal.Intrinsics;

public final class NotActivatedHandler extends MessageHandler
{
    public final ActivationService verifier;

    public NotActivatedHandler( ActivationService verifier )
    {
        this.verifier = verifier;
    }

    public DorsadexMessage handleLicenseScan( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        return new BaseException( DorsadexErrorType.SHOULD_SCAN_LICENSE_ACTIVATION_ERROR, null, null, 14 );
    }

    public DorsadexMessage handleSignature( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        // The service's result is returned as it is, whether it is a success or an error.
        return verifier.activate( message );
    }

    public DorsadexMessage handleReactivation( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        // Reactivation messages are refused with their own error type, not the message-type error
        // that getErrorResponse returns.
        return new BaseException( DorsadexErrorType.TRANSACTION_CRYPTOGRAM_USED_FOR_ACTIVATION_ERROR, null, null, 14 );
    }

    @Override
    public BaseException getErrorResponse()
    {
        return new BaseException( DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR, null, null, 14 );
    }
}
