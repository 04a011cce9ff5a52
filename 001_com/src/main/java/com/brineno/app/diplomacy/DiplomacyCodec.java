/*
 * Saves a Diplomacy under tag 2 as a count followed by one entry per related player, each holding
 * the player's key, stance, bonus and attack flag. It restores a Diplomacy by looking each player
 * up by key in the world.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class DiplomacyCodec extends ObjectSerializer {

  @Override
  protected int getTag() {
    return 2;
  }

  protected void writeDiplomacy(OpWriter writer, World world, Diplomacy value) throws IoException {
    // The count covers only players still in the world, matching the entries written below.
    int count = 0;
    for (int i = 0; i < world.count(); ++i) {
      if (value.relations.containsKey(world.getPlayerAt(i))) {
        ++count;
      }
    }
    writer.writeInt(count);

    // Entries are written in world player order. Each player with a relation also needs a bonus
    // entry, because the bonus is unboxed from the map.
    for (int i = 0; i < world.count(); ++i) {
      Player player = world.getPlayerAt(i);
      // write relations
      if (value.relations.containsKey(player)) {
        // player id
        ByteValue.SERIALIZER.write(writer, player.getKey());
        // relation
        Stance.SERIALIZER.write(writer, value.relations.get(player));
        // bonus
        writer.writeInt((Integer)value.bonuses.get(player));
        // attack flag
        writer.writeAltValue(2);
        // The attack flag sits between writeAltValue(2) and writeAltValue(1) and is read back only
        // for version 2 or higher.
        writer.writeBoolean((Boolean)value.attackFlags.get(player, false));
        writer.writeAltValue(1);
      }
    }
  }

  protected Diplomacy readDiplomacy(OpReader reader, World world, int version) throws IoException {
    // The player field stays unset and the protector cache starts stale, so the first getProtector
    // call rescans the restored relations.
    Diplomacy diplomacy = new Diplomacy();

    // read relations
    int count = reader.readInt();
    // The maps start with room for at least 256 entries, or for the stored count if that is
    // larger.
    diplomacy.relations = new OrderedMap(MathUtil.max(256, count));
    diplomacy.attackFlags = new OrderedMap(MathUtil.max(256, count));
    diplomacy.bonuses = new OrderedMap(MathUtil.max(256, count));
    for (int i = 0; i < count; i++) {
      // player id
      ByteValue playerId = (ByteValue)ByteValue.SERIALIZER.read(reader);
      Player actor = world.getPlayerByKey(playerId);
      // relation
      diplomacy.relations.put(actor, Stance.SERIALIZER.read(reader));
      // bonus
      diplomacy.bonuses.put(actor, reader.readInt());
      // attack flag
      if (version >= 2) {
        diplomacy.attackFlags.put(actor, reader.readBoolean());
      } else {
        // Older data has no flag, so every restored player is marked as not attacking.
        diplomacy.attackFlags.put(actor, false);
      }
    }

    return diplomacy;
  }

  @Override
  protected Object readValue(OpReader reader, Object world, int version) throws IoException {
    return readDiplomacy(reader, (World)world, version);
  }

  @Override
  protected void writeValue(OpWriter writer, Object world, Object value) throws IoException {
    writeDiplomacy(writer, (World)world, (Diplomacy)value);
  }
}
