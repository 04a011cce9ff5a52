package com.elvovex.lib.film;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScaleMode;
import org.junit.jupiter.api.Test;

/** Pictures kept in saves (Picture2.serializer: flags, portraits, map images): pixels and the scaling mode read back, and copies are equal. */
class PictureSaveTest {

	@Test
	void pictureReadsBackWithItsScaling() throws Exception {
		Bitmap image = Bitmap.wrap(2, 2, new byte[] {(byte) 0xFF, 10, 10, 10, (byte) 0xFF, 70, 70, 70,
				(byte) 0xFF, 0, 0, 0, (byte) 0xFF, (byte) 255, (byte) 255, (byte) 255});
		PictureFormat[] formats = {PictureFormat.INT_SMOOTH, PictureFormat.INT_SMOOTH_MIPMAP, PictureFormat.INT_PIXELY};
		ScaleMode[] modes = {ScaleMode.SMOOTH, ScaleMode.SMOOTH_MIPMAP, ScaleMode.PIXELY};
		for (int i = 0; i < formats.length; i++) {
			Picture2 picture = Picture2.fromImage(image, formats[i]);
			Picture2 back = (Picture2) Picture2.serializer.deserialize(Picture2.serializer.serialize(picture));
			assertSame(modes[i], back.getFormat());
			assertArrayEquals(image.rawData(), back.getColor().rawData());
			assertArrayEquals(image.rawData(), ((Picture2) Picture2.serializer.copy(picture)).getColor().rawData());
		}
	}
}
