package player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.taltanix.bw.ui.activity.YoutubeActivity

/**
 * The YouTube screen's player listener: once the player is ready it loads and plays the screen's
 * video from the start; without a video id nothing is loaded. Kind 2 is the one the screen uses.
 */
class YoutubePlayerListener(private val activity: YoutubeActivity, private val kind: Int) :
    AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        val videoId = activity.videoId ?: return
        youTubePlayer.loadVideo(videoId, 0f)
    }
}
