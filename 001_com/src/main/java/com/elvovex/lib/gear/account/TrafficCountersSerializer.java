package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.base.io.DataReader;
import com.elvovex.lib.core.base.io.DataWriter;
import com.elvovex.lib.boot.app.AppStore;
import com.elvovex.lib.boot.app.Platform;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.locale.geo.Category;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.ids.Pair;
import com.elvovex.lib.util.List2;

final class TrafficCountersSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Caps the preallocation at 64 so a huge count read from the stream cannot force a large
	 * allocation before any entries are read; the list still grows if more follow.
	 */
	private static int initialCapacity(int count) {
		// A negative count can only come from corrupt data and is rejected rather than silently
		// producing an empty list.
		if (count < 0) {
			throw new BootException2("Invalid entry count: " + count);
		}
		return Math.min(count, 64);
	}
	
	/**
	 * Each of the four lists is written as an int count followed by pairs of key and long; every
	 * pair's second element must be a Long or the cast fails.
	 */
	protected void write(DataWriter writer, TrafficCounters count) throws IoException {
		writer.writeInt(count.ipCounts.size());
		for (int i = 0; i < count.ipCounts.size(); i++) {
			Pair pair = (Pair)count.ipCounts.get(i);
			Platform.serializer.writeNullable(writer, pair.getFirst());
			writer.writeLong(((Long)pair.getSecond()).longValue());
		}

		writer.writeInt(count.addressCounts.size());
		for (int i = 0; i < count.addressCounts.size(); i++) {
			Pair pair = (Pair)count.addressCounts.get(i);
			AppStore.SERIALIZER.writeNullable(writer, pair.getFirst());
			writer.writeLong(((Long)pair.getSecond()).longValue());
		}
		
		writer.writeInt(count.accountCounts.size());
		for (int i = 0; i < count.accountCounts.size(); i++) {
			Pair pair = (Pair)count.accountCounts.get(i);
			Country.serializer.writeNullable(writer, pair.getFirst());
			writer.writeLong(((Long)pair.getSecond()).longValue());
		}
		
		writer.writeInt(count.categoryCounts.size());
		for (int i = 0; i < count.categoryCounts.size(); i++) {
			Pair pair = (Pair)count.categoryCounts.get(i);
			Category.serializer.writeNullable(writer, pair.getFirst());
			writer.writeLong(((Long)pair.getSecond()).longValue());
		}
	}
	
	/**
	 * Lists must be read in the same order write emits them: ip, address, account, category.
	 */
	protected TrafficCounters read(DataReader reader, int dataBits) {
		TrafficCounters count = new TrafficCounters();

		int counts1 = reader.readInt();
		count.ipCounts = new List2(initialCapacity(counts1));
		// A count of zero leaves an empty list, never null.
		for (int i = 0; i < counts1; i++) {
			count.ipCounts.add(new Pair(Platform.serializer.readValue(reader), Long.valueOf(reader.readLong())));
		}

		int counts2 = reader.readInt();
		count.addressCounts = new List2(initialCapacity(counts2));
		for (int i = 0; i < counts2; i++) {
			count.addressCounts.add(new Pair(AppStore.SERIALIZER.readValue(reader), Long.valueOf(reader.readLong())));
		}
		
		int counts3 = reader.readInt();
		count.accountCounts = new List2(initialCapacity(counts3));
		for (int i = 0; i < counts3; i++) {
			count.accountCounts.add(new Pair(Country.serializer.readValue(reader), Long.valueOf(reader.readLong())));
		}
		
		int counts4 = reader.readInt();
		count.categoryCounts = new List2(initialCapacity(counts4));
		for (int i = 0; i < counts4; i++) {
			count.categoryCounts.add(new Pair(Category.serializer.readValue(reader), Long.valueOf(reader.readLong())));
		}
		
		return count;
	}

	@Override
	protected Object readData(DataReader reader, int dataBits) {
		return read(reader, dataBits);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (TrafficCounters)data);
	}
	
}
