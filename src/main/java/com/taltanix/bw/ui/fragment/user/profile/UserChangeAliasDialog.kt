/*
 * Lets the user pick a new public alias, checks it locally, sends it through
 * UserCommentsViewModel.editPublicProfile, and on success saves it and announces the change.
 * onCreateView builds the ScrollContentBinding that initViews then uses to set the field hint and
 * wire the title view as the save control. validate rejects an empty or unchanged alias by showing
 * an inline error; otherwise saveAlias remembers the value and sends it. editProfileResult leads
 * to onAliasChanged, which updates UserSession and preferences, posts a bus event and dismisses,
 * while errorMessage shows a red toast.
 */
package com.taltanix.bw.ui.fragment.user.profile

import org.greenrobot.eventbus.EventBus
import app.notification.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.graphql.profile.UserCreatePublicProfile
import com.taltanix.bw.data.models.user.graphql.profile.UserEditPublicProfile
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.notification.AppPreferences
import androidx.appcompat.content.res.AppCompatResources
import app.core.UserSession
import app.ui.binding2.FormLayoutBinding
import app.ui.binding2.ScrollContentBinding
import androidx.viewbinding.ViewBindings
import app.toast.ToastColor
import app.util2.AppUtils
import app.viewmodel.UserCommentsViewModel

class UserChangeAliasDialog : BaseDialogFragment() {

    private var binding: ScrollContentBinding? = null
    private var viewModel: UserCommentsViewModel? = null
    /**
     * Holds the most recently sent alias; it is null until the first save and is overwritten by
     * each save.
     */
    private var pendingAlias: String? = null

    override fun isFullWidthDialog(): Boolean {
        return true
    }

    override fun isFullScreenDialog(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun getScreen(): Screen {
        return Screen.USER_CHANGE_NAME
    }

    override fun initViewModels() {
        viewModel = ViewModelProvider(this)[UserCommentsViewModel::class.java]
    }

    override fun subscribeViewModels() {
        // A result on editProfileResult is treated as a successful alias change.
        viewModel?.editProfileResult?.observe(viewLifecycleOwner) { response -> onAliasChanged(response) }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) { error -> onAliasFailed(error!!) }
    }

    override fun initViews() {
        val binding = this.binding
        if (binding != null) {
            (binding.contentBinding.inputField as EditText).hint = getString(R.string.enter_alias)
        }
        // The title view serves as the save button, so every tap runs validation.
        this.binding?.titleView?.setOnClickListener { v -> onSaveClick(v) }
    }

    fun onSaveClick(v: View) {
        validate()
    }

    fun onAliasFailed(error: String) {
        AppUtils.showToast(requireContext(), ToastColor.RED, error)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_change_user_alias, container, false)
        // id always holds the last lookup tried, so the exception names the view that was missing.
        var id = 2131362061
        val text = ViewBindings.findChildViewById(root, id) as TextView?
        if (text != null) {
            id = 2131362206
            val picker = ViewBindings.findChildViewById<View>(root, id)
            if (picker != null) {
                val binding2 = FormLayoutBinding.bind(picker)
                val scrollView = root as ScrollView
                binding = ScrollContentBinding(scrollView, text, binding2)
                return scrollView
            }
        }

        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onDestroy() {
        // Clearing the binding makes later reads of the input field see null.
        binding = null
        super.onDestroy()
    }

    fun onAliasChanged(userCreatePublicProfileResponse: UserEditPublicProfile.Response?) {
        AnalyticsWrapper.trackValueEvent("user_profile_network", getScreen().name + "_changed_alias")
        // The alias is taken from the value that was sent; the field is read only if none is known.
        val alias = pendingAlias ?: binding?.let { (it.contentBinding.inputField as EditText).text }.toString()
        // Session and preferences are both updated before the event is posted, so a handler that
        // reads UserSession gets the new alias.
        UserSession.userAlias = alias
        AppPreferences.putString("USER_ALIAS_KEY", alias)
        EventBus.getDefault().post(BusEventOnUserChanged(UserSession::class.java, false, false))
        dialog?.dismiss()
    }

    fun validate() {
        // The comparison is exact: "" gives empty_alias, "abc" against a session alias of "abc"
        // gives same_alias, and "Abc" goes on to be saved.
        val alias = binding?.let { (it.contentBinding.inputField as EditText).text }.toString()
        val sessionAlias = UserSession.userAlias
        if (alias.length == 0) {
            val emptyAlias = getString(R.string.empty_alias)
            showError(emptyAlias)
        } else if (alias == sessionAlias) {
            val sameAlias = getString(R.string.same_alias)
            showError(sameAlias)
        } else {
            saveAlias(alias)
        }
    }

    private fun showError(message: String) {
        (binding?.contentBinding?.dividerView as TextView?)?.text = message
        (binding?.contentBinding?.dividerView as TextView?)?.visibility = View.VISIBLE
        // The field's header background switches to the invalidBox drawable to mark it as wrong,
        // next to the error text shown above.
        val b = binding?.contentBinding?.headerLayout as LinearLayout?
        if (b != null) {
            val invalidBg = invalidBox
            val bg = AppCompatResources.getDrawable(b.context, invalidBg)
            b.background = bg
        }
    }

    private fun saveAlias(newAlias: String) {
        val data = UserEditPublicProfile()
        data.variables.name = newAlias
        // Set before the request so that onAliasChanged stores what was sent, even if the field is
        // edited while the request is pending.
        pendingAlias = newAlias
        viewModel?.editPublicProfile(data)
    }
}
