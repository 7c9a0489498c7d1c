/*
 * Ties each of the four activation states to the handler that answers messages in that state, from
 * not activated, through the two activation steps, to activated.
 */
package activation;

import app.cleanup.ActivationCleaner;

import com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class ActivationStates
{
    public final ActivationCleaner context;

    public final Object handlers;

    public ActivationStates( ActivationCleaner context,
                             NotActivatedHandler notActivatedMessageHandler,
                             FirstCryptogramHandler firstCryptogramProcessor, SignatureRetrievedHandler signatureRetrievedHandler, ActivatedHandler activatedHandler )
    {
        this.context = context;
        // Kotlin's mapOf gives a read-only map. The field is typed Object, so readers must cast it
        // before using it as a map.
        handlers = MapsKt.mapOf( new Pair( ActivationState.NOT_ACTIVATED, notActivatedMessageHandler ), new Pair( ActivationState.ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED, firstCryptogramProcessor ), new Pair( ActivationState.ACTIVATION_STEP_2_SIGNATURE_RETRIEVED, signatureRetrievedHandler ), new Pair( ActivationState.ACTIVATED, activatedHandler ) );
    }
}
