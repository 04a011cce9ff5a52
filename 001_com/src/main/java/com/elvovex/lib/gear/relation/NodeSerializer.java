package com.elvovex.lib.gear.relation;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.Reader;
import com.elvovex.lib.base.data.stream.Writer;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;

final class NodeSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Owner is written before neighbours, and readNode reads them back in that order; either may
	 * be written as null.
	 */
	protected void writeNode(Writer writer, Node node) throws IoException {
		GearConfig.serializer.writeNullable(writer, node.owner);
		Neighbours.serializer.writeNullable(writer, node.neighbours);
	}

	protected Node readNode(Reader reader, int revision) {
		Node node = new Node((GearConfig) GearConfig.serializer.readValue(reader));
		node.neighbours = (Neighbours) Neighbours.serializer.readValue(reader);
		return node;
	}

	@Override
	protected Object readData(Reader reader, int revision) {
		return readNode(reader, revision);
	}

	@Override
	protected void writeData(Writer writer, Object o) throws IoException {
		writeNode(writer, (Node) o);
	}
	
}
