package com.brineno.app.campaign;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.image.Picture;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.io.stream.SerialInput;
import com.elvovex.lib.io.stream.SerialOutput;

/**
 * The map serializer.
 * 
 * Version 1: initial version
 * 
 */
final class MapInfoSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * The field order must match readMap exactly; there is no version branching.
	 */
	protected void writeMap(SerialOutput output, MapInfo group) throws IoException {	
		GearConfig.SERIALIZER.writeNullable(output, group.author);
		output.writeString(group.name);
		output.writeString(group.description);
		Picture.SERIALIZER.writeNullable(output, group.icon);
		// The world goes through the same registry as scenario games, and may be null.
		World.registry.writeNullable(output, group.map);
	}

	/**
	 * The version is unused because only version 1 exists.
	 */
	protected MapInfo readMap(SerialInput input, int version) {
		MapInfo group = new MapInfo();
		group.author = (GearConfig) GearConfig.SERIALIZER.readValue(input);
		group.name = input.readString();
		group.description = input.readString();
		group.icon = (Picture) Picture.SERIALIZER.readValue(input);
		group.map = (World) World.registry.readValue(input);
		
		return group;
	}
	
	@Override
	protected Object readData(SerialInput input, int version) {
		return this.readMap(input, version);
	}

	@Override
	protected void writeData(SerialOutput output, Object value) throws IoException {
		this.writeMap(output, (MapInfo) value);
		
	}

}
