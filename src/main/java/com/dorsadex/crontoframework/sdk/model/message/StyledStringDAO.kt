/*
 * Pairs text with a font and color; the text can be replaced while the styling stays fixed.
 */
package com.dorsadex.crontoframework.sdk.model.message

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StyledStringDAO(var text: String, val font: Font, val color: Color) :
    Serializable
