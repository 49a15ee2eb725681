/*
 * Holds a score row binding; isGreater parses both strings as integers and returns false for null,
 * non-numeric or equal input, so "10" beats "9" where text order would not.
 */
package app.matches.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ScoreItemBinding

class NumericCompareHolder(val binding: ScoreItemBinding) :  RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun isGreater(string1: String?, string2: String?): Boolean {
            if (string1 == null || string2 == null) {
                return false
            }

            return try {
                string1.toInt() > string2.toInt()
            } catch (e: Exception) {
                false
            }
        }
    }
}
