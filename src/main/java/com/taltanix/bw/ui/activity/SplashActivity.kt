package com.taltanix.bw.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.taltanix.bw.BuildConfig
import com.taltanix.bw.R

import app.net.TaggedHolder
import app.remoteconfig2.RemoteConfigs

class SplashActivity : AppCompatActivity() {

    val handler = Handler(Looper.getMainLooper())

    // Cancels the pending fallback navigation before leaving the splash screen
    fun navigateTo(activity: Class<*>) {
        handler.removeCallbacksAndMessages(null)
        startActivity(Intent(this@SplashActivity, activity))
        // Finishing the whole affinity keeps back navigation from returning to the splash screen.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        RemoteConfigs.fetchAndActivate {
            try {
                // A forced update happens only when the installed version code is below the
                // fetched value; otherwise the splash moves on to onboarding or the main screen.
                // Should that fail, the timed navigation below still runs.
                if (!isFinishing && !isDestroyed) {
                    if (BuildConfig.VERSION_CODE < it) {
                        navigateTo(ForceUpdateActivity::class.java)
                    } else {
                        TaggedHolder(0, this).navigateNext()
                    }
                }
            } catch (ignored: Throwable){
            }
        }

        // Fallback after 10000 ms (10 s) goes to onboarding on a first run and to home otherwise.
        handler.postDelayed({
            try {
                navigateTo(if (BetWindowSettings.isFirstTime) OnboardingPicturesActivity::class.java else MainActivity::class.java)
            } catch (ignored: Throwable){
            }
        }, 10000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val defaultCode = 0
    }

}
