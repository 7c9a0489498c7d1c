package activation;

import activation2.ActivationService;

import app.error.BaseException;

import app.error.ErrorCodes;

import app.model2.TransactionRecord;

import app.result.ActivationResult;

import wc.i;

/**
 * Handler before any activation: only a signature message starts the process, through the
 * verifier.
 */
public final class NotActivatedHandler extends MessageHandler
{
    public final ActivationService verifier;

    public NotActivatedHandler( ActivationService verifier )
    {
        this.verifier = verifier;
    }

    public ActivationResult handleLicenseScan( TransactionRecord message )
    {
        i.f( message, "message" );

        return new BaseException( ErrorCodes.SHOULD_SCAN_LICENSE_ACTIVATION_ERROR, null, null, 14 );
    }

    public ActivationResult handleSignature( TransactionRecord message )
    {
        i.f( message, "message" );

        return verifier.activate( message );
    }

    public ActivationResult handleReactivation( TransactionRecord message )
    {
        i.f( message, "message" );

        // A reactivation message in this state is treated as a transaction cryptogram sent for
        // activation.
        return new BaseException( ErrorCodes.TRANSACTION_CRYPTOGRAM_USED_FOR_ACTIVATION_ERROR, null, null, 14 );
    }

    @Override
    public BaseException getErrorResponse()
    {
        return new BaseException( ErrorCodes.INCORRECT_MESSAGE_TYPE_ERROR, null, null, 14 );
    }
}
