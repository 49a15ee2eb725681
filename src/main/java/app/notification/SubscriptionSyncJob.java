/*
 * Coroutine body that first runs the DAO's shared statement held in subscriptionDao.fourth, with 1
 * bound to the first parameter, inside a transaction. It then reads every row of the subscription
 * table into Subscription objects. Finally it posts a DispatchTask built from the code 4, the
 * callback and the list to the Handler. The write commits before the read starts, so the list
 * reflects it, and a failed write throws before any read. Both database steps assert they are off
 * the main thread, and the body returns Unit without suspending.
 */
package app.notification;

import android.database.Cursor;
import android.os.Handler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.credentials.SubscriptionCredentials;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.events.DispatchTask;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlinx.coroutines.CoroutineScope;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.subscriptions.SubscriptionDao;
import app.util3.ResourceUtils;

import com.mivenix.favourites.data.models.core.Subscription;
import com.mivenix.favourites.room.SubscriptionDatabase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Handler handler;
   /**
    * This is passed to the posted task together with the loaded list.
    */
   public final SubscriptionCredentials callback;

   public SubscriptionSyncJob(Handler handler, SubscriptionCredentials callback, Continuation completion) {
      super(2, completion);
      this.handler = handler;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SubscriptionSyncJob(this.handler, this.callback, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SubscriptionSyncJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(value);
      SubscriptionDatabase database = SubscriptionRepository.database;

      // Run the shared delete statement inside a transaction
      SubscriptionDao subscriptionDao = database.subscriptionDao();
      RoomDatabase roomDatabase = (RoomDatabase) subscriptionDao.first;
      roomDatabase.assertNotMainThread();
      SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) subscriptionDao.fourth;
      // The outer finally returns the shared statement for reuse even if the update throws.
      SupportSQLiteStatement _stmt = deleteStatement.acquire();
      _stmt.bindLong(1, 1);
      try {
         // The transaction commits only when setTransactionSuccessful is reached. Otherwise
         // endTransaction rolls back and the exception skips the read below.
         roomDatabase.beginTransaction();
         try {
            _stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
         } finally {
            roomDatabase.endTransaction();
         }
      } finally {
         deleteStatement.release(_stmt);
      }

      // Read back every stored subscription
      SubscriptionDao queryDao = database.subscriptionDao();
      // The query has no bind arguments; it is released in the finally once the cursor is closed.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM subscription", 0);
      RoomDatabase queryDatabase = (RoomDatabase) queryDao.first;
      queryDatabase.assertNotMainThread();
      // No cancellation signal is passed, so the query cannot be cancelled from outside.
      Cursor _cursor = DBUtil.query(queryDatabase, _statement, false, null);
      ArrayList<Subscription> _result;
      try {
         // Column indexes are looked up once by name before the loop; a missing column throws
         // before any row is mapped.
         int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
         int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
         int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
         int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
         int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
         int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         int _cursorIndexOfSetOnPushServer = CursorUtil.getColumnIndexOrThrow(_cursor, "set_on_push_server");
         int _cursorIndexOfDeleteAfterSend = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_after_send");
         int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
         // The list is sized to the row count so it never grows while filling.
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            String _tmpUUID;
            // uuid and itemId are the only columns checked for NULL; the rest are read straight as
            // numbers.
            if (_cursor.isNull(_cursorIndexOfUUID)) {
               _tmpUUID = null;
            } else {
               _tmpUUID = _cursor.getString(_cursorIndexOfUUID);
            }

            String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
               _tmpItemId = null;
            } else {
               _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }

            int _tmpSport = _cursor.getInt(_cursorIndexOfSport);
            int _tmpType = _cursor.getInt(_cursorIndexOfType);
            int _tmpSettings = _cursor.getInt(_cursorIndexOfSettings);
            // Booleans are stored as integers and any nonzero value counts as true, e.g. 2 reads
            // true and 0 reads false.
            boolean _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
            boolean _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
            long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            boolean _tmpSetOnPushServer = _cursor.getInt(_cursorIndexOfSetOnPushServer) != 0;
            int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            Subscription _item = new Subscription(_tmpUUID, _tmpItemId, _tmpSport, _tmpType, _tmpSettings, _tmpEnabled, _tmpFavourite, _tmpTimestamp, _tmpSetOnPushServer, _tmpPosition);
            // platform and deleteAfterSend are not constructor parameters, so they are set on the
            // built object afterwards.
            _item.platform = _cursor.getInt(_cursorIndexOfPlatform);
            _item.deleteAfterSend = _cursor.getInt(_cursorIndexOfDeleteAfterSend) != 0;
            _result.add(_item);
         }
      } finally {
         // Closing the cursor and then releasing the query here frees both even when a column
         // lookup or row mapping throws.
         _cursor.close();
         _statement.release();
      }

      // The task runs on the Handler's thread, not the coroutine's.
      this.handler.post(new DispatchTask(4, this.callback, _result));
      return Unit.INSTANCE;
   }
}
