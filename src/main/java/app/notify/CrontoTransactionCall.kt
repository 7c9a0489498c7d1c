/*
 * Builds, without sending, the target URL and parameter map for a Cronto transaction notification.
 * call() matches the license's serial number to the first registered user with that
 * hexSerialNumber and maps that user's urlIndex to an endpoint prefix. It then appends
 * /cronto/transaction to the prefix. The validation flag picks the service value and decides
 * whether the signature is added. A failed lookup throws rather than returning a partial result.
 */
package app.notify

import app.accounts.AccountRegistry
import app.endpoints.EndpointRegistry
import app.message.NotificationAccount
import license.SerialLicenseKey
import java.util.concurrent.Callable

class CrontoTransactionCall(

	store: TransactionStore,
	private val content: TransactionDetails,
	private val validation: Boolean,

) : Callable<Pair<String, HashMap<String, String>>> {

    override fun call(): Pair<String, HashMap<String, String>> {

        // Throws ClassCastException if the license is not a SerialLicenseKey.
        val serialLicense = content.license as SerialLicenseKey
        val serialNumber = serialLicense.serialNumber

        val accounts = AccountRegistry.getInstance().getUsers()

        // If several users share the serial number, the first one in registry order is used.
        val account: NotificationAccount = accounts.firstOrNull { it.hexSerialNumber == serialNumber } ?: throw IllegalStateException(

            "Unable to find activated user for serial number $serialNumber"

        )

        val endpointPrefix = EndpointRegistry.endpointsById[account.urlIndex] ?: throw IllegalArgumentException(

            "Incorrect notification urlIndex"

        )

        val endpoint = endpointPrefix.toString() + "/cronto/transaction"

        val service = if (this.validation) "validation" else "rejection"

        // accountID comes from the transaction content's own serialNumber, not from the license
        // serial used for the lookup above.
        val accountId = content.serialNumber

        val transactionId = content.transactionId

        val params = hashMapOf(

            Pair("service", service),

            Pair("accountID", accountId),

            Pair("transactionID", transactionId),

        )

        // Only a validation carries the signature
        if (this.validation) {

            val signature = content.signature

            params.put("signature", signature)

        }

        return Pair(endpoint, params)

    }

}
