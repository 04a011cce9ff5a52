/*
 * Immutable pair of start and end offsets with a static factory and a serializer; nothing here
 * checks that start comes before end.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;

public final class DownloadRange {

	public final static AbstractSerializer serializer = new DownloadRangeSerializer();
	
	final long start;
	final long end;
	
	DownloadRange(long start, long end) {
		this.start = start;
		this.end = end;
	}

	public static DownloadRange of(long start, long end) {
		return new DownloadRange(start, end);
	}
	
	//// class methods ////
	
	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

}
