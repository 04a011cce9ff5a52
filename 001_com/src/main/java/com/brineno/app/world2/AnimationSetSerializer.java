package com.brineno.app.world2;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.Input;
import com.elvovex.lib.base.data.stream.Output;
import com.elvovex.lib.base.graphics.Picture;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.error.BootException2;

import java.util.Arrays;

final class AnimationSetSerializer extends AbstractCodec {

	@Override
	protected int getBits () {
		return 1;
	}

	protected void writeSet (Output out, AnimationSet set) throws IoException {
		out.writeInt(set.mode);
		out.writeInt(set.primaryItems.length);
		for (int i = 0; i < set.primaryItems.length; i++) {
			Picture.serializer.writeNullable(out, set.primaryItems[i]);
			out.writeInt(set.primaryStarts[i]);
			out.writeInt(set.primaryEnds[i]);
		}
		if (set.secondaryItems != null) {
			out.writeBoolean((boolean)true);
			// note: secondary lengths should be the same as primary
			for (int i = 0; i < set.secondaryItems.length; i++) {
				Picture.serializer.writeNullable(out, set.secondaryItems[i]);
				out.writeInt(set.secondaryStarts[i]);
				out.writeInt(set.secondaryEnds[i]);
			}
		} else {
			out.writeBoolean((boolean)false);
		}
	}

	protected AnimationSet readSet (Input in, int version) {
		AnimationSet set = new AnimationSet();
		set.mode = in.readInt();
		int primaryItemsLength = in.readInt();
		if (primaryItemsLength < 0) {
			throw new BootException2("Animation length cannot be negative (was: " + primaryItemsLength + ").");
		}
		int capacity = Math.min(primaryItemsLength, 16);
		set.primaryItems = new Picture[capacity];
		set.primaryStarts = new int[capacity];
		set.primaryEnds = new int[capacity];
		for (int i = 0; i < primaryItemsLength; i++) {
			if (i == set.primaryItems.length) {
				capacity = grow(i, primaryItemsLength);
				set.primaryItems = Arrays.copyOf(set.primaryItems, capacity);
				set.primaryStarts = Arrays.copyOf(set.primaryStarts, capacity);
				set.primaryEnds = Arrays.copyOf(set.primaryEnds, capacity);
			}
			set.primaryItems[i] = (Picture)Picture.serializer.readValue(in);
			set.primaryStarts[i] = in.readInt();
			set.primaryEnds[i] = in.readInt();
		}
		boolean hasSecondary = in.readBoolean();
		if (hasSecondary) {
			set.secondaryItems = new Picture[primaryItemsLength];
			set.secondaryStarts = new int[primaryItemsLength];
			set.secondaryEnds = new int[primaryItemsLength];
			for (int i = 0; i < primaryItemsLength; i++) {
				set.secondaryItems[i] = (Picture)Picture.serializer.readValue(in);
				set.secondaryStarts[i] = in.readInt();
				set.secondaryEnds[i] = in.readInt();
			}
		}
		return set;
	}

	private static int grow (int length, int total) {
		return (int)Math.min((long)total, Math.max(16L, length * 2L));
	}

	@Override
	protected Object readData (Input in, int version) {
		return readSet(in, version);
	}

	@Override
	protected void writeData (Output out, Object object) throws IoException {
		writeSet(out, (AnimationSet)object);
	}

}
