/*
 * Writes a Timeline as its scale, a keyframe count and each Track through Track.SERIALIZER, then
 * reads the same sequence back into a new Timeline bound to the given MovieFrame.
 */
package com.elvovex.lib.movie;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TimelineSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTimeline(OpWriter stream, MovieFrame movie, Timeline timeline) throws IoException {
		// write scale
		stream.writeInt(timeline.scale);
		
		// write keyframes
		stream.writeInt(timeline.keyframes.size());
		for (int i=0; i<timeline.keyframes.size(); i++) {
			Track.SERIALIZER.write(stream, timeline, (Track)timeline.keyframes.get(i));
		}
	}
	
	/**
	 * Uses the plain constructor rather than Timeline.create, so assignCells and setScale do not
	 * run and the stored scale and cell positions are kept as read, not re-rounded.
	 */
	protected Timeline readTimeline(OpReader stream, MovieFrame movie, int version) throws IoException {
		// timeline
		Timeline timeline = new Timeline(movie);
		
		// scale
		timeline.scale = stream.readInt();
		
		// read keyframes
		int keyframeCount = stream.readInt();
		// Fields must be read in the exact order writeTimeline wrote them: scale, count, then each
		// track.
		timeline.keyframes = new ObjectList(keyframeCount);
		for (int i=0; i<keyframeCount; i++) {
			timeline.keyframes.add((Track)Track.SERIALIZER.read(stream, timeline));
		}
		
		// return timeline
		return timeline;
	}	
	
	@Override
	protected Object readValue(OpReader stream, Object obj, int version) throws IoException {
		return readTimeline(stream, (MovieFrame)obj, version);
	}

	@Override
	protected void writeValue(OpWriter stream, Object obj, Object data) throws IoException {
		writeTimeline(stream, (MovieFrame)obj, (Timeline)data);
	}

}
