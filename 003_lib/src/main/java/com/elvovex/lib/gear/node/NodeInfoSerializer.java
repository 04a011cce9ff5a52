/*
 * Writes a NodeInfo as six fields in a fixed order: id, address, host, port, state, status. Each
 * goes through its type's serializer or the writer's string method, and read rebuilds them in that
 * same order. The two methods must stay in step, because reordering one side shifts every later
 * field.
 */
package com.elvovex.lib.gear.node;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

class NodeInfoSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, NodeInfo info) throws IoException {
		NodeId.serializer.write(writer, info.id);
		UserId.serializer.write(writer, info.address);
		
		writer.writeString(info.host);
		writer.writeString(info.port);
		
		Picture2.serializer.write(writer, info.state);
		CalendarTime.serializer.write(writer, info.status);
	}
	
	protected NodeInfo read(OpReader reader, int version) throws IoException {
		// The id is read first because the constructor needs it. The other fields are assigned
		// directly afterwards.
		NodeInfo info = new NodeInfo((NodeId)NodeId.serializer.read(reader));
		
		info.address = (UserId)UserId.serializer.read(reader);
		
		info.host = reader.readString();
		info.port = reader.readString();
		
		info.state = (Picture2)Picture2.serializer.read(reader);
		info.status = (CalendarTime)CalendarTime.serializer.read(reader);
		
		return info;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (NodeInfo)object);
	}

}
