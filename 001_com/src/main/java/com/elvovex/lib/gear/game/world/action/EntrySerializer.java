/*
 * Encodes a JoinAlter body as three fields in a fixed order: the club Account, then value through
 * the owner's shared context serializer, then player2. read creates an empty JoinAlter and fills
 * the fields in that same order, so a change to one side must be mirrored on the other.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/**
 * Serializer for join (user action).
 */
class EntrySerializer extends AbstractSerializer {
	
	final Serializers owner;
	
	EntrySerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 1; 
	}
	
	protected void write(OpWriter  writer, JoinAlter join) throws IoException {
		Account.SERIALIZER.write(writer, join.club);
		owner.context.write(writer, join.value);
		UserId.serializer.write(writer, join.player2);
	}

	protected JoinAlter read(OpReader reader, int version) throws IoException {
		JoinAlter result = new JoinAlter();
		result.club = (Account)Account.SERIALIZER.read(reader);
		// context is the AbstractSerializer passed to the Serializers constructor, so the format
		// of this field depends on that caller.
		result.value = owner.context.read(reader);
		result.player2 = (UserId)UserId.serializer.read(reader);
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		this.write(writer, (JoinAlter)value);
	}

}
