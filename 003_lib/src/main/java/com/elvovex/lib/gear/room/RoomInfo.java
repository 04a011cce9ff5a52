/*
 * Describes a room: its owner, name and text, picture, port, hosts and path, salt, flags and a
 * time-control range, with creation and update times. create fills every field in one call and
 * takes created from the date inside the room's Suid; validate then checks the fields a complete
 * record needs. Identity, hashing and getKey depend only on the room key. A host list is built
 * lazily from the hosts array and cached until setHosts replaces the array, and the start and end
 * states turn stored times and roles into TimeControl values that overlaps compares.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;

public final class RoomInfo implements Keyed, PictSlot {

    public static final AbstractSerializer serializer = new RoomSerializer();

    // members

    RoomKey room; // key
    UserId user; // user
    String name; // name of room
    String info; // info text
    Picture2 pict; // picture
    int port; // port
    String description; // description of room
    String[] hosts; // hosts
    String path; // path
    SecretKey salt; // salt
    boolean secure; // secure
    boolean persistent; // persistent
    Level pictType; // picture type
    CalendarTime lastSeen; // when last seen
    boolean connected; // connection state
    String nickname; // nickname
    String alias; // alias
    Long startTime; // start time
    Long endTime; // end time
    Long startRole; // start role
    Long endRole; // end role
    long version; // the version of the room
    CalendarTime created; // creation date
    CalendarTime updated; // last update date

    private HostPortList hostList; // cached host list

    // instantiation

    public RoomInfo(RoomKey room) {
        this.room = room;
    }

    /**
     * Sets every field except the cached host list: lastSeen, nickname and the time and role
     * fields start null, alias starts empty, connected false and version 0. The room must be
     * non-null and hold a Suid value, since created comes from that Suid's date; updated starts as
     * CalendarTime.serializer.copy of created.
     */
    public static RoomInfo create(RoomKey room, UserId user, String name, String info, Picture2 pict, int port, String description, String[] hosts,
                                  String path, SecretKey salt, boolean secure, boolean persistent, Level pictType) {
        RoomInfo roomInfo = new RoomInfo(room);
        roomInfo.user = user;
        roomInfo.name = name;
        roomInfo.info = info;
        roomInfo.pict = pict;
        roomInfo.port = port;
        roomInfo.description = description;
        roomInfo.hosts = hosts;
        roomInfo.path = path;
        roomInfo.salt = salt;
        roomInfo.secure = secure;
        roomInfo.persistent = persistent;
        roomInfo.pictType = pictType;
        roomInfo.lastSeen = null;
        roomInfo.connected = false;
        roomInfo.nickname = null;
        roomInfo.alias = "";
        roomInfo.startTime = null;
        roomInfo.endTime = null;
        roomInfo.startRole = null;
        roomInfo.endRole = null;
        roomInfo.version = 0L;
        roomInfo.created = ((Suid)room.getValue()).getDate();
        roomInfo.updated = (CalendarTime)CalendarTime.serializer.copy(roomInfo.created);

        return roomInfo;
    }

    // methods

    public RoomKey getRoomHandle() {
        // Same value as getRoom; getKey goes through this one.
        return room;
    }

    public RoomKey getRoom() {
        return room;
    }

    public void setRoom(RoomKey room) {
        this.room = room;
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public Picture2 getPict() {
        return pict;
    }

    @Override
    public void setPict(Picture2 pict) {
        this.pict = pict;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Cached host list. */
    public HostPortList getHostList() {
        // Built once from hosts on the first call and then reused; it stays null while hosts is
        // null. Only setHosts clears the cache, so changing an element of the hosts array in place
        // leaves the cached list as it was.
        if (hostList == null && hosts != null) {
            hostList = new HostPortList(hosts);
        }
        return hostList;
    }

    public String[] getHosts() {
        return hosts;
    }

    public void setHosts(String[] hosts) {
        this.hosts = hosts;
        this.hostList = null;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public SecretKey getSalt() {
        return salt;
    }

    public void setSalt(SecretKey salt) {
        this.salt = salt;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public Level getPictType() {
        return pictType;
    }

    public void setPictType(Level pictType) {
        this.pictType = pictType;
    }

    public boolean isRecent() {
        // True when lastSeen is within 1000*60*80 = 4,800,000 time units before
        // CalendarTime.now(); a null lastSeen is never recent. For example, with now at
        // 10,000,000, a lastSeen of 5,200,000 counts and 5,199,999 does not.
        return (lastSeen != null && lastSeen.getTime() >= CalendarTime.now() - 1000 * 60 * 80);
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Treats both ranges as inclusive and compares only ordinal() values: this range overlaps
     * [from, to] when its start is not after to and its end is not before from. Example: start 1,
     * end 3, from 3, to 4 gives 1 <= 4 and 3 >= 3, so true; with from 4 it is false.
     */
    public boolean overlaps(TimeControl from, TimeControl to) {
        TimeControl min = getStartState();
        TimeControl max = getEndState();
        // min <= to && max >= from
        return (min.ordinal() <= to.ordinal() && max.ordinal() >= from.ordinal());
    }

    /**
     * Without a start role the default start state is returned; otherwise the classifier gets
     * startTime, or 0 when it is null, together with the role.
     */
    public TimeControl getStartState() {
        if (startRole == null) {
            return TimeControlClassifier.bulletDefault;
        } else {
            return TimeControlClassifier.DEFAULT.classify((startTime != null) ? startTime : 0L, startRole);
        }
    }

    /**
     * Mirrors getStartState: without an end role the fallback state is used, and a null endTime is
     * passed to the classifier as Long.MAX_VALUE.
     */
    public TimeControl getEndState() {
        if (endRole == null) {
            return TimeControlClassifier.standardFallback;
        } else {
            return TimeControlClassifier.DEFAULT.classify((endTime != null) ? endTime : Long.MAX_VALUE, endRole);
        }
    }

    public CalendarTime getCreated() {
        return created;
    }

    public CalendarTime getUpdated() {
        return updated;
    }

    public void setUpdated(CalendarTime updated) {
        this.updated = updated;
    }

    /**
     * Checks run in this order and the first failure throws FullException naming the field: room
     * set, user equal to the core unit, non-empty name and info, a picture whenever pictType
     * equals Level.ZERO, a non-empty hosts array with no null element, path exactly "room", and a
     * salt. Port, description and the flags are not checked.
     */
    public void validate() throws FullException {
        if (getRoom() == null) {
            throw new FullException("Room was 'null'.");
        }

        // Only the core unit (Permissions.unitRoster) is accepted as the owner.
        if (getUser() == null || !getUser().equals(Permissions.unitRoster)) {
            throw new FullException("User was 'null' or wasn't CORE (needs impl. " + "for other Type.UNIT).");
        }

        if (getName() == null || getName().length() == 0) {
            throw new FullException("Name was 'null' or empty.");
        }

        if (getInfo() == null || getInfo().length() == 0) {
            throw new FullException("Info was 'null' or empty.");
        }

        if (getPict() == null && Level.ZERO.equals(getPictType())) {
            throw new FullException("Pict was 'null'.");
        }

        if (getHosts() == null || getHosts().length == 0) {
            throw new FullException("Host was 'null' or empty");
        }

        for (int i = 0; i < getHosts().length; i++) {
            if (getHosts()[i] == null) {
                throw new FullException("Host[" + i + "] was 'null'.");
            }
        }

        if (getPath() == null || !getPath().equals("room")) {
            throw new FullException("Path was 'null' or wasn't \"room\".");
        }

        if (getSalt() == null) {
            throw new FullException("Salt was 'null'");
        }

    }


    @Override
    public int hashCode() {
        return (room == null ? 0 : room.hashCode());
    }

    @Override
    public boolean equals(Object object) {
        // Two records with null room keys compare equal, in line with hashCode returning 0 for
        // them.
        if (object instanceof RoomInfo) {
            RoomInfo ref = (RoomInfo)object;
            if (room == null) {
                return (ref.room == null);
            } else {
                return room.equals(ref.room);
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Returns the name passed through Messages.translate, not the raw field.
        return Messages.translate(name);
    }

    @Override
    public Key getKey() {
        return getRoomHandle();
    }
}
