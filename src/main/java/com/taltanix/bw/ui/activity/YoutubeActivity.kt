/*
 * Plays a YouTube video full screen. onCreate reads the VIDEO_ID extra, logs it with the selected
 * sport and inflates the layout. It then hides the system bars, or on devices below API 30 sets
 * the older fullscreen flag instead, attaches a player listener and registers the player view as a
 * lifecycle observer. onDestroy releases the player.
 */
package com.taltanix.bw.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.taltanix.bw.R

import app.core.SportUtils

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import app.logging.Logger

import player.YoutubePlayerListener

import screen.WindowUtils

class YoutubeActivity : AppCompatActivity() {

    var youTubePlayerView: YouTubePlayerView? = null
    var videoId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        videoId = intent.getStringExtra("VIDEO_ID")

        Logger.logArguments("YoutubeActivity", SportUtils.getSelectedSport().name, "videoId", videoId)

        setContentView(R.layout.activity_youtube)

        // Full screen playback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowUtils.hideSystemBars(window)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        youTubePlayerView = findViewById(R.id.youtube_player_view)

        youTubePlayerView?.addYouTubePlayerListener(YoutubePlayerListener(this, 2))

        // The non-null assertion throws if the layout has no youtube_player_view, because the
        // observer needs a real view.
        lifecycle.addObserver(youTubePlayerView!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        youTubePlayerView?.release()
    }
}
