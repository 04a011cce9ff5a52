/*
 * Serializes a Scenario as creator, owner, name, description, icon and world, in that order. Each
 * nested object goes through its type's own serializer, and the strings go through the stream. The
 * body hooks cast the value and delegate to writeScenario and readScenario.
 */
package com.brineno.app.campaign;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * The scenario serializer.
 * 
 * Version 1: initial version
 * 
 */
final class ScenarioSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeScenario(OpWriter output, Scenario group) throws IoException {	
		// The creator goes first; Scenario.getKey returns it, so it is the scenario's key.
		ByteValue.SERIALIZER.write(output, group.creator);
		UserId.serializer.write(output, group.owner);
		output.writeString(group.name);
		output.writeString(group.description);
		Picture2.serializer.write(output, group.icon);
		World.registry.write(output, group.game);
	}

	/**
	 * Builds through the no-arg constructor rather than Scenario.create, so setFounder is not
	 * called again on the loaded world; the version argument is not used.
	 */
	protected Scenario readScenario(OpReader input, int version) throws IoException {	
		Scenario group = new Scenario();
		group.creator = (ByteValue) ByteValue.SERIALIZER.read(input);
		group.owner = (UserId) UserId.serializer.read(input);
		group.name = input.readString();
		group.description = input.readString();
		group.icon = (Picture2) Picture2.serializer.read(input);
		group.game = (World) World.registry.read(input);
		
		return group;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return this.readScenario(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) throws IoException {
		this.writeScenario(output, (Scenario) value);
		
	}

}
