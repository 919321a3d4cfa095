package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume point and saved locals for the suspending StringTask.execute.
 */
final class ContinuationState extends ContinuationImpl {
   Object result;
   int label;
   Object L$0;
   Object L$1;
   Object L$2;

   ContinuationState(Continuation<Object> completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the state machine as resumed before re-entering it
      this.label |= Integer.MIN_VALUE;
      // The null arguments are placeholders; on resume the state is read from this object.
      return StringTask.execute((StringTask)null, (String)null, (String)null, this);
   }
}
