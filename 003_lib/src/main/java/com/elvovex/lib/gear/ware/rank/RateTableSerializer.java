/*
 * Writes a RateTable as a short row count followed by one record per row, under tag 1. Each record
 * holds the row's time packed into one int period count, then the three rates and the amount as
 * shorts. Reading unpacks each time back into year, month and MonthPeriod and rebuilds the rows in
 * stored order.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/* package */ class RateTableSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, RateTable table) {
		// The row count is cast to short, so only tables within the short range keep their full
		// size.
		out.writeShort((short)table.entries.size());
		for (int i = 0; i < table.entries.size(); i++) {
			RateEntry entry = (RateEntry)table.entries.get(i);
			// Packs the time as ordinal + (month-1)*3 + year*36, the same count RateTable
			// interpolates on and YearMonthPart.hashCode returns.
			int time = entry.getKey().getPart().ordinal() + (entry.getKey().getMonth() - 1) * MonthPeriod.getValues().length + entry.getKey().getYear() * MonthPeriod.getValues().length * 12;
			short amount = (short)entry.getAmount();
			out.writeInt(time);
			out.writeShort(entry.getRateFirst());
			out.writeShort(entry.getRateSecond());
			out.writeShort(entry.getRateThird());
			out.writeShort(amount);
		}
	}
	
	protected RateTable read(OpReader in, int version) throws IoException {
		RateTable table = new RateTable();
		short size = in.readShort();
		table.entries = new ObjectList(size + 1);
		for (int i = 0; i < size; i++) {
			int time = in.readInt();
			// Reverses the packing. Example: 72727 gives period index 72727 % 3 = 1 (MID). The
			// month is 72727/3 = 24242, then 24242 % 12 = 2, plus 1 = 3. The year is 72727/36 =
			// 2020.
			MonthPeriod part = MonthPeriod.getValues()[time % MonthPeriod.getValues().length];
			int month = (time / MonthPeriod.getValues().length) % 12 + 1;
			int year = (time / MonthPeriod.getValues().length / 12);
			short valueFirst = in.readShort();
			short valueSecond = in.readShort();
			short valueThird = in.readShort();
			short amount = in.readShort();
			table.entries.add(RateEntry.create(YearMonthPart.create(year, month, part), valueFirst, valueSecond, valueThird, amount));
		}
		return table;
	}
	

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) {
		write(out, (RateTable)obj);
	}

}
