/*
 * Writes and reads only the offset int of a ChannelTween. Duration and interpolation are not part
 * of this body: TweenSerializer writes them after it and sets them on the returned tween after
 * reading.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class ChannelTweenSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOffset(OpWriter writer, ChannelTween tween) {
		writer.writeInt(tween.offset);
	}

	protected ChannelTween readOffset(OpReader reader, int version) throws IoException {
		ChannelTween tween = new ChannelTween();
		tween.offset = reader.readInt();
		return tween;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readOffset(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeOffset(writer, (ChannelTween)object);
	}

}
