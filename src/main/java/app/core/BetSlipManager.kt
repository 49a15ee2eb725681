/*
 * Keeps the user's bet slip in a Room table, with an in-memory list of bet ids loaded from that
 * table on first use and changed alongside it on each add, remove and clear. Entries are built
 * from a match and one odds value, then toggled in or out by bet id. Each add, remove or clear,
 * and each refused add on a full slip, posts a BusOnBetSlipChanged event on the default EventBus.
 * The reads and writes run hand-written queries and statements against the DAO's database, closing
 * cursors and releasing queries or statements in finally blocks. The slip can also report the
 * product of its stored prices and whether remote config enables it.
 */
package app.core

import text.StringUtils

import androidx.room.RoomDatabase as Database
import androidx.room.RoomSQLiteQuery as DatabaseQuery
import androidx.room.SharedSQLiteStatement as SharedStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryDatabase

import android.database.Cursor
import android.util.Log

import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.io.room.BetSlipDatabase
import com.taltanix.bw.io.room.BetSlipDatabase_Impl
import com.taltanix.bw.root.data.enums.BetSlipEnum
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamEnum
import com.mivenix.odds.data.enums.ApiOddsOutcomeEnum
import com.mivenix.odds.data.models.ApiOddsValue

import app.notification.AnalyticsWrapper as EventLogger
import app.remoteconfig2.FirebaseRemoteConfigHolder as LocalConfig
import app.remoteconfig2.HuaweiRemoteConfigHolder as RemoteConfigStore
import org.greenrobot.eventbus.EventBus
import app.config.AppConfig
import app.config.FeatureFlags
import androidx.room.Room as DatabaseFactory
import app.odds.OddsFormatter as PriceFormatter
import statements.BetSlipInsertAdapter
import statements.DeleteAllStatement
import storage.BetSlipObject

object BetSlipManager {
    /**
     * Null until the first getBetIds call, which fills it from the table. After that, contains
     * checks and the count read only this list, so add, remove and clear must change it together
     * with the table.
     */
    var cachedBetIds: ArrayList<String?>? = null

    /**
     * The class name doubles as the database file name. allowMainThreadQueries lets the blocking
     * queries below run on the UI thread without Room refusing them.
     */
    val database: BetSlipDatabase = DatabaseFactory.databaseBuilder(
        AppConfig.context,
        BetSlipDatabase::class.java,
        BetSlipDatabase::class.java.getName()
    ).apply { allowMainThreadQueries() }.build()

