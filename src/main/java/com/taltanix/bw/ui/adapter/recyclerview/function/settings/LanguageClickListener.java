package com.taltanix.bw.ui.adapter.recyclerview.function.settings;

import android.view.View;

import com.mivenix.favourites.data.enums.LanguageLocale;

import language.LanguageHolder;

/**
 * Forwards a click to the captured language holder with the captured locale, as a row click does.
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
        this.holder.onChange(this.locale);
    }
}
