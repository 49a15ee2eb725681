package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiCalls
import app.core.BetSlipManager
import com.taltanix.bw.data.models.betslip.BetSlipPost
import com.taltanix.bw.data.models.betslip.BetSlipResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the bets in the slip to the bet service and posts the answer (the link that places them)
 * to betSlipResult; a failed request posts null.
 */
class BetSlipViewModel(application: Application) : AndroidViewModel(application) {

    val betSlipResult = MutableLiveData<BetSlipResponse?>()

    fun submitBetSlip() {
        val post = BetSlipPost()
        BetSlipManager.getBetIds().forEach { if (it != null) post.outcomeIds.add(it) }
        ApiCalls.primaryService.placeBet(post).enqueue(object : Callback<BetSlipResponse> {
            override fun onResponse(call: Call<BetSlipResponse>, response: Response<BetSlipResponse>) {
                betSlipResult.postValue(response.body())
            }

            override fun onFailure(call: Call<BetSlipResponse>, t: Throwable) {
                betSlipResult.postValue(null)
            }
        })
    }
}
