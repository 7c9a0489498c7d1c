/*
 * Bundles the session key, the push API and three more collaborators, which the registration
 * mappers receive together; every field is final. The constructor takes tokenStore and configStore
 * before notifier, unlike the field order, and passes 0 to the HexValidator superclass.
 */
package app.push2;

import common.HexValidator;

import app.startup.KeyStores;

import com.dorsadex.jemmic.crontosignswiss.network.PushApi;

import auth.SessionKey;

import session.SessionMonitor;

import app.config.AppConfig;

/**
 * Holds the objects shared by the push notification registration steps.
 */
public final class PushRegistrationContext extends HexValidator {

    public final SessionKey sessionKey;
    public final PushApi pushApi;
    public final KeyStores notifier;
    public final AppConfig tokenStore;
    public final SessionMonitor configStore;

    public PushRegistrationContext(SessionKey sessionKey, PushApi pushApi, AppConfig tokenStore, SessionMonitor configStore, KeyStores notifier) {
        super(0);
        this.sessionKey = sessionKey;
        this.pushApi = pushApi;
        this.tokenStore = tokenStore;
        this.configStore = configStore;
        this.notifier = notifier;
    }
}
