/*
 * Writes a node as its owner followed by its Neighbours and reads the two back in the same order,
 * delegating each part to that type's own serializer.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

final class NodeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeNode(OpWriter writer, Member node) throws IoException {
		UserId.serializer.write(writer, node.owner);
		Neighbours.serializer.write(writer, node.neighbours);
	}

	protected Member readNode(OpReader reader, int revision) throws IoException {
		// The owner must be read first because it is the constructor argument; the neighbours are
		// then attached to the new node.
		Member node = new Member((UserId) UserId.serializer.read(reader));
		node.neighbours = (Neighbours) Neighbours.serializer.read(reader);
		return node;
	}

	@Override
	protected Object readBody(OpReader reader, int revision) throws IoException {
		return readNode(reader, revision);
	}

	@Override
	protected void writeBody(OpWriter writer, Object o) throws IoException {
		writeNode(writer, (Member) o);
	}
	
}
