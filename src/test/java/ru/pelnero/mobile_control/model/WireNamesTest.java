package ru.pelnero.mobile_control.model;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.junit.Test;

public class WireNamesTest {
    /**
     * KotlinJsonAdapterFactory lets Moshi serialise the Kotlin model classes by reflection.
     */
    private final Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

    @Test
    public void playerAndMessageUseWireNames() {
        // The expected JSON fixes both the key names and their order. Renaming or reordering a
        // property changes the output and fails here. The short[] is written as a plain number
        // array.
        assertEquals("{\"keys\":[32],\"playerapp\":\"AIMP3\",\"playerid\":212}",
                moshi.adapter(PlayerControl.class).toJson(new PlayerControl((short) 212, "AIMP3", new short[]{32})));
        assertEquals("{\"devname\":\"phone\",\"id\":3,\"text\":\"x\",\"time\":7,\"title\":\"T\"}",
                moshi.adapter(MessageData.class).toJson(new MessageData(3, "T", "x", "phone", 7)));
    }
}
