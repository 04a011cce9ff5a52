/*
 * Writes a World as the body of a versioned binary stream and rebuilds it from that stream.
 * writeWorld emits pack data and metadata, then the clock and random source. Next come counted
 * entries for each keyed table, then the second-pass sections for three of them. After that it
 * writes the id generators and lists, the map, the list sections, settings, objective, history,
 * order queues and optional pending events. readWorld consumes exactly that order into a new
 * World. Fields added by later stream versions are read only when the version is high enough and
 * otherwise get defaults.
 */
package com.brineno.app.world;

import java.util.ArrayList;
import java.util.List;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Notification;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.save.Record;
import com.brineno.app.map.MapState;
import com.brineno.app.world2.Territory;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.objective.History;
import com.brineno.app.objective.Objective;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Label;
import com.brineno.app.data.Unit;
import com.brineno.app.messages.Message;
import com.brineno.app.order.OrderQueueList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.base.util.collection.KeyedList;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.gear.ware.download.PackId;

final class WorldSerializer extends AbstractSerializer {

    /**
     * Field order here must match readWorld exactly; the writeAltValue calls tag fields that older
     * streams lack, and readWorld skips them when the stream version is lower.
     */
    protected void writeWorld(OpWriter w, World value) throws IoException {
        Game.SERIALIZER.write(w, value.core);
        PackId.serializer.write(w, value.ware.getPack());
        SemanticVersion.SERIALIZER14.write(w, value.ware.getAddress());
        // readWorld reads valid-from and valid-to only when the stream version is 2 or higher,
        // leaving them null otherwise.
        w.writeAltValue(2);
        CalendarTime.serializer.write(w, value.ware.getValidFrom());
        CalendarTime.serializer.write(w, value.ware.getValidTo());
        // Size is read back only from version 4; older streams give -1.
        w.writeAltValue(4);
        w.writeLong(value.ware.getSize());
        w.writeAltValue(1);
        // The tag comes before kind and name. readWorld reads it first and passes it to
        // PackInfo.of as the checksum.
        w.writeString(value.ware.getTag());
        Level.SERIALIZER.write(w, value.kind);
        w.writeString(value.ware.getName());
        w.writeString(value.title);
        UserId.serializer.write(w, value.owner);
        w.writeString(value.ownerName);
        w.writeString(value.description);
        Picture2.serializer.write(w, value.picture);
        w.writeAltValue(3);
        // Active is read only from version 3; older streams load it as false.
        w.writeBoolean(value.active);
        w.writeAltValue(1);
        GameClock.CODEC.write(w, value.clock);
        SeededRandom.SERIALIZER.write(w, value.random);
        w.writeString(value.version);
        // Every table is a count followed by its entries in valueAt index order. readWorld re-keys
        // each entry with getKey rather than storing keys in the stream.
        w.writeInt(value.matters.size());
        for (int i = 0; i < value.matters.size(); i++) {
            Record.serializer.write(w, value.matters.valueAt(i));
        }
        w.writeInt(value.combats.size());
        for (int i = 0; i < value.combats.size(); i++) {
            Label.serializer.write(w, value.combats.valueAt(i));
        }
        w.writeInt(value.invents.size());
        for (int i = 0; i < value.invents.size(); i++) {
            // These tables are written with the world as context, unlike records, labels,
            // territories, leagues and beliefs.
            BuildingType.SERIALIZER.write(w, value, value.invents.valueAt(i));
        }
        w.writeInt(value.estates.size());
        for (int i = 0; i < value.estates.size(); i++) {
            Estate.SERIALIZER.write(w, value, value.estates.valueAt(i));
        }
        w.writeInt(value.decrees.size());
        for (int i = 0; i < value.decrees.size(); i++) {
            Unit.serializer.write(w, value, value.decrees.valueAt(i));
        }
        w.writeInt(value.natures.size());
        for (int i = 0; i < value.natures.size(); i++) {
            Territory.SERIALIZER.write(w, value.natures.valueAt(i));
        }
        w.writeInt(value.nations.size());
        for (int i = 0; i < value.nations.size(); i++) {
            Province.SERIALIZER.write(w, value, value.nations.valueAt(i));
        }
        w.writeInt(value.leagues.size());
        for (int i = 0; i < value.leagues.size(); i++) {
            ProvinceType.SERIALIZER.write(w, value.leagues.valueAt(i));
        }
        w.writeInt(value.beliefs.size());
        for (int i = 0; i < value.beliefs.size(); i++) {
            Notice.SERIALIZER.write(w, value.beliefs.valueAt(i));
        }
        w.writeInt(value.schemas.size());
        for (int i = 0; i < value.schemas.size(); i++) {
            SnapshotData.SERIALIZER.write(w, value, value.schemas.valueAt(i));
        }
        // Second pass, written only after every table's entries. readWorld matches each section to
        // an element by index in the rebuilt map, so the element order after reading must equal
        // the order written here.
        for (int i = 0; i < value.invents.size(); i++) {
            BuildingType.SERIALIZER.writeSection(w, value, value.invents.valueAt(i));    
        }
        for (int i = 0; i < value.estates.size(); i++) {
            Estate.SERIALIZER.writeSection(w, value, value.estates.valueAt(i));    
        }
        for (int i = 0; i < value.decrees.size(); i++) {
            Unit.serializer.writeSection(w, value, value.decrees.valueAt(i));    
        }
        // Each id generator is written next to the list whose ids it issues, and readWorld
        // restores them in the same positions.
        IdGenerator.serializer.write(w, value.pieceIds);
        w.writeInt(value.playerList.size());
        for (int i = 0; i < value.playerList.size(); i++) {
            Player.SERIALIZER.write(w, value, value.playerList.get(i));
        }
        IdGenerator.serializer.write(w, value.diplomacyIds);
        w.writeInt(value.provinceList.size());
        for (int i = 0; i < value.provinceList.size(); i++) {
            Province2.SERIALIZER.write(w, value, value.provinceList.get(i));
        }
        IdGenerator.serializer.write(w, value.provinceIds);
        w.writeInt(value.notifications.size());
        for (int i = 0; i < value.notifications.size(); i++) {
            Notification.SERIALIZER.write(w, value, value.notifications.get(i));
        }
        IdGenerator.serializer.write(w, value.notificationIds);
        w.writeInt(value.pieceList.size());
        for (int i = 0; i < value.pieceList.size(); i++) {
            Snapshot.SERIALIZER.write(w, value, value.pieceList.get(i));
        }
        // The map's entries and its section go out together, before the section passes for
        // players, provinces, notifications and pieces.
        MapState.SERIALIZER.write(w, value, value.tiles);
        MapState.SERIALIZER.writeSection(w, value, value.tiles);
        for (int i = 0; i < value.playerList.size(); i++) {
            Player.SERIALIZER.writeSection(w, value, value.playerList.get(i));    
        }
        for (int i = 0; i < value.provinceList.size(); i++) {
            Province2.SERIALIZER.writeSection(w, value, value.provinceList.get(i));    
        }
        for (int i = 0; i < value.notifications.size(); i++) {
            Notification.SERIALIZER.writeSection(w, value, value.notifications.get(i));    
        }
        for (int i = 0; i < value.pieceList.size(); i++) {
            Snapshot.SERIALIZER.writeSection(w, value, value.pieceList.get(i));    
        }
        // Objective and history are written with the world, after every table and list they are
        // stored alongside.
        GameSettings.serializer.write(w, value.settings);
        Objective.SERIALIZER.write(w, value, value.objective);
        History.serializer.write(w, value, value.history);
        OrderQueueList.SERIALIZER.write(w, value.orderQueues);
        // The boolean separates null from an empty array. Null reads back as null, while an empty
        // array reads back as a zero-length array.
        if (value.events != null) { 
            w.writeBoolean(true);
            w.writeInt(value.events.length);
            for (int i = 0; i < value.events.length; i++) {
                Message.serializer.write(w, value.events[i]);
            }
        } else {
            w.writeBoolean(false);
        }
    }
    
