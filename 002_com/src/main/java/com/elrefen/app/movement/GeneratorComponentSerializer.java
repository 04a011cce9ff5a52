/*
 * Writes a GeneratorComponent as a fixed sequence of counts, keys, integers and flags, and reads
 * it back in the same order, resolving every key through the Game. Province maps are written as a
 * size followed by key and amount pairs. Optional references are a presence flag followed by a
 * key, and arrays are a length followed by keys. The neighbour key is read only for version 2 or
 * later, so older data loads with no neighbour.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.model.BuildingType;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.common.codec.map.OrderedMap;
import com.elvovex.lib.common.util.key.Key;

final class GeneratorComponentSerializer extends PairCodec {

	@Override
	protected int tag() {
		return 2;
	}

	protected void write(DataWriter out, Game data, GeneratorComponent value) {
		// A count of 1 precedes the fields; read starts directly with the build cost count.
		out.writeCount(1);

		out.writeSmallInt(value.buildCosts.size());
		for (int i = 0; i < value.buildCosts.size(); i++) {
			Province prov = (Province)value.buildCosts.keyAt(i);
			// A null Province is written as a null key, which read turns back into a null
			// Province.
			Key.SERIALIZER.write(out, (prov != null) ? prov.getKey() : null);
			out.writeSmallInt((Integer)value.buildCosts.get(prov));
		}
		out.writeSmallInt(value.residents);
		out.writeSmallInt(value.buildPoints);
		out.writeBoolean(value.needsBuilder);
		out.writeBoolean(value.needsSettler);
		out.writeBoolean(value.needsMilitary);
		out.writeBoolean(value.needsWorker);
		out.writeBoolean(value.needsFlag);
		// terrain
		if (value.terrain != null) {
			// The presence flag lets read leave terrain null without expecting a key.
			out.writeBoolean(true);
			Key.SERIALIZER.write(out, value.terrain.getKey());
		}
		else {
			out.writeBoolean(false);
		}		
		// distances integers
		out.writeSmallInt(value.minDistance);
		out.writeSmallInt(value.maxDistance);
		out.writeSmallInt(value.radius);
		// rule
		out.writeCount(2);
		// The neighbour key follows a count of 2 and may be null; read looks for it only in
		// version 2 and later.
		Key.SERIALIZER.write(out, (value.neighbour != null) ? value.neighbour.getKey() : null);		
		// required
		out.writeCount(1);
		// Each array is written as its length followed by its keys, buildings first and building
		// types second.
		out.writeSmallInt(value.requiredBuildings.length);
		for (int i=0; i<value.requiredBuildings.length; i++) {
			Key.SERIALIZER.write(out, value.requiredBuildings[i].getKey());
		}
		out.writeSmallInt(value.requiredTypes.length);
		for (int i=0; i<value.requiredTypes.length; i++) {
			Key.SERIALIZER.write(out, value.requiredTypes[i].getKey());
		}
		// The government uses the same presence flag layout as the terrain.
		if (value.requiredTerrain != null) {
			out.writeBoolean(true);
			Key.SERIALIZER.write(out, value.requiredTerrain.getKey());
		}
		else {
			out.writeBoolean(false);
		}
		out.writeBoolean(value.generatesResidents);
		// outputs
		out.writeSmallInt(value.outputCosts.size());
		// Output amounts use the same size, key and amount layout as build costs.
		for (int i = 0; i < value.outputCosts.size(); i++) {
			Province prov = (Province)value.outputCosts.keyAt(i);
			Key.SERIALIZER.write(out, (prov != null) ? prov.getKey() : null);
			out.writeSmallInt((Integer)value.outputCosts.get(prov));
		}
	}

	protected GeneratorComponent read(StructuredReader in, Game data, int version) throws LocalizedException {
		GeneratorComponent value = new GeneratorComponent();
		
		// The stored size bounds the loop; each entry is a key, possibly null, then an amount.
		int count = in.readInt();
		value.buildCosts = new OrderedMap(count);
		for (int i = 0; i < count; i++) {
			Key key = (Key)Key.SERIALIZER.read(in);
			Province prov = (key != null) ? data.getProvince(key) : null;
			value.buildCosts.put(prov, in.readInt());		
		}
		value.residents = in.readInt();
		value.buildPoints = in.readInt();
		value.needsBuilder = in.readBoolean();
		value.needsSettler = in.readBoolean();
		value.needsMilitary = in.readBoolean();
		value.needsWorker = in.readBoolean();
		value.needsFlag = in.readBoolean();
		// terrain
		if (in.readBoolean()) {
			// Keys are resolved through the Game, so the referenced terrain must already exist in
			// it.
			value.terrain = data.getTerrain((Key)Key.SERIALIZER.read(in));
		}
		else {
			value.terrain = null;
		}
		// distances
		value.minDistance = in.readInt();
		value.maxDistance = in.readInt();
		value.radius = in.readInt();
		// rule
		if (version >= 2) {
			// Only version 2 or later carries this key; a null key leaves no neighbour.
			Key key = (Key)Key.SERIALIZER.read(in);
			if (key != null) {
				value.neighbour = data.getScenario(key);								
			}
			else {
				value.neighbour = null;
			}			
		}
		else {
			// Earlier versions carry no neighbour key, so the next value read is the required
			// building count.
			value.neighbour = null;
		}
		// required
		int requiredBuildingCount = in.readInt();
		value.requiredBuildings = new Building[requiredBuildingCount];
		for (int i=0; i<value.requiredBuildings.length; i++) {
			value.requiredBuildings[i] = data.getBuilding((Key)Key.SERIALIZER.read(in));
		}
		int buildingTypeCount = in.readInt();
		value.requiredTypes = new BuildingType[buildingTypeCount]; 
		for (int i=0; i<value.requiredTypes.length; i++) {
			value.requiredTypes[i] = data.getBuildingType((Key)Key.SERIALIZER.read(in));
		}
		// Government presence flag, matching the layout write uses.
		if (in.readBoolean()) {
			value.requiredTerrain = data.getGovernment((Key)Key.SERIALIZER.read(in));
		}
		else {
			value.requiredTerrain = null;
		}
		value.generatesResidents = in.readBoolean();
		// outputs
		count = in.readInt();
		// Output amounts are read the same way as build costs.
		value.outputCosts = new OrderedMap(count);
		for (int i = 0; i < count; i++) {
			Key key = (Key)Key.SERIALIZER.read(in);
			Province prov = (key != null) ? data.getProvince(key) : null;
			value.outputCosts.put(prov, in.readInt());		
		}

		return value;
	}
	
	@Override
	protected Object readValue(StructuredReader in, Object data, int version) throws LocalizedException {
		// data must be a Game; any other type fails the cast.
		return read(in, (Game)data, version);
	}
	
	@Override
	protected void writeValue(DataWriter out, Object data, Object value) {
		write(out, (Game)data, (GeneratorComponent)value);
	}
	
}
