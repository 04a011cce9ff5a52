/*
 * Serializes a PageBinding as its base key, written by the injected serializer, followed by its
 * entry time, written by the CalendarTime serializer. The read and write hooks only cast and
 * delegate to decode and encode.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Page binding codec. 
 *
 */

public final class PageBindingCodec extends AbstractSerializer {

	private final Serializer codec;
	
	public PageBindingCodec(Serializer resourceCodec) {
		codec = resourceCodec;
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void encode(OpWriter out, PageBinding binding) throws IoException {
		codec.write(out, binding.base);
		CalendarTime.serializer.write(out, binding.entry);
	}

	protected PageBinding decode(OpReader in, int ver) throws IoException {
		// Reads in the same order encode writes, base first and then entry; reordering either side
		// misaligns the stream.
		PageBinding binding = new PageBinding((Key)codec.read(in));
		binding.entry = (CalendarTime)CalendarTime.serializer.read(in);
		return binding;
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return decode(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object t) throws IoException {
		encode(out, (PageBinding)t);
	}

}
