/*
 * Stores a RandomBonus body as one int, the bonus, and ignores the version passed to read. Zero
 * round-trips as the value that makes onApply count the rank down rather than set it.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class RandomBonusSerializer extends AbstractSerializer {

	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return read(stream, version);
	}
	
	@Override
	protected void writeBody(OpWriter stream, Object data) throws IoException {
		write(stream, (RandomBonus) data);
	}

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter stream, RandomBonus value) throws IoException {
		stream.writeInt(value.bonus);
	}
	
	protected RandomBonus read(OpReader stream, int version) throws IoException {
		RandomBonus value = new RandomBonus();
		value.bonus = stream.readInt();
		return value;
	}

}
