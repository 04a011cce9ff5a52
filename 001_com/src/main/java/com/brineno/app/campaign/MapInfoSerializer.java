/*
 * Writes and reads a MapInfo as five values in a fixed order: author, name, description, icon and
 * the world map. Each nested object goes through its own type's serializer, and the strings go
 * through the stream. writeBody and readBody cast the value and hand it to writeMap and readMap.
 */
package com.brineno.app.campaign;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * The map serializer.
 * 
 * Version 1: initial version
 * 
 */
final class MapInfoSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Matches the single version named in the class comment.
		return 1;
	}

	protected void writeMap(OpWriter output, MapInfo group) throws IoException {	
		UserId.serializer.write(output, group.author);
		output.writeString(group.name);
		output.writeString(group.description);
		Picture2.serializer.write(output, group.icon);
		World.registry.write(output, group.map);
	}

	/**
	 * Reads in the same order writeMap writes and fills the package-private fields directly, so
	 * validate is not run on a loaded map; the version argument is not used.
	 */
	protected MapInfo readMap(OpReader input, int version) throws IoException {
		MapInfo group = new MapInfo();
		group.author = (UserId) UserId.serializer.read(input);
		group.name = input.readString();
		group.description = input.readString();
		group.icon = (Picture2) Picture2.serializer.read(input);
		group.map = (World) World.registry.read(input);
		
		return group;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return this.readMap(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) throws IoException {
		this.writeMap(output, (MapInfo) value);
		
	}

}
