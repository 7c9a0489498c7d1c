package com.dorsadex.jemmic.crontosignswiss.app;

import android.app.Application;

import app.error2.ErrorLogger;

import exceptions.KoinAlreadyStartedException;

import scan.ActionLambda;

import util.CommonUtils;

import ve.a_2;

public final class JemmicApplication extends Application {
   @Override
   public final void onCreate() {
      try {
         super.onCreate();
         ActionLambda setup = new ActionLambda(9, this);
         // The check and the assignment run under one lock, so only one start succeeds. A repeated
         // start, even one re-entered from setup on this thread, finds the slot filled and throws.
         synchronized(a_2.a) {
            te.a_2 koinApplication = new te.a_2();
            if (a_2.b != null) {
               throw new KoinAlreadyStartedException("A Koin Application has already been started", 6);
            }

            a_2.b = koinApplication.a;
            setup.invoke(koinApplication);
            koinApplication.a.o();
         }

         // This is set only after startup completes without throwing.
         CommonUtils.errorHandler = ErrorLogger.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
