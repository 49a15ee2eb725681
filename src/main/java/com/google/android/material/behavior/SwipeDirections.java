package com.google.android.material.behavior;

/**
 * Reads SwipeDismissBehavior's swipe direction, which the library keeps package-private and has no
 * getter for (its dismiss accessibility action needs it).
 */
public final class SwipeDirections {
    private SwipeDirections() {}

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
