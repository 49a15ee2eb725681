/*
 * Holds the settings needed to open a SQLite database through a SupportSQLiteOpenHelper callback.
 */
package app.database.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLoss: Boolean,
    val multiInstance: Boolean
)
