/*
 * Coroutine body that reads one boolean from AppPreferences.preferences under the stored key. The
 * coroutine machinery calls invoke with a scope and a continuation. invoke builds a fresh copy
 * through create and runs invokeSuspend, which rethrows any failure result passed in and returns
 * the value without suspending.
 */
package app.notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.util3.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String key;

   public BooleanPrefLoader(String key, Continuation completion) {
      super(2, completion);
      this.key = key;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BooleanPrefLoader(this.key, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BooleanPrefLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(value);
      // An absent key reads as true, not false.
      return AppPreferences.preferences.getBoolean(this.key, true);
   }
}
