/*
 * Serializes a Member as its owner id followed by its neighborhood, handing each part to that
 * type's own serializer, and reads them back in the same order.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class MemberSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeMember(OpWriter out, Member member) throws IoException {
		UserId.serializer.write(out, member.owner);
		Neighborhood.serializer.write(out, member.neighborhood);
	}	

	/**
	 * The version argument is not read here, so every version uses the same layout.
	 */
	protected Member readMember(OpReader in, int version) throws IoException {
		// The owner must be read first because the constructor needs it before the neighborhood
		// can be set.
		Member member = new Member((UserId)UserId.serializer.read(in));
		member.neighborhood = (Neighborhood)Neighborhood.serializer.read(in);
		return member;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readMember(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeMember(out, (Member)object);
	}

}
