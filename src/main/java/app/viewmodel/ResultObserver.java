/*
 * Receives results through onResult and branches on kind. With kind 0, target is a
 * LanteTixValueBetsViewModel. With any other kind, target is a TopScorersViewModel and a
 * StageUpdateCoroutine is launched for a Stage. The handler-based constructor sets kind 2, and
 * toString prints the request URL for that kind.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.http.RequestUrl;
import app.network.api.ResultCallback;
import app.request.RequestData;
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum;
import com.taltanix.bw.data.models.api.main.Stage;
import com.taltanix.bw.data.models.lantetix.LanteTixValueBets;
import com.mivenix.favourites.data.enums.Sport;

import java.util.ArrayList;

/**
 * Observes async results and routes them to the appropriate ViewModel handler.
 */
public final class ResultObserver implements ResultCallback {

    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Takes target and value from the handler and casts them to RequestUrl and RequestData; either
     * cast throws ClassCastException if the handler holds another type.
     */
    public ResultObserver(MultiTargetHandler handler) {
        this.kind = 2;
        this.target = (RequestUrl) handler.target;
        RequestData response = (RequestData) handler.value;
        this.extra = new com.facebook.login.q(response);
    }

    /**
     * For kind 0, target and extra are the value-bets view model and a LanteTixDayEnum; for other
     * kinds they are a TopScorersViewModel and a Sport.
     */
    public ResultObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0:
                LanteTixValueBetsViewModel vm = (LanteTixValueBetsViewModel) target;
                if (result instanceof LanteTixValueBets) {
                    // The bets are stored first, and then loadValueBets is called with the day
                    // held in extra.
                    vm.setValueBets((LanteTixValueBets) result);
                    vm.loadValueBets((LanteTixDayEnum) extra);
                } else {
                    // Any result that is not LanteTixValueBets, including null, posts an empty
                    // list so observers clear.
                    vm.getValueBetsLive().postValue(new ArrayList<>());
                }
                break;

            default:
                TopScorersViewModel vm2 = (TopScorersViewModel) target;
                if (result instanceof Stage) {
                    StageUpdateCoroutine coroutine = new StageUpdateCoroutine(
                        vm2,
                        result,
                        (Sport) extra,
                        null
                    );
                    // The coroutine runs on the Default dispatcher inside the view model's scope,
                    // so the list is built off the main thread and the job is cancelled when the
                    // view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm2), Dispatchers.getDefault(), CoroutineStart.DEFAULT, coroutine);
                } else {
                    // Any result that is not a Stage, null included, clears the top-scorer list.
                    vm2.getTopScorers().postValue(new ArrayList<>());
                }
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return "Request{url=" + ((RequestUrl) target) + "}";
            default:
                return super.toString();
        }
    }
}
