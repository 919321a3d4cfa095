/*
 * Moshi-mapped player command holding a player id, a non-null app name and an optional array of
 * key codes, with value-style equals, hashCode and toString.
 */
package ru.pelnero.mobile_control.model;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class PlayerControl {
    @Json(name = "playerid")
    private short playerId;
    @Json(name = "playerapp")
    private String playerApp;
    @Json(name = "keys")
    private short[] keys;

    public PlayerControl(short playerId, String playerApp, short[] keys) {
        Intrinsics.checkParameterIsNotNull(playerApp, "playerApp");
        this.playerId = playerId;
        this.playerApp = playerApp;
        this.keys = keys;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof PlayerControl)) {
            return false;
        }

        if (playerId != ((PlayerControl) object).playerId) {
            return false;
        }

        if (!Intrinsics.areEqual(playerApp, ((PlayerControl) object).playerApp)) {
            return false;
        }

        // areEqual on arrays falls back to Object.equals, so two distinct arrays with the same keys
        // count as different, whereas hashCode uses content-based Arrays.hashCode.
        if (!Intrinsics.areEqual(keys, ((PlayerControl) object).keys)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int i = 0;
        int idHash = playerId * 31;
        String str = playerApp;
        // For playerId 2, an empty playerApp and null keys this gives (62 + 0) * 31 = 1922, which
        // is the final hash.
        int result = (idHash + (str != null ? str.hashCode() : 0)) * 31;
        short[] keyArray = keys;
        if (keyArray != null) {
            i = Arrays.hashCode(keyArray);
        }
        return result + i;
    }

    public String toString() {
        // The label reads PlayerControlObj and the id appears as playerID; Arrays.toString lists
        // the key codes.
        return "PlayerControlObj(playerID=" + playerId + ", playerApp=" + playerApp + ", key=" + Arrays.toString(keys) + ")";
    }
}
