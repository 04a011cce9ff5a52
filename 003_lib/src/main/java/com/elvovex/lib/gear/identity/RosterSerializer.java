/*
 * Stores a roster as its owning play followed by its player attributes, each delegated to that
 * type's serializer.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.game.ai.PlayerAttributes;

class RosterSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Roster)object);
	}
	
	protected void write(OpWriter out, Roster obj) throws IoException {
		Play.SERIALIZER.write(out, obj.owner);
		PlayerAttributes.serializer.write(out, obj.members);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	/**
	 * The version is ignored, so a single layout is read.
	 */
	protected Roster read(OpReader in, int version) throws IoException {
		// The play is read first because the constructor requires it; the members are then
		// assigned directly to the package-private field.
		Roster roster = new Roster( (Play)Play.SERIALIZER.read(in) );
		roster.members = (PlayerAttributes)PlayerAttributes.serializer.read(in);
		return roster;
	}
	
}
