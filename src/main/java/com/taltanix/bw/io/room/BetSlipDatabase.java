/*
 * Room database declaration exposing a single DAO accessor, whose concrete implementation Room
 * generates.
 */
package com.taltanix.bw.io.room;

import androidx.room.RoomDatabase;

import dao.DateOfBirthBinding;

public abstract class BetSlipDatabase extends RoomDatabase {
    public abstract DateOfBirthBinding betSlipDao();
}
