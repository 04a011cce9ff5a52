package com.brineno.app.campaign;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.image.Picture;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.io.stream.SerialInput;
import com.elvovex.lib.io.stream.SerialOutput;

/**
 * The scenario serializer.
 * 
 * Version 1: initial version
 * 
 */
final class ScenarioSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * The write order must match readScenario field for field; reordering breaks every stream
	 * already written.
	 */
	protected void writeScenario(SerialOutput output, Scenario group) throws IoException {	
		// Creator, owner, icon and game go through nullable writers, while name and description
		// are written as plain strings.
		Octet.serializer.writeNullable(output, group.creator);
		GearConfig.SERIALIZER.writeNullable(output, group.owner);
		output.writeString(group.name);
		output.writeString(group.description);
		Picture.SERIALIZER.writeNullable(output, group.icon);
		World.registry.writeNullable(output, group.game);
	}

	/**
	 * The version is ignored, since only version 1 exists; a later format change needs a version
	 * branch here.
	 */
	protected Scenario readScenario(SerialInput input, int version) {	
		Scenario group = new Scenario();
		group.creator = (Octet) Octet.serializer.readValue(input);
		group.owner = (GearConfig) GearConfig.SERIALIZER.readValue(input);
		group.name = input.readString();
		group.description = input.readString();
		group.icon = (Picture) Picture.SERIALIZER.readValue(input);
		group.game = (World) World.registry.readValue(input);
		
		return group;
	}
	
	@Override
	protected Object readData(SerialInput input, int version) {
		return this.readScenario(input, version);
	}

	@Override
	protected void writeData(SerialOutput output, Object value) throws IoException {
		this.writeScenario(output, (Scenario) value);
		
	}

}
