package com.elvovex.lib.film;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.elvovex.lib.boot.bitmap.Bitmap;
import org.junit.jupiter.api.Test;

/** A coloured picture (e.g. a flag) kept in a save reads back pixel for pixel (ByteBitmap's palette format: a colour's index in the set and the colour at an index). */
class ColourPictureSaveTest {

	@Test
	void colourPictureReadsBack() throws Exception {
		Bitmap flag = Bitmap.wrap(3, 1, new byte[] {(byte) 0xFF, (byte) 200, 0, 0, (byte) 0xFF, (byte) 255, (byte) 255, (byte) 255, (byte) 0xFF, 0, 0, (byte) 200});
		Picture2 back = (Picture2) Picture2.serializer.deserialize(Picture2.serializer.serialize(Picture2.fromImage(flag, PictureFormat.INT_SMOOTH)));
		assertArrayEquals(flag.rawData(), back.getColor().rawData());
	}
}
