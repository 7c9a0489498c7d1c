package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks a permission request may leave out. DEFAULT does nothing (used where nothing more
 * happens once the system no longer shows the request).
 */
public final class PermissionCallbacks {
    public static final Function0<Unit> DEFAULT = () -> Unit.INSTANCE;

    private PermissionCallbacks() {
    }
}
