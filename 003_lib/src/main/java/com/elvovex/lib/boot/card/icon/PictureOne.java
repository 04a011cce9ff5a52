/*
 * Supplies a picture stored in the class as a Base64 string, turning it into a Picture2 only when
 * getImage is first called and reusing it afterwards.
 */
package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.text.charset.Base64;
import com.elvovex.lib.boot.logging.Log;

final class PictureOne {

	private static Picture2 cachedImage = null;
	
	/**
	 * Callers must handle null, because any Exception raised while decompressing or parsing is
	 * logged and reported as a null result rather than thrown.
	 */
	public static Picture2 getImage() {
		if (cachedImage == null) {
			try {
				// The decoded constant goes through Decompressor first, and fromBytes sees only
				// the decompressed output.
				cachedImage = Picture2.fromBytes(Decompressor.decompress(imageData));
			} catch (Exception e) {
				Log.error(e, "Error obtaining pict.");
				return null;
			}
		}
		return cachedImage;
	}

	/**
	 * Decoded once during class initialization, so getImage works on bytes rather than on text
	 * each time it runs.
	 */
	public final static byte imageData[] = Base64.decode("T/ECAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAADLSURBVAgdARQK6/UA8/PzbvLy8vX09PT/gzQCANEB4CBJAIO4PgATgAiAFgH1A98A6xAAz9jj/6G1zv+fsx4B5+ruCgfs0s//462o/+KtpxEgBoQaAfPs7EYV/8Paxv+tzrEaAbbUul8yAN9AAKO2z/8mV5c6AdTc5v+AAIiI4qqk/8pGODoB7uHe/4K4iP9HmVEqAVykZYOXQAA6ZqDTQADb5f+IkRGAzFBDz0AA1dPGeh8Dm0AAKVmY00AA2uPPPgAGAcnNuwPqQABKc6f/b4+4/1V7AiAAoKxKIMxRQ//Yg3n/3pmRCgHZhX3/zlZK/9bVyP+FuYsaAYBARBCAt4f/VKBeg59AAI2mxgoFqrvSEQjk//Lp6QoB3JKK/9h+dP/fnAAAII6V/9h9c//v4d//8PLx/4i7jv+fx6QKDdDh0wOmQAAZDAYD3piRA4hEgvpgViCNvpP/pcqp//Ewo8mog59AAI+nTiCnudFeIJeP10AA8P9/toYFBACEGQSPSiPR4tP/Y6hsg5dAAKS30P9oibT/Z4m1/9jf54UR9P9tjQIAALG3zmDs6//x5uX/24uC/9V1a//dlI3/13pw6mCRwJaKQEYkbgQAQISudoOXQABsjLb/iaLE/5SryP+IosP/UXirmsHOVkn1AYP/4KAAAAaMmv/foJn/242F/89aTv/Z1srKXxYBjL2S/2apbgN+BAIDp0AA4uTpAREwgs8+AMtIOv/J1cPPQABpq3GDoUAAepe9//Px8c9AAEaiyd3Leh9ImlL/vAQREIjXv4OXQACXrcr/liIBuMbZisL08/L/4aWeHgGmn//oxMBg8//gQMBa1enh/6XLqhoBqMyt/9Xk198+ADEi/kYg3GYFAzYCANkLiQQ/EM807xDwAzICAAogAIDu0QHNED0TLy0KSbqQ0skoAElFTkSuQmCC");

}
