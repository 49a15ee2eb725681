package com.taltanix.bw.ui.adapter.recyclerview.function.settings;

import android.view.View;

import com.mivenix.favourites.data.enums.LanguageLocale;

import language.LanguageHolder;

/**
 * Forwards a click to the language settings handler, passing the captured holder and locale along
 * with the clicked view.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageHolder holder;
    public final LanguageLocale locale;

    public LanguageClickListener(LanguageLocale languageLocale, LanguageHolder languageHolder) {
        this.holder = languageHolder;
        this.locale = languageLocale;
    }

    @Override
    public final void onClick(View view) {
        LanguageSettingsAdapter.LanguageViewHolder.handleClick(this.holder, this.locale, view);
    }
}
