package app.promotion

import com.taltanix.bw.data.models.config.BottomMenuItemStageConfig
import com.taltanix.bw.data.models.config.BottomMenuItemUrlConfig

/**
 * The custom slot of the main screen's bottom menu, parsed once from remote config
 * (menu_bottom_custom_stage, menu_bottom_custom_item) by MainActivity and read by its clicks.
 */
object MenuBottomHolder {

    var stageConfig: BottomMenuItemStageConfig? = null

    var urlConfig: BottomMenuItemUrlConfig? = null
}
