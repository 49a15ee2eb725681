/*
 * Open match row holder that adds nothing to MatchViewHolder2 beyond its view.
 */
package app.matches.adapter

import android.view.View
import app.match.view.MatchViewHolder2

open class PlaceholderHolder(itemView: View) : MatchViewHolder2(itemView)
