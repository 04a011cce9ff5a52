package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.a.d.b.a.regions.Frame;
import com.elvovex.lib.a.d.b.a.regions.RegionList;
import com.elvovex.lib.gear.ware.balloon.style.BubbleColorPair;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;
import com.elvovex.lib.gear.ware.balloon.style.BubbleTail;
import com.elvovex.lib.geometry.Rect;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.ExtendedObjectSerializer;

/**
 * Serializer for Balloon layers inside a Canvas. readFields must consume exactly the fields
 * writeFields produces, in the same order. Otherwise every field after the first mismatch is
 * misread.
 */
class BubbleCodec extends ExtendedObjectSerializer {

	@Override
	protected int getVersion() {
		// Version 2 added the three TweenSettings patterns. Raising this needs a matching version
		// branch in readFields.
		return 2;
	}

	protected void writeHeader(OpWriter writer, Canvas container, Balloon bubble) {
		// nothing to write
	}

	protected Balloon createBubble(OpReader reader, Canvas container, int version) {
		return new Balloon(container);
	}
	
	/**
	 * Field order here is the wire format. Reordering, inserting or removing a write breaks every
	 * stream already saved.
	 */
	protected void writeFields(OpWriter writer, Canvas container, Balloon bubble) throws IoException {
		// write bubble fields ...
		writer.writeBoolean(bubble.visible);
		writer.writeBoolean(bubble.enabled);
		BubbleShape.codec.write(writer, bubble.shape);
		RegionList.COMPACT_SERIALIZER.write(writer, bubble.style);
		writer.writeBoolean(bubble.shadowed);
		writer.writeString(bubble.text);
		Frame.COMPACT_SERIALIZER.write(writer, bubble.bounds);
		writer.writeBoolean(bubble.centred);
		writer.writeBoolean(bubble.wrapping);
		BubbleTail.codec.write(writer, bubble.tailStyle);
		// The count is cast to short, so more than 32767 tail items would wrap. The reader would
		// then see a negative count and read none.
		writer.writeShort((short) bubble.tailItems.size());
		for (int i = 0; i < bubble.tailItems.size(); i++) {
			BubbleColorPair.codec.write(writer, bubble.tailItems.get(i));
		}
		writer.writeInt(bubble.scale);
		// The parent is stored as its layer index in the container, with -1 for no parent. The
		// container's layer order must therefore be the same on read as on write.
		if (bubble.parent != null) {
			writer.writeShort((short) container.indexOf(bubble.parent));
		} else {
			writer.writeShort((short) -1);
		}
		writer.writeShort((short) bubble.cornerSize);
		writer.writeBoolean(bubble.transparent);
		Rect.shortSerializer.write(writer, bubble.margins);
		writer.writeShort((short) bubble.lineWidth);
		Gradient.SERIALIZER.write(writer, bubble.borderColor);
		Gradient.SERIALIZER.write(writer, bubble.fillColor);
		Gradient.SERIALIZER.write(writer, bubble.textColor);
		Gradient.SERIALIZER.write(writer, bubble.shadowColor);
		// Alternate value 2 precedes the version 2 fields. Readers pass these through only when
		// version is at least 2.
		writer.writeAltValue(2);
		TweenSettings.serializer.write(writer, bubble.outlinePattern);
		TweenSettings.serializer.write(writer, bubble.fillPattern);
		TweenSettings.serializer.write(writer, bubble.shadowPattern);
		writer.writeAltValue(1);
		writer.writeInt(bubble.startTime);
		writer.writeInt(bubble.duration);
	}

	protected void readFields(OpReader reader, Canvas container, Balloon bubble, int version) throws IoException {
		// read bubble fields ...
		bubble.visible = reader.readBoolean();
		bubble.enabled = reader.readBoolean();
		bubble.shape = (BubbleShape) BubbleShape.codec.read(reader);
		bubble.style = (RegionList) RegionList.COMPACT_SERIALIZER.read(reader);
		bubble.shadowed = reader.readBoolean();
		bubble.text = reader.readString();
		bubble.bounds = (Frame) Frame.COMPACT_SERIALIZER.read(reader);
		bubble.centred = reader.readBoolean();
		bubble.wrapping = reader.readBoolean();
		bubble.tailStyle = (BubbleTail) BubbleTail.codec.read(reader);
		// A negative count from a damaged stream makes the loop run zero times.
		int tailCount = reader.readShort();
		bubble.tailItems = new ObjectList<>(tailCount);
		for (int i = 0; i < tailCount; i++) {
			bubble.tailItems.add((BubbleColorPair) BubbleColorPair.codec.read(reader));
		}
		bubble.scale = reader.readInt();
		int parent = reader.readShort();
		if (parent >= 0) {
			bubble.parent = container.getLayer(parent);
		} else {
			bubble.parent = null;
		}
		bubble.cornerSize = reader.readShort();
		bubble.transparent = reader.readBoolean();
		bubble.margins = (Rect) Rect.shortSerializer.read(reader);
		bubble.lineWidth = reader.readShort();
		bubble.borderColor = (Gradient) Gradient.SERIALIZER.read(reader);
		bubble.fillColor = (Gradient) Gradient.SERIALIZER.read(reader);
		bubble.textColor = (Gradient) Gradient.SERIALIZER.read(reader);
		bubble.shadowColor = (Gradient) Gradient.SERIALIZER.read(reader);
		// Streams older than version 2 lack the patterns. Defaults are used instead, and only the
		// fill pattern is created with true.
		if (version >= 2) {
			bubble.outlinePattern = (TweenSettings) TweenSettings.serializer.read(reader);
			bubble.fillPattern = (TweenSettings) TweenSettings.serializer.read(reader);
			bubble.shadowPattern = (TweenSettings) TweenSettings.serializer.read(reader);
		} else {
			bubble.outlinePattern = TweenSettings.create(false);
			bubble.fillPattern = TweenSettings.create(true);
			bubble.shadowPattern = TweenSettings.create(false);
		}
		bubble.startTime = reader.readInt();
		bubble.duration = reader.readInt();
	}

	/**
	 * These bridges cast the untyped arguments to Canvas and Balloon. A wrong type throws
	 * ClassCastException.
	 */
	@Override
	protected void readBody(OpReader reader, Object container, Object bubble, int version) throws IoException {
		readFields(reader, (Canvas) container, (Balloon) bubble, version);
	}

	@Override
	protected void writeFields(OpWriter writer, Object container, Object bubble) throws IoException {
		writeFields(writer, (Canvas) container, (Balloon) bubble);
	}

	@Override
	protected Object create(OpReader reader, Object container, int version) {
		return createBubble(reader, (Canvas) container, version);
	}

	@Override
	protected void writeHeader(OpWriter writer, Object container, Object bubble) {
		writeHeader(writer, (Canvas) container, (Balloon) bubble);
	}
	
}
