/*
 * Shows one card holding a single title string: setItems stores it and refreshes, and the lone
 * ViewHolder writes it into titleText.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import app.ui.binding2.CardTitleBinding

class WidgetInsightsAdapter : SportViewHolder() {
    private var item: String? = null

    /**
     * Empty until a non-null title arrives.
     */
    override fun getItemCount() = if (item != null) 1 else 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
        (viewHolder as ViewHolder).run {
            setBinding(item)
        }

    fun setItems(item: String?) {
        // A null title is ignored, so once a title is set it can be replaced but not cleared.
        if (item == null) return
        this.item = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): ViewHolder {
        val binding = CardTitleBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(
            private val binding: CardTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setBinding(item: String?) {
            binding.titleText.text = item
        }
    }

}
