package reactive;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import io.reactivex.rxjava3.exceptions.Exceptions;

import kotlin.Pair;

/**
 * Statics the activation screen calls: a fragment argument bundle, and RxJava's fatal-error check.
 */
public final class Helpers {
    private Helpers() {
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
