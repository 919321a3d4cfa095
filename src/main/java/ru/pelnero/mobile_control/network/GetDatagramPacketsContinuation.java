package ru.pelnero.mobile_control.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds up to eight saved locals of getDatagramPackets while it is suspended.
 */
final class GetDatagramPacketsContinuation extends ContinuationImpl {
    /**
     * These slots are filled before each suspension and read back on resume. Their contents and
     * types are set by getDatagramPackets.
     */
    Object firstSaved;
    Object secondSaved;
    Object thirdSaved;
    Object fourthSaved;
    Object fifthSaved;
    Object sixthSaved;
    Object seventhSaved;
    Object eighthSaved;

    int label;

    @Override
    public final Object invokeSuspend(final Object resumeResult) {
        result = resumeResult;
        // sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        // A null argument is passed because the resumed call reads its state back from the saved
        // fields.
        return owner.getDatagramPackets(null, this);
    }

    /**
     * The value or failure delivered on resume, which getDatagramPackets reads when it is
     * re-entered.
     */
    Object result = null;

    final NetBroadcast owner;

    GetDatagramPacketsContinuation(
            final NetBroadcast broadcast,
            final Continuation completion
    ) {
        super(completion);
        owner = broadcast;
    }
}
