/*
 * Relays menu actions and menu state changes between screens. postAction can be called from any
 * thread.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.enums.MenuActionEnum
import com.taltanix.bw.data.enums.MenuStateEnum

class MenuViewModel(application: Application) : AndroidViewModel(application) {

    val menuAction = MutableLiveData<MenuActionEnum>()
    val menuEvents = MutableLiveData<MenuStateEnum>()

    fun postAction(action: MenuActionEnum) {
        menuAction.postValue(action)
    }
}
