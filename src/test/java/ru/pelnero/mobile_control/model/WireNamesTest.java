package ru.pelnero.mobile_control.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WireNamesTest {
    private final c.d.a.E moshi = new c.d.a.E.Builder().a(new c.d.a.b.a.b_2()).a();

    @Test
    public void playerAndMessageUseWireNames() {
        assertEquals("{\"keys\":[32],\"playerapp\":\"AIMP3\",\"playerid\":212}",
                moshi.a(PlayerControl.class).a(new PlayerControl((short) 212, "AIMP3", new short[]{32})));
        assertEquals("{\"devname\":\"phone\",\"id\":3,\"text\":\"x\",\"time\":7,\"title\":\"T\"}",
                moshi.a(MessageData.class).a(new MessageData(3, "T", "x", "phone", 7)));
    }
}
