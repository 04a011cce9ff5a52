/*
 * Writes and reads a BubbleColorPair as two Point2 values through Point2.shortSerializer, first
 * then second. readPair must keep the same order as writePair or the two points come back swapped.
 */
package com.elvovex.lib.gear.ware.balloon.style;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class BubbleColorPairCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writePair(OpWriter writer, BubbleColorPair pair) throws IoException {
		Point2.shortSerializer.write(writer, pair.first);
		Point2.shortSerializer.write(writer, pair.second);
	}

	/**
	 * The version argument is not consulted, so every version uses the same two-point layout.
	 */
	protected BubbleColorPair readPair(OpReader reader, int version) throws IoException {
		BubbleColorPair pair = new BubbleColorPair();
		pair.first = (Point2) Point2.shortSerializer.read(reader);
		pair.second = (Point2) Point2.shortSerializer.read(reader);
		return pair;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readPair(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		// The cast assumes writeBody only receives BubbleColorPair objects; any other type throws
		// ClassCastException.
		writePair(writer, (BubbleColorPair) object);
	}

}
