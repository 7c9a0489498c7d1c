package app.activation;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kc.o_2;

/**
 * Kind 0 runs the wrapped function and returns the unit value. Any other kind returns its list, or
 * o_2.b when the peer is unverified.
 */
public final class SafeListSupplier extends wc.j_2 implements vc.a_2 {
   public final int kind;
   public final wc.j_2 source;

   public SafeListSupplier(vc.a_2 function, int kind) {
      super(0);
      this.kind = kind;
      // The function must also be a wc.j_2, or this cast fails.
      this.source = (wc.j_2) function;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
      case 0:
         ((vc.a_2) this.source).a();
         return jc.k_2.a;
      default:
         List list;
         try {
            // lets the compiler accept catching the checked exception thrown by the wrapped function
            if (false) {
               throw (SSLPeerUnverifiedException) null;
            }
            list = (List) ((vc.a_2) this.source).a();
         } catch (SSLPeerUnverifiedException e) {
            list = o_2.b;
         }
         return list;
      }
   }
}
