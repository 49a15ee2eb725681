package app.matches.adapters

import app.matches.adapters.ItemQuizBinding as j1_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

/**
 * The view handed to RecyclerView must be a CardView, or construction throws ClassCastException.
 */
class QuizViewHolder(val binding: j1_2) :
    RecyclerView.ViewHolder(binding.d)
