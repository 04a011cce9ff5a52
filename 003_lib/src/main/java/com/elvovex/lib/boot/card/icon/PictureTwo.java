/*
 * Keeps an embedded picture as Base64 text and exposes it as a Picture2 through getImage, which
 * decodes it on first use. Decompressor.decompress expands the bytes produced at class
 * initialization, and Picture2.fromBytes parses the result. The parsed image is stored in a static
 * field that later calls return directly.
 */
package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.text.charset.Base64;
import com.elvovex.lib.boot.logging.Log;

final class PictureTwo {

	/**
	 * Null means there has been no successful decode yet; getImage tests this field to choose
	 * between building the image and returning the stored one.
	 */
	private static Picture2 cachedImage = null;
	
	public static Picture2 getImage() {
		if (cachedImage == null) {
			try {
				// The assignment happens only if both decompression and parsing finish, so a
				// half-built image is never cached.
				cachedImage = Picture2.fromBytes(Decompressor.decompress(imageData));
			} catch (Exception e) {
				Log.error(e, "Error obtaining pict.");
				// Null is the only failure signal a caller gets; the exception itself goes to the
				// log, not up the stack.
				return null;
			}
		}
		return cachedImage;
	}

	/**
	 * Decoded by Base64.decode when the class is initialized, before any call to getImage can read
	 * it.
	 */
	public final static byte imageData[] = Base64.decode("TwsFAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAADLSURBVAgdARQK6/UA8/PzbvLy8vX09PT/gzQCANEB4CBJAPs+AAAACIDa5O//u9Hn/7LL5v++0+j/4ejwXxYA7+Hg/+fAvP/ktK8AJwCg/+e9uP/u2thfFgAGAfUD3wDLDADy8/P/rMjk/1yX0/9Bhs06AWkwAALgn9b/vzUCFgzowr7/021i/8pGODoB0F9T/+Ktp//z8vLPQgB6IOCAAYHl6/H/a4UByzwANgGDrNj/1oZ/zzwANgHTbmP/8OXk80AA6u7y/2CZBkBAhNQDkT4ABgFzb5f/pl5n/8pHOgORQgDRYlf/8urp40AAgq7bA5M+AGZ0pP8AGDGAf2mJ/4Fqh/+9VlMDkUAABgHZg3rTQADT4O0Dkz4ABgFzb5b/fWqM/39ERADAa4oKAcxOQQOTQgDs0tB+II+23loXT4/R/2Wd1v9LjND/VZPSCgMoIgLESIrPGghn+QOfWmcKAaBaZgoBxU9FLQY5/9RpXf/LSPPJANyRiX4gCAAIgGSb1VoYlJ2o//////92o9H/1NXWCgNpmcn/lrLP/3+q1wAAAID/UIC9/46duf+frMb/Zn+w/4aVtf+6qrT/q2Vd//z8AAiAiPz/yGdd/9CFff/XvQXIamD/0JuW/9V3bVog0mdbfiBQj9ABAACATiCFzP+6u7z/2tvd/6e1xf/Z2tv/4+bp/2V9l/+Woa4AABCA//T19v+Vpbf/zNDU/7i6vv+gs8ZKHY2Pmf+lenb/4d0AAICI3f+dbmn/+Pf3/7Oem//19fX/moSC//VtD9JiVkogzVJFAUABkONAAD57uv/k5OX/qK63//cVAaYgvsjT/93f4v+hqLBKG7q7AAAAgL3/ys7S/6ywtv90krH/nZ+j/+3t7/+sl5X/zaej/6MAAMSkg4H/1Lu4/6GFg//ez87/tkU5gO3/1S0OSiBUR34gZ54O/0QAAACAcaD/5+ns/4yXpf/M0tn/pKmv/5uquv/w8fL/wcfO/wAAAIDa3+T/eYCL/+Lm6v/Gz9n/l63D/8DJ0//m5eb/raGgAAAAwP/u5uX/sqem/86Tjf+KVVD/8vDw/+Pc2//RxMP/0lUSEQUAgEYg02pffiCVuuBKID8JBEF6tP8+dq//QoC//z5uof9CgsP/ACAAgkFunv9AdKz/Qnu3/0sQY1t1/2tifv9oX3ogef+vX14AAADA/6pBNv+rS0D/oUA2/8ZGOv/IRTj/nEI5/6RNRP/HhQoxAQH8GxgC3pePfiAL+gJCh4ORwQFFhMn/g2eFEIT/hWeD/5Fjd297ASoBFQIrEgOvRAIYABCQjbXdA5FAAAYBV3y2/5deb/+YXm7/u11cA5NAANOKg//g4ODTQADu8BhQB5Ty/2oDEgQDBgFhd6v/oWVzA5M+ANTFGvI1CiYdv0YD7O/z/3up2f8+AEIQlLkg4BGk3//em5UDEQYD2H50//Ps7Cobz0AAFgEL/gNuodc6hkaJzv96hQLP3V4T6wAMWIfRzv/XfnX/zEw+bh5lAtRwZf/nv7tPMgAxIv5GINzbQgAGAQuRA83c6/+AEcCqxNbp/9He7MppWxYA8u7uoRfP/+nFwf/rzss/fQNHAgDZC4kEPxDPNO9VAAGAEPADMgIA7tEBzRA9Ln+yY+nQY2DJKABJRU5ErkJggg==");

}
