package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import app.permissions.PermissionCallbacks;

/**
 * Asks for one runtime permission on behalf of an activity or a fragment. When the user refuses,
 * onDenied runs; when the system will no longer show the request ("don't ask again"),
 * onPermanentlyDenied runs instead.
 */
public final class PermissionRequester {
    public final Context context;
    private final FragmentActivity activity;
    private int requestCount;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public PermissionRequester(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.context = fragment.requireContext();
    }

    /** request with nothing more to run once the permission is held. */
    public void requestPermission(String permission, PermissionRequestType type, Function0 onDenied, Function0 onPermanentlyDenied) {
        request(permission, PermissionCallbacks.DEFAULT, onPermanentlyDenied, onDenied);
    }

    /**
     * Runs onGranted once the permission is held (at once when it already is). A refusal runs
     * onDenied, or onPermanentlyDenied when the system will no longer show the request.
     */
    public void request(String permission, Function0 onGranted, Function0 onPermanentlyDenied, Function0 onDenied) {
        if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke();
            return;
        }
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register("permission_request_" + (requestCount++),
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher[0].unregister();
                    if (granted) {
                        onGranted.invoke();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        onDenied.invoke();
                    } else {
                        onPermanentlyDenied.invoke();
                    }
                });
        launcher[0].launch(permission);
    }
}
