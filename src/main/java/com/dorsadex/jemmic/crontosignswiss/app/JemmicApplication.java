/*
 * Starts a single process-wide Koin container when the application is created, applies a setup
 * callback built from this application to it, and then creates its eager instances. It finally
 * installs a global RxJava error handler that sends undeliverable errors to ErrorLogger.
 */
package com.dorsadex.jemmic.crontosignswiss.app;

import android.app.Application;

import app.error2.ErrorLogger;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

import app.scan.DispatchLambda;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;


public final class JemmicApplication extends Application {
   @Override
   public final void onCreate() {
      try {
         super.onCreate();
         DispatchLambda setup = new DispatchLambda(9, this);
         // Locking on GlobalContext makes the check and the start one atomic step, so a concurrent
         // second start cannot slip past the null check.
         synchronized(GlobalContext.INSTANCE) {
            KoinApplication koinApplication = KoinApplication.Companion.init();
            if (GlobalContext.INSTANCE.getOrNull() != null) {
               throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
            }

            GlobalContext.INSTANCE.startKoin(koinApplication);
            setup.invoke(koinApplication);
            koinApplication.createEagerInstances();
         }

         RxJavaPlugins.setErrorHandler(ErrorLogger.INSTANCE);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
