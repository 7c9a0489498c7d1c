/*
 * Base activity that applies a three-minute inactivity timeout, using the injected ServiceLocator
 * as state shared across activities. Each user interaction, and each resume that has not timed
 * out, records the current time and resets the timer. onPause copies that time onto the
 * ServiceLocator, and the next onResume compares it with the current time. On a timeout,
 * restartIfTimedOut decides from the activity type and the ConfigStore activation flags whether to
 * launch RestartActivity and finish the stacked activities through finishAffinity. onResume also
 * registers the current activity as the ServiceLocator's listener.
 */
package com.dorsadex.jemmic.crontosignswiss.shared

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity
import com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity

import crontosign.common.android.core.logic.ServiceLocator
import crontosign.common.android.core.logic.session.ConfigStore
import crontosign.common.android.core.ui.BaseActivity

import org.koin.android.ext.android.inject

abstract class AbstractTimeoutActivity : BaseActivity(), ServiceLocator.TimeoutListener {

    private val timeoutManager by inject<ServiceLocator>()
    private val sessionManager by inject<ConfigStore>()

    /**
     * This stays null until the first resume or interaction, and it is copied to the
     * ServiceLocator on pause.
     */
    var lastUserInteractionTime: Long? = null

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun a(fragmentManager: FragmentManager, fragment: Fragment) {
            getTimeoutManager().resetTimer()
        }
    }

    override fun restartIfTimedOut() {
        // For example, a HomeNotActivatedActivity never restarts, while any activity not listed
        // here restarts only when neither activation nor reactivation is in progress.
        val shouldRestart = when (this) {
            is ReactivationWarningActivity -> true
            is ActivationActivity,
            is ReactivationConfirmationCodeActivity,
            is ScanActivity,
            is HomeNotActivatedActivity -> false
            else -> !sessionManager.isActivationInProgress() && !sessionManager.isReactivationInProgress()
        }
        if (shouldRestart) {
            startActivity(Intent(this, RestartActivity::class.java))
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)

    }

    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        timeoutManager.run {
            // Stored on the shared ServiceLocator so the next resumed activity can check
            // inactivity. It is the resume time if there was no interaction since the last resume.
            lastInteractionTime = lastUserInteractionTime
            timer?.d()
        }
    }

    override fun onResume() {
        super.onResume()
        var timedOut = false
        timeoutManager.run {
            // Registering here lets the shared ServiceLocator reach whichever activity resumed
            // last through its TimeoutListener methods.
            listener = this@AbstractTimeoutActivity
            // Three minutes of inactivity count as a timeout
            if (timeoutManager.lastInteractionTime != null && System.currentTimeMillis() > timeoutManager.lastInteractionTime!! + 180000L) {
                // For example, a last interaction at 1,000,000 ms and a resume at 1,180,001 ms
                // exceed 1,180,000, so this counts as a timeout, while a resume exactly 180000 ms
                // later does not.
                timedOut = true
            }
        }
        when (timedOut) {
            true -> restartIfTimedOut()
            else -> {
                // The resume counts as an interaction, so neither a stale time nor null is
                // handed over at the next pause.
                lastUserInteractionTime = System.currentTimeMillis()
                timeoutManager.resetTimer()
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        lastUserInteractionTime = System.currentTimeMillis()
        timeoutManager.resetTimer()
    }

    /**
     * This exposes the injected ServiceLocator, and the fragment callback uses it to reset the
     * timer.
     */
    fun getTimeoutManager(): ServiceLocator = timeoutManager
}
