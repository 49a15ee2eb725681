package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.enums.MenuActionEnum

class MenuViewModel(application: Application) : AndroidViewModel(application) {

    val menuAction = MutableLiveData<MenuActionEnum>()
    val menuEvents = MutableLiveData<MenuActionEnum>()

    /**
     * postValue may be called from any thread; rapid posts can collapse so observers see only the
     * last action.
     */
    fun postAction(action: MenuActionEnum) {
        menuAction.postValue(action)
    }
}
