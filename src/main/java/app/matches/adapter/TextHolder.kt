/*
 * RecyclerView holder keeping its binding, whose root must be a TextView.
 */
package app.matches.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui3.TextItemBinding

class TextHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root as TextView)
