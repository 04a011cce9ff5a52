package com.elvovex.lib.gear.relation;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.Reader;
import com.elvovex.lib.base.data.stream.Writer;
import com.elvovex.lib.util.BitArray;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;

final class NeighbourSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 2;
	}
	
	/**
	 * Field order here must match readNeighbour, which reads owner, answers, then confirmations.
	 */
	protected void writeNeighbour(Writer writer, Neighbour neighbour) throws IoException {
		GearConfig.serializer.writeNullable(writer, neighbour.owner);
		
		/* write answers */
		BitArray.codec.writeNullable(writer, neighbour.answers);
		
		/* write confirmations */
		writer.writeByte(2);
		BitArray.codec.writeNullable(writer, neighbour.confirmations);
		writer.writeByte(1);
	}

	protected Neighbour readNeighbour(Reader reader, int revision) {
		Neighbour neighbour = new Neighbour((GearConfig) GearConfig.serializer.readValue(reader));
		
		/* read answers */
		neighbour.answers = (BitArray) BitArray.codec.readValue(reader);
		
		/* read confirmations */
		if (revision >= 2) {
			neighbour.confirmations = (BitArray) BitArray.codec.readValue(reader);
		} else {
			neighbour.confirmations = new BitArray(neighbour.answers.getLength());
		}
		
		return neighbour;
	}

	@Override
	protected Object readData(Reader reader, int revision) {
		return readNeighbour(reader, revision);
	}

	@Override
	protected void writeData(Writer writer, Object o) throws IoException {
		writeNeighbour(writer, (Neighbour) o);
	}
	
}
