/*
 * Holds a player entry: a display name, an app name and an id, plus five key-code arrays for stop,
 * play/pause, previous track, next track and mute. The name, app and id are final. A second
 * constructor builds a new entry that reuses another entry's key arrays under a new name, app and
 * id. equals, hashCode and toString cover all eight fields, and hashCode and toString treat the
 * arrays by content.
 */
package ru.pelnero.mobile_control.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class Players {
    private final String playerName;
    private final String playerApp;
    private final short playerId;
    /**
     * The key arrays are not final and not null-checked; any of them may be null, which hashCode
     * and toString both handle.
     */
    private short[] keyStop;
    private short[] keyPlayPause;
    private short[] keyPrevTrack;
    private short[] keyNextTrack;
    private short[] keyMute;

    public Players(String playerName, String playerApp, short playerId, short[] keyStop, short[] keyPlayPause, short[] keyPrevTrack, short[] keyNextTrack, short[] keyMute) {
        // Only the two strings are checked; a null name or app throws before any field is
        // assigned.
        Intrinsics.checkParameterIsNotNull(playerName, "playerName");
        Intrinsics.checkParameterIsNotNull(playerApp, "playerApp");
        this.playerName = playerName;
        this.playerApp = playerApp;
        this.playerId = playerId;
        this.keyStop = keyStop;
        this.keyPlayPause = keyPlayPause;
        this.keyPrevTrack = keyPrevTrack;
        this.keyNextTrack = keyNextTrack;
        this.keyMute = keyMute;
    }

    public final String getPlayerApp() {
        return this.playerApp;
    }

    public final short getPlayerId() {
        return this.playerId;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this player's keys as
     * well.
     */
    public final short[] getKeyMute() {
        return this.keyMute;
    }

    public final short[] getKeyNextTrack() {
        return this.keyNextTrack;
    }

    public final short[] getKeyPlayPause() {
        return this.keyPlayPause;
    }

    public final short[] getKeyPrevTrack() {
        return this.keyPrevTrack;
    }

    public final short[] getKeyStop() {
        return this.keyStop;
    }

    /**
     * Takes the five array references from player, so both objects share the same arrays; a null
     * player throws NullPointerException on the first field read.
     */
    public Players(String playerName, String playerApp, short playerId, Players player) {
        this(playerName, playerApp, playerId, player.keyStop, player.keyPlayPause, player.keyPrevTrack, player.keyNextTrack, player.keyMute);
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Players) {
                Players other = (Players) object;
                // Fields are compared in declaration order, and the method returns false at the
                // first mismatch.
                if (Intrinsics.areEqual(playerName, other.playerName)) {

                    if (Intrinsics.areEqual(playerApp, other.playerApp)) {
                        if (playerId == other.playerId) {

                            // The array comparisons go by reference through areEqual, yet hashCode
                            // hashes array contents, so equal-content copies are unequal here.
                            if (Intrinsics.areEqual(keyStop, other.keyStop)) {

                                if (Intrinsics.areEqual(keyPlayPause, other.keyPlayPause)) {

                                    if (Intrinsics.areEqual(keyPrevTrack, other.keyPrevTrack)) {

                                        if (Intrinsics.areEqual(keyNextTrack, other.keyNextTrack)) {

                                            if (Intrinsics.areEqual(keyMute, other.keyMute)) {

                                            } else {
                                                return false;
                                            }
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                            // Reached only after every field matched; the returns below reject, in
                            // turn, an id mismatch, an app mismatch, a name mismatch and a
                            // non-Players argument.
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = playerName;
        int i = 0;
        int hashCode = str != null ? str.hashCode() : 0;
        str = playerApp;
        hashCode = ((hashCode * 31) + (str != null ? str.hashCode() : 0)) * 31;
        short s = playerId;
        // The short id is widened to int and added with its sign, so a negative id lowers the sum.
        hashCode = (hashCode + s) * 31;
        short[] stop = keyStop;
        hashCode = (hashCode + (stop != null ? Arrays.hashCode(stop) : 0)) * 31;
        short[] keys = keyPlayPause;
        hashCode = (hashCode + (keys != null ? Arrays.hashCode(keys) : 0)) * 31;
        keys = keyPrevTrack;
        hashCode = (hashCode + (keys != null ? Arrays.hashCode(keys) : 0)) * 31;
        keys = keyNextTrack;
        hashCode = (hashCode + (keys != null ? Arrays.hashCode(keys) : 0)) * 31;
        short[] mute = keyMute;
        if (mute != null) {
            i = Arrays.hashCode(mute);
        }
        // For empty strings, playerId 1 and all arrays null, the chain runs 0, 0, 31, 961, 29791,
        // 923521, 28629151, and that last value is returned.
        return hashCode + i;
    }

    public String toString() {
        // Arrays.toString prints each key array's contents, or null for an absent one.
        return "PlayersObj(playerName=" + playerName + ", playerApp=" + playerApp + ", playerID=" + playerId + ", keyStop=" + Arrays.toString(keyStop) + ", keyPlayPause=" + Arrays.toString(keyPlayPause) + ", keyPrevTrack=" + Arrays.toString(keyPrevTrack) + ", keyNextTrack=" + Arrays.toString(keyNextTrack) + ", keyMute=" + Arrays.toString(keyMute) + ")";
    }
}
