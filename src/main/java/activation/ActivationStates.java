package activation;

import app.state.ActivationContext;

import app.state.ActivationState;

import jc.e;

import kc.r_2;

/**
 * Holds the activation context and the table that picks which handler serves a message in each
 * state.
 */
public final class ActivationStates
{
    public final ActivationContext context;

    public final Object handlers;

    public ActivationStates( ActivationContext context,
                             NotActivatedHandler notActivatedMessageHandler,
                             FirstCryptogramHandler firstCryptogramProcessor, SignatureRetrievedHandler signatureRetrievedHandler, ActivatedHandler activatedHandler )
    {
        this.context = context;
        // Each of the four ActivationState values is paired with exactly one handler here.
        handlers = r_2.Z( new e( ActivationState.NOT_ACTIVATED, notActivatedMessageHandler ), new e( ActivationState.ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED, firstCryptogramProcessor ), new e( ActivationState.ACTIVATION_STEP_2_SIGNATURE_RETRIEVED, signatureRetrievedHandler ), new e( ActivationState.ACTIVATED, activatedHandler ) );
    }
}
