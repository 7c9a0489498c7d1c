package delegate;

import android.content.Context;

/**
 * Holds the context that BasePresenter registers its receiver on.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
