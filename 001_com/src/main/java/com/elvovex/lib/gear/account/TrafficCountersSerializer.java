/*
 * Serializes TrafficCounters as four sections in fixed order: ip, address, account and category
 * counts. Each section is an int entry count followed by that many entries. Each entry's first
 * element is written with a serializer specific to its section (Platform, Market, Country,
 * Language) and its count as a long. read rebuilds the lists in the same order, so both methods
 * must change together.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.collection.ObjectList;

final class TrafficCountersSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Rejects negative counts read from data and caps the starting list capacity at 64. A count of
	 * 5 reserves 5 slots, while a count of 100000 starts with 64 and the list grows as entries are
	 * added; the loop still reads every entry.
	 */
	private static int initialCapacity(int count) {
		if (count < 0) {
			throw new RuntimeBootException("Invalid entry count: " + count);
		}
		return Math.min(count, 64);
	}
	
	protected void write(OpWriter writer, TrafficCounters count) throws IoException {
		// The size of each section is written before its entries so that read knows how many pairs
		// to consume.
		writer.writeInt(count.ipCounts.size());
		for (int i = 0; i < count.ipCounts.size(); i++) {
			Pair pair = (Pair)count.ipCounts.get(i);
			Platform.serializer.write(writer, pair.getFirst());
			// The second element must be a Long; any other type fails at the cast.
			writer.writeLong(((Long)pair.getSecond()).longValue());
		}

		writer.writeInt(count.addressCounts.size());
		for (int i = 0; i < count.addressCounts.size(); i++) {
			Pair pair = (Pair)count.addressCounts.get(i);
			Market.serializer.write(writer, pair.getFirst());
			writer.writeLong(((Long)pair.getSecond()).longValue());
		}
		
		writer.writeInt(count.accountCounts.size());
		for (int i = 0; i < count.accountCounts.size(); i++) {
			Pair pair = (Pair)count.accountCounts.get(i);
			Country.serializer.write(writer, pair.getFirst());
			writer.writeLong(((Long)pair.getSecond()).longValue());
		}
		
		writer.writeInt(count.categoryCounts.size());
		for (int i = 0; i < count.categoryCounts.size(); i++) {
			Pair pair = (Pair)count.categoryCounts.get(i);
			Language.serializer.write(writer, pair.getFirst());
			writer.writeLong(((Long)pair.getSecond()).longValue());
		}
	}
	
	protected TrafficCounters read(OpReader reader, int dataBits) throws IoException {
		TrafficCounters count = new TrafficCounters();

		int counts1 = reader.readInt();
		// initialCapacity throws RuntimeBootException for a negative count before any entry of
		// this section is read.
		count.ipCounts = new ObjectList(initialCapacity(counts1));
		for (int i = 0; i < counts1; i++) {
			// The count is boxed with Long.valueOf to match the Long cast in write and getTotal.
			count.ipCounts.add(new Pair(Platform.serializer.read(reader), Long.valueOf(reader.readLong())));
		}

		int counts2 = reader.readInt();
		count.addressCounts = new ObjectList(initialCapacity(counts2));
		for (int i = 0; i < counts2; i++) {
			count.addressCounts.add(new Pair(Market.serializer.read(reader), Long.valueOf(reader.readLong())));
		}
		
		int counts3 = reader.readInt();
		count.accountCounts = new ObjectList(initialCapacity(counts3));
		for (int i = 0; i < counts3; i++) {
			count.accountCounts.add(new Pair(Country.serializer.read(reader), Long.valueOf(reader.readLong())));
		}
		
		int counts4 = reader.readInt();
		count.categoryCounts = new ObjectList(initialCapacity(counts4));
		for (int i = 0; i < counts4; i++) {
			count.categoryCounts.add(new Pair(Language.serializer.read(reader), Long.valueOf(reader.readLong())));
		}
		
		return count;
	}

	@Override
	protected Object readBody(OpReader reader, int dataBits) throws IoException {
		return read(reader, dataBits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (TrafficCounters)data);
	}
	
}
