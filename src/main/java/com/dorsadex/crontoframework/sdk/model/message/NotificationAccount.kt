/*
 * Holds a serial number in plain and hex form, a URL index and an initial vector.
 */
package com.dorsadex.crontoframework.sdk.model.message

import androidx.annotation.Keep

@Keep
data class NotificationAccount(
    val serialNumber: String,
    val hexSerialNumber: String,
    val urlIndex: Int,
    val initialVector: String
)
