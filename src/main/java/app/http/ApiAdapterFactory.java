/*
 * Abstract factory that supplies a Converter and an AppBridge chosen by a Class argument.
 */
package app.http;

import app.bridge.AppBridge;

public abstract class ApiAdapterFactory {
    public abstract Converter getConverter();

    public abstract AppBridge getAdapter(Class type);
}
