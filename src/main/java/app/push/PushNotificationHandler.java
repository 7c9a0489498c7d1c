/*
 * Starts handling an incoming push notification by choosing, from its first character, a parse
 * task and a follow-up mapper and chaining them into an RxJava Single. Nothing runs until the
 * Single is subscribed; the parse task then runs, and the mapper builds the next step from its
 * result.
 */
package app.push;

import com.dorsadex.jemmic.crontosignswiss.network.PushApi;
import app.dualmode.DualModeComponents;
import kotlin.jvm.internal.Intrinsics;
import notification.TransactionParser;
import io.reactivex.rxjava3.core.Single;
import common.HexValidator;

public final class PushNotificationHandler extends HexValidator {
   public final DualModeComponents session;
   public final PushApi pushApi;
   public final TransactionParser parser;
   public final PushDependencies dependencies;

   public PushNotificationHandler(DualModeComponents session, PushApi pushApi, TransactionParser parser, PushDependencies dependencies) {
      super(0);
      this.session = session;
      this.pushApi = pushApi;
      this.parser = parser;
      this.dependencies = dependencies;
   }

   public final Single handleNotification(String notificationContent) {
      Intrinsics.checkNotNullParameter(notificationContent, "notificationContent");
      // The first character selects the notification mode
      if (notificationContent.charAt(0) == '1') {
         NotificationParseTask parseTask = new NotificationParseTask(this, notificationContent, 1);
         Single parseSource = Single.fromCallable(parseTask);
         TransactionQueryMapper queryMapper = new TransactionQueryMapper(this, 2);
         Single result = parseSource.flatMap(queryMapper);
         return result;
      } else if (notificationContent.charAt(0) == '2') {
         NotificationParseTask parseTask = new NotificationParseTask(this, notificationContent, 0);
         Single parseSource = Single.fromCallable(parseTask);
         TransactionQueryMapper queryMapper = new TransactionQueryMapper(this, 0);
         Single result = parseSource.flatMap(queryMapper);

         return result;
      } else {
         // Thrown directly at call time rather than through the Single, so callers see it before
         // subscribing.
         throw new IllegalArgumentException("Incorrect mode of notification content");
      }
   }
}
