/*
 * Holds one styled label and its styled value, as one row.
 */
package com.dorsadex.crontoframework.sdk.model.message

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class KeyValue(
    val key: StyledStringDAO,
    val value: StyledStringDAO
) : Serializable
