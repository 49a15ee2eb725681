package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * The clear-text end icon (ClearTextEndIconDelegate, package-private in the library) as its icon
 * click reads it: i is the field's EditText, q() refreshes the end icon's state.
 */
public final class c_2 {
    final EndIconDelegate delegate;

    public c_2(Object delegate) {
        this.delegate = (EndIconDelegate) delegate;
    }

    public EditText getI() {
        return delegate.textInputLayout.getEditText();
    }

    public void q() {
        delegate.refreshIconState();
    }
}
