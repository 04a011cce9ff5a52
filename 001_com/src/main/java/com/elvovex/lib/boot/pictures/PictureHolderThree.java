/*
 * Supplies a picture built on first request from the bytes of a Base64 literal, then keeps it for
 * reuse. getPicture sends encodedPicture through Resource.load and Picture.create and stores the
 * outcome in a static field. On any exception it logs at debug level and returns null, leaving the
 * field empty so a later call retries.
 */
package com.elvovex.lib.boot.pictures;

import com.elvovex.lib.base.data.pack.Resource;
import com.elvovex.lib.base.graphics.Picture;
import com.elvovex.lib.base.text.encoding.Base64;
import com.elvovex.lib.boot.log.Log;

final class PictureHolderThree {
  private static Picture picture = null;
  
  public static Picture getPicture() {
    // create on demand...
    if (picture == null) {
      try {
        // Loading and creation share one try, so an exception from either step is handled the same
        // way.
        picture = Picture.create(Resource.load(encodedPicture));
      } catch (Exception e) {
        Log.debug("Error obtaining pict.", e);
        // A null result here is not remembered, so each later call repeats the attempt.
        return null;
      }
    }
    return picture;
  }

  /**
   * Filled during class initialization, after the picture field has been set to null.
   */
  public final static byte[] encodedPicture = Base64.decode("T5EDAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAACBSURBVAgdARQK6/UAJ1eWcCdWl/UmVpf/AzQCAPglVpfTJshgGIxWlkQFApf2A54mAAMbAgAuXJveAIOeIgCDHAIAKViY/wO9QAAGAQD29vb/gzwCAFog7te+UAQExP/u1boKAe8w9PDrWgnx8vT/vsvcCgHl6e7/zdbjCgPZ4OkaCQAACIjm6u//v8zd/7HB1v+9ytz/8PHzGgfs7vH/xNDfCg3t7/IBABCT00AA8+rf/+i8jf/bhSn/2XsW/+OjYFoJssHXykvVCP/npQFCbCIgAuKkCgSkt9EKCIukxf8tW5rqVsbR4AoH9fX2/1F3qxoGu8nb00AAFgGAIiKFpbDC/8iQVSUCKBoFYYOySg92lLyKMChXmFoZssJOJywFAo+mx/8AOAKAo7bQ/3yYvv/q7fEKD0YcZiaMpcbzQADR2uX/KleV/8ePVf/ywBgQsOfb/+Dl7IqrRg/N1+QKAVYT6ezw/5CoxwoDMl+c/8/Y5CoTBgFkRAwAiIWzCghfgrEKAmCDsfNAAMZMOWWg/zNclP/aybj/kqnISg5VeqwRwUWICgiqu9MKBDtmoQoE09vm/zH1AQYFRip3mQTq7fAKB9Xc5/+hEf8zYI4RELGdSjYGCQYD9PX140AABgFykbpKC46jwv9EbqUKA6y91AoHh6HEmjQWDNJAI+Kc2ub/XYCwmkZj2QMGBn6avwoEepa9SjY0YZ0KBEYm70AAq7yOOYZCCgJknxN3wL6KwgYHZYbOVIGcwToOBgWWOesRCMZlBgQ/aqP/T3aqSrEGBKkZBe9AAMbUVpqKQqYjIiDmXo6mwMfS4Uqok6rJkMf/RZJLZYe0/56yzgoDKlmZSiQGAS9dTiBGqSNgcIDvQAAGAU91qUoLK1qZ/+Lm7QoFpsDH0uD/pRUCVikWAVh8rv/h5+3/GhHxh0NSKpR1AhYVuMfaCgVOdKmDj0AA2+HqjzgC09zmGgWLLgIGBQYBBgMGdoa+tsXZ/37EhpG3EBYLxmsWCsZiFhDu8PIKBdDZ5YOPQACDMgIAAAt7AoM8AgAA2XwYA58iAAMbAgB8GP4JBBfXA9AFkAOfJACDGwIA1QDZeRU92XsV1jT+A5wkAIMWAgAGG9XhATzgUSmxOIC4MMkoAEkAAACARU5ErkJggg==");
}
