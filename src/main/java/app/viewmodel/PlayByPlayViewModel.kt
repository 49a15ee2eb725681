/*
 * Holds the play-by-play menu selection as LiveData, starting at ALL so observers receive a value
 * before any choice is made.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.enums.MenuPlayByPlayEnum

class PlayByPlayViewModel(application: Application) : AndroidViewModel(application) {
    val selectedMenu: MutableLiveData<MenuPlayByPlayEnum> = MutableLiveData(MenuPlayByPlayEnum.ALL)
}
