package app.activation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Base of {@link DispatchLambda}. Its supertypes are raw so that Java callers can hand a
 * DispatchLambda to Koin wherever a parameters function (Function0 of ParametersHolder) is
 * expected, while its other ids still return other values.
 */
@SuppressWarnings("rawtypes")
public abstract class ParametersLambda extends Lambda implements Function0 {
    protected ParametersLambda() {
        super(0);
    }
}
