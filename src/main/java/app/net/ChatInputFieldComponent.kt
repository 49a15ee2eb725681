package app.net

import android.app.Activity
import android.widget.FrameLayout
import app.ui.binding.DrawerBinding

/**
 * The main screen's chat input field: the container a match's comments page shows and hides
 * through BusOnUserChat.
 */
class ChatInputFieldComponent(val activity: Activity, binding: DrawerBinding) {

    val container: FrameLayout = binding.chatInputField
}
