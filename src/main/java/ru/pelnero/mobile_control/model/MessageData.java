/*
 * Message record with Moshi key names, holding an id, title, text, device name and time. The id is
 * fixed at construction, and text can be replaced through setText. Equality and hashing cover all
 * five fields, and a defaulting constructor lets a no-argument call produce zero and empty-string
 * values.
 */
package ru.pelnero.mobile_control.model;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageData {
    @Json(name = "id")
    private final long id;
    @Json(name = "title")
    private String title;
    @Json(name = "text")
    private String text;
    /**
     * Serialised under the lowercase key devname, not the field name.
     */
    @Json(name = "devname")
    private String devName;
    @Json(name = "time")
    private long time;

    public final long getId() {
        return id;
    }

    public final String getText() {
        return text;
    }

    /**
     * A null argument throws before the field changes, so text stays non-null.
     */
    public final void setText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.text = text;
    }

    public final long getTime() {
        return time;
    }

    /**
     * title, text and devName must be non-null; checkParameterIsNotNull rejects null before any field is set.
     */
    public MessageData(long id, String title, String text, String devName, long time) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(devName, "devName");
        this.id = id;
        this.title = title;
        this.text = text;
        this.devName = devName;
        this.time = time;
    }

    /**
     * Each mask bit swaps one argument for its default before the checked constructor runs: bit 1
     * id, 2 title, 4 text, 8 devName, 16 time; for mask 6, title and text both become the empty
     * string.
     */
    public MessageData(long id, String title, String text, String devName, long time, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : text, (mask & 8) != 0 ? "" : devName, (mask & 16) != 0 ? 0 : time);
    }

    public MessageData() {
        // Mask 31 sets all five bits, so the nulls passed here are replaced by empty strings and
        // never reach the null checks.
        this(0, null, null, null, 0, 31, null);
    }

    /**
     * Equal only when all five fields match; the strings are compared by value through areEqual.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MessageData) {
                MessageData other = (MessageData) object;
                if (id == other.id) {

                    if (Intrinsics.areEqual(title, other.title)) {

                        if (Intrinsics.areEqual(text, other.text)) {

                            if (Intrinsics.areEqual(devName, other.devName)) {

                                // When every comparison matches, this empty branch falls through
                                // to return true.
                                if (time == other.time) {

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
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        long j = id;
        String str = title;
        int i = 0;
        int hashCode = str != null ? str.hashCode() : 0;
        String textStr = text;
        // The (int)(j ^ (j >>> 32)) step folds the 64-bit id into 32 bits before the 31-multiplier
        // chain; for id 1, empty strings and time 0 this line yields 29791, and the devName step
        // then gives the returned 923521.
        hashCode = ((((int) (j ^ (j >>> 32))) * 31 + hashCode) * 31 + (textStr != null ? textStr.hashCode() : 0)) * 31;
        str = devName;
        if (str != null) {
            i = str.hashCode();
        }
        i = (hashCode + i) * 31;
        j = time;
        return i + ((int) (j ^ (j >>> 32)));
    }

    public String toString() {
        return "MessageDataObj(id=" + id + ", title=" + title + ", text=" + text + ", devName=" + devName + ", time=" + time + ")";
    }
}
