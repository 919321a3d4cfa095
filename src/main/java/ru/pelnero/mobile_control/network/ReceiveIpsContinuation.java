package ru.pelnero.mobile_control.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the two locals receiveIps needs across a suspension.
 */
final class ReceiveIpsContinuation extends ContinuationImpl {
    Object firstSaved;
    Object secondSaved;

    /**
     * The suspension point to continue from. invokeSuspend sets its sign bit before re-entering.
     */
    int label;

    @Override
    public final Object invokeSuspend(final Object resumeResult) {
        this.result = resumeResult;
        // sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        // Resumes receiveIps with this object; result carries the value delivered on resume.
        return owner.receiveIps(this);
    }

    Object result = null;

    /**
     * The NetBroadcast whose receiveIps is re-entered on each resume.
     */
    final NetBroadcast owner;

    ReceiveIpsContinuation(
            final NetBroadcast broadcast,
            final Continuation completion
    ) {
        super(completion);
        owner = broadcast;
    }
}
