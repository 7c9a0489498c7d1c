package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

/**
 * font types
 */
@Keep
public enum Font {
    /**
     * bold font type
     */
    BOLD,
    /**
     * italic font type
     */
    ITALIC,
    /**
     * default font type
     */
    DEFAULT
}
