/*
 * Serializes a Neighbour as owner, answers and confirmations through the UserId and BitList
 * serializers, and reads the parts back in that same order.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

final class NeighbourSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}
	
	protected void writeNeighbour(OpWriter writer, Neighbour neighbour) throws IoException {
		// The owner goes first because readNeighbour needs it to construct the Neighbour before
		// filling the lists.
		UserId.serializer.write(writer, neighbour.owner);
		
		/* write answers */
		BitList.serializer.write(writer, neighbour.answers);
		
		/* write confirmations */
		writer.writeByte2(2);
		BitList.serializer.write(writer, neighbour.confirmations);
		writer.writeByte2(1);
	}

	protected Neighbour readNeighbour(OpReader reader, int revision) throws IoException {
		Neighbour neighbour = new Neighbour((UserId) UserId.serializer.read(reader));
		
		/* read answers */
		neighbour.answers = (BitList) BitList.serializer.read(reader);
		
		/* read confirmations */
		if (revision >= 2) {
			neighbour.confirmations = (BitList) BitList.serializer.read(reader);
		} else {
			// Revisions below 2 stored no confirmations, so a new BitList of the answers' length
			// is used, which keeps lookups at answered indices in range.
			neighbour.confirmations = new BitList(neighbour.answers.getLength());
		}
		
		return neighbour;
	}

	@Override
	protected Object readBody(OpReader reader, int revision) throws IoException {
		return readNeighbour(reader, revision);
	}

	@Override
	protected void writeBody(OpWriter writer, Object o) throws IoException {
		writeNeighbour(writer, (Neighbour) o);
	}
	
}
