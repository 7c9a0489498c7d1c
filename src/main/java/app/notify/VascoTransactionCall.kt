/*
 * Builds, without sending, the URL and parameters for a Vasco transaction notification. It finds
 * the endpoint through a stored activation session rather than through the account registry. The
 * license number keys the session, and the session's index selects the endpoint prefix. A
 * validation also adds the signature.
 */
package app.notify

import app.endpoints.EndpointRegistry
import app.storage2.StoredSession
import license.ActivationLicenseKey
import java.util.concurrent.Callable

class VascoTransactionCall(

    private val owner: TransactionStore,
    private val content: TransactionDetails,
    private val validation: Boolean,

) : Callable<Pair<String, HashMap<String, String>>> {

    override fun call(): Pair<String, HashMap<String, String>> {

        // Throws ClassCastException if the license is not an ActivationLicenseKey.
        val license = content.license as ActivationLicenseKey
        val serialNumber = license.licenseNumber

        val store = owner.store.repository.vault.database.activations

        // The activation session keyed by the license number supplies the index used to pick the
        // endpoint below.
        val session: StoredSession = store.getValue(serialNumber)

        val endpointPrefix = EndpointRegistry.endpointsById[session.index] ?: throw IllegalArgumentException(

            "Incorrect notification urlIndex"

            )

        val endpoint = "${endpointPrefix}/vasco/transaction"

        val service = if (this.validation) "validation" else "rejection"

        val sequenceNumber = content.sequenceNumber

        val transactionId = content.transactionId

        // Unlike the Cronto call, serialNumber here is the license number itself, and a
        // sequenceNumber is sent in place of an account ID.
        val params = hashMapOf(

            Pair("service", service),
            Pair("serialNumber", serialNumber),
            Pair("sequenceNumber", sequenceNumber),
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
