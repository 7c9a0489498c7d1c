/*
 * Holds the serializable content shown for a transaction and classifies it by comparing text with
 * fixed keyword lists in several languages. Matching ignores case but must cover the whole string,
 * so "Payment" matches while "Payment order" does not. getTransactionType tests the title, and
 * findAmountKeyValue tests the keys of the optional key/value list, returning null when the list
 * is null or nothing matches.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared

import com.dorsadex.jemmic.crontosignswiss.logic.message.transaction.model.StyledKeyValue
import com.dorsadex.jemmic.crontosignswiss.logic.message.transaction.model.StyledText
import java.io.Serializable

/**
 * This class is a parent class for transaction view content
 */
open class TransactionContent(
    val title: StyledText,
    val keyValueArray: List<StyledKeyValue>?,
    val signature: String
) : Serializable {

    /**
     * find the first key value corresponding to the amount, null otherwise
     */
    fun findAmountKeyValue(): StyledKeyValue? =
        keyValueArray?.firstOrNull { kv -> AMOUNT_KEYWORDS.any { it.equals(kv.key.text, true) } }

    /**
     * Lists are checked in the order payment, device, login, so a title found in two lists takes
     * the earlier type; for example "zahlung" gives PAYMENT, "Gerät" gives DEVICE and "Übersicht"
     * falls through to DEFAULT.
     */
    fun getTransactionType(): TransactionType {
        return when {
            PAYMENT_KEYWORDS.any { it.equals(title.text, true) } ->
                TransactionType.PAYMENT
            DEVICE_KEYWORDS.any { it.equals(title.text, true) } ->
                TransactionType.DEVICE
            LOGIN_KEYWORDS.any { it.equals(title.text, true) } ->
                TransactionType.LOGIN
            else ->
                TransactionType.DEFAULT
        }
    }

    companion object {
        private const val serialVersionUID = 42L

        // List of Strings to identify the type of transaction
        private val LOGIN_KEYWORDS = listOf(
            "LOGIN",
            "ANMELDEBESTÄTIGUNG",
            "ACCESSO",
            "INICIO DE SESIÓN",
            "CONNEXION",
            "ANMELDUNG"
        )

        private val PAYMENT_KEYWORDS = listOf(
            "PAIEMENT",
            "PAYMENT",
            "ZAHLUNG",
            "PAGAMENTO",
            "PAGO"
        )

        /**
         * Compared only with the key text of each entry, never with its value.
         */
        private val AMOUNT_KEYWORDS = listOf(
            "AMOUNT",
            "MONTANT",
            "BETRAG",
            "IMPORTO",
            "MONTO"
        )

        /**
         * Carries spellings with and without the umlaut so titles typed either way still map to
         * DEVICE.
         */
        private val DEVICE_KEYWORDS = listOf(
            "DEVICE",
            "APPAREIL",
            "GERÄT",
            "GERAT",
            "GERAET",
            "DISPOSITIVO"
        )
    }
}
