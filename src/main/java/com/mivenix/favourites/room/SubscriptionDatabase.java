/*
 * Abstract Room database that exposes a SubscriptionDao and two shared FunctionObserver constants,
 * built from the integers 1, 2, 0 and 2, 3, 1.
 */
package com.mivenix.favourites.room;

import androidx.room.RoomDatabase;

import app.subscriptions.FunctionObserver;
import app.subscriptions.SubscriptionDao;

public abstract class SubscriptionDatabase extends RoomDatabase {

    public abstract SubscriptionDao subscriptionDao();

    public static final FunctionObserver MIGRATION_1_2 = new FunctionObserver(1, 2, 0);

    public static final FunctionObserver MIGRATION_2_3 = new FunctionObserver(2, 3, 1);

}
