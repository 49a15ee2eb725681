/*
 * Helpers that fill ImageViews with remote images through Glide or with drawable resources. URLs
 * come either from the caller or from RootConfig builders. Most requests skip Glide's disk cache,
 * and several return early on a null view or URL. invalidSvgUrls is state shared with
 * SvgImageTarget, which records each SVG URL that failed to load.
 */
package app.ui

import android.widget.ImageView
import app.core.SportUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.taltanix.bw.root.data.constants.RootConfig
import com.mivenix.favourites.data.enums.Sport
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.request.target.BitmapImageViewTarget as BitmapViewTarget
import com.taltanix.bw.R

object ImageLoader {

    /**
     * SvgImageTarget.onLoadFailed adds to this set. It keeps insertion order and ignores a URL
     * that is already present.
     */
    val invalidSvgUrls: LinkedHashSet<String> = LinkedHashSet<String>()

    /**
     * A null view does nothing. The category URL is decoded as a bitmap with fit-center scaling
     * and no disk cache, then shown through a BitmapImageViewTarget.
     */
    fun loadCategoryImage(imageView: ImageView?, url:String?) {
        imageView?.let {
            val categoryImageUrl = RootConfig.getCategoryImageUrl(url)
            Glide.with(imageView.context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(categoryImageUrl)
                    .apply(RequestOptions.fitCenterTransform())
                    .into(BitmapViewTarget(imageView))
        }
    }

    /**
     * Chooses the checked or unchecked black drawable from the flag.
     */
    fun setCheckedIcon(imageView: ImageView, isFavourite: Boolean) {
        if (isFavourite) {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_checked_black))
        } else {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_unchecked_black))
        }
    }

    /**
     * true shows ic_fav_inactive_new and false shows ic_fav_active_new.
     */
    fun setFavouriteIcon(imageView: ImageView, favourite: Boolean) {
        if (favourite) {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_fav_inactive_new))
        } else {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_fav_active_new))
        }
    }

    /**
     * Uses the same drawable as setFavouriteIcon when true and differs only in the false case.
     */
    fun setNotFavouriteIcon(imageView: ImageView, favourite: Boolean) {
        if (favourite) {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_fav_inactive_new))
        } else {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_fav_black_24dp))
        }
    }

    /**
     * Returns on a null view or a null or empty URL. Unlike most helpers here, it keeps Glide's
     * default caching and crops the image to fill the view.
     */
    fun loadImage(imageView: ImageView?, url:String?) {
        if (imageView == null || url.isNullOrEmpty()) {
            return
        }
        Glide.with(imageView.context).load(url).centerCrop().into(imageView)
    }

    /**
     * Has the same guard as loadImage, but bypasses the disk cache and shows defResource while the
     * load runs.
     */
    fun loadImageWithPlaceholder(imageView: ImageView?, url:String?, defResource: Int) {
        if (imageView == null || url.isNullOrEmpty()) {
            return
        }
        Glide.with(imageView.context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().placeholder(defResource).into(imageView)
    }

    /**
     * There is no null guard, so the URL is passed to RootConfig even when it is null.
     */
    fun loadCricketPlayerImage(imageView: ImageView, url: String?) {
        Glide.with(imageView.context)
                .load(RootConfig.getCricketPlayerUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_player)
                .apply(RequestOptions.fitCenterTransform())
                .into(imageView)
    }

    /**
     * Only null is rejected; an empty URL still reaches RootConfig.getStageImageUrl.
     */
    fun loadStageImage(imageView: ImageView?, url: String?) {
        if (imageView == null || url == null) {
            return
        }
        Glide.with(imageView.context)
                .load(RootConfig.getStageImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_stage)
                .apply(RequestOptions.fitCenterTransform())
                .into(imageView)
    }

    fun loadTeamImage(imageView: ImageView, sport: Sport, url: String?) {
        Glide.with(imageView.context)
                .load(RootConfig.getTeamImageUrl(url, sport))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.fitCenterTransform())
                .into(imageView)
    }

    /**
     * The sport id is converted with Sport.fromId. 0 is passed as the placeholder when defaultImg
     * is false. ObjectKey(image) ties Glide's cache key to the built URL string.
     */
    fun loadTeamImageWithFallback(imageView: ImageView?, sportId: Int, url: String?, defaultImg: Boolean) {
        if (imageView == null) {
            return
        }
        val image = RootConfig.getTeamImageUrl(url, Sport.fromId(sportId))
        Glide.with(imageView.context)
                .load(image)
                .placeholder(if (defaultImg) R.drawable.ic_default_logo_team else 0)
                .signature(ObjectKey(image))
                .into(imageView)
    }

    /**
     * Behaves like loadTeamImageWithFallback with defaultImg set to true, but takes a Sport
     * directly.
     */
    fun loadTeamImageWithDefault(imageView: ImageView?, sport: Sport, url: String?) {
        if (imageView == null) {
            return
        }
        val image = RootConfig.getTeamImageUrl(url, sport)
        Glide.with(imageView.context)
                .load(image)
                .placeholder(R.drawable.ic_default_logo_team)
                .signature(ObjectKey(image))
                .into(imageView)
    }

    /**
     * With no URL, the sport's drawable from SportUtils is set directly. A resource id of 0 leaves
     * the view unchanged, and any exception from getDrawable is swallowed. With a URL, the same
     * drawable serves as the placeholder.
     */
    fun loadSportImage(imageView: ImageView, sport: Sport, url: String?, defImage: Int) {
        if (url.isNullOrEmpty()) {
            sport.let {
                val sportRes = SportUtils.getSportImageRes(imageView.context, it, defImage)
                if (sportRes != 0) {
                    try {
                        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, sportRes))
                    } catch (ex: Exception) {
                    }
                }
            }
        } else {
            Glide.with(imageView.context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
                    .placeholder(SportUtils.getSportImageRes(imageView.context, sport, defImage)).into(imageView)
        }
    }
}
