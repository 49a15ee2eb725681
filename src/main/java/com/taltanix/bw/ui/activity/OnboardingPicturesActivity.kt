/*
 * Shows the onboarding pictures screen: onCreate lets the platform restore state, then inflates
 * activity_onboarding_pictures as the content view.
 */
package com.taltanix.bw.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.taltanix.bw.R

class OnboardingPicturesActivity : AppCompatActivity() {

    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_pictures)
    }

}
