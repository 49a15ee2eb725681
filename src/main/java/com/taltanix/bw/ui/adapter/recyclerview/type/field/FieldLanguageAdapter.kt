/*
 * Shows the user's languages as single-line title rows and passes a tapped language to the
 * SelectInterface given at construction. Each row is inflated with one required title TextView
 * wrapped in a TitleRowBinding. Binding a row writes the language name and attaches a click
 * listener that forwards that language to the callback.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.field

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import app.ui.binding2.TitleRowBinding
import com.taltanix.bw.data.models.user.config.UserConfig
import androidx.viewbinding.ViewBindings

/**
 * A null items list shows no rows. The list is read at count and bind time, so changes made to it
 * appear only after the adapter is notified.
 */
class FieldLanguageAdapter(
    val items: ArrayList<UserConfig.Language>?,
    private val selectInterface: SelectInterface
) : SportViewHolder() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(items?.get(position), selectInterface)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558592, viewGroup, false)
        // The title view is the only required child. If it is absent, creation fails with its
        // resource name.
        val titleText = ViewBindings.findChildViewById(view, 2131363477) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363477)
            )
        // The layout root is cast to LinearLayout, matching what TitleRowBinding takes.
        return ViewHolder(TitleRowBinding(view as LinearLayout, titleText))
    }

    class ViewHolder(private val binding: TitleRowBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /** The row's tap as ClickActionListener (kind 6) hands it over: reports the language. */
            fun onLanguageClick(selectInterface: SelectInterface, language: UserConfig.Language, view: android.view.View) = selectInterface.selected(language)
        }

        fun setBinding(language: UserConfig.Language?, selectInterface: SelectInterface?) {
            binding.titleText.text = language?.name
            // The listener is replaced on each bind and captures this row's language, so a
            // recycled row reports the item currently shown.
            binding.titleText.setOnClickListener {
                selectInterface?.selected(language!!)
            }
        }
    }

    /**
     * The callback receives the non-null Language of the tapped row.
     */
    interface SelectInterface {
        fun selected(language: UserConfig.Language)
    }
}
