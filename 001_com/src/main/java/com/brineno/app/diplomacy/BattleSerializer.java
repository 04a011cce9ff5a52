/*
 * Writes a Battle to a stream and rebuilds it. References are stored as their ByteValue keys and
 * resolved back through the World passed as the model. Ints are stored as plain ints. writeBattle
 * and readBattle must list the fields in exactly the same order. The province key is the only
 * field that depends on the version handed to readBattle.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class BattleSerializer extends com.elvovex.lib.loader.ObjectSerializer {

	@Override
	protected int getTag() {
		return 2;
	}
	
    /**
     * Every reference goes out as its ByteValue key, or null when the reference is null.
     * Reordering any write without changing the matching read shifts every later field in the
     * stream.
     */
    protected void writeBattle(OpWriter writer, World world, Battle battle) throws com.elvovex.lib.boot.exception.IoException {
    	// version 1
		com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, (battle.from != null ? battle.from.getKey() : null));
        writer.writeInt(battle.fromArmies);
		com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, (battle.to != null ? battle.to.getKey() : null));
        writer.writeInt(battle.toArmies);
		com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, (battle.attacker != null ? battle.attacker.getKey() : null));
		com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, (battle.defender != null ? battle.defender.getKey() : null));
		// The snapshot key comes before the player key here, and readBattle reads them in that
		// same order.
		com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, (battle.kingdom != null ? battle.kingdom.getKey() : null));
		com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, (battle.player != null ? battle.player.getKey() : null));

		// version 2
		writer.writeAltValue(2);
		// The province key sits between the two writeAltValue calls. readBattle reads it only when
		// given a version of 2 or higher.
		com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, (battle.turn != null ? battle.turn.getKey() : null));
		writer.writeAltValue(1);
		
		// version 1
        writer.writeInt(battle.attackerLosses);
        writer.writeInt(battle.defenderLosses);
        writer.writeInt(battle.rounds);
    }

    /**
     * Each key is resolved against the World by the matching lookup. Records use getMatter,
     * building types use getInvent, the snapshot uses getPieceListByKey, the player uses
     * getPlayerByKey and the province uses the tiles' findItem. A null key always gives a null
     * field.
     */
    protected Battle readBattle(OpReader reader, World world, int version) throws IoException {
    	Battle battle = new Battle();
		// version 1
		com.elvovex.lib.a.d.values.ByteValue fromKey = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
		battle.from = (fromKey != null ? world.getMatter(fromKey) : null);
		battle.fromArmies = reader.readInt();
		com.elvovex.lib.a.d.values.ByteValue toKey = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
		battle.to = (toKey != null ? world.getMatter(toKey) : null);
		battle.toArmies = reader.readInt();
		com.elvovex.lib.a.d.values.ByteValue attackerKey = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
		battle.attacker = (attackerKey != null ? world.getInvent(attackerKey) : null);
		com.elvovex.lib.a.d.values.ByteValue defenderKey = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
		battle.defender = (defenderKey != null ? world.getInvent(defenderKey) : null);
		com.elvovex.lib.a.d.values.ByteValue kingdomKey = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
		battle.kingdom = (kingdomKey != null ? world.getPieceListByKey(kingdomKey) : null);
		com.elvovex.lib.a.d.values.ByteValue playerKey = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
		battle.player = (playerKey != null ? world.getPlayerByKey(playerKey) : null);

		// version 2
		if (version >= 2) {
			com.elvovex.lib.a.d.values.ByteValue turnKey = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
			battle.turn = (turnKey != null ? world.getTiles().findItem(turnKey) : null);
		} else {
			battle.turn = null;
		}

        battle.attackerLosses = reader.readInt();
        battle.defenderLosses = reader.readInt();
		battle.rounds = reader.readInt();

        return battle;
    }

	@Override
	protected Object readValue(OpReader reader, Object model, int version) throws IoException {
		// The model must be a World, or the cast throws ClassCastException. The same holds for the
		// Battle cast in writeValue.
		return readBattle(reader, (World) model, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object model, Object object) throws com.elvovex.lib.boot.exception.IoException {
		writeBattle(writer, (World) model, (Battle) object);
	}
    
}
