package app.message;

import app.error.ErrorCode;

public final class EmptyMessage implements Message2 {

    public final ErrorCode source;

    public EmptyMessage(ErrorCode source) {
        this.source = source;
    }

    /**
     * Always empty; the error code is kept only in source and never appears in content.
     */
    @Override
    public final String content() {
        return "";
    }

}
