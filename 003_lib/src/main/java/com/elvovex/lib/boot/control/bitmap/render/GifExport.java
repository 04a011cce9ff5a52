package com.elvovex.lib.boot.control.bitmap.render;

import java.io.IOException;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.graphics.codec.GifEncoder;
import com.elvovex.lib.boot.render.AnimationWriter;
import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.math.MathUtil;

/**
 * GIF export of a document: its frames are sampled at the document's movie time scale (as the MP4
 * export, AnimationWriter) and encoded as an animated GIF.
 */
public final class GifExport {

	public static final ByteSignature TYPE = ByteSignature.of("gif", "GIF8");

	private GifExport() {
	}

	public static byte[] encode(Work work) throws IOException {
		// frames per second, as AnimationWriter uses for the same document
		float interval = 1000f / AnimationWriter.getTimeScale(work);
		int count = MathUtil.max(1, MathUtil.round(work.getSize() / interval));
		Bitmap[] frames = new Bitmap[count];
		for (int i = 0; i < count; i++) {
			frames[i] = work.getFrame((long)(i * interval));
		}
		return GifEncoder.encode(frames, MathUtil.round(interval));
	}

}
