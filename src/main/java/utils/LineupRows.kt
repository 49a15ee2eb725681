package utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.models.LineupPlayer
import com.taltanix.bw.ui.adapter.recyclerview.MatchLineupsAwayAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchLineupsHomeAdapter

/**
 * One row of the home team on the lineups field: the players side by side, each taking an equal
 * share of the row.
 */
fun bindHomeRow(recyclerView: RecyclerView, players: ArrayList<LineupPlayer>) {
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, players.size.coerceAtLeast(1))
    recyclerView.adapter = MatchLineupsHomeAdapter(players)
}

/** One row of the away team on the lineups field, laid out as bindHomeRow lays the home rows. */
fun bindRow(recyclerView: RecyclerView, players: ArrayList<LineupPlayer>) {
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, players.size.coerceAtLeast(1))
    recyclerView.adapter = MatchLineupsAwayAdapter(players)
}
