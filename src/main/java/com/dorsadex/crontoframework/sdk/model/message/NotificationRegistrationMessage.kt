/*
 * Carries the same fields as NotificationAccount plus a signature, typed as a Message.
 */
package com.dorsadex.crontoframework.sdk.model.message

import androidx.annotation.Keep

@Keep
data class NotificationRegistrationMessage(
    val serialNumber: String,
    val hexSerialNumber: String,
    val urlIndex: Int,
    val initialVector: String,
    @JvmField val signature: String
) : Message
{
    // An explicit override is needed because @JvmField leaves no generated getter.
    override fun getSignature(): String = signature
}
