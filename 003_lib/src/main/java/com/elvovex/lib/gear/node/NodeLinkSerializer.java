/*
 * Stores a NodeLink as its NodePair followed by its NodeId, delegating each to that type's
 * serializer. read builds the link from the pair and then sets the node id, so both methods must
 * keep the pair-then-id order.
 */
package com.elvovex.lib.gear.node;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class NodeLinkSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, NodeLink link) throws IoException {
		NodePair.serializer.write(writer, link.pair);
		NodeId.serializer.write(writer, link.nodeId);
	}
	
	protected NodeLink read(OpReader reader, int version) throws IoException {
		NodeLink link = new NodeLink((NodePair)NodePair.serializer.read(reader));
		
		// nodeId is set after construction because the constructor takes only the pair.
		link.nodeId = (NodeId)NodeId.serializer.read(reader);
		
		return link;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (NodeLink)object);
	}

}
