/*
 * Coroutine body that loads the push-server subscriptions from SubscriptionRepository on the
 * coroutine's thread. It then posts a DispatchTask built from the code 5, the listener and that
 * list to the Handler, so the task runs on the Handler's thread. It never suspends and returns
 * Unit.
 */
package app.notification;

import android.os.Handler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.events.DispatchTask;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.util3.ResourceUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionListJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The Handler whose thread runs the posted task.
    */
   public final Handler handler;
   public final MessageCallback listener;

   public SubscriptionListJob(Handler handler, MessageCallback listener, Continuation completion) {
      super(2, completion);
      this.handler = handler;
      this.listener = listener;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SubscriptionListJob(this.handler, this.listener, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SubscriptionListJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(value);
      ArrayList subscriptions = SubscriptionRepository.INSTANCE.getPushServerSubscriptions();
      // Posting, rather than calling the listener directly, moves delivery off the coroutine's
      // thread.
      this.handler.post(new DispatchTask(5, this.listener, subscriptions));
      return Unit.INSTANCE;
   }
}
