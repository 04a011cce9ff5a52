/*
 * Writes and reads a Track as its name, enabled and locked flags, bounds, frame references and
 * highlights. Frames are stored only as indices into the owner's cells list, so reading relies on
 * movie.owner.cells already holding the placements and maps each index back to that same object.
 * Reading branches on the version: the name is present from 2, locked from 3 and highlights from
 * 4, while older data gets null, false and an empty list.
 */
package com.elvovex.lib.movie;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Symbol key frame track serializer.
 * 
 */
class TrackSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 4;
	}
	
	protected void writeTrack(OpWriter out, Timeline movie, Track track) throws IoException {
		// Each writeAltValue argument matches the version from which readTrack expects the
		// following field, for example 3 before locked and 4 before the highlight count.
		out.writeAltValue(2);
		out.writeString(track.name);
		
		out.writeAltValue(1);
		out.writeBoolean(track.enabled);
		
		out.writeAltValue(3);
		out.writeBoolean(track.locked);
		
		out.writeAltValue(1);
		out.writeShort(track.left);
		out.writeShort(track.top);
		out.writeShort(track.width);
		out.writeShort(track.height);
		
		out.writeInt(track.frames.size());
		for (int j = 0; j < track.frames.size(); j++) {
			// Only the frame's position in the owner's cells list is written here, not the
			// placement fields themselves.
			out.writeInt(movie.owner.cells.indexOf((Placement)track.frames.get(j)));
		}
		
		out.writeAltValue(4);
		
		out.writeInt(track.highlights.size());
		for (int j = 0; j < track.highlights.size(); j++) {
			Highlight.SERIALIZER.write(out, (Highlight)track.highlights.get(j));
		}
		
		out.writeAltValue(1);
	}
	
	protected Track readTrack(OpReader in, Timeline movie, int version) throws IoException {
		// The serialization constructor sets only the timeline, so every other field is assigned
		// below.
		Track track = new Track(movie);
		
		if (version >= 2) {
			track.name = in.readString();
		} else {
			track.name = null;
		}
		track.enabled = in.readBoolean();
		if (version >= 3) {
			track.locked = in.readBoolean();
		} else {
			track.locked = false;
		}
		track.left = in.readShort();
		track.top = in.readShort();
		track.width = in.readShort();
		track.height = in.readShort();
		// The center must be recomputed after the bounds are read, because it scans the symbol's
		// pixels inside left, top, width and height.
		track.recomputeCenter();
		
		int c = in.readInt();
		track.frames = new ObjectList(8);
		for (int i = 0; i < c; i++) {
			track.frames.add((Placement)movie.owner.cells.get(
					in.readInt()));
		}
		
		if (version >= 4) {
			c = in.readInt();
			track.highlights = new ObjectList(2);
			for (int i = 0; i < c; i++) {
				final Highlight highlight = (Highlight)Highlight.SERIALIZER.read(in);
				track.highlights.add(highlight);
			}
			// Any highlight that no longer matches a loaded frame is dropped right after reading.
			track.pruneHighlights();
		} else {
			track.highlights = new ObjectList(2);
		}
		
		return track;
	}
	
	@Override
	protected Object readValue(OpReader in, Object attributes, int version) throws IoException {
		// re-create keyframes (movies)
		return readTrack(in, (Timeline)attributes, version);
	}
	
	@Override
	protected void writeValue(OpWriter out, Object attributes, Object value) throws IoException {
		// write track
		writeTrack(out, (Timeline)attributes, (Track)value);
	}
	
}
