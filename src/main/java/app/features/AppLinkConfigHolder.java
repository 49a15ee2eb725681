/*
 * Keeps one mutable static app-link configuration for the whole process; it stays null until code
 * assigns it.
 */
package app.features;

import com.taltanix.bw.data.models.config.BetwayAppLinkConfig;

public abstract class AppLinkConfigHolder {
    public static BetwayAppLinkConfig appLinkConfig;
}
