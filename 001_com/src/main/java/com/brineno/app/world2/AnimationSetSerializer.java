/*
 * Converts an AnimationSet to and from a stream in this order: the mode, the primary count, one
 * picture-start-end triple per primary entry, then a flag saying whether secondary triples follow.
 * No secondary count is stored, so the reader uses the primary count for both parts. Pictures go
 * through Picture2's own serializer, which nests their encoding inside this one.
 */
package com.brineno.app.world2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;

import java.util.Arrays;

final class AnimationSetSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSet (OpWriter out, AnimationSet set) throws IoException {
		out.writeInt(set.mode);
		out.writeInt(set.primaryItems.length);
		for (int i = 0; i < set.primaryItems.length; i++) {
			Picture2.serializer.write(out, set.primaryItems[i]);
			out.writeInt(set.primaryStarts[i]);
			out.writeInt(set.primaryEnds[i]);
		}
		if (set.secondaryItems != null) {
			out.writeBoolean(true);
			// note: secondary lengths should be the same as primary
			for (int i = 0; i < set.secondaryItems.length; i++) {
				Picture2.serializer.write(out, set.secondaryItems[i]);
				out.writeInt(set.secondaryStarts[i]);
				out.writeInt(set.secondaryEnds[i]);
			}
		} else {
			out.writeBoolean(false);
		}
	}

	protected AnimationSet readSet (OpReader in, int version) throws IoException {
		AnimationSet set = new AnimationSet();
		set.mode = in.readInt();
		int primaryItemsLength = in.readInt();
		if (primaryItemsLength < 0) {
			throw new RuntimeBootException("Animation length cannot be negative (was: " + primaryItemsLength + ").");
		}
		// The arrays start at no more than 16 slots and grow only as entries are actually read, so
		// a large count from the stream is not allocated in full before any item arrives.
		int capacity = Math.min(primaryItemsLength, 16);
		set.primaryItems = new Picture2[capacity];
		set.primaryStarts = new int[capacity];
		set.primaryEnds = new int[capacity];
		for (int i = 0; i < primaryItemsLength; i++) {
			// Runs when index i reaches the current capacity. For a count of 40 the arrays go to
			// 16, then 32 at i = 16, then 40 at i = 32.
			if (i == set.primaryItems.length) {
				capacity = grow(i, primaryItemsLength);
				set.primaryItems = Arrays.copyOf(set.primaryItems, capacity);
				set.primaryStarts = Arrays.copyOf(set.primaryStarts, capacity);
				set.primaryEnds = Arrays.copyOf(set.primaryEnds, capacity);
			}
			set.primaryItems[i] = (Picture2)Picture2.serializer.read(in);
			set.primaryStarts[i] = in.readInt();
			set.primaryEnds[i] = in.readInt();
		}
		boolean hasSecondary = in.readBoolean();
		if (hasSecondary) {
			set.secondaryItems = new Picture2[primaryItemsLength];
			set.secondaryStarts = new int[primaryItemsLength];
			set.secondaryEnds = new int[primaryItemsLength];
			for (int i = 0; i < primaryItemsLength; i++) {
				set.secondaryItems[i] = (Picture2)Picture2.serializer.read(in);
				set.secondaryStarts[i] = in.readInt();
				set.secondaryEnds[i] = in.readInt();
			}
		}
		return set;
	}

	private static int grow (int length, int total) {
		// Doubles the length with a floor of 16, capped at the total. The long arithmetic keeps
		// length * 2 from overflowing int for large counts.
		return (int)Math.min((long)total, Math.max(16L, length * 2L));
	}

	@Override
	protected Object readBody (OpReader in, int version) throws IoException {
		return readSet(in, version);
	}

	@Override
	protected void writeBody (OpWriter out, Object object) throws IoException {
		writeSet(out, (AnimationSet)object);
	}

}
