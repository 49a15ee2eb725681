/*
 * Wraps a p_2 binding as a RecyclerView holder, with d cast to LinearLayout as its row.
 */
package app.matches.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.p_2

class LinearItemHolder(val binding: p_2) : RecyclerView.ViewHolder(binding.d as LinearLayout)
