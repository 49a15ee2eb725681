package app.net

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.core.MatchNavigator
import app.ui.binding.DrawerBinding
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.bus.BusOnUserChat
import com.taltanix.bw.ui.fragment.user.profile.ActionClickListener
import org.greenrobot.eventbus.EventBus

/**
 * The main screen's chat input field: the bar a match's comments page shows and hides through
 * BusOnUserChat. Its text opens the text sheet for a new root comment (the bar hides while the
 * sheet is open; the sheet shows it again); its image opens the profile, or the login when signed
 * out (ActionClickListener 2).
 */
class ChatInputFieldComponent(val activity: Activity, binding: DrawerBinding) {

    val container: FrameLayout = binding.chatInputField

    init {
        val bar = LayoutInflater.from(activity).inflate(R.layout.chat_input_field, container, true)
        bar.requireViewById<View>(R.id.chat_input_text).setOnClickListener {
            EventBus.getDefault().post(BusOnUserChat(ChatInputFieldComponent::class.java, false))
            MatchNavigator.showIdList(null, null)
        }
        bar.requireViewById<View>(R.id.chat_input_profile).setOnClickListener(ActionClickListener(2, this))
    }
}
