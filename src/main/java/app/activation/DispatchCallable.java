package app.activation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import androidx.emoji2.text.w_2;

import app.accounts.AccountRemoval;
import app.activation3.ActivationManager;
import app.codes.ErrorCode;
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
import app.securechannel.SecureChannelPresenter;
import app.startup.AccountStores;
import app.storage2.StoredSession;
import app.emoji.ActivationValidator;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kc.r_2;

import s5.a0_2;

/**
 * One Callable whose type picks the action. Target and payload are cast to the types that branch
 * expects, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchCallable implements Callable {
   public final int type;
   public final Object target;
   public final Object payload;

   public DispatchCallable(Object target, int type, Object payload) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object call() {
      switch (this.type) {
      // Types 0 and 3 both pass the scanned secure-channel message to an activation flow and
      // return its result unchanged.
      case 0: {
         ScanPresenter presenter = (ScanPresenter) this.target;
         String secureChannelMessage = (String) this.payload;
         return presenter.activationManager.activate(secureChannelMessage);
      }
      // Type 1 removes the account or activation named by the license key and returns the unit
      // value. Any other key kind does nothing.
      case 1: {
         ContractsPresenter presenter = (ContractsPresenter) this.target;
         LicenseKey dualActivation = (LicenseKey) this.payload;
         jc.k_2 unit = jc.k_2.a;
         DualModeReset reset = presenter.contractStore;
         if (dualActivation instanceof SerialLicenseKey) {
            AccountRemoval.prepare();
            String accountId = ((SerialLicenseKey) dualActivation).accountId;
            Iterator iterator = ((ArrayList) w_2.s().x).iterator();
            // the search stops as soon as a matching record changes the status from its initial value
            int status = 123;
            removal: {
               try {
                  while (iterator.hasNext() && status == 123) {
                     AccountRecord record = (AccountRecord) iterator.next();
                     // A record matches either by its id or by its Base64-decoded encoded id. new
                     // String uses the platform default charset for the decoded bytes.
                     if (!accountId.equals(record.getId())) {
                        byte[] encodedId = record.getEncodedId();
                        if (!accountId.equals(new String(Base64Encoder.decode(encodedId)))) {
                           continue;
                        }
                     }
                     status = w_2.s().i(record);
                  }
               } catch (DatastoreInconsistencyException e) {
                  // A datastore inconsistency becomes the status and leaves the labelled block, so
                  // the cleanup and the final w_2 call below are skipped.
                  status = ActivationValidator.toErrorCode(e, w_2.s());
                  break removal;
               }
               if (MatrixOps.entries().isEmpty()) {
                  MatrixOps.clear();
               }
               // Reached only when the search finished without an inconsistency exception.
               w_2.s().C();
            }
            ErrorCode[] codes = ErrorCode.values();
            int length = codes.length;
            for (int i = 0; i < length; i++) {
               if (codes[i].code == status) {
                  return unit;
               }
            }
            ErrorCode fallback = ErrorCode.INTERNAL_ERROR;
            return unit;
         }
         if (dualActivation instanceof ActivationLicenseKey) {
            AccountStores stores = reset.repository.database;
            String serialNumber = ((ActivationLicenseKey) dualActivation).serialNumber;
            ActivationManager manager = stores.database;
            Object removed = null;
            // Activations are refreshed and saved only if the serial was actually present. A
            // missing serial leaves storage untouched and throws ActivationException.
            if (manager.activations.remove(serialNumber) != null) {
               manager.refreshActivations();
               manager.saveActivations();
               removed = unit;
            }
            if (removed == null) {
               throw new ActivationException();
            }
         }
         return unit;
      }
      // Type 2 only builds the request, a URL plus a parameter map, for fetching the pushed
      // transaction. Nothing is sent here.
      case 2: {
         PushNotificationHandler handler = (PushNotificationHandler) this.target;
         NotificationContent content = (NotificationContent) this.payload;
         String serialNumber = content.serialNumber;
         Object value = r_2.W(handler.session.repository.accountStores.database.activations, serialNumber);
         StoredSession session = (StoredSession) value;
         // A urlIndex with no registered base URL rejects the notification with
         // IllegalArgumentException.
         String baseUrl = (String) EndpointRegistry.baseUrls.get(session.urlIndex);
         if (baseUrl == null) {
            throw new IllegalArgumentException("Incorrect notification urlIndex");
         }
         String url = baseUrl.concat("/vasco/transaction");
         jc.e[] params = new jc.e[5];
         params[0] = new jc.e("service", "getTransaction");
         params[1] = new jc.e("serialNumber", serialNumber);
         params[2] = new jc.e("sequenceNumber", content.sequenceNumber);
         params[3] = new jc.e("transactionID", content.transactionId);
         params[4] = new jc.e("signature", content.signature);
         HashMap map = r_2.X(params);
         return new jc.e(url, map);
      }
      case 3: {
         SecureChannelPresenter presenter = (SecureChannelPresenter) this.target;
         String secureChannelMessage = (String) this.payload;
         return presenter.activationFlow.activate(secureChannelMessage);
      }
      // Any other type delivers a messaging intent. It returns -1 when a service started, 404 when
      // none was found, 401 on SecurityException, and 402 when a background start is refused.
      default: {
         Context context = (Context) this.target;
         Intent intent = (Intent) this.payload;
         s5.r_2 starter = s5.r_2.p();
         if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Starting service");
         }
         ((ArrayDeque) starter.O).offer(intent);
         Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
         serviceIntent.setPackage(context.getPackageName());
         String serviceName = null;
         // The resolved class name is cached on starter under its lock, so it is resolved at most
         // once. Failed resolutions are not cached and are retried on the next call.
         synchronized (starter) {
            String cached = (String) starter.x;
            if (cached != null) {
               serviceName = cached;
            } else {
               ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
               if (info == null || info.serviceInfo == null) {
                  Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
               } else {
                  ServiceInfo serviceInfo = info.serviceInfo;
                  // Only a service inside this package is pinned by class name. Otherwise the
                  // intent stays limited by package alone.
                  if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                     // A leading dot makes the name package-relative, e.g. ".Svc" in package "p"
                     // becomes "p.Svc".
                     if (serviceInfo.name.startsWith(".")) {
                        starter.x = context.getPackageName() + serviceInfo.name;
                     } else {
                        starter.x = serviceInfo.name;
                     }
                     serviceName = (String) starter.x;
                  } else {
                     Log.e("FirebaseMessaging",
                           "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                           + serviceInfo.packageName + "/" + serviceInfo.name);
                  }
               }
            }
         }
         if (serviceName != null) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
               Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(serviceName));
            }
            serviceIntent.setClassName(context.getPackageName(), serviceName);
         }
         int resultCode;
         try {
            ComponentName name;
            // When r(context) is false the plain startService is used and the log warns that the
            // start may be delayed.
            if (starter.r(context)) {
               name = a0_2.c(context, serviceIntent);
            } else {
               name = context.startService(serviceIntent);
               Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
            }
            if (name == null) {
               Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
               resultCode = 404;
            } else {
               resultCode = -1;
            }
         } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            resultCode = 401;
         } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
            resultCode = 402;
         }
         return Integer.valueOf(resultCode);
      }
      }
   }
}
