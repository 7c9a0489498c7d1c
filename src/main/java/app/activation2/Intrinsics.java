package app.activation2;

/**
 * Kotlin's null checks under the short names that the activation-code screens call; each
 * delegates to kotlin.jvm.internal.Intrinsics.
 */
final class Intrinsics {
    private Intrinsics() {
    }

    /** checkNotNullParameter */
    static void f(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNull */
    static void c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue */
    static void e(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    static void k(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
