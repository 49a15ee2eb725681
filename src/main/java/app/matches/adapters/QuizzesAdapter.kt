/*
 * Binds quiz cards in a list whose diffing is supplied by the caller. onCreateViewHolder inflates
 * the card layout, checks that every required child exists and builds an ItemQuizBinding from them
 * by hand. onBindViewHolder then fills the card from one Quiz: a click listener, the title, the ad
 * text, the HTML description, two visibilities taken from hasAds() and isNew(), and the cover
 * image. Every field is set on every bind, so a recycled card keeps nothing from the quiz it
 * showed before.
 */
package app.matches.adapters

import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.matches.adapters.ItemQuizBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.DispatchingClickListener
import app.ui.ImageLoader
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.data.models.quiz.Quiz
import android.view.LayoutInflater
import androidx.core.view.isVisible

/**
 * Shows quiz cards. The diff behaviour comes from the caller through its item callback.
 */
class QuizzesAdapter(diffCallback: DiffUtil.ItemCallback<Quiz>) : ListAdapter<Quiz, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = viewHolder as QuizViewHolder

        val item = getItem(position)

        // A new DispatchingClickListener holding this quiz replaces any earlier one, so a recycled
        // card reports the quiz it now shows.
        itemHolder.binding.d.setOnClickListener(DispatchingClickListener(2, item))

        itemHolder.binding.j.text = item.title

        itemHolder.binding.f.text = item.getAdWithoutTags()

        val description = item.description
        // A null description sets the text to null, so the previous quiz's description does not
        // linger. Non-null text is parsed as HTML in legacy mode, which turns markup into styled
        // text rather than showing the tags.
        if (description != null) {
            itemHolder.binding.g.text =
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            itemHolder.binding.g.text = null
        }

        // isVisible gives VISIBLE for true and GONE for false. Setting it both ways on each bind
        // clears any state left by a recycled card.
        itemHolder.binding.e.isVisible = item.hasAds()

        itemHolder.binding.i.isVisible = item.isNew()

        // images and its cover may each be null, and the loader then receives null. The row
        // position is passed along with it.
        ImageLoader.loadImageWithPlaceholder(
            itemHolder.binding.h,
            item.images?.cover,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false. A holder is returned only when every lookup below
        // succeeds.
        val view = LayoutInflater.from(parent.context).inflate(2131558500, parent, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = 2131362040
        // The first two children are only checked for presence and are not passed to
        // ItemQuizBinding.
        if ((ViewBindings.findChildViewById(view, 2131362040) as LinearLayout?) != null) {
            missingId = 2131362058
            if ((ViewBindings.findChildViewById(view, 2131362058) as TextView?) != null) {
                missingId = 2131363134
                val quizAdLayout = ViewBindings.findChildViewById(view, 2131363134) as LinearLayout?
                if (quizAdLayout != null) {
                    missingId = 2131363135
                    val adText = ViewBindings.findChildViewById(view, 2131363135) as TextView?
                    if (adText != null) {
                        missingId = 2131363141
                        val quizDescription = ViewBindings.findChildViewById(view, 2131363141) as TextView?
                        if (quizDescription != null) {
                            missingId = 2131363142
                            val coverImage = ViewBindings.findChildViewById(view, 2131363142) as ImageView?
                            if (coverImage != null) {
                                missingId = 2131363143
                                val quizNew = ViewBindings.findChildViewById(view, 2131363143) as TextView?
                                if (quizNew != null) {
                                    missingId = 2131363147
                                    val title = ViewBindings.findChildViewById(view, 2131363147) as TextView?
                                    if (title != null) {
                                        // The root is cast to CardView, and the children are
                                        // passed in this order: ad layout, ad text, description,
                                        // cover image, new label, title.
                                        val binding = ItemQuizBinding(
                                            view as CardView,
                                            quizAdLayout,
                                            adText,
                                            quizDescription,
                                            coverImage,
                                            quizNew,
                                            title
                                        )
                                        return QuizViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. missingId then holds the id last tried; for example,
        // if only the title is absent, every earlier check passes and the message names the
        // title's resource.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
