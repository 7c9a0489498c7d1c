/*
 * Declares a Koin module with eight type-keyed scopes, each holding one lazily created String
 * definition, and nothing is built when the module loads; Koin resolves each String at most once
 * per open scope.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import app.common.kotlin.extensions.empty
import app.ui.screens.flows.main.info.topics.pages.InfoTopicPage
import app.ui.screens.flows.main.settings.sections.advanced.AdvancedSettingsPage
import app.ui.screens.flows.main.settings.sections.general.GeneralSettingsPage
import app.ui.screens.flows.main.setup.steps.pages.SetupInfoPage
import app.ui.screens.flows.main.setup.steps.pages.SetupIntroPage
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity
import com.dorsadex.jemmic.crontosignswiss.feature.pushregistration.PushRegistrationSuccessActivity
import com.dorsadex.jemmic.crontosignswiss.feature.update.UpdateActivity
import org.koin.dsl.module

// Each scope holds only a placeholder String definition so that the scope itself is declared.
val emptyScopeModule = module(createdAtStart = false, override = false) {
    scope<HelpDetailsActivity> {
        // Scoped means one String per open scope instance, built on first request and dropped when
        // that scope closes.
        scoped {
            String.empty()
            ""
        }
    }

    scope<SetupIntroPage> {
        scoped {
            String.empty()
            ""
        }
    }

    scope<SetupInfoPage> {
        scoped {
            String.empty()
            ""
        }
    }

    // With override disabled, a second String definition inside this same scope would fail when
    // the module loads.
    scope<PushRegistrationSuccessActivity> {
        scoped {
            String.empty()
            ""
        }
    }

    scope<GeneralSettingsPage> {
        scoped {
            String.empty()
            ""
        }
    }

    scope<AdvancedSettingsPage> {
        scoped {
            String.empty()
            ""
        }
    }

    scope<UpdateActivity> {
        scoped {
            String.empty()
            ""
        }
    }

    // Every scope declares the same String type without clashing, since each definition is bound
    // to its own scope qualifier.
    scope<InfoTopicPage> {
        scoped {
            String.empty()
            ""
        }
    }
}
