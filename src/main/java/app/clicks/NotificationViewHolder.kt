/*
 * Holds a notification row's view binding and uses its root LinearLayout as the item view.
 */
package app.clicks

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.DrawerBinding

class NotificationViewHolder(val binding: DrawerBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout)
