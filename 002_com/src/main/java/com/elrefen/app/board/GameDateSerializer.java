package com.elrefen.app.board;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Stores the date with its era suffixes, month names, quarter and quarterly flag.
 */
final class GameDateSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		GameDate value = (GameDate) object;
		output.writeInt(value.year);
		output.writeString(value.eraBc);
		output.writeString(value.eraAd);
		output.writeInt(value.month);
		output.writeInt(value.monthNames.length);
		for (int i = 0; i < value.monthNames.length; i++) {
			output.writeString(value.monthNames[i]);
		}
		output.writeInt(value.quarter.ordinal());
		output.writeBoolean(value.quarterly);
	}

	@Override
	protected Object readBody(OpReader input, int bits) throws IoException {
		GameDate value = new GameDate();
		value.year = input.readInt();
		value.eraBc = input.readString();
		value.eraAd = input.readString();
		value.month = input.readInt();
		int monthCount = input.readInt();
		if (monthCount < 1) {
			throw new IoException("Month count out of bounds: " + monthCount);
		}
		value.monthNames = new String[monthCount];
		for (int i = 0; i < monthCount; i++) {
			value.monthNames[i] = input.readString();
		}
		int quarter = input.readInt();
		if (quarter < 0 || quarter >= Epoch.all().length) {
			throw new IoException("Quarter out of bounds: " + quarter);
		}
		value.quarter = Epoch.all()[quarter];
		value.quarterly = input.readBoolean();
		return value;
	}

}
