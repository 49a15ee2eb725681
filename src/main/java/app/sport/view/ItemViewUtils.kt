/*
 * Maps a Sport value to its localized name and restyles a follow button to show whether a team is
 * a favourite. bindFollowButton reads the state from OnboardingFavouritesHolder.isFavouriteTeam,
 * and each branch then sets the background tint, icon, text colour and label. The view only
 * changes when bindFollowButton is called again after the favourite status changes.
 */
@file:JvmName("ItemViewUtils")

package app.sport.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.features.OnboardingFavouritesHolder
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.Sport
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import databinding.FollowButtonBinding as DateOfBirthBinding

/**
 * Returns null for a null argument and for any Sport constant not listed below, so callers must
 * handle a missing name.
 */
fun getSportName(context: Context, sportName: Sport?): String? {
    return when (sportName) {
        Sport.BASKETBALL -> context.getString(R.string.sport_basketball)
        Sport.ICE_HOCKEY -> context.getString(R.string.sport_ice_hockey)
        Sport.BASEBALL -> context.getString(R.string.sport_baseball)
        Sport.CRICKET -> context.getString(R.string.sport_cricket)
        Sport.GOLF -> context.getString(R.string.sport_golf)
        Sport.VOLLEYBALL -> context.getString(R.string.sport_volleyball)
        Sport.SOCCER -> context.getString(R.string.sport_soccer)
        Sport.TENNIS -> context.getString(R.string.sport_tennis)
        else -> null
    }
}

/**
 * Both branches write the same four properties (background tint, icon, text colour, label), so
 * rebinding a reused binding for another team leaves none of the earlier values this function
 * sets.
 */
fun bindFollowButton(item: Team, binding: DateOfBirthBinding) {
    val isFollowed = OnboardingFavouritesHolder.isFavouriteTeam(item)

    val container: LinearLayout = binding.container
    val followButton: LinearLayout = binding.followButtonLayout
    val followButtonImageView: ImageView = binding.followButtonImageView
    val followButtonTextView: TextView = binding.followButtonTextView

    if (isFollowed) {
        val backgroundUnfocused = ContextCompat.getColor(followButton.context, R.color.f21f5fa)

        // BlendModeColorFilter is only available from Android Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // SRC_ATOP keeps the background's shape and transparency but replaces its colour with
            // the tint.
            followButton.background.colorFilter = BlendModeColorFilter(backgroundUnfocused, BlendMode.SRC_ATOP)
        } else {
            // Older releases use the PorterDuff overload, which gives the same SRC_ATOP result.
            followButton.background.setColorFilter(backgroundUnfocused, PorterDuff.Mode.SRC_ATOP)
        }
        // The icon is set as the ImageView's background, not as its image source.
        followButtonImageView.background = AppCompatResources.getDrawable(followButtonImageView.context, R.drawable.ic_done)
        followButtonTextView.setTextColor(ContextCompat.getColor(followButtonTextView.context, R.color.white))
        followButtonTextView.text = container.context.getString(R.string.followed)
    } else {
        val backgroundUnfocused = ContextCompat.getColor(followButton.context, R.color.similar_background_100)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            followButton.background.colorFilter = BlendModeColorFilter(backgroundUnfocused, BlendMode.SRC_ATOP)
        } else {
            followButton.background.setColorFilter(backgroundUnfocused, PorterDuff.Mode.SRC_ATOP)
        }
        followButtonImageView.background = AppCompatResources.getDrawable(followButtonImageView.context, R.drawable.ic_plus)
        // The unfollowed label uses the same colour that tints the followed background, which
        // inverts the followed look.
        followButtonTextView.setTextColor(ContextCompat.getColor(followButtonTextView.context, R.color.f21f5fa))
        followButtonTextView.text = container.context.getString(R.string.follow)
    }
}
