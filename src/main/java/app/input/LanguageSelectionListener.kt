/*
 * Handles the adapter's selection callback for a LanguageFieldValidator. It shows the language
 * name and stores the language. It then sets state VALID and reports valid to the listener
 * directly, not through markValid, before calling showSuccess.
 */
package app.input

import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.ui.adapter.recyclerview.type.field.FieldLanguageAdapter

class LanguageSelectionListener(val validator: LanguageFieldValidator) : FieldLanguageAdapter.SelectInterface {
    override fun selected(language: UserConfig.Language) {
        validator.views?.label?.text = language.name

        validator.selectedLanguage = language
        validator.state = FieldState.VALID
        validator.resultListener.setValid(true)
        validator.showSuccess()
    }
}
