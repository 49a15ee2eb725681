/*
 * Shows a fixed list of language choices as rows. Each row shows the language's name, resolved
 * through LocaleHelper, and an icon that is visible only when that locale is active. Tapping a row
 * passes its LanguageLocale to the LanguageHolder given to the constructor. The adapter does not
 * change the list or the active flags, so the caller must supply a new list to show a different
 * selection.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.sport.view.SportViewHolder
import app.ui.binding2.CardImageTextBinding
import language.LanguageHolder
import app.matches.adapter.PlaceholderHolder
import app.notification.LocaleHelper

import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.LanguageLocale

class LanguageSettingsAdapter(
    val items: List<LanguageLocale>,
    private val languageInterface: LanguageHolder
) : SportViewHolder() {

    /**
     * The row count follows the constructor list, which this class never changes, and an empty
     * list shows no rows.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = CardImageTextBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return LanguageViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast succeeds because onCreateViewHolder only creates LanguageViewHolder; a holder
        // of any other type would throw ClassCastException.
        val holder = viewHolder as LanguageViewHolder
        holder.setBinding(items[position], languageInterface)
    }

    class LanguageViewHolder(private val binding: CardImageTextBinding) : PlaceholderHolder(binding.root) {

        fun setBinding(languageLocale: LanguageLocale, languageInterface: LanguageHolder) {
            // The listener is set again on every bind, so a recycled row reports the locale it now
            // shows and not the one it showed before.
            binding.root.setOnClickListener {
                languageInterface.onChange(languageLocale)
            }
            binding.title.text = getLanguage(languageLocale)
            // INVISIBLE keeps the icon's space in the layout, so the row's width and title
            // position are the same whether or not the locale is active.
            binding.icon.visibility = if (languageLocale.active) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {

        /**
         * The when expression covers every LanguageLocale constant, so adding a constant without a
         * branch here stops the build. Names are looked up when a row is bound, not cached.
         */
        private fun getLanguage(locale: LanguageLocale) = when (locale) {
            LanguageLocale.SYSTEM -> LocaleHelper.getLocalizedString(R.string.text_language_system)
            LanguageLocale.AR -> LocaleHelper.getLocalizedString(R.string.text_language_arabic)
            LanguageLocale.CZ -> LocaleHelper.getLocalizedString(R.string.text_language_czech)
            LanguageLocale.DE -> LocaleHelper.getLocalizedString(R.string.text_language_german)
            LanguageLocale.EN -> LocaleHelper.getLocalizedString(R.string.text_language_english)
            LanguageLocale.ES -> LocaleHelper.getLocalizedString(R.string.text_language_spanish)
            LanguageLocale.FR -> LocaleHelper.getLocalizedString(R.string.text_language_french)
            LanguageLocale.HI -> LocaleHelper.getLocalizedString(R.string.text_language_hindi)
            LanguageLocale.IT -> LocaleHelper.getLocalizedString(R.string.text_language_italian)
            LanguageLocale.JA -> LocaleHelper.getLocalizedString(R.string.text_language_japanese)
            LanguageLocale.NL -> LocaleHelper.getLocalizedString(R.string.text_language_dutch)
            LanguageLocale.PL -> LocaleHelper.getLocalizedString(R.string.text_language_polish)
            LanguageLocale.PT -> LocaleHelper.getLocalizedString(R.string.text_language_portuguese)
            LanguageLocale.SV -> LocaleHelper.getLocalizedString(R.string.text_language_swedish)
            LanguageLocale.SW -> LocaleHelper.getLocalizedString(R.string.text_language_kiswahili)
            LanguageLocale.ES_ES -> LocaleHelper.getLocalizedString(R.string.text_language_spanish_spain)
            LanguageLocale.PT_BR -> LocaleHelper.getLocalizedString(R.string.text_language_portuguese_brazil)
            LanguageLocale.EN_US -> LocaleHelper.getLocalizedString(R.string.text_language_english_us)
            LanguageLocale.EN_CA -> LocaleHelper.getLocalizedString(R.string.text_language_english_ca)
        }
    }
}
