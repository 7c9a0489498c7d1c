package com.dorsadex.crontoframework.sdk.model.message

import androidx.annotation.Keep

@Keep
data class MobileTransactionMessage(
    val title: StyledStringDAO,
    val rows: ArrayList<KeyValue>,
    override val signature: String,
    val amount: Double
) : Message
