/*
 * Coroutine body that runs the DAO's shared statement held in subscriptionDao.third once per UUID
 * in the list. Each run binds 1 to the first parameter and the UUID, or SQL NULL, to the second.
 * Each UUID gets its own transaction, and the whole loop must run off the main thread, which
 * assertNotMainThread checks. It never suspends and returns Unit.
 */
package app.notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlinx.coroutines.CoroutineScope;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.subscriptions.SubscriptionDao;
import app.util3.ResourceUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionClearJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The list is read as Strings in the loop; a null element is bound as SQL NULL instead of
    * failing.
    */
   public final ArrayList uuids;

   public SubscriptionClearJob(ArrayList uuids, Continuation completion) {
      super(2, completion);
      this.uuids = uuids;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SubscriptionClearJob(this.uuids, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SubscriptionClearJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(value);

      for (String uuid : (ArrayList<String>) this.uuids) {
         // The DAO and its database are fetched again for every UUID.
         SubscriptionDao subscriptionDao = SubscriptionRepository.database.subscriptionDao();
         RoomDatabase database = (RoomDatabase) subscriptionDao.first;
         database.assertNotMainThread();
         SharedSQLiteStatement insertStatement = (SharedSQLiteStatement) subscriptionDao.third;
         // The acquired statement is released in the outer finally, so it goes back for reuse even
         // when the update throws.
         SupportSQLiteStatement _stmt = insertStatement.acquire();
         _stmt.bindLong(1, 1);
         if (uuid == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindString(2, uuid);
         }

         try {
            // A separate transaction per UUID means a failure part-way through leaves the earlier
            // UUIDs committed and stops the loop.
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               // endTransaction commits only if this line was reached; an exception rolls back the
               // current UUID's change.
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            insertStatement.release(_stmt);
         }
      }

      return Unit.INSTANCE;
   }
}
