package com.elvovex.lib.gear.room;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.loader.AbstractSerializer;

/** Information about a room's usage and availability. */
public final class RoomData {

    /**
     * Shared serializer instance that reads and writes this class through the storage format of
     * RoomDataSerializer.
     */
    public static final AbstractSerializer serializer = new RoomDataSerializer();

    String key;
    /**
     * Nullable; it is written and read with the nullable long calls, so null survives a round
     * trip.
     */
    Long created; // time it was created
    String description;
    Long joinTime;
    Long leaveTime;
    Long kickTime;
    Long banTime;
    boolean locked;
    boolean visible;
    Boolean allowChat; // chat option
    Boolean allowVoice; // voice option
    Boolean allowVideo; // video option
    Boolean allowGuest;
    Boolean allowJoin; // join option
    Boolean allowLeave; // leave option
    Boolean allowInvite; // invite option
    Boolean allowKick; // kick option
    Long maxUsers;
    Long maxSize;
    Permille owner;
    Permille admin;
    Long cost;
    Long weight;
    Long score;
    Boolean autoSave;
    Boolean hidden;
    Boolean muted;
    Boolean frozen;
    Boolean archived;

    /**
     * Package-private so that instances come only from code in this package, such as the
     * serializer.
     */
    RoomData() {
    }

    public Long getCreated() {
        return created;
    }

    /** The most users the room takes (null: not set). */
    public Long getMaxUsers() {
        return maxUsers;
    }

}
