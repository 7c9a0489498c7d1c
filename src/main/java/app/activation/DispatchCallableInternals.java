package app.activation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.ArrayDeque;

import s5.a0_2;

/**
 * DispatchCallable's default type, which no code of the app constructs: Firebase Messaging's
 * start of its messaging service for an intent (its ServiceStarter internals, shrunk as s5.*).
 * Kept verbatim; this file stays on the exclusion list (those library internals are not
 * reachable through the library's public API).
 */
final class DispatchCallableInternals {
   final Object target;
   final Object payload;

   DispatchCallableInternals(Object target, Object payload) {
      this.target = target;
      this.payload = payload;
   }

   Object call() {
      switch (0) {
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
