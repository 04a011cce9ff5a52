/*
 * Stores a Province in two stages: writeValue and readValue carry only its key, producing a
 * Province with nothing else set, and writeBody and readBody carry the rest in a fixed order.
 * References to other provinces, players and piece lists are written as keys and resolved on read
 * through the World passed as system, so those objects must be findable there when a body is read.
 * A border shared by two provinces is written in full by only one of them, and the other writes a
 * reference back to it by key.
 */
package com.brineno.app.map;

import com.brineno.app.world.World;
import com.brineno.app.world2.Region2;
import com.brineno.app.world2.TileRef;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.base.util.collection.KeyedList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class TileSerializer extends ExtendedObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeKey(OpWriter output, World system, Province value) throws IoException {
        ByteValue.SERIALIZER.write(output, value.key);
    }

    protected Province createTile(OpReader input, World system, int bits) throws IoException {
        Province value = new Province();
        value.key = (ByteValue) ByteValue.SERIALIZER.read(input);
        return value;
    }

    protected void writeTile(OpWriter output, World system, Province value) throws IoException {
        // The terrain ordinal goes out as a single byte, and readTile uses it as an index into
        // TerrainType.getConstants().
        output.writeByte2((byte) value.terrain.ordinal());
        int substanceValue = 0;
        for (int i=0; i<value.features.size(); i++) {
            // Each feature sets the bit at its ordinal, e.g. FLORA_PALM (ordinal 2) and RIVER
            // (ordinal 7) give 4 | 128 = 132.
            substanceValue |= 1 << ((TerrainFeature) value.features.get(i)).ordinal();
        }
        output.writeShort((short) substanceValue);
        output.writeString(value.name);
        
        // write sides while resolving duplicates...
        output.writeShort((short) value.borders.size());
        for (int i=0; i<value.borders.size(); i++) {
            Border border = (Border) value.borders.get(i);
            // Only the province with the smaller key value writes the border itself; the other
            // writes null and then the neighbour's key, e.g. with keys 3 and 7 province 3 writes
            // the border and province 7 writes a reference to 3. Equal key values also take the
            // reference branch.
            if (value.key.getValue() < border.getOther(value).key.getValue()) {
                // no duplicate:
                Border.serializer.write(output, system, border);
            } else {
                // duplicate:
                Border.serializer.write(output, system, null);
                ByteValue.SERIALIZER.write(output, border.getOther(value).key);
            }
        }
        
        // selected side:
        if (value.selectedBorder != null) {
            output.writeBoolean(true);
            ByteValue.SERIALIZER.write(output, value.selectedBorder.getOther(value).key);
        } else {
            output.writeBoolean(false);
        }
        
        output.writeShort(value.index);
        Region2.serializer.write(output, value.tileSet);
        
        // city occupier:
        ByteValue occupierKey = (value.owner != null? value.owner.getKey() : null);
        ByteValue.SERIALIZER.write(output, occupierKey);
        
		output.writeInt(value.slots.size());
		for (int i=0; i<value.slots.size(); i++) {
            TileRef.SERIALIZER.write(output, system, value.slots.get(i));
		}
        
        // snapshot pieces/civ:
        ByteValue snapshotKey = (value.civPiece != null? value.civPiece.getKey() : null);
        ByteValue.SERIALIZER.write(output, snapshotKey);
        
        // snapshot pieces:
        output.writeShort((short) value.pieces.size());
        for (int i=0; i<value.pieces.size(); i++) {
            ByteValue key = ((Snapshot) value.pieces.get(i)).getKey();
            ByteValue.SERIALIZER.write(output, key);
        }
        
        // snapshot extra pieces:
        output.writeShort((short) value.extraPieces.size());
        for (int i=0; i<value.extraPieces.size(); i++) {
            ByteValue key = ((Snapshot) value.extraPieces.get(i)).getKey();
            ByteValue.SERIALIZER.write(output, key);
        }
    }

    protected void readTile(OpReader input, World system, Province value, int bits) throws IoException {
        value.terrain = TerrainType.getConstants()[input.readByte2()];
        int substanceValue = input.readShort();
        value.features = new OrderedObjectSet(TerrainFeature.getConstants().length);
        for (int i=0; i<TerrainFeature.getConstants().length; i++) {
            // Shift binds tighter than &, so this tests bit i, the reverse of the mask built in
            // writeTile.
            if ((substanceValue & 1 << i) != 0) {
                value.features.add(TerrainFeature.getConstants()[i]);
            }
        }
        value.name = input.readString();
        
        // read sides while resolving duplicates...
        int count = input.readShort();
        value.borders = new KeyedList(count);
        for (int i=0; i<count; i++) {
            Border border = (Border) Border.serializer.read(input, system);
            // A null border marks a reference: the neighbour is looked up by key and its own
            // border to this province is reused, so that neighbour's body must have been read
            // first.
            if (border == null) {
                ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(input);
                Province duplicate = system.getTiles().findItem(key);
                border = duplicate.findBorder(value);
            }
            value.borders.add(border);
        }
        
        // selected border:
        if (input.readBoolean()) {
            ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(input);
            Province duplicate = system.getTiles().findItem(key);
            value.selectedBorder = value.findBorder(duplicate);
        } else {
            value.selectedBorder = null;
        }
        
        // back to normal:
        value.index = input.readShort();
        value.tileSet = (Region2) Region2.serializer.read(input);
        
        // city occupier:
        ByteValue occupierKey = (ByteValue) ByteValue.SERIALIZER.read(input);
        // A null key, written when there was no owner, reads back as no owner; otherwise the
        // player comes from system.getPlayerByKey.
        value.owner = (occupierKey != null? system.getPlayerByKey(occupierKey) : null);
        
        // The slot count is an int, while the other lists use a short count.
        count = input.readInt();
        value.slots = new ObjectList(count);
        for (int i=0; i<count; i++) {
            value.slots.add(TileRef.SERIALIZER.read(input, system));
        }
        
        // snapshot pieces/civ:
        ByteValue snapshotKey = (ByteValue) ByteValue.SERIALIZER.read(input);
        value.civPiece = (snapshotKey != null? system.getPieceListByKey(snapshotKey) : null);
        
        // snapshot pieces:
        count = input.readShort();
        // Capacity is the stored count but never below 16.
        value.pieces = new ObjectList(count > 16? count: 16);
        for (int i=0; i<count; i++) {
            ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(input);
            Snapshot piece = system.getPieceListByKey(key);
            // Keys that getPieceListByKey does not resolve are dropped, so the list can end up
            // shorter than the stored count.
            if (piece != null) value.pieces.add(piece);
        }
        
        // snapshot extra pieces:
        count = input.readShort();
        value.extraPieces = new ObjectList(count > 16? count: 16);
        for (int i=0; i<count; i++) {
            ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(input);
            Snapshot extraPiece = system.getPieceListByKey(key);
            if (extraPiece != null) value.extraPieces.add(extraPiece);
        }
    }

    @Override
    protected void readBody(OpReader input, Object system, Object value, int bits) throws IoException {
        readTile(input, (World) system, (Province) value, bits);
    }

    @Override
    protected void writeBody(OpWriter output, Object system, Object value) throws IoException {
        writeTile(output, (World) system, (Province) value);
    }

    /**
     * Returns the key-only Province from createTile; readBody later fills its remaining fields.
     */
    @Override
    protected Object readValue(OpReader input, Object system, int bits) throws IoException {
        return createTile(input, (World) system, bits);
    }

    @Override
    protected void writeValue(OpWriter output, Object system, Object value) throws IoException {
        writeKey(output, (World) system, (Province) value);
    }
}