    /**
     * The version selects the optional fields. For example, a version 3 stream supplies valid-from
     * and valid-to and the active flag, while size becomes -1.
     */
    protected World readWorld(OpReader r, int version) throws IoException {
        // The world is created from its Game core first, so every later reader that takes the
        // world receives a real object.
        World world = new World((Game) Game.SERIALIZER.read(r));
        PackId driver = (PackId) PackId.serializer.read(r);
        SemanticVersion file = (SemanticVersion) SemanticVersion.SERIALIZER14.read(r);
        CalendarTime minSpeed = null;
        CalendarTime maxSpeed = null;
        if (version >= 2) {
            minSpeed = (CalendarTime) CalendarTime.serializer.read(r);
            maxSpeed = (CalendarTime) CalendarTime.serializer.read(r);
        }
        long size;
        if (version >= 4) {
            size = r.readLong();
        } else {
            size = -1;
        }
        String checksum = r.readString();
        world.kind = (Level) Level.SERIALIZER.read(r);
        String fileName = r.readString();
        world.title = r.readString();
        // The pack info is built only after all its parts are read, because kind and name sit
        // between them in the stream.
        world.ware = PackInfo.of(fileName, driver, file, minSpeed, maxSpeed, size, checksum);
        world.owner = (UserId) UserId.serializer.read(r);
        world.ownerName = r.readString();
        world.description = r.readString();
        world.picture = (Picture2) Picture2.serializer.read(r);
        if (version >= 3) {
            world.active = r.readBoolean();
        } else {
            world.active = false;
        }
        world.clock = (GameClock) GameClock.CODEC.read(r);
        world.random = (SeededRandom) SeededRandom.SERIALIZER.read(r);
        world.version = r.readString();
        int i1 = r.readInt();
        // Each map is created with twice its entry count, so 12 records give an initial size of
        // 24.
        world.matters = new OrderedMap(i1 * 2);
        for (int i = 0; i < i1; i++) {
            Record value = (Record) Record.serializer.read(r);
            world.matters.put(value.getKey(), value);
        }
        int i2 = r.readInt();
        world.combats = new OrderedMap(i2 * 2);
        for (int j = 0; j < i2; j++) {
            Label value = (Label) Label.serializer.read(r);
            world.combats.put(value.getKey(), value);
        }
        int i3 = r.readInt();
        world.invents = new OrderedMap(i3 * 2);
        for (int k = 0; k < i3; k++) {
            // The reader receives the partly built world, which at this point holds only the
            // tables read above.
            BuildingType value = (BuildingType) BuildingType.SERIALIZER.read(r, world);
            world.invents.put(value.getKey(), value);
        }
        int i4 = r.readInt();
        world.estates = new OrderedMap(i4 * 2);
        for (int l = 0; l < i4; l++) {
            Estate value = (Estate) Estate.SERIALIZER.read(r, world);
            world.estates.put(value.getKey(), value);
        }
        int i5 = r.readInt();
        world.decrees = new OrderedMap(i5 * 2);
        for (int m = 0; m < i5; m++) {
            Unit value = (Unit) Unit.serializer.read(r, world);
            world.decrees.put(value.getKey(), value);
        }
        int i6 = r.readInt();
        world.natures = new OrderedMap(i6 * 2);
        for (int n = 0; n < i6; n++) {
            Territory value = (Territory) Territory.SERIALIZER.read(r);
            // Cities are keyed by their place id (getKey).
            world.natures.put(value.getKey(), value);
        }
        int i7 = r.readInt();
        world.nations = new OrderedMap(i7 * 2);
        for (int o = 0; o < i7; o++) {
            Province value = (Province) Province.SERIALIZER.read(r, world);
            world.nations.put(value.getKey(), value);
        }
        int i8 = r.readInt();
        world.leagues = new OrderedMap(i8 * 2);
        for (int p = 0; p < i8; p++) {
            ProvinceType value = (ProvinceType) ProvinceType.SERIALIZER.read(r);
            world.leagues.put(value.getKey(), value);
        }
        int i9 = r.readInt();
        world.beliefs = new OrderedMap(i9 * 2);
        for (int q = 0; q < i9; q++) {
            Notice value = (Notice) Notice.SERIALIZER.read(r);
            world.beliefs.put(value.getKey(), value);
        }
        int i10 = r.readInt();
        world.schemas = new OrderedMap(i10 * 2);
        for (int s = 0; s < i10; s++) {
            SnapshotData value = (SnapshotData) SnapshotData.SERIALIZER.read(r, world);
            world.schemas.put(value.getKey(), value);
        }
        // Section passes run over the rebuilt maps by index, in the same order writeWorld used.
        for (int i = 0; i < world.invents.size(); i++) {
            BuildingType.SERIALIZER.readSection(r, world, world.invents.valueAt(i));
        }
        for (int i = 0; i < world.estates.size(); i++) {
            Estate.SERIALIZER.readSection(r, world, world.estates.valueAt(i));
        }
        for (int i = 0; i < world.decrees.size(); i++) {
            Unit.serializer.readSection(r, world, world.decrees.valueAt(i));
        }
        world.pieceIds = (IdGenerator) IdGenerator.serializer.read(r);
        int i11 = r.readInt();
        // The KeyedList is sized to the exact count. add keeps stream order, which the later
        // readSection loop relies on.
        world.playerList = new KeyedList(i11);
        for (int u = 0; u < i11; u++) {
            Player value = (Player) Player.SERIALIZER.read(r, world);
            world.playerList.add(value);
        }
        world.diplomacyIds = (IdGenerator) IdGenerator.serializer.read(r);
        int i12 = r.readInt();
        world.provinceList = new KeyedList(i12);
        for (int v = 0; v < i12; v++) {
            Province2 value = (Province2) Province2.SERIALIZER.read(r, world);
            world.provinceList.add(value);
        }
        world.provinceIds = (IdGenerator) IdGenerator.serializer.read(r);
        int i13 = r.readInt();
        world.notifications = new KeyedList(i13);
        for (int x = 0; x < i13; x++) {
            Notification value = (Notification) Notification.SERIALIZER.read(r, world);
            world.notifications.add(value);
        }
        world.notificationIds = (IdGenerator) IdGenerator.serializer.read(r);
        int i14 = r.readInt();
        world.pieceList = new KeyedList(i14);
        for (int y = 0; y < i14; y++) {
            Snapshot value = (Snapshot) Snapshot.SERIALIZER.read(r, world);
            world.pieceList.add(value);
        }
        // The map is read once every keyed list exists, and its section follows immediately.
        world.tiles = (MapState) MapState.SERIALIZER.read(r, world);
        MapState.SERIALIZER.readSection(r, world, world.tiles);
        for (int i = 0; i < world.playerList.size(); i++) {
            Player.SERIALIZER.readSection(r, world, world.playerList.get(i));
        }
        for (int i = 0; i < world.provinceList.size(); i++) {
            Province2.SERIALIZER.readSection(r, world, world.provinceList.get(i));
        }
        for (int i = 0; i < world.notifications.size(); i++) {
            Notification.SERIALIZER.readSection(r, world, world.notifications.get(i));
        }
        for (int i = 0; i < world.pieceList.size(); i++) {
            Snapshot.SERIALIZER.readSection(r, world, world.pieceList.get(i));
        }
        world.settings = (GameSettings) GameSettings.serializer.read(r);
        world.objective = (Objective) Objective.SERIALIZER.read(r, world);
        world.history = (History) History.serializer.read(r, world);
        world.orderQueues = (OrderQueueList) OrderQueueList.SERIALIZER.read(r);
        // Mirrors the event block in writeWorld; a negative count is rejected before any message
        // is read.
        if (r.readBoolean()) {
            int count = r.readInt();
            if (count < 0) {
                throw new IllegalArgumentException("Invalid message count: " + count);
            }
            List<Message> messages = new ArrayList<Message>();
            for (int i = 0; i < count; i++) {
                messages.add((Message) Message.serializer.read(r));
            }
            world.events = messages.toArray(new Message[messages.size()]);
        } else {
            // A false flag restores null, not an empty array, matching a null events field at
            // write time.
            world.events = null;
        }
        return world;
    }

    @Override
    protected int getTag() {
        return 4;
    }
    
    /**
     * Size estimate: 1000 plus 20 per player, 20 per city and 100 per tile item; for example 8,
     * 40 and 500 give 1000 + 160 + 800 + 100000 = 51960.
     */
    public int sortKey(World Value) {
        return 1000 + 20 * Value.count() + 20 * Value.getNatureCount() + 100 * Value.getTiles().getItemCount();
    }

    @Override
    public int estimateSize(Object o) {
        return this.sortKey((World) o);
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return this.readWorld(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object value) throws IoException {
        this.writeWorld(writer, (World) value);
    }

}
