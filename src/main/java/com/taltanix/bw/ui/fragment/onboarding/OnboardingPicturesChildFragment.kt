/*
 * Shows one onboarding page made of a picture, a header and a body taken from an
 * OnboardingPictures.Screen. getInstance stores the index and the screen in the arguments bundle,
 * and onCreate reads them back into not-null delegates. onCreateView then binds the image and the
 * two text views, and onViewCreated loads the image with Glide and fills in the texts. The views
 * cannot be filled before onCreate has set argScreen.
 */
package com.taltanix.bw.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.taltanix.bw.root.data.models.onboarding.OnboardingPictures

import app.ui.binding2.TwoTextImageBinding

import app.ui.ImageLoader

import kotlin.properties.Delegates

import androidx.viewbinding.ViewBindings

class OnboardingPicturesChildFragment : Fragment() {

    private var binding: TwoTextImageBinding? = null
    /**
     * The notNull delegate throws IllegalStateException if this is read before onCreate assigns
     * it.
     */
    private var argScreen: OnboardingPictures.Screen by Delegates.notNull()
    private var argIndex: Int by Delegates.notNull()

    /*
     *
     * Private methods
     *
     */

    /**
     * Init views
     */
    private fun initViews() {
        val imageUrl = argScreen.url
        val invalidSvgUrls = ImageLoader.invalidSvgUrls

        // DiskCacheStrategy.ALL caches both the source image and the resized result, and fitCenter
        // scales the image to fit inside the view while keeping its aspect ratio.
        binding?.avatar?.let { imageView ->
            val request = Glide.with(imageView.context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestBuilder<*>
            (request.fitCenter() as RequestBuilder<*>)
                .into(imageView)
        }

        // The header goes to subtitleText and the body to titleText.
        binding?.subtitleText?.text = argScreen.header
        binding?.titleText?.text = argScreen.body
    }


    /*
     *
     * Static function
     *
     */

    companion object {
        /**
         * Storing the data in arguments lets it survive recreation, since the system rebuilds
         * fragments with the no-argument constructor and then restores the arguments bundle.
         */
        fun getInstance(index: Int, screen: OnboardingPictures.Screen): OnboardingPicturesChildFragment {
            val fragment = OnboardingPicturesChildFragment()

            fragment.arguments = Bundle().apply {
                putInt("ARG_INDEX", index)
                // The screen object must be Serializable, because onCreate reads it back with
                // getSerializable and a cast.
                putSerializable("ARG_OBJECT", screen)
            }

            return fragment
        }
    }


    /*
     *
     * Fragment Lifecycle
     *
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set data
        argIndex = requireArguments().getInt("ARG_INDEX")
        // requireArguments throws if the fragment was made without arguments, so it must come from
        // getInstance.
        argScreen = requireArguments().getSerializable("ARG_OBJECT") as OnboardingPictures.Screen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558704, container, false)
        // Look up every required child view; the last id tried names the missing one
        var id = 2131362018
        val textView = ViewBindings.findChildViewById(view, 2131362018) as TextView?
        if (textView != null) {
            id = 2131362446
            val secondTextView = ViewBindings.findChildViewById(view, 2131362446) as TextView?
            if (secondTextView != null) {
                id = 2131362559
                val imageView = ViewBindings.findChildViewById(view, 2131362559) as ImageView?
                if (imageView != null) {
                    // The layout root must be a LinearLayout for this cast to succeed.
                    val root = view as LinearLayout
                    // Argument order is the image, the root, then the two text views found above.
                    binding = TwoTextImageBinding(imageView, root, textView, secondTextView)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

}
