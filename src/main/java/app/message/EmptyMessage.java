/*
 * A message that carries an ErrorType as its source and always reports empty content.
 */
package app.message;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;

public final class EmptyMessage implements Message2 {

    public final ErrorType source;

    public EmptyMessage(ErrorType source) {
        this.source = source;
    }

    @Override
    public final String content() {
        return "";
    }

}
