/*
 * Packages one deferred operation as a Callable: the constructor stores a numeric type, a target
 * and a payload, and call() switches on the type, casts both and runs the matching operation.
 * Types 0 and 3 hand a secure-channel message to an activation flow held by a presenter. Type 1
 * removes an account or a stored activation for a license key. Type 2 turns a push notification
 * into the transaction-fetch URL and its request parameters. Each type must be paired with the
 * right target and payload classes, because a mismatch shows up only as a ClassCastException
 * inside call().
 */
package app.activation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import app.keys.AccountRecords;

import app.accounts.AccountRemoval;
import app.activation3.ActivationManager;
import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import app.messaging.internal.ActivationException;
import app.protocol.errors.DatastoreInconsistencyException;
import app.dualmode.DualModeReset;
import app.encoding.Base64Encoder;
import app.endpoints.EndpointRegistry;
import app.keys.AccountRecord;
import license.ActivationLicenseKey;
import license.LicenseKey;
import license.SerialLicenseKey;
import app.galvelin.ContractsPresenter;
import app.matrix.MatrixOps;
import app.notification.NotificationContent;
import app.push.PushNotificationHandler;
import activation.ActivationPresenter;
import app.startup.AccountStores;
import app.storage2.StoredSession;
import app.emoji.ActivationValidator;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.collections.MapsKt;


public final class DispatchCallable implements Callable {
   /**
    * Selects the branch in call(): values 0 to 3 are handled, and any other value makes call()
    * throw IllegalArgumentException.
    */
   public final int type;
   /**
    * Cast according to type: ScanPresenter for 0, ContractsPresenter for 1,
    * PushNotificationHandler for 2 and ActivationPresenter for 3.
    */
   public final Object target;
   /**
    * Cast according to type: a String message for 0 and 3, a LicenseKey for 1 and a
    * NotificationContent for 2.
    */
   public final Object payload;

   /**
    * Arguments come in the order target, type, payload, and nothing is checked until call() runs.
    */
   public DispatchCallable(Object target, int type, Object payload) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object call() {
      switch (this.type) {
      case 0: {
         ScanPresenter presenter = (ScanPresenter) this.target;
         String secureChannelMessage = (String) this.payload;
         // Returns whatever the scan presenter's activation flow produces for the message; apart
         // from the casts, no work happens here.
         return presenter.activationManager.activate(secureChannelMessage);
      }
      case 1: {
         ContractsPresenter presenter = (ContractsPresenter) this.target;
         LicenseKey dualActivation = (LicenseKey) this.payload;
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         DualModeReset reset = presenter.contractStore;
         // A serial key names an account to delete from the account records, and this branch
         // returns Unit whatever status the deletion produces.
         if (dualActivation instanceof SerialLicenseKey) {
            AccountRemoval.prepare();
            String accountId = ((SerialLicenseKey) dualActivation).accountId;
            Iterator iterator = ((ArrayList) AccountRecords.s().x).iterator();
            // the search stops as soon as a matching record changes the status from its initial value
            int status = 123;
            removal: {
               try {
                  // A record matches if its id equals accountId, or if its encoded id, decoded and
                  // turned into a String, equals it. Only a match calls i(record), whose result
                  // replaces the start value and stops the loop. With no match, the whole list is
                  // walked.
                  while (iterator.hasNext() && status == 123) {
                     AccountRecord record = (AccountRecord) iterator.next();
                     if (!accountId.equals(record.getId())) {
                        byte[] encodedId = record.getEncodedId();
                        if (!accountId.equals(new String(Base64Encoder.decode(encodedId)))) {
                           continue;
                        }
                     }
                     status = AccountRecords.s().i(record);
                  }
               } catch (DatastoreInconsistencyException e) {
                  // A datastore inconsistency is turned into a status code and the labelled block
                  // is left, so the MatrixOps cleanup and the C() call are skipped.
                  status = ActivationValidator.toErrorCode(e, AccountRecords.s());
                  break removal;
               }
               if (MatrixOps.entries().isEmpty()) {
                  MatrixOps.clear();
               }
               AccountRecords.s().C();
            }
            // The status is compared with the code of every ErrorType, but Unit is returned
            // whether or not one matches.
            ErrorType[] codes = ErrorType.values();
            int length = codes.length;
            for (int i = 0; i < length; i++) {
               if (codes[i].code == status) {
                  return unit;
               }
            }
            ErrorType fallback = ErrorType.INTERNAL_ERROR;
            return unit;
         }
         // An activation key removes the activation stored under its serial number. Refresh and
         // save run only when remove found an entry; an unknown serial throws ActivationException
         // instead.
         if (dualActivation instanceof ActivationLicenseKey) {
            AccountStores stores = reset.repository.database;
            String serialNumber = ((ActivationLicenseKey) dualActivation).serialNumber;
            ActivationManager manager = stores.database;
            Object removed = null;
            if (manager.activations.remove(serialNumber) != null) {
               manager.refreshActivations();
               manager.saveActivations();
               removed = unit;
            }
            if (removed == null) {
               throw new ActivationException();
            }
         }
         // Keys of any other LicenseKey type fall through to here and change nothing.
         return unit;
      }
      case 2: {
         PushNotificationHandler handler = (PushNotificationHandler) this.target;
         NotificationContent content = (NotificationContent) this.payload;
         String serialNumber = content.serialNumber;
         // MapsKt.getValue throws NoSuchElementException for a missing key, so a notification for
         // a serial with no activation fails here, before any URL is built.
         Object value = MapsKt.getValue(handler.session.repository.stores.database.activations, serialNumber);
         StoredSession session = (StoredSession) value;
         // The session's index selects the base URL from the endpoint registry; an unregistered
         // index gives null and the IllegalArgumentException below.
         String baseUrl = (String) EndpointRegistry.endpointsById.get(session.index);
         if (baseUrl == null) {
            throw new IllegalArgumentException("Incorrect notification urlIndex");
         }
         String url = baseUrl.concat("/vasco/transaction");
         // The result is a Pair of the base URL with the fixed transaction path appended and a
         // HashMap of five parameters: the getTransaction service name plus the notification's
         // serial, sequence number, transaction id and signature.
         kotlin.Pair[] params = new kotlin.Pair[5];
         params[0] = new kotlin.Pair("service", "getTransaction");
         params[1] = new kotlin.Pair("serialNumber", serialNumber);
         params[2] = new kotlin.Pair("sequenceNumber", content.sequenceNumber);
         params[3] = new kotlin.Pair("transactionID", content.transactionId);
         params[4] = new kotlin.Pair("signature", content.signature);
         HashMap map = MapsKt.hashMapOf(params);
         return new kotlin.Pair(url, map);
      }
      case 3: {
         ActivationPresenter presenter = (ActivationPresenter) this.target;
         String secureChannelMessage = (String) this.payload;
         // Same as type 0, but the message goes through an ActivationPresenter's activation flow.
         return presenter.activationFlow.activate(secureChannelMessage);
      }
      // Any other type (Firebase's messaging-service start) is constructed by no code of the app:
      // see DispatchCallableInternals.
      default:
         throw new IllegalArgumentException("Unknown DispatchCallable type " + this.type);
      }
   }
}
