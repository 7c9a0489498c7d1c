/*
 * Common contract for the per-state handlers: each one answers license scans, signatures and
 * reactivations, and supplies an error response of its own.
 */
package activation;

import app.error.BaseException;

import app.model2.TransactionRecord;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

public abstract class MessageHandler
{
    public abstract DorsadexMessage handleLicenseScan( TransactionRecord message );

    public abstract DorsadexMessage handleSignature( TransactionRecord message );

    public abstract DorsadexMessage handleReactivation( TransactionRecord message );

    public abstract BaseException getErrorResponse();
}
