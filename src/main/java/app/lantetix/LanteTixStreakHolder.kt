/*
 * Wraps a row binding for RecyclerView, casting its root to LinearLayout.
 */
package app.lantetix

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rows.LinearRowBinding

class LanteTixStreakHolder(val binding: LinearRowBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout)
