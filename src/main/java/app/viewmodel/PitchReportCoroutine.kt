/*
 * Appends pitch report rows to the match info state when the match has one: a header, batting and
 * bowling rows where present, and a trailing empty AdapterItem.
 */
package app.viewmodel

import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter.AdapterItem
import app.ui2.ViewHelpers

class PitchReportCoroutine(val match: Match, private val viewModel: MatchInfoViewModel){
    fun run(){
        if(match.hasPitchReport()) {
            ArrayList<AdapterItem>().apply {
                add(AdapterItem(viewModel.application.getString(R.string.pitch_report)))
                // Each report row is added only when its report is non-null, so there can be zero,
                // one or two rows under the header.
                if(match.venue!!.getBattingReport() != null)
                    add(AdapterItem(viewModel.application.getString(R.string.batting), value = match.venue!!.getBattingReport()))
                if(match.venue!!.getBowlingReport() != null)
                    add(AdapterItem(viewModel.application.getString(R.string.Bowling), value = match.venue!!.getBowlingReport()))
                // The row flagged isLastInCard is chosen before the empty item is appended, so
                // that item is never the one flagged.
                if(isNotEmpty())
                    ViewHelpers.getFromEnd(1, this).isLastInCard = true
                add(AdapterItem())
                // Rows go straight into infoState.injured and nothing is posted here, so a caller
                // has to publish infoState.
                viewModel.infoState.injured.addAll(this)
            }
        }
    }
}
