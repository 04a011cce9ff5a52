/*
 * Writes a GameDate as year, both era labels, month, then the month count and names, and reads the
 * same sequence back. On read the stored labels and names are skipped and replaced by "BC", "AD"
 * and Month abbreviations taken by position, so only the year, month and month count survive a
 * round trip.
 */
package com.brineno.app.map;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.Month;
import com.elvovex.lib.boot.exception.RuntimeBootException;

final class GameDateSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
    	return 1;
    }
    
	protected void writeDate(OpWriter output, GameDate value) throws IoException {
		output.writeInt(value.year);
		output.writeString(value.bcLabel);
		output.writeString(value.adLabel);
		output.writeInt(value.month);
		output.writeInt(value.monthNames.length); // year phases
		for (int i=0; i<value.monthNames.length; i++) {
			output.writeString(value.monthNames[i]); // year phase names
		}
	}

	protected GameDate readDate(OpReader input, int bits) throws IoException {
		GameDate value = new GameDate();
		value.year = input.readInt(); // positive for AD, zero or less for BC years
		input.skipString(); // stored label is not used
		value.bcLabel = "BC";
		input.skipString(); // stored label is not used
		value.adLabel = "AD";
		value.month = input.readInt();

		// year phases:
		int monthCount = input.readInt();
		// The count must lie between zero and the Month.all() length, because each name is taken
		// from that array at the same index.
		if (monthCount < 0 || monthCount > Month.all().length) {
			throw new RuntimeBootException("Month count out of bounds: " + monthCount + "/" + Month.all().length);
		}
		value.monthNames = new String[monthCount];
		for (int i=0; i<value.monthNames.length; i++) {
		    input.skipString(); // stored name is not used
			value.monthNames[i] = Month.all()[i].getAbbreviation();
		}
		return value;
	}

	@Override
	protected Object readBody(OpReader input, int bits) throws IoException {
		return readDate(input, bits);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) throws IoException {
		writeDate(output, (GameDate) value);
	}
}
