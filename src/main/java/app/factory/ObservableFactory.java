/*
 * Builds a DrawerComponent from the int wrapped in IntValue, the given Factory, false, and one
 * Logger that every call shares.
 */
package app.factory;

import logging.Logger;

import app.ui3.DrawerComponent;

public abstract class ObservableFactory {
    public static final Logger DEFAULT_CONFIG = new Logger(11);

    public static DrawerComponent create(int i, Factory factory) {
        return new DrawerComponent(false, new value.IntValue(i), factory, DEFAULT_CONFIG);
    }
}
