/*
 * Implements build by copying the inherited value into a new AutofillWrapper and returning what
 * that wrapper builds.
 */
package app.http;

import app.autofill.AutofillWrapper;
import app.databinding.ItemBetCardBinding;

public final class ObjectValueHolder extends ValueHolder {
    @Override
    public final ItemBetCardBinding build() {
        Object value = this.value;
        AutofillWrapper wrapper = new AutofillWrapper();
        wrapper.value = value;
        return wrapper.build();
    }
}
