package com.elvovex.lib.boot.bitmap;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.locale.Locale;
import java.lang.reflect.Field;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Stored images (Bitmap.ENCODER): the encoder picks a compact form for plain and grey images, grey with alpha and full-colour images keep every pixel, unfit forms are refused. */
class BitmapCodecTest {

	private static Locale saved;

	@BeforeAll
	static void locale() throws Exception {
		Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		saved = (Locale) f.get(null);
		Locale.setDefault(Locale.ENGLISH); // the refusal names the format in the user's language
	}

	@AfterAll
	static void restore() throws Exception {
		Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		f.set(null, saved);
	}

	private static void assertSamePixels(Bitmap expected, Bitmap actual) {
		assertEquals(expected.getWidth5(), actual.getWidth5());
		assertEquals(expected.getHeight5(), actual.getHeight5());
		assertArrayEquals(expected.rawData(), actual.rawData());
	}

	@Test
	void imagesReadBackPixelForPixel() throws Exception {
		Bitmap plain = Bitmap.blank(3, 2, 0xFF336699);
		Bitmap grey = Bitmap.wrap(2, 1, new byte[] {(byte) 0xFF, 5, 5, 5, (byte) 0xFF, 100, 100, 100});
		for (Bitmap b : new Bitmap[] {plain, grey}) {
			assertSamePixels(b, Bitmap.decode(Bitmap.encode(b)));
		}
		Bitmap shade = Bitmap.wrap(2, 1, new byte[] {(byte) 0x80, 5, 5, 5, (byte) 0xFF, 100, 100, 100});
		assertSamePixels(shade, Bitmap.decode(Bitmap.encode(shade, PixelFormat.SHADE_ALPHA)));
		Bitmap colour = Bitmap.wrap(3, 1, new byte[] {(byte) 0xFF, 10, 20, 30, (byte) 0x80, 70, 80, 90, 0, 0, 0, 0});
		assertSamePixels(colour, Bitmap.decode(Bitmap.encode(colour, PixelFormat.COLOR_ALPHA)));
		assertThrows(GeneralException.class, () -> Bitmap.encode(colour, PixelFormat.SHADE));
	}

	@Test
	void aColourImageBroughtToTheGreyFormFitsIt() {
		Bitmap colour = Bitmap.wrap(1, 1, new byte[] {(byte) 0xFF, 10, 120, 30});
		PixelFormat.SHADE.encode(colour);
		assertEquals(true, PixelFormat.SHADE.fits(colour));
	}
}
