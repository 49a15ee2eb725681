// Stand-in for Firebase A/B Testing's exception (com.google.firebase:firebase-abt, not in the
// build): thrown when an experiment can't be registered, e.g. a required field is missing.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
