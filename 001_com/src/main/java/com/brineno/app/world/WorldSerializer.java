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
import com.brineno.app.core.world.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Label;
import com.brineno.app.data.Unit;
import com.brineno.app.messages.Message;
import com.brineno.app.order.OrderQueueList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.base.stream.ByteReader;
import com.elvovex.lib.core.base.stream.ByteWriter;
import com.elvovex.lib.core.base.util.IndexedHashMap;
import com.elvovex.lib.core.base.util.IndexedHashSet;
import com.elvovex.lib.core.data.file.FileEntry;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.a.random.LcgRandom;
import com.elvovex.lib.core.lang.unit.Speed;
import com.elvovex.lib.core.media.Picture;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.game.GameAddress;
import com.elvovex.lib.gear.timecontrol.TurnState;
import com.elvovex.lib.gear.ware.download.DownloadInfoFactory;
import com.elvovex.lib.gear.ware.download.PackProp;

final class WorldSerializer extends AbstractSerializer {

    /**
     * Field order here must match readWorld exactly; the markVersion calls tag fields that older
     * streams lack, and readWorld skips them when the stream version is lower.
     */
    protected void writeWorld(ByteWriter w, World value) throws IoException {
        GameAddress.serializer.writeNullable(w, value.core);
        PackProp.serializer.writeNullable(w, value.ware.getPack());
        FileEntry.serializer.writeNullable(w, value.ware.getFile());
        // Min and max speed exist only from version 2 on.
        w.markVersion(2);
        Speed.serializer.writeNullable(w, value.ware.getMinSpeed());
        Speed.serializer.writeNullable(w, value.ware.getMaxSpeed());
        // Download size exists only from version 4 on; older streams read it back as -1.
        w.markVersion(4);
        w.writeLong(value.ware.getSize());
        w.markVersion(1);
        w.writeString(value.ware.getChecksum());
        Tier.serializer.writeNullable(w, value.rootPiece);
        w.writeString(value.ware.getFileName());
        w.writeString(value.title);
        GearConfig.serializer.writeNullable(w, value.owner);
        w.writeString(value.ownerName);
        w.writeString(value.description);
        Picture.serializer.writeNullable(w, value.session);
        // The active flag exists only from version 3 on; older streams read it back as false.
        w.markVersion(3);
        w.writeBoolean(value.active);
        w.markVersion(1);
        TurnState.serializer.writeNullable(w, value.eventLog);
        LcgRandom.serializer.writeNullable(w, value.clock);
        w.writeString(value.version);
        // Each map is written as a count followed by its values in index order, and read back in
        // that same order.
        w.writeInt(value.players.size());
        for (int i = 0; i < value.players.size(); i++) {
            Record.serializer.writeNullable(w, value.players.valueAt(i));
        }
        w.writeInt(value.tileTypes.size());
        for (int i = 0; i < value.tileTypes.size(); i++) {
            Label.serializer.writeNullable(w, value.tileTypes.valueAt(i));
        }
        w.writeInt(value.alliances.size());
        for (int i = 0; i < value.alliances.size(); i++) {
            BuildingType.SERIALIZER.write(w, value, value.alliances.valueAt(i));
        }
        w.writeInt(value.armies.size());
        for (int i = 0; i < value.armies.size(); i++) {
            Estate.SERIALIZER.write(w, value, value.armies.valueAt(i));
        }
        w.writeInt(value.fleets.size());
        for (int i = 0; i < value.fleets.size(); i++) {
            Unit.serializer.write(w, value, value.fleets.valueAt(i));
        }
        w.writeInt(value.cities.size());
        for (int i = 0; i < value.cities.size(); i++) {
            Territory.SERIALIZER.writeNullable(w, value.cities.valueAt(i));
        }
        w.writeInt(value.provinces.size());
        for (int i = 0; i < value.provinces.size(); i++) {
            Province.SERIALIZER.write(w, value, value.provinces.valueAt(i));
        }
        w.writeInt(value.diplomacy.size());
        for (int i = 0; i < value.diplomacy.size(); i++) {
            ProvinceType.SERIALIZER.writeNullable(w, value.diplomacy.valueAt(i));
        }
        w.writeInt(value.trades.size());
        for (int i = 0; i < value.trades.size(); i++) {
            Notice.SERIALIZER.writeNullable(w, value.trades.valueAt(i));
        }
        w.writeInt(value.pieces.size());
        for (int i = 0; i < value.pieces.size(); i++) {
            SnapshotData.SERIALIZER.write(w, value, value.pieces.valueAt(i));
        }
        // Links are written only after every keyed collection is out, so readLinks can resolve
        // references to any object already rebuilt.
        for (int i = 0; i < value.alliances.size(); i++) {
            BuildingType.SERIALIZER.writeLinks(w, value, value.alliances.valueAt(i));    
        }
        for (int i = 0; i < value.armies.size(); i++) {
            Estate.SERIALIZER.writeLinks(w, value, value.armies.valueAt(i));    
        }
        for (int i = 0; i < value.fleets.size(); i++) {
            Unit.serializer.writeLinks(w, value, value.fleets.valueAt(i));    
        }
        IdGenerator.serializer.writeNullable(w, value.pieceIds);
        w.writeInt(value.playerList.size());
        for (int i = 0; i < value.playerList.size(); i++) {
            Player.SERIALIZER.write(w, value, value.playerList.get(i));
        }
        IdGenerator.serializer.writeNullable(w, value.playerIds);
        w.writeInt(value.provinceList.size());
        for (int i = 0; i < value.provinceList.size(); i++) {
            Province2.SERIALIZER.write(w, value, value.provinceList.get(i));
        }
        IdGenerator.serializer.writeNullable(w, value.provinceIds);
        w.writeInt(value.notificationList.size());
        for (int i = 0; i < value.notificationList.size(); i++) {
            Notification.SERIALIZER.write(w, value, value.notificationList.get(i));
        }
        IdGenerator.serializer.writeNullable(w, value.notificationIds);
        w.writeInt(value.snapshotList.size());
        for (int i = 0; i < value.snapshotList.size(); i++) {
            Snapshot.SERIALIZER.write(w, value, value.snapshotList.get(i));
        }
        // The map state is written before the player, province, notification and snapshot links,
        // matching the read order.
        MapState.SERIALIZER.write(w, value, value.tiles);
        MapState.SERIALIZER.writeLinks(w, value, value.tiles);
        for (int i = 0; i < value.playerList.size(); i++) {
            Player.SERIALIZER.writeLinks(w, value, value.playerList.get(i));    
        }
        for (int i = 0; i < value.provinceList.size(); i++) {
            Province2.SERIALIZER.writeLinks(w, value, value.provinceList.get(i));    
        }
        for (int i = 0; i < value.notificationList.size(); i++) {
            Notification.SERIALIZER.writeLinks(w, value, value.notificationList.get(i));    
        }
        for (int i = 0; i < value.snapshotList.size(); i++) {
            Snapshot.SERIALIZER.writeLinks(w, value, value.snapshotList.get(i));    
        }
        GameSettings.serializer.writeNullable(w, value.settings);
        Objective.SERIALIZER.write(w, value, value.map);
        History.serializer.write(w, value, value.weather);
        OrderQueueList.SERIALIZER.writeNullable(w, value.orders);
        // A leading boolean tells a null message array apart from an empty one.
        if (value.messages != null) { 
            w.writeBoolean(true);
            w.writeInt(value.messages.length);
            for (int i = 0; i < value.messages.length; i++) {
                Message.serializer.writeNullable(w, value.messages[i]);
            }
        } else {
            w.writeBoolean(false);
        }
    }
    
