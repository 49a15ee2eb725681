/*
 * Lets the user pick an image from the system photo picker, checks that it is at least minSize
 * pixels on each side, and on save crops its centred square to 256x256 and hands it on. initViews
 * opens the picker, and its result loads into the photo view through Glide. The load callback runs
 * checkPhotoSize, which sets state and redraws through updateUI. The save button acts only in
 * VALID_PHOTO, and saveImage stores the bitmap in AppUtils.bitmap before posting
 * BusEventOnUserChanged on the default EventBus. The view binding is shared by every method and
 * cleared in onDestroy.
 */
package com.taltanix.bw.ui.fragment.user.profile

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.greenrobot.eventbus.EventBus
import app.notification.AnalyticsWrapper
import androidx.core.content.ContextCompat
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import databinding.UserCropPhotoBinding
import app.ui.ImageLoadListener
import app.ui.ImageViewTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.support.AppUtils

class UserCropPhotoDialog : BaseDialogFragment() {

    /**
     * Null before onCreateView and after onDestroy; most accesses use safe calls, so picker or
     * Glide callbacks that arrive after it is cleared change nothing.
     */
    private var binding: UserCropPhotoBinding? = null
    /**
     * Created on the first pickPhoto call and reused by later calls.
     */
    private var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * Smallest accepted width and height in pixels: a 127x500 image is rejected and a 128x128 one
     * is accepted.
     */
    private val minSize = 128
    enum class State {NO_PHOTO, INVALID_PHOTO, VALID_PHOTO}
    /**
     * Starts as NO_PHOTO and is changed only by checkPhotoSize; the save button ignores clicks
     * unless it is VALID_PHOTO.
     */
    private var state = State.NO_PHOTO

