/*
 * Handles messages once the activation signature has been retrieved. Every message kind, and the
 * error response itself, gives GENERIC_ERROR, so nothing is processed in this state.
 */
package activation;

import app.error.BaseException;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import app.model2.TransactionRecord;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields: it is built with no arguments and shares no state with the other handlers.
 */
public final class SignatureRetrievedHandler extends MessageHandler
{
    @Override
    public DorsadexMessage handleLicenseScan( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        return new BaseException( DorsadexErrorType.GENERIC_ERROR, null, null, 14 );
    }

    public DorsadexMessage handleSignature( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        return new BaseException( DorsadexErrorType.GENERIC_ERROR, null, null, 14 );
    }

    @Override
    public DorsadexMessage handleReactivation( TransactionRecord message )
    {
        Intrinsics.checkNotNullParameter( message, "message" );

        return new BaseException( DorsadexErrorType.GENERIC_ERROR, null, null, 14 );
    }

    @Override
    public BaseException getErrorResponse()
    {
        return new BaseException( DorsadexErrorType.GENERIC_ERROR, null, null, 14 );
    }
}
