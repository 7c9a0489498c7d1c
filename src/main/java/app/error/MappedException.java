package app.error;

public final class MappedException extends BaseException {
        public MappedException(ErrorType errorType, Exception exception) {
            // Flag 8 sets neither bit 2 nor bit 4, so the cause is kept; the error code is null.
            super(errorType, null, exception, 8);
        }

        @Override
        public final String getMessage() {
            ErrorInfo errorType = this.errorType;
            // For an ErrorType the message uses its own code field; any other ErrorInfo falls back
            // to getErrorCode().
            return errorType instanceof ErrorType mapped
                    ? mapped.name() + " (Error code: " + mapped.code + ")"
                    : "UNMAPPED ERROR (Error code: " + errorType.getErrorCode() + ")";
        }
    }
