package checks;

/**
 * Outcome of the root check: a code (0 passed, negative a finding or a rejection) or an error.
 */
public final class CheckResult {
    public final int code;
    public final Throwable error;

    public CheckResult(int code) {
        this.code = code;
        this.error = null;
    }

    public CheckResult(Throwable error) {
        this.code = 0;
        this.error = error;
    }
}
