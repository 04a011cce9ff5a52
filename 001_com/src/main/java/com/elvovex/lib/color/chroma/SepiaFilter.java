/*
 * Tones each pixel toward sepia by blending its channels with a luma-weighted gray, by strength
 * percent; filterPixel hands the pixel, strength and optional scratch HsvColor to the static
 * sepia, which keeps the alpha byte.
 */
package com.elvovex.lib.color.chroma;
import com.elvovex.lib.color.HsvColor;
import com.elvovex.lib.color.PixelFilter;

/**
 * Pixel filter that applies a sepia tone to every pixel of a bitmap.
 * 
 */
public final class SepiaFilter extends PixelFilter {

	private final int strength;
	private final HsvColor scratch;
	
	public SepiaFilter(int strength, boolean preserveHsv) {
		super();
		this.strength = strength;
		if (preserveHsv) {
			scratch = new HsvColor();
		} else {
			scratch = null;
		}
	}

	@Override
	public int filterPixel(int original) {
		return sepia(original, strength, scratch);
	}

	/**
	 * Static and synchronized, so calls from all instances lock the class and run one at a time.
	 */
	private static synchronized int sepia(int argb, int strength, HsvColor scratch) {
		if (scratch != null) {
			scratch.fromArgb(argb);
		}
		
		// extract red, green, blue
        int r = (argb & 0x00FF0000) >>> 16;
        int g = (argb & 0x0000FF00) >>> 8;
        int b = (argb & 0x000000FF);
        
        // weigh according to luma
        final int PARTS = 10000;
        // For r=200, g=100, b=50 the integer gray is (598000+587000+57000)/10000 = 124; at
        // strength 100 the result is r 161, g 124, b 82.
        int gray = (r * (int) (0.299f * PARTS) + g * (int) (0.587f * PARTS) + b * (int) (0.114f * PARTS)) / PARTS;
        final float PERCENT = strength / 100f;
        r = (int) (gray * 1.3f * PERCENT + r * (1f - PERCENT));
        // Red is scaled by 1.3, so at strength 100 it would pass 255 once gray reaches 197.
        if(r > 255) r = 255;
        g = (int) (gray * PERCENT + g * (1f - PERCENT));
        b = (int) ((gray * 2 / 3) * PERCENT + b * (1f - PERCENT));

        // return
        int output = ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | ((b & 0xFF) << 0);
		
        // combine with alpha
		argb &= 0xFF000000;
        argb |= output;
        
        if (scratch != null) {
        	// keep the original brightness
        	float value = scratch.getValue();
        	scratch.fromArgb(argb);
        	scratch.setValue(value);
        	return scratch.toArgb();
        } else {
        	return argb;
        }
	}

}