    /**
     * Rebuilds the world in the same order writeWorld emitted it; version is the stream version
     * and selects which optional fields exist.
     */
    protected World readWorld(ByteReader r, int version) {
        World world = new World((GameAddress) GameAddress.serializer.readValue(r));
        PackProp driver = (PackProp) PackProp.serializer.readValue(r);
        FileEntry file = (FileEntry) FileEntry.serializer.readValue(r);
        Speed minSpeed = null;
        Speed maxSpeed = null;
        if (version >= 2) {
            minSpeed = (Speed) Speed.serializer.readValue(r);
            maxSpeed = (Speed) Speed.serializer.readValue(r);
        }
        long size;
        if (version >= 4) {
            size = r.readLong();
        } else {
            size = -1;
        }
        String checksum = r.readString();
        world.rootPiece = (Tier) Tier.serializer.readValue(r);
        String fileName = r.readString();
        world.title = r.readString();
        // The download info can only be built once size, checksum and file name have all been
        // read, so it is created here, after the title.
        world.ware = DownloadInfoFactory.create(fileName, driver, file, minSpeed, maxSpeed, size, checksum);
        world.owner = (GearConfig) GearConfig.serializer.readValue(r);
        world.ownerName = r.readString();
        world.description = r.readString();
        world.session = (Picture) Picture.serializer.readValue(r);
        if (version >= 3) {
            world.active = r.readBoolean();
        } else {
            world.active = false;
        }
        world.eventLog = (TurnState) TurnState.serializer.readValue(r);
        world.clock = (LcgRandom) LcgRandom.serializer.readValue(r);
        world.version = r.readString();
        int i1 = r.readInt();
        // Capacity is twice the count; for example 50 records get room for 100 entries.
        world.players = new IndexedHashMap(i1 * 2);
        for (int i = 0; i < i1; i++) {
            Record value = (Record) Record.serializer.readValue(r);
            world.players.put(value.getKey(), value);
        }
        int i2 = r.readInt();
        world.tileTypes = new IndexedHashMap(i2 * 2);
        for (int j = 0; j < i2; j++) {
            Label value = (Label) Label.serializer.readValue(r);
            world.tileTypes.put(value.getKey(), value);
        }
        int i3 = r.readInt();
        world.alliances = new IndexedHashMap(i3 * 2);
        for (int k = 0; k < i3; k++) {
            BuildingType value = (BuildingType) BuildingType.SERIALIZER.read(r, world);
            world.alliances.put(value.getKey(), value);
        }
        int i4 = r.readInt();
        world.armies = new IndexedHashMap(i4 * 2);
        for (int l = 0; l < i4; l++) {
            Estate value = (Estate) Estate.SERIALIZER.read(r, world);
            world.armies.put(value.getKey(), value);
        }
        int i5 = r.readInt();
        world.fleets = new IndexedHashMap(i5 * 2);
        for (int m = 0; m < i5; m++) {
            Unit value = (Unit) Unit.serializer.read(r, world);
            world.fleets.put(value.getKey(), value);
        }
        int i6 = r.readInt();
        world.cities = new IndexedHashMap(i6 * 2);
        for (int n = 0; n < i6; n++) {
            Territory value = (Territory) Territory.SERIALIZER.readValue(r);
            // Cities are keyed by place id, not getKey like the other maps.
            world.cities.put(value.getPlaceId(), value);
        }
        int i7 = r.readInt();
        world.provinces = new IndexedHashMap(i7 * 2);
        for (int o = 0; o < i7; o++) {
            Province value = (Province) Province.SERIALIZER.read(r, world);
            world.provinces.put(value.getKey(), value);
        }
        int i8 = r.readInt();
        world.diplomacy = new IndexedHashMap(i8 * 2);
        for (int p = 0; p < i8; p++) {
            ProvinceType value = (ProvinceType) ProvinceType.SERIALIZER.readValue(r);
            world.diplomacy.put(value.getKey(), value);
        }
        int i9 = r.readInt();
        world.trades = new IndexedHashMap(i9 * 2);
        for (int q = 0; q < i9; q++) {
            Notice value = (Notice) Notice.SERIALIZER.readValue(r);
            world.trades.put(value.getKey(), value);
        }
        int i10 = r.readInt();
        world.pieces = new IndexedHashMap(i10 * 2);
        for (int s = 0; s < i10; s++) {
            SnapshotData value = (SnapshotData) SnapshotData.SERIALIZER.read(r, world);
            world.pieces.put(value.getKey(), value);
        }
        for (int i = 0; i < world.alliances.size(); i++) {
            BuildingType.SERIALIZER.readLinks(r, world, world.alliances.valueAt(i));
        }
        for (int i = 0; i < world.armies.size(); i++) {
            Estate.SERIALIZER.readLinks(r, world, world.armies.valueAt(i));
        }
        for (int i = 0; i < world.fleets.size(); i++) {
            Unit.serializer.readLinks(r, world, world.fleets.valueAt(i));
        }
        world.pieceIds = (IdGenerator) IdGenerator.serializer.readValue(r);
        int i11 = r.readInt();
        // Sets are sized at three times the count with load factor 0.5; for example 10 players
        // give capacity 30, which holds 15 entries before growing.
        world.playerList = new IndexedHashSet(i11 * 3, 0.5f);
        for (int u = 0; u < i11; u++) {
            Player value = (Player) Player.SERIALIZER.read(r, world);
            world.playerList.add(value);
        }
        world.playerIds = (IdGenerator) IdGenerator.serializer.readValue(r);
        int i12 = r.readInt();
        world.provinceList = new IndexedHashSet(i12 * 3, 0.5f);
        for (int v = 0; v < i12; v++) {
            Province2 value = (Province2) Province2.SERIALIZER.read(r, world);
            world.provinceList.add(value);
        }
        world.provinceIds = (IdGenerator) IdGenerator.serializer.readValue(r);
        int i13 = r.readInt();
        world.notificationList = new IndexedHashSet(i13 * 3, 0.5f);
        for (int x = 0; x < i13; x++) {
            Notification value = (Notification) Notification.SERIALIZER.read(r, world);
            world.notificationList.add(value);
        }
        world.notificationIds = (IdGenerator) IdGenerator.serializer.readValue(r);
        int i14 = r.readInt();
        world.snapshotList = new IndexedHashSet(i14 * 3, 0.5f);
        for (int y = 0; y < i14; y++) {
            Snapshot value = (Snapshot) Snapshot.SERIALIZER.read(r, world);
            world.snapshotList.add(value);
        }
        world.tiles = (MapState) MapState.SERIALIZER.read(r, world);
        MapState.SERIALIZER.readLinks(r, world, world.tiles);
        for (int i = 0; i < world.playerList.size(); i++) {
            Player.SERIALIZER.readLinks(r, world, world.playerList.get(i));
        }
        for (int i = 0; i < world.provinceList.size(); i++) {
            Province2.SERIALIZER.readLinks(r, world, world.provinceList.get(i));
        }
        for (int i = 0; i < world.notificationList.size(); i++) {
            Notification.SERIALIZER.readLinks(r, world, world.notificationList.get(i));
        }
        for (int i = 0; i < world.snapshotList.size(); i++) {
            Snapshot.SERIALIZER.readLinks(r, world, world.snapshotList.get(i));
        }
        world.settings = (GameSettings) GameSettings.serializer.readValue(r);
        world.map = (Objective) Objective.SERIALIZER.read(r, world);
        world.weather = (History) History.serializer.read(r, world);
        world.orders = (OrderQueueList) OrderQueueList.SERIALIZER.readValue(r);
        // The count is read only when the flag is true; a false flag leaves messages null, which
        // is not the same as an empty array.
        if (r.readBoolean()) {
            int count = r.readInt();
            if (count < 0) {
                throw new IllegalArgumentException("Invalid message count: " + count);
            }
            List<Message> messages = new ArrayList<Message>();
            for (int i = 0; i < count; i++) {
                messages.add((Message) Message.serializer.readValue(r));
            }
            world.messages = messages.toArray(new Message[messages.size()]);
        } else {
            world.messages = null;
        }
        return world;
    }

    @Override
    protected int getTag() {
        // This codec uses 4 bits for its version.
        return 4;
    }
    
    /**
     * Size estimate: 1000 plus 20 per count(), 20 per city and 100 per tile item; for example 8,
     * 40 and 500 give 1000 + 160 + 800 + 100000 = 51960.
     */
    public int sortKey(World Value) {
        return 1000 + 20 * Value.count() + 20 * Value.getCityTotal() + 100 * Value.getTiles().getItemCount();
    }

    @Override
    public int estimateSize(Object o) {
        return this.sortKey((World) o);
    }

    @Override
    protected Object readData(ByteReader reader, int version) {
        return this.readWorld(reader, version);
    }

    @Override
    protected void writeData(ByteWriter writer, Object value) throws IoException {
        this.writeWorld(writer, (World) value);
    }

}
