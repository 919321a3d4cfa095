package ru.pelnero.mobile_control.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps wifiWakeUp's saved locals, including a long and an int, between suspension points.
 */
final class WifiWakeUpContinuation extends ContinuationImpl {
    Object firstSaved;
    Object secondSaved;
    Object thirdSaved;
    Object fourthSaved;
    /**
     * savedLong and savedInt keep the primitive locals unboxed, apart from the Object slots.
     */
    long savedLong;

    int label;

    int savedInt;

    @Override
    public final Object invokeSuspend(final Object resumeResult) {
        result = resumeResult;
        // sign bit marks this continuation as being resumed
        label |= 0x80000000;
        // The 0L argument is a placeholder, since on resume wifiWakeUp reads its state from this
        // object, not its arguments.
        return manager.wifiWakeUp(0L, this);
    }

    Object result = null;

    /**
     * The ConnectManager whose wifiWakeUp is re-entered on each resume.
     */
    final ConnectManager manager;

    WifiWakeUpContinuation(
            final ConnectManager manager,
            final Continuation completion
    ) {
        super(completion);
        this.manager = manager;
    }
}
