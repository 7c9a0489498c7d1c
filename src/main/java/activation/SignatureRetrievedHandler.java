package activation;

import app.error.BaseException;

import app.error.ErrorCodes;

import app.model2.TransactionRecord;

import app.result.ActivationResult;

import wc.i;

/**
 * In the signature-retrieved state no message is processed; every entry point, including the error
 * response, yields GENERIC_ERROR.
 */
public final class SignatureRetrievedHandler extends MessageHandler
{
    @Override
    public ActivationResult handleLicenseScan( TransactionRecord message )
    {
        i.f( message, "message" );

        return new BaseException( ErrorCodes.GENERIC_ERROR, null, null, 14 );
    }

    public ActivationResult handleSignature( TransactionRecord message )
    {
        i.f( message, "message" );

        return new BaseException( ErrorCodes.GENERIC_ERROR, null, null, 14 );
    }

    @Override
    public ActivationResult handleReactivation( TransactionRecord message )
    {
        i.f( message, "message" );

        return new BaseException( ErrorCodes.GENERIC_ERROR, null, null, 14 );
    }

    @Override
    public BaseException getErrorResponse()
    {
        return new BaseException( ErrorCodes.GENERIC_ERROR, null, null, 14 );
    }
}
