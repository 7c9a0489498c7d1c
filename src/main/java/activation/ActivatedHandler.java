package activation;

import activation2.LimitedActivationService;

import app.activation3.ActivationManager;

import app.error.BaseException;

import app.error.ErrorCodes;

import app.model2.TransactionRecord;

import app.result.ActivationResult;

import app.result.SignatureRequest;

import app.result.SignatureRequestData;

import wc.i;

/**
 * Handler for the activated state: signatures go to the limited service, and reactivation needs a
 * known serial number.
 */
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
    public ActivationResult handleLicenseScan( TransactionRecord message )
    {
        i.f( message, "message" );

        // A license scan is refused once activation has completed.
        return new BaseException( ErrorCodes.SHOULD_SCAN_LICENSE_ACTIVATION_ERROR, null, null, 14 );
    }

    public ActivationResult handleSignature( TransactionRecord message )
    {
        i.f( message, "message" );

        return signer.activate( message );
    }

    @Override
    public ActivationResult handleReactivation( TransactionRecord message )
    {
        i.f( message, "message" );

        String serialNumber = message.token;
        i.e( serialNumber, "serialNumber" );
        // The token must already be a key of the stored activations; the signature request then
        // echoes every field of the incoming record.
        if ( store.activations.containsKey( serialNumber ) )
        {
            return new SignatureRequest( new SignatureRequestData( message.header, message.statusCode, message.kind, message.token, message.body, message.tag, message.sequence, message.footer, message.trailer ) );
        }
        else
        {
            return new BaseException( ErrorCodes.INCORRECT_USER_ID_ERROR, null, null, 14 );
        }
    }

    @Override
    public BaseException getErrorResponse()
    {
        return new BaseException( ErrorCodes.INCORRECT_MESSAGE_TYPE_ERROR, null, null, 14 );
    }
}
