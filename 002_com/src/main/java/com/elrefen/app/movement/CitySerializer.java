/*
 * Saves and loads a City as a fixed sequence of fields, storing unit types and buildings by
 * identifier and resolving them through the game on load. write and read must visit the fields in
 * the same order, since nothing in the stream marks them. readValue and writeValue adapt the
 * generic codec entry points by casting the game and value.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.model.BuildingType;
import com.elrefen.app.core.game.board.nation.CityLedger;
import com.elrefen.app.core.game.board.nation.UnitType;
import com.elrefen.app.board2.Size;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.core.util.data.Identifier;

import java.util.HashMap;

/**
 * Reads and writes {@link City}.
 */
final class CitySerializer extends PairCodec {
  @Override protected int tag() { return 1; }

  protected void write(DataWriter out, Game2 GU, final City o) {
    out.writeCount(1);
    out.writeString(o.customName);
    Size.serializer.write(out, o.size);
    out.writeSmallInt(o.level);
    out.writeByte(o.happiness);
    // The reader expects exactly this many identifier and byte pairs, so every key in unitLevels
    // must be one of the game's unit types to be written.
    out.writeSmallInt(o.unitLevels.size());
    // Entries follow the game's unit-type order rather than map order, so the output is the same
    // for equal maps.
    for (int i = 0; i < GU.getUnitTypeCount(); i++) {
      final UnitType t = GU.getUnitType(i);
      if (o.unitLevels.containsKey(t)) {
        Identifier.serializer.write(out, t.getId());
        out.writeByte(((Byte) o.unitLevels.get(t)).byteValue());
      }
    }
    out.writeSmallInt(o.reserve);

    out.writeByte(o.techLevel);
    out.writeByte(o.unrest);

    // Same count-then-identifiers layout as unit levels, in the game's building order.
    out.writeSmallInt(o.builtItems.size());
    for (int i = 0; i < GU.getBuildingCount(); i++) {
      final BuildingType b = GU.getBuilding(i);
      if (o.builtItems.contains(b))
        Identifier.serializer.write(out, b.getId());
    }

    // The stored length lets read rebuild the array exactly, whatever the current rules' effect
    // count.
    out.writeSmallInt(o.cooldowns.length);
    for (int i = 0; i < o.cooldowns.length; i++)
      out.writeLong(o.cooldowns[i]);

    CityLedger.serializer.write(out, o.ledger);

    out.writeSmallInt(o.lockTurns);
    out.writeSmallInt(o.raidTurns);
    out.writeSmallInt(o.age);
  }

  protected City read(StructuredReader in, Game2 GU, int v) throws LocalizedException {
    City o = new City();
    o.customName = in.readString();
    o.size = (Size) Size.serializer.read(in);
    // Fields are read back in the order write emits them, starting after the leading count.
    o.level = in.readInt();
    o.happiness = in.readByte();
    int len = in.readInt();
    // Capacity is the entry count plus one.
    o.unitLevels = new HashMap (len + 1);
    for (int i = 0; i < len; i++) {
      // Each identifier is resolved back to a unit type through the game before its byte level is
      // read.
      final UnitType t = GU.findUnitType(
      (Identifier) Identifier.serializer.read(in));
      o.unitLevels.put(t, Byte.valueOf(in.readByte()));
    }
    o.reserve = in.readInt();

    o.techLevel = in.readByte();
    o.unrest = in.readByte();
    len = in.readInt();
    o.builtItems = new java.util.HashSet(len);
    for (int i = 0; i < len; i++)
      o.builtItems.add(GU.findBuilding(
      (Identifier) Identifier.serializer.read(in)));

    // Entries never used still hold Long.MIN_VALUE, so cooldown checks in City behave the same
    // after loading.
    o.cooldowns = new long[in.readInt()];
    for (int i = 0; i < o.cooldowns.length; i++)
      o.cooldowns[i] = in.readLong();

    o.ledger = (CityLedger) CityLedger.serializer.read(in);

    o.lockTurns = in.readInt();
    o.raidTurns = in.readInt();
    o.age = in.readInt();
    return o;
  }


	@Override
	protected Object readValue(final StructuredReader in, final Object game,
															final int version) throws LocalizedException  {
		return read(in, (Game2) game, version);
	}


	@Override
	protected void writeValue(final DataWriter out, final Object game,
														final Object value) {
		write(out, (Game2) game, (City) value);
	}
}
