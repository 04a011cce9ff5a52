/*
 * Serializes a Timeline as an int count followed by each entry through TimedEntry.codec, and reads
 * them back in the same order.
 */
package com.elvovex.lib.gear.timeline.codec;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TimelineCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * The entries must already be assigned, because the Timeline constructor leaves the list null.
	 */
	protected void writeTimeline(OpWriter writer, Timeline timeline) throws IoException {
		// write entries
		writer.writeInt(timeline.entries.size());
		for (int i = 0; i < timeline.entries.size(); i++) {
			TimedEntry.codec.write(writer, timeline.entries.get(i));
		}
	}
	
	protected Timeline readTimeline(OpReader reader, int version) throws IoException {
		Timeline timeline = new Timeline();
		
		// read timed entries
		int size = reader.readInt();
		// writeTimeline never writes a negative count, so a negative value is rejected before
		// anything is allocated.
		if (size < 0) {
			throw new RuntimeBootException("Invalid number of timed entries: " + size);
		}
		// Capacity is capped at 1024, so a large count read from the stream allocates nothing
		// extra up front; with 5000 entries the list starts at 1024 and grows only as reads
		// succeed.
		timeline.entries = new ObjectList<TimedEntry>(Math.min(size, 1024));
		for (int i = 0; i < size; i++) {
			timeline.entries.add((TimedEntry) TimedEntry.codec.read(reader));
		}
		
		return timeline;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTimeline(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object obj) throws IoException {
		writeTimeline(writer, (Timeline) obj);
	}

}