    /**
     * Empties the cached ids first (loading them if they were never read), then deletes every row.
     * The REMOVED event carries true as its flag, unlike the false that toggles pass to removeBet.
     */
    fun clear() {
        getBetIds().clear()
        val dao = database.betSlipDao()
        val db: Database = dao.database as BetSlipDatabase_Impl
        // Room raises an error here if the call happens inside a suspending transaction, which
        // this blocking path cannot take part in.
        db.assertNotSuspendingTransaction()
        val deleteStatement: SharedStatement = dao.deleteAllStatement as DeleteAllStatement
        // The statement comes from a shared pool. Releasing it in the outer finally returns it
        // even when the delete or the transaction throws.
        val statement = deleteStatement.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            deleteStatement.release(statement)
        }
        EventBus.getDefault().post(BusOnBetSlipChanged(BetSlipManager::class.java, BetSlipEnum.REMOVED, true))
    }

    /**
     * A null id returns false without loading the cache.
     */
    fun containsBetId(betId: String?): Boolean {
        if (betId != null) {
            return getBetIds().contains(betId)
        }
        return false
    }

    fun getAll(): ArrayList<BetSlipObject> {
        val dao = database.betSlipDao()
        // Rows come back sorted by market, then outcome, then event name. The zero means the query
        // has no bound arguments.
        val query = DatabaseQuery.acquire("SELECT * FROM BetSlipObject ORDER BY marketName ASC,outcomeName ASC,eventName ASC", 0)
        val db: Database = dao.database as BetSlipDatabase_Impl
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = queryDatabase(db, query, false, null)
        val list = try {
            // Columns are looked up by name once, so the order of columns in SELECT * does not
            // matter. A missing column throws before any row is read.
            val betIdIndex = getColumnIndexOrThrow(cursor, "betId")
            val eventNameIndex = getColumnIndexOrThrow(cursor, "eventName")
            val marketNameIndex = getColumnIndexOrThrow(cursor, "marketName")
            val outcomeNameIndex = getColumnIndexOrThrow(cursor, "outcomeName")
            val priceIndex = getColumnIndexOrThrow(cursor, "price")
            val teamIdIndex = getColumnIndexOrThrow(cursor, "teamId")
            val sportIdIndex = getColumnIndexOrThrow(cursor, "sportId")
            val urlIndex = getColumnIndexOrThrow(cursor, "url")
            val items = ArrayList<BetSlipObject>(cursor.count)
            while (cursor.moveToNext()) {
                val betSlipItem = BetSlipObject()
                // A stored row with a null betId throws a NullPointerException here. The finally
                // block still closes the cursor and releases the query.
                betSlipItem.betId = (if (cursor.isNull(betIdIndex)) null else cursor.getString(betIdIndex))!!
                betSlipItem.eventName = if (cursor.isNull(eventNameIndex)) null else cursor.getString(eventNameIndex)
                betSlipItem.marketName = if (cursor.isNull(marketNameIndex)) null else cursor.getString(marketNameIndex)
                betSlipItem.outcomeName = if (cursor.isNull(outcomeNameIndex)) null else cursor.getString(outcomeNameIndex)
                betSlipItem.price = if (cursor.isNull(priceIndex)) null else cursor.getString(priceIndex)
                betSlipItem.teamId = if (cursor.isNull(teamIdIndex)) null else cursor.getString(teamIdIndex)
                // sportId is the only column read as an Int; every other column is read as a
                // string.
                betSlipItem.sportId = if (cursor.isNull(sportIdIndex)) null else cursor.getInt(sportIdIndex)
                betSlipItem.url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                items.add(betSlipItem)
            }
            items
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /** The bottom menu's bet slip badge: how many bets the slip holds. */
    fun getCountText(): String = getBetIds().size.toString()

    /**
     * The same key is read from Firebase or Huawei remote config, depending on
     * FeatureFlags.useFirebase.
     */
    fun isBetSlipEnabled(): Boolean {
        return if (FeatureFlags.useFirebase) {
            LocalConfig.remoteConfig.getBoolean("config_enable_bet_slip")
        } else {
            RemoteConfigStore.huaweiConfig.getValueAsBoolean("config_enable_bet_slip")
        }
    }

    /**
     * Returns the same list object on every call once it is loaded, so callers that mutate it
     * change the cache directly. Rows changed without going through this object are not picked up
     * until cachedBetIds is reset to null.
     */
    fun getBetIds(): ArrayList<String?> {
        if (cachedBetIds == null) {
            val dao = database.betSlipDao()
            val query = DatabaseQuery.acquire("SELECT betId FROM BetSlipObject", 0)
            val db: Database = dao.database as BetSlipDatabase_Impl
            db.assertNotSuspendingTransaction()
            val cursor: Cursor = queryDatabase(db, query, false, null)
            val betIds = try {
                val list = ArrayList<String?>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(if (cursor.isNull(0)) null else cursor.getString(0))
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
            cachedBetIds = betIds
        }
        return cachedBetIds!!
    }

    /**
     * Queries every stored price on each read, so the value always reflects the table, not the
     * cache.
     */
    val combinedOdds: String
        get() {
            val dao = database.betSlipDao()
            val query = DatabaseQuery.acquire("SELECT price FROM BetSlipObject", 0)
            val db: Database = dao.database as BetSlipDatabase_Impl
            db.assertNotSuspendingTransaction()
            val cursor: Cursor = queryDatabase(db, query, false, null)
            val prices = try {
                val list = ArrayList<String?>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(if (cursor.isNull(0)) null else cursor.getString(0))
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
            // Zero marks that no factor has been applied yet. The first price that parses seeds
            // the product and later prices multiply it. For example, prices "1.50" and "2.00" give
            // 1.5, then 3.0, which returns "3.00".
            var combinedOdds = 0.0f
            val itrr = prices.iterator()
            while (true) {
                if (!itrr.hasNext()) break
                val price = itrr.next()
                // Prices that cannot be parsed are logged and skipped
                try {
                    if (combinedOdds == 0.0f) {
                        // A null price throws from the non-null assertion and is caught and logged
                        // in the same way as text that does not parse as a float.
                        combinedOdds = price!!.toFloat()
                    } else {
                        combinedOdds *= price!!.toFloat()
                    }
                } catch (exception: Exception) {
                    Log.e("exception", exception.message, exception)
                }
            }
            // An empty slip, or one with no usable price, returns "0". Otherwise the value has two
            // decimals, and String.format without a locale uses the device's default decimal
            // separator.
            return if (combinedOdds == 0.0f) "0" else String.format("%.2f", combinedOdds)
        }

    fun getHomeTeamName(event: Match?): String? {
        // The parameter is nullable, but a null event throws at the non-null assertion. The name
        // is null when TeamOrderHelper finds no team for that side.
        return TeamOrderHelper.getTeam(event, TeamEnum.HOME, Sport.fromId(event!!.sportId))?.teamName
    }

    fun getAwayTeamName(event: Match?): String? {
        return TeamOrderHelper.getTeam(event, TeamEnum.AWAY, Sport.fromId(event!!.sportId))?.teamName
    }

    /**
     * Synchronized on the object, so addBet and removeBet never run at the same time as each
     * other.
     */
    @Synchronized
    fun addBet(betSlipItem: BetSlipObject) {
        // A bet that is already on the slip is ignored, and no event is posted.
        if (!getBetIds().contains(betSlipItem.betId)) {
            // The bet slip holds at most 40 selections
            if (getBetIds().size < 40) {
                // The id goes into the cache before the row is inserted.
                getBetIds().add(betSlipItem.betId)
                val dao = database.betSlipDao()
                val items = arrayOf(betSlipItem)
                val db: Database = dao.database as BetSlipDatabase_Impl
                db.assertNotSuspendingTransaction()
                // The insert commits only if setTransactionSuccessful is reached. If it is not,
                // endTransaction rolls the insert back.
                db.beginTransaction()
                try {
                    (dao.insertionAdapter as BetSlipInsertAdapter).insert(items)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                EventBus.getDefault().post(BusOnBetSlipChanged(
                    BetSlipManager::class.java, BetSlipEnum.ADDED, false))
                EventLogger.trackRawEvent("bet_slip_added_one")
            } else {
                // At 40 ids nothing is stored. Only a FULL event is posted so listeners can tell
                // the user.
                EventBus.getDefault().post(BusOnBetSlipChanged(
                    BetSlipManager::class.java, BetSlipEnum.FULL, false))
            }
        }
    }

    @Synchronized
    fun removeBet(betSlipItem: BetSlipObject?, forceRemove: Boolean) {
        // Acts only when the item's id is in the cache. Unknown ids and null items do nothing and
        // post no event.
        if (betSlipItem != null && getBetIds().contains(betSlipItem.betId)) {
            getBetIds().remove(betSlipItem.betId)
            database.betSlipDao().deleteByBetId(betSlipItem.betId)
            // The caller's forceRemove value is passed through in the event.
            EventBus.getDefault().post(BusOnBetSlipChanged(
                BetSlipManager::class.java, BetSlipEnum.REMOVED, forceRemove
            ))
            EventLogger.trackRawEvent("bet_slip_removed_one")
        }
    }

    fun buildBetSlipItem(event: Match?, apiBetSlipOdds: ApiOddsValue?): BetSlipObject {
        val betSlipItem = BetSlipObject()
        // A null odds value, or a null valueId, gives an empty id. The toggle methods treat an
        // empty id as a bet that cannot be placed.
        betSlipItem.betId = (apiBetSlipOdds?.valueId ?: "")
        // String concatenation turns a missing team name into the text "null", for example "null
        // vs Rivers".
        betSlipItem.eventName = (getHomeTeamName(event) + " vs " + getAwayTeamName(event))
        betSlipItem.marketName = apiBetSlipOdds?.marketTitle
        betSlipItem.price = PriceFormatter.formatOdds(apiBetSlipOdds)
        // teamId is set only for the single HOME or AWAY outcomes. Combined outcomes, draws and
        // unknown identifiers leave it null.
        val teamId = when (apiBetSlipOdds?.outcome?.identifier) {
            ApiOddsOutcomeEnum.HOME -> TeamOrderHelper.getTeam(event, TeamEnum.HOME, Sport.fromId(event!!.sportId))?.teamId
            ApiOddsOutcomeEnum.AWAY -> TeamOrderHelper.getTeam(event, TeamEnum.AWAY, Sport.fromId(event!!.sportId))?.teamId
            else -> null
        }
        betSlipItem.teamId = teamId
        // The sport comes from the sport the user currently has selected, not from the event's own
        // sportId.
        betSlipItem.sportId = SportUtils.getSelectedSport().id
        // Two-part outcomes pass each side's team name, or the localized draw string, with a
        // hyphen to StringUtils.concat. Identifiers that are not listed fall back to the odds
        // value's own outcome title.
        betSlipItem.outcomeName = when (apiBetSlipOdds?.outcome?.identifier) {
            ApiOddsOutcomeEnum.HOME -> getHomeTeamName(event)
            ApiOddsOutcomeEnum.AWAY -> getAwayTeamName(event)
            ApiOddsOutcomeEnum.DRAW -> AppConfig.context.getString(R.string.draw)
            ApiOddsOutcomeEnum.AWAY_AWAY -> StringUtils.concat(getAwayTeamName(event), "-", getAwayTeamName(event))
            ApiOddsOutcomeEnum.HOME_AWAY -> StringUtils.concat(getHomeTeamName(event), "-", getAwayTeamName(event))
            ApiOddsOutcomeEnum.AWAY_HOME -> StringUtils.concat(getAwayTeamName(event), "-", getHomeTeamName(event))
            ApiOddsOutcomeEnum.HOME_DRAW -> StringUtils.concat(getHomeTeamName(event), "-", AppConfig.context.getString(R.string.draw))
            ApiOddsOutcomeEnum.DRAW_DRAW -> StringUtils.concat(AppConfig.context.getString(R.string.draw), "-", AppConfig.context.getString(R.string.draw))
            ApiOddsOutcomeEnum.DRAW_AWAY -> StringUtils.concat(AppConfig.context.getString(R.string.draw), "-", getAwayTeamName(event))
            ApiOddsOutcomeEnum.AWAY_DRAW -> StringUtils.concat(getAwayTeamName(event), "-", AppConfig.context.getString(R.string.draw))
            ApiOddsOutcomeEnum.DRAW_HOME -> StringUtils.concat(AppConfig.context.getString(R.string.draw), "-", getHomeTeamName(event))
            ApiOddsOutcomeEnum.HOME_HOME -> StringUtils.concat(getHomeTeamName(event), "-", getHomeTeamName(event))
            else -> apiBetSlipOdds?.outcomeTitle
        }
        // The first link's url is used. A null odds value or an empty list gives null, but a
        // present odds value with null links throws.
        betSlipItem.url = if (apiBetSlipOdds == null || apiBetSlipOdds.links!!.isEmpty()) {
            null
        } else {
            (apiBetSlipOdds.links!![0]).url
        }
        return betSlipItem
    }

    fun toggleByIndex(event: Match?, index: Int) {
        if (event != null) {
            // Throws if the event has no odds, no values, or no value at this index.
            val betSlipItem = buildBetSlipItem(event, event.odds!!.values!![index])
            // Adds the bet when its id is absent and removes it when present. Adding can still end
            // in a FULL event instead of an insert.
            if (betSlipItem.betId!!.length > 0) {
                if (getBetIds().contains(betSlipItem.betId)) {
                    removeBet(betSlipItem, false)
                } else {
                    addBet(betSlipItem)
                }
            }
        }
    }

    /**
     * Same toggle as toggleByIndex, but takes the odds value directly. A null value builds an
     * empty id, so nothing happens.
     */
    fun toggleByValue(event: Match?, value: ApiOddsValue?) {
        if (event != null) {
            val betSlipItem = buildBetSlipItem(event, value)
            if (betSlipItem.betId!!.length > 0) {
                if (getBetIds().contains(betSlipItem.betId)) {
                    removeBet(betSlipItem, false)
                } else {
                    addBet(betSlipItem)
                }
            }
        }
    }
}
