package activation;

import app.error.BaseException;

import app.model2.TransactionRecord;

import app.result.ActivationResult;

/**
 * Per-state activation handler; failures come back as BaseException results and are not thrown.
 */
public abstract class MessageHandler
{
    public abstract ActivationResult handleLicenseScan( TransactionRecord message );

    public abstract ActivationResult handleSignature( TransactionRecord message );

    public abstract ActivationResult handleReactivation( TransactionRecord message );

    public abstract BaseException getErrorResponse();
}