    override fun getScreen(): Screen
        = Screen.USER_CROP_PHOTO

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558635, container, false)
        // Remembers the id of the view being looked up, for the error message
        var id = 2131362046
        // Each required child is looked up in turn. The first null skips the rest and falls
        // through to the exception, with id already set to that view so the message names it.
        val closeButton = ViewBindings.findChildViewById(view, 2131362046) as TextView?
        if (closeButton != null) {
            id = 2131362047
            val saveButton = ViewBindings.findChildViewById(view, 2131362047) as TextView?
            if (saveButton != null) {
                id = 2131362426
                if (ViewBindings.findChildViewById(view, 2131362426) as ImageView? != null) {
                    id = 2131362963
                    val photo = ViewBindings.findChildViewById(view, 2131362963) as ImageView?
                    if (photo != null) {
                        id = 2131363404
                        val icon = ViewBindings.findChildViewById(view, 2131363404) as ImageView?
                        if (icon != null) {
                            id = 2131363405
                            val message = ViewBindings.findChildViewById(view, 2131363405) as TextView?
                            if (message != null) {
                                val root = view as RelativeLayout
                                binding = UserCropPhotoBinding(root, closeButton, saveButton, photo, icon, message)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The picker opens as soon as the views are set up, so the picker result decides what the
        // dialog does next.
        pickPhoto()

        binding?.closeButton?.setOnClickListener { closeDialog() }
        binding?.saveButton?.setOnClickListener { if (state == State.VALID_PHOTO) { saveImage() } }
    }

    private fun checkPhotoSize() {
        // check image size
        val imageView = binding!!.photo
        val drawable = imageView.drawable
        // A BitmapDrawable is measured by its bitmap's pixel size and other drawables by their
        // intrinsic size; no drawable counts as 0x0 and so is too small.
        val (width, height) = when (drawable) {
            null -> Pair(0, 0)
            is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                Pair(bitmap.width, bitmap.height)
            }
            else -> {
                Pair(drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
        }

        // Both sides must reach minSize: 300x100 fails on height and becomes INVALID_PHOTO, while
        // 300x200 becomes VALID_PHOTO.
        state = if (width < minSize || height < minSize) { State.INVALID_PHOTO } else { State.VALID_PHOTO }
        updateUI()
    }

    private fun pickPhoto() {
        // The null check keeps the contract from being registered a second time when pickPhoto
        // runs again.
        if (pickMedia == null) {
            pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
                if (uri != null) {
                    // Redraws for the current state before loading; on the first pick, NO_PHOTO
                    // hides the icon and message and tints the save button with the invalid
                    // colour.
                    updateUI()
                    val imageView = binding?.photo
                    val listener = object : ImageLoadListener {
                        override fun onImageLoadFailed() = closeDialog()
                        override fun onImageLoaded() = checkPhotoSize()
                    }
                    if (imageView != null) {
                        // DATA caches the raw source on disk. The size check runs only after
                        // ImageViewTarget reports a finished load, and a failed load closes the
                        // dialog.
                        Glide.with(imageView.context)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(ImageViewTarget(imageView, listener))
                    }
                } else {
                    closeDialog()
                }
            }
        }
        // Only images can be picked
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        pickMedia?.launch(request)
    }

    /**
     * Synchronized on the dialog instance. Both buttons are disabled before the work starts, so
     * another tap can neither start a second save nor close the dialog midway.
     */
    @Synchronized
    private fun saveImage() {
        binding?.photo?.let {

            binding?.closeButton?.isEnabled = false
            binding?.saveButton?.isEnabled = false

            // Converted before switching to the IO dispatcher, so the ImageView's drawable is read
            // on the calling thread.
            val source = toBitmapDrawable(it)
            lifecycleScope.launch(Dispatchers.IO) {
                AnalyticsWrapper.trackValueEvent("user_profile_network", getScreen().name + "_photo_save")

                // Crop the centered square of the picture and scale it to 256x256
                val bitmap = source
                val isLandscape = bitmap.bitmap.width > bitmap.bitmap.height
                // Both sides of the crop equal the shorter side. A 400x300 picture gives 300, x =
                // 50 and y = 0, so a 300x300 crop is then scaled to 256x256.
                val size = if (isLandscape) bitmap.bitmap.height else bitmap.bitmap.width
                val sizeH = if (isLandscape) bitmap.bitmap.height else bitmap.bitmap.width
                val x = (bitmap.bitmap.width - size) / 2
                val y = (bitmap.bitmap.height - sizeH) / 2
                var croppedBitmap = Bitmap.createBitmap(bitmap.bitmap, x, y, size, sizeH)
                croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, 256, 256, true)

                // The cropped bitmap is left in this shared field rather than carried by the event
                // posted next.
                AppUtils.bitmap = croppedBitmap

                EventBus.getDefault().post(BusEventOnUserChanged(this@UserCropPhotoDialog.javaClass, false, true))
                closeDialog()
            }
        }
    }

    private fun toBitmapDrawable(view: ImageView): BitmapDrawable {
        val drawable = view.drawable
        // A BitmapDrawable is returned as it is, so the save uses its bitmap directly.
        if (drawable is BitmapDrawable) return drawable
        // Other drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size. Their
        // bounds are saved and then restored, so the ImageView keeps drawing them where it did.
        val out = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, out.width, out.height)
        drawable.draw(Canvas(out))
        drawable.bounds = oldBounds
        return BitmapDrawable(view.resources, out)
    }

    private fun updateUI() {
        // Each branch logs an analytics event for its state, then sets the icon, the message and
        // the save button tint; NO_PHOTO and INVALID_PHOTO both use invalidButtonColor.
        when (state) {
            State.NO_PHOTO -> {
                AnalyticsWrapper.trackValueEvent("user_profile_network", getScreen().name + "_photo_missing")
                binding?.icon?.visibility = View.INVISIBLE
                binding?.message?.visibility = View.INVISIBLE
                binding?.saveButton?.let {
                    val color = ContextCompat.getColor(it.context, invalidButtonColor)
                    // BlendModeColorFilter exists from API 29 on; older versions use the
                    // PorterDuff overload with the same SRC_ATOP mode, which tints only where the
                    // background is drawn.
                    if (Build.VERSION.SDK_INT >= 29) {
                        it.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        it.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
            State.INVALID_PHOTO -> {
                AnalyticsWrapper.trackValueEvent("user_profile_network", getScreen().name + "_photo_invalid")
                binding?.icon?.visibility = View.VISIBLE
                binding?.message?.visibility = View.VISIBLE

                binding?.icon?.let {
                    // A failure to load the icon drawable is swallowed, and the icon keeps
                    // whatever it showed before.
                    try {
                        it.setImageDrawable(ContextCompat.getDrawable(it.context, 2131231198))
                    } catch (ex: Exception) { }
                }

                binding?.message?.let { it.text = it.context.getString(2131953045) }
                binding?.saveButton?.let {
                    val color = ContextCompat.getColor(it.context, invalidButtonColor)
                    if (Build.VERSION.SDK_INT >= 29) {
                        it.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        it.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
            State.VALID_PHOTO -> {
                AnalyticsWrapper.trackValueEvent("user_profile_network", getScreen().name + "_photo_valid")
                binding?.icon?.visibility = View.VISIBLE
                binding?.message?.visibility = View.VISIBLE

                binding?.icon?.let {
                    try {
                        it.setImageDrawable(ContextCompat.getDrawable(it.context, 2131231199))
                    } catch (ex: Exception) { }
                }

                binding?.message?.let { it.text = it.context.getString(2131953047) }
                binding?.saveButton?.let {
                    val color = ContextCompat.getColor(it.context, validButtonColor)
                    if (Build.VERSION.SDK_INT >= 29) {
                        it.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        it.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }
        // Runs after every state.
        binding?.container?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // After this, the safe-call accesses to the binding do nothing.
        binding = null
        super.onDestroy()
    }

    override fun isCancelable(): Boolean = true
    override fun isFullWidthDialog(): Boolean = false
    override fun isFullScreenDialog(): Boolean = true
}
