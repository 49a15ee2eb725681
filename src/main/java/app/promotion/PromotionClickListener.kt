package app.promotion

import android.view.View
import android.widget.RelativeLayout
import app.core.MatchNavigator
import com.taltanix.bw.data.enums.MenuButtonEnum
import com.taltanix.bw.ui.activity.MainActivity

/**
 * Clicks on the main screen's bottom menu and on the shade around the calendar. [action] 0 opens
 * the custom stage of the bottom menu, 1 to 7 select a tab, any other value closes the calendar.
 */
class PromotionClickListener(private val activity: MainActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val config = MenuBottomHolder.stageConfig
                MatchNavigator.showStageDetail(config?.stageId, config?.sportId, config?.stageName, config?.countryName, config?.countryId)
            }
            1 -> activity.selectMenuButton(MenuButtonEnum.APUESTAS)
            2 -> activity.selectMenuButton(MenuButtonEnum.BET_SLIP)
            3 -> activity.selectMenuButton(MenuButtonEnum.FAVOURITES)
            4 -> activity.selectMenuButton(MenuButtonEnum.LIVE)
            5 -> activity.selectMenuButton(MenuButtonEnum.NEWS)
            6 -> activity.selectMenuButton(MenuButtonEnum.QUIZZES)
            7 -> activity.selectMenuButton(MenuButtonEnum.SCORES)
            else -> activity.binding.calendarLayout.visibility = View.GONE
        }
    }
}
