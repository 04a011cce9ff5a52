package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for CardType values, going through the untyped hooks of the base class.
 */
class PictureCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		// The version number is passed back to read when loading.
		return 1;
	}

	protected void write(OpWriter oo, CardType o) {
		oo.writeString(o.getName());
	}
	
	protected CardType read(OpReader oo, int version) throws IoException {
		return CardType.valueOf(oo.readString());
	}

	@Override
	protected Object readBody(OpReader oo, int version) throws IoException {
		return read(oo, version);
	}

	@Override
	protected void writeBody(OpWriter oo, Object o) {
		// The cast throws ClassCastException if anything other than a CardType is passed in.
		write(oo, (CardType) o);
	}

}
