package ru.pelnero.mobile_control.continuations;

import d.c.b.a.d_2;

/**
 * Holds sendMessages' locals across suspension so each resume continues at the step label records.
 */
final class Stage1Continuation extends d_2 {
    Object firstSaved;
    Object secondSaved;
    Object thirdSaved;
    Object fourthSaved;
    Object fifthSaved;
    Object sixthSaved;

    int label;

    @Override
    public final Object c(final Object p0) {
        result = p0;
        // sign bit marks this continuation as being resumed
        label |= 0x80000000;
        // Re-enters sendMessages with this object so the call picks up where it suspended; result
        // holds the value it resumed with.
        return nextStage.sendMessages(this);
    }

    Object result = null;

    final AppDataManager nextStage;

    Stage1Continuation(
            final AppDataManager manager,
            final d.c.d_2 completion
    ) {
        super(completion);
        nextStage = manager;
    }
}
