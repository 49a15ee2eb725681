/*
 * Holds one question card binding: number, title and nested options list.
 */
package app.matches.adapters

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui3.QuestionCardBinding as HeaderBinding

class QuestionViewHolder(val binding: HeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
