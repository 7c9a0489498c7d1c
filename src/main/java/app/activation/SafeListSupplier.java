/*
 * Wraps a zero-argument function in another Function0 whose behaviour depends on kind. Kind 0 runs
 * the function only for its effect and returns Unit. Any other kind returns the function's result
 * as a List and substitutes an empty list when the function throws SSLPeerUnverifiedException.
 * ScanPresenter uses kind 0 to pass a granted-permission callback to the permission requester.
 */
package app.activation;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SafeListSupplier extends Lambda implements Function0 {
   public final int kind;
   public final Lambda source;

   public SafeListSupplier(Function0 function, int kind) {
      super(0);
      this.kind = kind;
      // A Function0 that does not extend Lambda fails here with a ClassCastException.
      this.source = (Lambda) function;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0:
         ((Function0) this.source).invoke();
         return Unit.INSTANCE;
      default:
         List list;
         try {
            // lets the compiler accept catching the checked exception thrown by the wrapped function
            if (false) {
               throw (SSLPeerUnverifiedException) null;
            }
            list = (List) ((Function0) this.source).invoke();
         } catch (SSLPeerUnverifiedException e) {
            // A peer-verification failure becomes an empty list, while any other exception still
            // leaves invoke().
            list = CollectionsKt.emptyList();
         }
         return list;
      }
   }
}
