/*
 * Incident row holder that keeps a SportItemBinding and SportInterface and adds no binding logic
 * of its own.
 */
package app.matches.adapter

import app.match.view.IncidentViewHolder
import com.taltanix.bw.root.data.interfaces.SportInterface
import app.items.SportItemBinding

class SportItemHolder(val binding: SportItemBinding, val sportInterface: SportInterface) : IncidentViewHolder(binding.root)
