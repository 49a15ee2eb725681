/*
 * Runs a password-change dialog with three password rows (current, new, confirm), each wrapped in
 * a PasswordFieldValidator whose callbacks write into the shared validations array and then call
 * updateUI. updateUI first derives slots 3 and 4 in comparePasswords and then tints the button, so
 * the color always reflects all five slots. Saving happens only from a click when every slot is
 * true; it logs an analytics event, posts a user-changed bus event and dismisses the dialog.
 * initViews reads binding, which is only assigned in onCreateView, so the rows it wires depend on
 * that having run first.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account

import android.graphics.BlendModeColorFilter
import android.graphics.BlendMode
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import app.ui.binding2.ScrollContentBinding2
import app.core.UserSession
import app.input.PasswordFieldValidator
import app.input.TextChangeListener
import app.input.ValidityListener
import annotations.ApiStatusMarker
import app.notification.AnalyticsWrapper
import app.rows.PasswordFieldBinding as StageRowBinding
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

@ApiStatusMarker
class UserChangePasswordDialog : BaseDialogFragment() {

    /**
     * Set only in onCreateView and cleared in both onDestroyView and onDestroy; every use goes
     * through safe calls, so UI work after teardown silently does nothing.
     */
    private var binding: ScrollContentBinding2? = null
    private var fieldPasswordComponentCurrent: PasswordFieldValidator? = null
    private var fieldPasswordComponentNew: PasswordFieldValidator? = null
    private var fieldPasswordComponentNewConfirm: PasswordFieldValidator? = null

    // 0-2: field validity, 3: current password check, 4: new and confirm match
    private val validations = booleanArrayOf(false, false, false, false, false)

    override fun getScreen(): Screen {
        return Screen.USER_CHANGE_PASSWORD
    }

    override fun initViews() {
        val context = requireContext()
        val binding = binding

        // Each validator gets its own row, a validity listener that writes only its own slot (0, 1
        // or 2), and a text listener that calls validate, which re-reads all three fields. So
        // typing in one row also refreshes the others' slots and the match checks.
        fieldPasswordComponentCurrent = PasswordFieldValidator(
            context,
            binding?.firstRow,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[0] = valid
                    updateUI()
                }
            },
            object : TextChangeListener {
                override fun textChanged(text: String) {
                    validate()
                }
            })


        fieldPasswordComponentNew = PasswordFieldValidator(context, binding?.secondRow,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[1] = valid
                    updateUI()
                }
            },
            object : TextChangeListener {
                override fun textChanged(text: String) {
                    validate()
                }
            })
        fieldPasswordComponentNewConfirm = PasswordFieldValidator(
            context, binding?.thirdRow,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[2] = valid
                    updateUI()
                }
            },
            object : TextChangeListener {
                override fun textChanged(text: String) {
                    validate()
                }
            })

        // With any slot false the click does nothing and shows no message; the button color set by
        // updateUI is the only feedback.
        binding?.textView?.setOnClickListener {
            if (validations.all { it }) {
                savePassword(fieldPasswordComponentNew?.readInput())
            }
        }

        fieldPasswordComponentCurrent?.setInputHint(getString(R.string.profile_old_passw))
        fieldPasswordComponentNew?.setInputHint(getString(R.string.profile_new_pass))
        fieldPasswordComponentNewConfirm?.setInputHint(getString(R.string.profile_confirm_pass))

        // Paints the button once before any typing, using whatever the slots hold after the
        // validators were built.
        updateUI()
    }

    override fun isFullWidthDialog(): Boolean {
        return true
    }

    override fun isFullScreenDialog(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * Public so the validator callbacks can call it; any false slot selects invalidButtonColor,
     * and only all five true selects validButtonColor.
     */
    fun updateUI() {
        comparePasswords()

        binding?.run {
            val color = if (validations.any { !it }) {
                invalidButtonColor
            } else {
                validButtonColor
            }

            textView?.run {
                val cResolved = ContextCompat.getColor(context, color)
                // API 29 and later use BlendModeColorFilter because setColorFilter(int,
                // PorterDuff.Mode) is deprecated there; both branches tint the background with
                // SRC_ATOP.
                if (Build.VERSION.SDK_INT >= 29) {
                    background.colorFilter = BlendModeColorFilter(cResolved, BlendMode.SRC_ATOP)
                } else {
                    background.setColorFilter(cResolved, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    /**
     * Slot 3 is true only when slot 0 is true and the current input is not the empty string. For
     * example, a valid field reading "" leaves slot 3 false and shows the row's label. Slot 4
     * needs slots 1 and 2 and equal texts: "abc1" against "abc2" gives false and shows the label
     * on the confirm row.
     */
    private fun comparePasswords() {
        val inputCurrent = fieldPasswordComponentCurrent?.readInput()
        run {
            val old = validations[0]
            validations[3] = old && (inputCurrent != "")
            fieldPasswordComponentCurrent?.also {
                it.setLabelVisible(old && !(inputCurrent != ""))
            }
        }

        val inputNew = fieldPasswordComponentNew?.readInput()
        val inputConfirm = fieldPasswordComponentNewConfirm?.readInput()
        run {
            val a = (validations[1] && validations[2])
            validations[4] = a && inputNew == inputConfirm
            fieldPasswordComponentNewConfirm?.also {
                it.setLabelVisible(a && !(inputNew == inputConfirm))
            }
        }
    }

    /**
     * The event name joins the enum name with the suffix, giving
     * "USER_CHANGE_PASSWORD_changed_password". The bus event is posted before the dialog is
     * dismissed.
     */
    private fun savePassword(inputNew: String?) {
        AnalyticsWrapper.trackValueEvent(
            "user_account_ui",
            getScreen().name + "_changed_password"
        )

        EventBus.getDefault().post(BusEventOnUserChanged(UserSession::class.java, false, false))

        dialog?.dismiss()
    }

    /**
     * Overwrites slots 0 to 2 from each validator; comparing with true makes a null validator
     * count as invalid.
     */
    private fun validate() {
        validations[0] = fieldPasswordComponentCurrent?.isInputValid() == true
        validations[1] = fieldPasswordComponentNew?.isInputValid() == true
        validations[2] = fieldPasswordComponentNewConfirm?.isInputValid() == true

        updateUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looks up the title and the three panels in order, moving missingId to the next expected
        // ID before each lookup so that a failure names the first view that is absent. The root is
        // cast to ScrollView, so a layout with a different root type throws ClassCastException.
        val view = inflater.inflate(R.layout.brand_change_password_user, container, false)

        var missingId = R.id.title_view
        val titleView: TextView? = ViewBindings.findChildViewById(view, R.id.title_view)
        if (titleView != null) {
            missingId = R.id.first_panel
            val firstPanelView: View? = ViewBindings.findChildViewById(view, R.id.first_panel)
            if (firstPanelView != null) {
                val firstPanel = StageRowBinding.bind(firstPanelView)
                missingId = R.id.second_panel
                val secondPanelView: View? = ViewBindings.findChildViewById(view, R.id.second_panel)
                if (secondPanelView != null) {
                    val secondPanel = StageRowBinding.bind(secondPanelView)
                    missingId = R.id.third_panel
                    val thirdPanelView: View? = ViewBindings.findChildViewById(view, R.id.third_panel)
                    if (thirdPanelView != null) {
                        val thirdPanel = StageRowBinding.bind(thirdPanelView)
                        val root = view as ScrollView
                        binding = ScrollContentBinding2(root, titleView, firstPanel, secondPanel, thirdPanel)
                        return root
                    }
                }
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clears binding again in case onDestroyView did not run first.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Drops the validators along with binding so nothing keeps a reference to the destroyed rows;
     * later callbacks then find null and mark the fields invalid.
     */
    override fun onDestroyView() {
        fieldPasswordComponentCurrent = null
        fieldPasswordComponentNew = null
        fieldPasswordComponentNewConfirm = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The save button runs savePassword once every field is valid. */
        @JvmStatic
        fun onSaveClick(fragment: UserChangePasswordDialog?, view: android.view.View) {
            // The non-null assertion throws NullPointerException when this is called with a null
            // fragment.
            if (fragment!!.validations.all { it }) {
                fragment.savePassword(fragment.fieldPasswordComponentNew?.readInput())
            }
        }
    }
}
