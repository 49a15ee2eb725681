package com.taltanix.bw.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.taltanix.bw.R

/**
 * Opened by the splash screen when the installed version code is below the fetched minimum: the
 * app goes no further, the button opens the app's page in the store.
 */
class ForceUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)

        findViewById<Button>(R.id.force_update_button)?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }
}
