/*
 * Carries a styled title, a list of styled key-value rows, a signature and an amount.
 */
package com.dorsadex.crontoframework.sdk.model.message

import androidx.annotation.Keep

@Keep
data class MobileTransactionMessage(
    val title: StyledStringDAO,
    val rows: ArrayList<KeyValue>,
    @JvmField val signature: String,
    val amount: Double
) : Message
{
    // @JvmField suppresses the generated getter, so Message's getSignature is written out here.
    override fun getSignature(): String = signature
}
