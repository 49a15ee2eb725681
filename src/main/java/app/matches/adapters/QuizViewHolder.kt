/*
 * Wraps an ItemQuizBinding as the RecyclerView holder for QuizzesAdapter's cards.
 */
package app.matches.adapters

import app.matches.adapters.ItemQuizBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class QuizViewHolder(val binding: ItemQuizBinding) :
    RecyclerView.ViewHolder(binding.d)
