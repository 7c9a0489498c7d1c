/*
 * Has the same fields as MobileTransactionMessage: styled title, key-value rows, signature and
 * amount.
 */
package com.dorsadex.crontoframework.sdk.model.message

import androidx.annotation.Keep

@Keep
data class TransactionMessage(
    val title: StyledStringDAO,
    val rows: ArrayList<KeyValue>,
    @JvmField val signature: String,
    val amount: Double
) : Message
{
    // Written out because @JvmField on signature suppresses the getter.
    override fun getSignature(): String = signature
}
