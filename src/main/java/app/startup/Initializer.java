/*
 * Startup component contract: dependencies lists Initializer classes to create first, then create
 * builds the component.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer {
    Object create(Context context);

    List dependencies();
}
