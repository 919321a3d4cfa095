package ru.pelnero.mobile_control.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds sendMessages' locals across suspension so each resume continues at the step label records.
 */
final class SendMessagesContinuation extends ContinuationImpl {
    /**
     * Slots for sendMessages' locals. They are saved before each suspension and restored on
     * resume.
     */
    Object firstSaved;
    Object secondSaved;
    Object thirdSaved;
    Object fourthSaved;
    Object fifthSaved;
    Object sixthSaved;

    /**
     * The step to resume at. The sign bit set in invokeSuspend travels in this same int.
     */
    int label;

    @Override
    public final Object invokeSuspend(final Object resumeResult) {
        result = resumeResult;
        // sign bit marks this continuation as being resumed
        label |= 0x80000000;
        // Re-enters sendMessages with this object so the call picks up where it suspended; result
        // holds the value it resumed with.
        return manager.sendMessages(this);
    }

    /**
     * The value the last suspension resumed with, read by sendMessages on re-entry.
     */
    Object result = null;

    final AppDataManager manager;

    SendMessagesContinuation(
            final AppDataManager manager,
            final Continuation completion
    ) {
        super(completion);
        this.manager = manager;
    }
}
