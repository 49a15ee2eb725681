/*
 * Exposes one shared static HashMap and a lock object; being abstract, it is only usable through
 * subclasses.
 */
package app.crypto;

import java.util.HashMap;

import observer.FunctionObserver;

public abstract class StringCache implements FunctionObserver {
    public static final HashMap cache = new HashMap();
    public static final Object lock = new Object();
}
