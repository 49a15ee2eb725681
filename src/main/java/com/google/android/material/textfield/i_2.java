package com.google.android.material.textfield;

/**
 * The dropdown menu end icon (DropdownMenuEndIconDelegate, package-private in the library) as its
 * icon click reads it: u() shows or hides the dropdown, through the icon listener the library
 * gives the delegate.
 */
public final class i_2 {
    final EndIconDelegate delegate;

    public i_2(Object delegate) {
        this.delegate = (EndIconDelegate) delegate;
    }

    public void u() {
        delegate.getOnIconClickListener().onClick(delegate.endIconView);
    }
}
