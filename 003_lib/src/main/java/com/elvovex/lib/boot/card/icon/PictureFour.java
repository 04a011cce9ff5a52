/*
 * Holds one embedded picture as a Base64 constant and hands it out as a Picture2 that is built on
 * first request and then reused. The bytes are Base64-decoded when the class initializes,
 * decompressed with Decompressor, and parsed by Picture2.fromBytes. The result lives in a static
 * field shared by every caller.
 */
package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.text.charset.Base64;
import com.elvovex.lib.boot.logging.Log;

final class PictureFour {

	/**
	 * Stays null until a decode succeeds, so null here means either that no call has been made yet
	 * or that every attempt so far has failed.
	 */
	private static Picture2 cachedImage = null;
	
	public static Picture2 getImage() {
		if (cachedImage == null) {
			try {
				cachedImage = Picture2.fromBytes(Decompressor.decompress(imageData));
			} catch (Exception e) {
				Log.error(e, "Error obtaining pict.");
				// Returning null without storing anything leaves the cache empty, so the next call
				// tries the whole decode again.
				return null;
			}
		}
		return cachedImage;
	}

	public final static byte imageData[] = Base64.decode("T5EDAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAACBSURBVAgdARQK6/UAJ1eWcCdWl/UmVpf/AzQCAPglVpfTJshgGIxWlkQFApf2A54mAAMbAgAuXJveAIOeIgCDHAIAKViY/wO9QAAGAQD29vb/gzwCAFog7te+UAQExP/u1boKAe8w9PDrWgnx8vT/vsvcCgHl6e7/zdbjCgPZ4OkaCQAACIjm6u//v8zd/7HB1v+9ytz/8PHzGgfs7vH/xNDfCg3t7/IBABCT00AA8+rf/+i8jf/bhSn/2XsW/+OjYFoJssHXykvVCP/npQFCbCIgAuKkCgSkt9EKCIukxf8tW5rqVsbR4AoH9fX2/1F3qxoGu8nb00AAFgGAIiKFpbDC/8iQVSUCKBoFYYOySg92lLyKMChXmFoZssJOJywFAo+mx/8AOAKAo7bQ/3yYvv/q7fEKD0YcZiaMpcbzQADR2uX/KleV/8ePVf/ywBgQsOfb/+Dl7IqrRg/N1+QKAVYT6ezw/5CoxwoDMl+c/8/Y5CoTBgFkRAwAiIWzCghfgrEKAmCDsfNAAMZMOWWg/zNclP/aybj/kqnISg5VeqwRwUWICgiqu9MKBDtmoQoE09vm/zH1AQYFRip3mQTq7fAKB9Xc5/+hEf8zYI4RELGdSjYGCQYD9PX140AABgFykbpKC46jwv9EbqUKA6y91AoHh6HEmjQWDNJAI+Kc2ub/XYCwmkZj2QMGBn6avwoEepa9SjY0YZ0KBEYm70AAq7yOOYZCCgJknxN3wL6KwgYHZYbOVIGcwToOBgWWOesRCMZlBgQ/aqP/T3aqSrEGBKkZBe9AAMbUVpqKQqYjIiDmXo6mwMfS4Uqok6rJkMf/RZJLZYe0/56yzgoDKlmZSiQGAS9dTiBGqSNgcIDvQAAGAU91qUoLK1qZ/+Lm7QoFpsDH0uD/pRUCVikWAVh8rv/h5+3/GhHxh0NSKpR1AhYVuMfaCgVOdKmDj0AA2+HqjzgC09zmGgWLLgIGBQYBBgMGdoa+tsXZ/37EhpG3EBYLxmsWCsZiFhDu8PIKBdDZ5YOPQACDMgIAAAt7AoM8AgAA2XwYA58iAAMbAgB8GP4JBBfXA9AFkAOfJACDGwIA1QDZeRU92XsV1jT+A5wkAIMWAgAGG9XhATzgUSmxOIC4MMkoAEkAAACARU5ErkJggg==");

}
