/*
 * Serializes a MovementComponent under tag 3 in sections, each preceded by an alt value. The
 * sections are, in order: speed, cargo limit and ten ability flags; canTrade; the consumption map;
 * the upkeep good and amount; then the civ limit and four bonuses. Read takes the fields back in
 * the same order and uses the game to turn stored province identifiers into Province objects. It
 * fills defaults when the variant is below 2 or 3.
 */
package com.elrefen.app.movement;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.savegame.Game;
import com.elrefen.app.economy.Province;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.core.codec.collection.IndexedMap;
import com.elvovex.lib.core.util.id.Identifier;

//VERSION 3
final class MovementCodec extends PairCodec {

	@Override
	protected int tag() {
		return 3;
	}

	protected void write(OpWriter out, Game game, MovementComponent movement) throws IoException {
		int count = 1;
		out.writeAltValue(count);
		out.writeInt(movement.speed);
		out.writeInt(movement.cargoLimit);
		out.writeBoolean(movement.waterAbility);
		out.writeBoolean(movement.beachAbility);
		out.writeBoolean(movement.earthAbility);
		out.writeBoolean(movement.canCross);
		out.writeBoolean(movement.canClimb);
		out.writeBoolean(movement.canDive);
		out.writeBoolean(movement.weatherAbility);
		out.writeBoolean(movement.canRaid);
		out.writeBoolean(movement.canScout);
		out.writeBoolean(movement.canCamp);

		// version2
		count = 2;
		out.writeAltValue(count);
		out.writeBoolean(movement.canTrade);

		count = 1;
		out.writeAltValue(count);
		// The entry count goes first so read knows how many identifier and amount pairs follow;
		// each amount is looked up by its key.
		out.writeInt(movement.consumption.size());
		for (int i = 0; i < movement.consumption.size(); i++) {
			// we allow null id
			Province key = (Province) movement.consumption.keyAt(i);
			// A null province is stored as a null identifier and comes back from read as a null
			// key.
			Identifier keyId = (key != null ? key.getId() : null);
			Identifier.CODEC.encode(out, keyId);
			out.writeInt(((Integer) movement.consumption.getValue(key)).intValue());
		}

		count = 3;
		out.writeAltValue(count);
		// we allow null id
		Province upkeepGood = movement.upkeepGood;
		Identifier id = (upkeepGood != null ? upkeepGood.getId() : null);
		Identifier.CODEC.encode(out, id);
		out.writeInt(movement.upkeepAmount);

		count = 1;
		out.writeAltValue(count);
		out.writeInt(movement.civLimit);
		out.writeInt(movement.mineBonus);
		out.writeInt(movement.grassBonus);
		out.writeInt(movement.hillBonus);
		out.writeInt(movement.forestBonus);
	}

	protected MovementComponent read(OpReader in, Game game, int variant) throws IoException {
		MovementComponent movement = new MovementComponent();

		movement.speed = in.readInt();
		movement.cargoLimit = in.readInt();
		movement.waterAbility = in.readBoolean();
		movement.beachAbility = in.readBoolean();
		movement.earthAbility = in.readBoolean();
		movement.canCross = in.readBoolean();
		movement.canClimb = in.readBoolean();
		movement.canDive = in.readBoolean();
		movement.weatherAbility = in.readBoolean();
		movement.canRaid = in.readBoolean();
		movement.canScout = in.readBoolean();
		movement.canCamp = in.readBoolean();

		// version2
		if (variant >= 2) {
			// Only variant 2 and above carry this flag; lower variants get false.
			movement.canTrade = in.readBoolean();
		}
		else {
			movement.canTrade = false;
		}

		int consumptionSize = in.readInt();
		movement.consumption = new IndexedMap(consumptionSize);
		for (int i = 0; i < consumptionSize; i++) {
			// allow nulls
			Identifier keyId = (Identifier) Identifier.CODEC.decode(in);
			// Each stored identifier is resolved to a Province through the game passed in, while a
			// null identifier stays a null key.
			Province key = (keyId != null ? game.getProvince(keyId) : null);
			movement.consumption.put(key, in.readInt());
		}

		// version3
		if (variant >= 3) {
			// Only variant 3 and above carry the upkeep good and amount; lower variants get no
			// upkeep good and an amount of 0.
			Identifier id = (Identifier) Identifier.CODEC.decode(in);
			movement.upkeepGood = (id != null ? game.getProvince(id) : null);
			movement.upkeepAmount = in.readInt();
		}
		else {
			movement.upkeepGood = null;
			movement.upkeepAmount = 0;
		}

		// These five ints are read in the order write emits them; changing one side alone would
		// shift every later field.
		movement.civLimit = in.readInt();
		movement.mineBonus = in.readInt();
		movement.grassBonus = in.readInt();
		movement.hillBonus = in.readInt();
		movement.forestBonus = in.readInt();

		return movement;
	}

    @Override
    protected Object readValue(OpReader in, Object game, int variant) throws IoException {
        return this.read(in, (Game)game, variant);
    }

    @Override
    protected void writeValue(OpWriter out, Object game, Object movement) throws IoException {
        this.write(out, (Game)game, (MovementComponent)movement);
    }    
	
}
