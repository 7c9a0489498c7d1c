package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

/**
 * color types
 */
@Keep
public enum Color {
    /**
     * blue color type
     */
    BLUE,
    /**
     * green color type
     */
    GREEN,
    /**
     * black color type
     */
    BLACK,
    /**
     * normal color type
     */
    NORMAL,
    /**
     * red color type
     */
    RED
}
