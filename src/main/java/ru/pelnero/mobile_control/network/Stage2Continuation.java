package ru.pelnero.mobile_control.network;

import d.c.b.a.d_2;

/**
 * Keeps wifiWakeUp's saved locals, including a long and an int, between suspension points.
 */
final class Stage2Continuation extends d_2 {
    Object firstSaved;
    Object secondSaved;
    Object thirdSaved;
    Object fourthSaved;
    long savedLong;

    int label;

    int savedInt;

    @Override
    public final Object c(final Object p0) {
        result = p0;
        // sign bit marks this continuation as being resumed
        label |= 0x80000000;
        // The 0L argument is a placeholder, since on resume wifiWakeUp reads its state from this
        // object, not its arguments.
        return previousStage.wifiWakeUp(0L, this);
    }

    Object result = null;

    final ConnectManager previousStage;

    Stage2Continuation(
            final ConnectManager manager,
            final d.c.d_2 completion
    ) {
        super(completion);
        previousStage = manager;
    }
}
