package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.charset.Base64;

public final class ProductIconB {
	
	/**
	 * The image is cached after the first successful decode. A failed decode leaves it null, so
	 * later calls retry.
	 */
	private static Picture2 cachedImage = null;
	
	/**
	 * The lazy check is not synchronized, so two threads may both decode the image, which is
	 * harmless duplicate work.
	 */
	public static Picture2 loadImage() {
		if (cachedImage == null) {
	    	try {
	        	cachedImage = Picture2.fromBytes(Decompressor.decompress(imageData));
	    	} catch (Exception e) {
	    		// Errors are logged and null is returned, so callers must handle a missing image.
	    		Log.error(e, "Error obtaining pict.");
	    		return null;
	    	}
	    }
		return cachedImage;
	}
	
    /**
     * This holds Base64-encoded compressed image bytes, which loadImage decompresses before
     * parsing.
     */
    public static final byte[] imageData =
    	Base64.decode(
			"T2YDAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAADLSURBVAgdARQK6/UA" +
			"8/PzbvLy8vX09PT/gzQCANEB4CBJAIO4PgBzAACAFgH1A98Ag54iAIMeAgADl0AA8vPz/8PW6f+qx+X/" +
			"o8Lj/52+4f+lw+P/OAAQgM3c6wMVJAAWAQOVQADc5e//nMDk/+ry+v///84A0uLz/2Ob1v9BhgAOiIDN" +
			"/2+i1//l6/EDEygABgEDk0AA7vDy/5/B5Uodz+DyCgLm7/n/6fH5AHFQhP/0+Pz/XJfUSiFmndWKSYMS" +
			"LAADk0AAts7n//WlAc71AUuM0Eogyt3x/wAYR8BXlNP/+Pr9/7rT7UogBgG70egDESoABgEDk0AApcTk" +
			"Sh2JtOD/SozPWiAdjyiORhzJIIZCViCRt94DESoABgEDlEAAzl+Uu+N6INXk9D0G+Fogk7nfAxEqAAYB" +
			"A5NAALzS6ACMiIP/7fT6/+fw+f9bwQdWIHqr3AoDsc3qWiDE1+oDESoABgEDk0AA8/P0/5oAxIiDvuP/" +
			"/v7///P3/Eod9fn8CgSGxVKR0kofeqnaAxEoABYBA5XDAejs8f+bAAyAo7/j/9Tj9P/8/f5KpUafVZPS" +
			"/0OHzv+Ks92Ky4MUKgADGYUC2ePuisWwAHEAwMrl/7HL5f+62Qvi6fADFyQABgHfQADr6ur/r66u/7Oy" +
			"sv/a2toL3AIBAHGA7yQAzc3N/9TU1P+8u7v/3dzcCgW6ubpvGgAGAW+BAKuqq//d3d3/AAAAgImHh//O" +
			"zs7/vr29/8zMzP/Av8D/wb+//8PDw//V1NUAAQCx/+Li4v+ysbIKDcXExP+zsbH/0tLS/6WkpAoE5+fn" +
			"g5dAAIY8qBAMIICnp/+/pQGYl5j/vWkDRh+DgYH/xsXG/7JpBM7Nzv+npqb/6jEAMoC5BKKhoQoORimd" +
			"m5v/vby8/6Cfn0onu7pjhQDvwQDHxsf/29vb/+PEIAK44uPKYd7e3oo2hkDY2Nj/3K0F2NfXCgzX1tb/" +
			"0dDQ/9dAxmCGRs7xWlWFxQLIx8cL/gODl0AAgzACAGUC/kYg3IOcIgADHgIA2QuJBD8QzzTvEPADMgIA" +
			"7tEBzRA9HI5MAAAAgCVWtvAaAAAAAElFTkSuQmCC");
	
}
