package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.data.io.DataReader;
import com.elvovex.lib.base.data.io.DataWriter;
import com.elvovex.lib.base.data.util.ObjectMap;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

final class DiplomacyCodec extends AbstractPairCodec {

  @Override
  protected int getBits() {
    return 2;
  }

  protected void writeDiplomacy(DataWriter writer, World world, Diplomacy value) throws IoException {
    // The count is the map size, but only players still in the world are written below, so the two
    // can differ.
    writer.writeInt(value.relations.size());

    // Entries are written in world player order, not map order, which keeps the output stable
    // between runs.
    for (int i = 0; i < world.count(); ++i) {
      Player player = world.getPlayer(i);
      // write relations
      if (value.relations.containsKey(player)) {
        // player id
        Octet.serializer.writeNullable(writer, player.getId());
        // relation
        Stance.SERIALIZER.writeNullable(writer, value.relations.get(player));
        // bonus
        writer.writeInt((Integer)value.bonuses.get(player));
        // attack flag
        writer.writeBits(2);
        writer.writeBoolean((Boolean)value.attackFlags.getOrDefault(player, false));
        writer.writeBits(1);
      }
    }
  }

  protected Diplomacy readDiplomacy(DataReader reader, World world, int version) {
    Diplomacy diplomacy = new Diplomacy();

    // read relations
    int count = reader.readInt();
    // The capacity is at least 256, as in Diplomacy.create, even for small counts.
    diplomacy.relations = new ObjectMap(MathUtil.max(256, count));
    diplomacy.attackFlags = new ObjectMap(MathUtil.max(256, count));
    diplomacy.bonuses = new ObjectMap(MathUtil.max(256, count));
    for (int i = 0; i < count; i++) {
      // player id
      Octet playerId = (Octet)Octet.serializer.readValue(reader);
      // The owning player is not read back; setPlayer has to be called after decoding.
      Player actor = world.getPlayer(playerId);
      // relation
      diplomacy.relations.put(actor, Stance.SERIALIZER.readValue(reader));
      // bonus
      diplomacy.bonuses.put(actor, reader.readInt());
      // attack flag
      if (version >= 2) {
        diplomacy.attackFlags.put(actor, reader.readBoolean());
      } else {
        diplomacy.attackFlags.put(actor, false);
      }
    }

    return diplomacy;
  }

  @Override
  protected Object read(DataReader reader, Object world, int version) {
    return readDiplomacy(reader, (World)world, version);
  }

  @Override
  protected void write(DataWriter writer, Object world, Object value) throws IoException {
    writeDiplomacy(writer, (World)world, (Diplomacy)value);
  }
}
