/*
 * Indexes a set of CA certificates by subject name. Given a certificate, the candidates named as
 * its issuer can then be found and tried until one's public key verifies its signature. The
 * constructor builds the index once, and findIssuer, equals and hashCode all work only from it.
 */
package trust;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class IssuerCertStore implements IssuerLookup {
   public final LinkedHashMap certsByIssuer;

   /**
    * Certificates sharing a subject go into one insertion-ordered set, so findIssuer tries them in
    * argument order, and an equal certificate passed twice is kept once.
    */
   public IssuerCertStore(X509Certificate... caCerts) {
      Intrinsics.checkNotNullParameter(caCerts, "caCerts");
      LinkedHashMap certsBySubject = new LinkedHashMap();
      int count = caCerts.length;

      for(int index = 0; index < count; ++index) {
         X509Certificate caCert = caCerts[index];
         X500Principal subject = caCert.getSubjectX500Principal();
         Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
         Object existing = certsBySubject.get(subject);
         Object certs = existing;
         if (existing == null) {
            certs = new LinkedHashSet();
            certsBySubject.put(subject, certs);
         }

         ((Set)certs).add(caCert);
      }

      // Though named by issuer, the keys are CA subject names; lookups use a certificate's issuer
      // name to match them.
      this.certsByIssuer = certsBySubject;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other != this) {
         if (other instanceof IssuerCertStore && Intrinsics.areEqual(((IssuerCertStore)other).certsByIssuer, this.certsByIssuer)) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            return false;
         }
      }

      return true;
   }

   // Returns the first known CA certificate whose public key verifies the given certificate
   @Override
   public final X509Certificate findIssuer(X509Certificate cert) {
      X500Principal issuer = cert.getIssuerX500Principal();
      Set candidates = (Set)this.certsByIssuer.get(issuer);
      // When no CA has a subject equal to the issuer name, there is no candidate, so the result is
      // null.
      if (candidates == null) {
         return null;
      } else {
         Iterator iterator = candidates.iterator();

         Object candidate;
         do {
            if (!iterator.hasNext()) {
               return null;
            }

            candidate = iterator.next();
            X509Certificate caCert = (X509Certificate)candidate;

            boolean verified;
            verification: {
               try {
                  // Any failure of verify, whether a wrong key or a bad signature, just moves on
                  // to the next candidate; null is returned if none verifies.
                  cert.verify(caCert.getPublicKey());
               } catch (Exception e) {
                  verified = false;
                  break verification;
               }

               verified = true;
            }
         } while(!verified);

         return (X509Certificate)candidate;
      }
   }

   @Override
   public final int hashCode() {
      return this.certsByIssuer.hashCode();
   }
}
