package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.PngEncoder;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.color.PixelFilter;
import com.elvovex.lib.color.Rgba;
import com.elvovex.lib.loader.ByteSignature;

public final class ImageReducer {

	/**
	 * Returns null for null input, or when no remap of the raster fits under maxBytes. With null
	 * or default options it returns the input, which may have been re-encoded as INT_SMOOTH.
	 */
	public static PixelImage prepare(PixelImage picture, ReduceOptions options) {
		if (picture == null) {
			return null;
		}

		if (picture instanceof Picture2) {
			// re-encode PNGs without 8-bit depth as INT_SMOOTH
			if (PngEncoder.isPng(picture.getBytes()) && !PngEncoder.hasEightBitDepth(picture.getBytes())) {
				picture = Picture2.fromImage(picture.getRaster(), PictureFormat.INT_SMOOTH);
			}
		}

		// for raster PNGs, keep an INT_SMOOTH re-encoding if it is smaller
		if (picture instanceof Picture2) {
			Picture2 p2 = (Picture2) picture;
			if (!p2.isScalable()) {
				ByteSignature mimeType = p2.getMimeType();
				Picture2 res = null;
				if (mimeType.equals(PngEncoder.signature)) {
					res = Picture2.fromImage(p2.getRaster(), PictureFormat.INT_SMOOTH);
				}
				if (res != null) {
					// Only a strictly smaller encoding replaces the original, so on equal size the
					// original is kept.
					if (res.getBytes().length < p2.getBytes().length) {
						picture = res;
					}
				}
			}
		}

		if (options == null || options.isDefault()) {
			return picture;
		}

		// The steps below edit the raster in place, and they work on the result of copy().
		picture = picture.copy();

		// manipulate raster
		Bitmap raster = picture.getRaster();
		
		// image overlay
		Bitmap overlay = options.getImage();
		if (overlay != null) {
			picture.copyRaster(raster, overlay);
		}

		// convert to finishing mode
		if (options.isFinish()) {
			raster.invert();
		}
		
		// apply filter
		PixelFilter filter = options.getFilter();
		if (filter != null) {
			filter.filter(raster);
		}

		// palette by color count
		int colorCount = options.getColorCount();
		// A colorCount of -1 means no quantization step.
		if (colorCount != -1) {
			raster.quantize(colorCount);
		}
		
		// palette by color space
		Rgba colorSpace = options.getColorSpace();
		if (colorSpace != null) {
			// White counts as no adjustment, the same as isDefault() treats it.
			if (!Rgba.WHITE.equals(colorSpace)) {
				raster.adjustLevels(colorSpace);
			}
		}

		// remap to the maximum number of colors
		ImageRemapper.remap(raster, options.getMaxColors(), options.getBitDepth(), options.isDither());
		picture.setRaster(raster);

		// make sure we are maxbytes compatible (otherwise try other options)
		if (picture.getBytes().length <= options.getMaxBytes()) {
			return picture;

		} else {
			// preparing to drop color degrees until we meet the maxbytes goal (or go too far)
			boolean useBitDepth = (options.getBitDepth() != 0);
			boolean useDithering = options.isDither();
			int bpc = options.getBitDepth();
			// The first fallback is half of maxColors, rounded up and capped at 4096. For example,
			// 300 gives 150, and the default Integer.MAX_VALUE gives 4096.
			int colors = ((options.getMaxColors() > 4096) ? 4096 : (options.getMaxColors()+1)/2);

			// find matching image after dropping only colors
			while (colors >= 2) {
				// Each attempt remaps a fresh clone of the once-remapped raster, so reductions do
				// not stack on each other.
				Bitmap tmp = raster.cloneBitmap();
				ImageRemapper.remap(tmp, colors, bpc, useDithering);
				picture.setRaster(tmp);

				if (picture.getBytes().length <= options.getMaxBytes()) {
					return picture;
				} else {
					// drop color degrees
					colors = colors / 2;
					// Bits per channel fall by one each round, and the value is held at 1 only
					// when a non-zero bit depth was given.
					bpc--;
					if (useBitDepth && bpc < 1) {
						bpc = 1;
					}
					// Below 256 colors, dithering is turned off for all later rounds.
					if (colors < 256) {
						useDithering = false;
					}
				}
			}
		}


		// failed!
		return null;
	}

}
