/*
 * Serializes a Balloon that belongs to a Canvas. The base serializer drives two phases. In the
 * first, writeValue and readValue handle the header, which writes nothing and, on reading, only
 * constructs a Balloon bound to the container. In the second, writeBody and readBody copy every
 * field in one fixed order, passing nested values to the shape, tail, pair, region, frame,
 * gradient, rect and tween serializers. readFields must mirror writeFields step by step, since the
 * stream carries no field names. The version passed to reading decides whether the tween block is
 * present.
 */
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

class BubbleCodec extends ExtendedObjectSerializer {

	@Override
	protected int getTag() {
		return 2;
	}

	protected void writeHeader(OpWriter writer, Canvas container, Balloon bubble) {
		// nothing to write
	}

	/**
	 * The reader and version are not used; the new Balloon gets its fields later from readFields.
	 */
	protected Balloon createBubble(OpReader reader, Canvas container, int version) {
		return new Balloon(container);
	}
	
	protected void writeFields(OpWriter writer, Canvas container, Balloon bubble) throws IoException {
		// write bubble fields ...
		writer.writeBoolean(bubble.visible);
		writer.writeBoolean(bubble.interactive);
		BubbleShape.codec.write(writer, bubble.style);
		RegionList.COMPACT_SERIALIZER.write(writer, bubble.background);
		writer.writeBoolean(bubble.shadow);
		writer.writeString(bubble.text);
		Frame.COMPACT_SERIALIZER.write(writer, bubble.frame);
		writer.writeBoolean(bubble.textCenter);
		writer.writeBoolean(bubble.textWrap);
		BubbleTail.codec.write(writer, bubble.tail);
		// The tail point count is stored as a short, so counts above 32767 would wrap. readFields
		// uses the same count to size the list and to drive its loop.
		writer.writeShort((short) bubble.tailTip.size());
		for (int i = 0; i < bubble.tailTip.size(); i++) {
			BubbleColorPair.codec.write(writer, bubble.tailTip.get(i));
		}
		writer.writeInt(bubble.tailScale);
		if (bubble.tailBody != null) {
			// The tail body is saved as its index in the container's layers, with -1 meaning none.
			writer.writeShort((short) container.indexOf(bubble.tailBody));
		} else {
			writer.writeShort((short) -1);
		}
		// Border radius and border width are narrowed to shorts here and read back as ints.
		writer.writeShort((short) bubble.borderRadius);
		writer.writeBoolean(bubble.fillTransparent);
		Rect.shortSerializer.write(writer, bubble.padding);
		writer.writeShort((short) bubble.border);
		Gradient.SERIALIZER.write(writer, bubble.outlineColor);
		Gradient.SERIALIZER.write(writer, bubble.fillColor);
		Gradient.SERIALIZER.write(writer, bubble.textColor);
		Gradient.SERIALIZER.write(writer, bubble.shadowColor);
		// The three tween settings sit between these two calls; readFields reads them only when
		// the version is at least 2.
		writer.writeAltValue(2);
		TweenSettings.serializer.write(writer, bubble.outlineTween);
		TweenSettings.serializer.write(writer, bubble.fillTween);
		TweenSettings.serializer.write(writer, bubble.shadowTween);
		writer.writeAltValue(1);
		writer.writeInt(bubble.startTime);
		writer.writeInt(bubble.duration);
	}

	protected void readFields(OpReader reader, Canvas container, Balloon bubble, int version) throws IoException {
		// read bubble fields ...
		bubble.visible = reader.readBoolean();
		bubble.interactive = reader.readBoolean();
		bubble.style = (BubbleShape) BubbleShape.codec.read(reader);
		bubble.background = (RegionList) RegionList.COMPACT_SERIALIZER.read(reader);
		bubble.shadow = reader.readBoolean();
		bubble.text = reader.readString();
		bubble.frame = (Frame) Frame.COMPACT_SERIALIZER.read(reader);
		bubble.textCenter = reader.readBoolean();
		bubble.textWrap = reader.readBoolean();
		bubble.tail = (BubbleTail) BubbleTail.codec.read(reader);
		int tailCount = reader.readShort();
		bubble.tailTip = new ObjectList<>(tailCount);
		for (int i = 0; i < tailCount; i++) {
			bubble.tailTip.add((BubbleColorPair) BubbleColorPair.codec.read(reader));
		}
		bubble.tailScale = reader.readInt();
		int parent = reader.readShort();
		if (parent >= 0) {
			// The index is resolved while reading, so the layer at that position must already be
			// in the container. A different layer order would link the wrong body.
			bubble.tailBody = container.getLayer(parent);
		} else {
			bubble.tailBody = null;
		}
		bubble.borderRadius = reader.readShort();
		bubble.fillTransparent = reader.readBoolean();
		bubble.padding = (Rect) Rect.shortSerializer.read(reader);
		bubble.border = reader.readShort();
		bubble.outlineColor = (Gradient) Gradient.SERIALIZER.read(reader);
		bubble.fillColor = (Gradient) Gradient.SERIALIZER.read(reader);
		bubble.textColor = (Gradient) Gradient.SERIALIZER.read(reader);
		bubble.shadowColor = (Gradient) Gradient.SERIALIZER.read(reader);
		if (version >= 2) {
			bubble.outlineTween = (TweenSettings) TweenSettings.serializer.read(reader);
			bubble.fillTween = (TweenSettings) TweenSettings.serializer.read(reader);
			bubble.shadowTween = (TweenSettings) TweenSettings.serializer.read(reader);
		} else {
			// Version 1 data carries no tween settings, so defaults are made instead, and only the
			// fill tween is created with true.
			bubble.outlineTween = TweenSettings.create(false);
			bubble.fillTween = TweenSettings.create(true);
			bubble.shadowTween = TweenSettings.create(false);
		}
		// The timing fields come last in both directions, after the optional tween block.
		bubble.startTime = reader.readInt();
		bubble.duration = reader.readInt();
	}

	@Override
	protected void readBody(OpReader reader, Object container, Object bubble, int version) throws IoException {
		readFields(reader, (Canvas) container, (Balloon) bubble, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object container, Object bubble) throws IoException {
		writeFields(writer, (Canvas) container, (Balloon) bubble);
	}

	@Override
	protected Object readValue(OpReader reader, Object container, int version) {
		return createBubble(reader, (Canvas) container, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object container, Object bubble) {
		// Nothing is written for the header, so reading rebuilds the Balloon from the container
		// alone.
		writeHeader(writer, (Canvas) container, (Balloon) bubble);
	}
	
}
