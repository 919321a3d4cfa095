package ru.pelnero.mobile_control.apps;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazily created toast LiveData; it starts with no value.
 */
final class SingleEventFlag extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final SingleEventFlag INSTANCE = new SingleEventFlag();

    SingleEventFlag() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
