package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * The password toggle end icon (PasswordToggleEndIconDelegate, package-private in the library) as
 * its icon click reads it: f is the field's EditText, q() refreshes the end icon's state.
 */
public final class u_2 {
    final EndIconDelegate delegate;

    public u_2(Object delegate) {
        this.delegate = (EndIconDelegate) delegate;
    }

    public EditText getF() {
        return delegate.textInputLayout.getEditText();
    }

    public void q() {
        delegate.refreshIconState();
    }
}
