/*
 * Inherits all SplashNotificationActivity behavior unchanged; it declares no members.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.splash;

public final class SplashNotificationTransparentActivity extends SplashNotificationActivity {
}
