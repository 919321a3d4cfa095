package ru.pelnero.mobile_control.apps;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazily created oldDbMigrated LiveData; it starts with no value.
 */
final class OldDbMigratedProvider extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    /**
     * One shared stateless factory. Each invoke still returns a new LiveData, so every
     * MainViewModel gets its own.
     */
    public static final OldDbMigratedProvider INSTANCE = new OldDbMigratedProvider();

    OldDbMigratedProvider() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
