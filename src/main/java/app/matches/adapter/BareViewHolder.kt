/*
 * Wraps a plain view, or a view taken from either binding type, in a RecyclerView holder that
 * binds no data.
 */
package app.matches.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.net.DispatchHolder
import app.ui.binding.TaggedBinding

class BareViewHolder : RecyclerView.ViewHolder {
    constructor(binding: DispatchHolder) : super(binding.payload)
    constructor(binding: TaggedBinding) : super(binding.target as View)
    constructor(view: View) : super(view)
}
