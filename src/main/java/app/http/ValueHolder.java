/*
 * Base type holding a raw value that subclasses turn into an ItemBetCardBinding through build.
 */
package app.http;

import app.databinding.ItemBetCardBinding;

public abstract class ValueHolder {
    public Object value;

    public abstract ItemBetCardBinding build();
}
