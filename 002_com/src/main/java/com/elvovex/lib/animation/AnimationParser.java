/*
 * Turns a space-separated animation definition into an Animation. It reads a header token and
 * skips the next token. It then reads one group of tokens per frame, collects Frame objects, and
 * builds a PackedAnimation or a RasterAnimation depending on the runtime type of source. A width
 * or height given as AUTO becomes the largest right or bottom edge over all frames.
 */
package com.elvovex.lib.animation;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScaleSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses an animation definition string.<br>
 * <br>
 * Tokens are separated by spaces: a header
 * "&lt;name&gt;-&lt;width|AUTO&gt;x&lt;height|AUTO&gt;-&lt;repeat|forever&gt;", one skipped token,
 * then per frame "&lt;from&gt;-&lt;to&gt; (&lt;sourceX&gt;,&lt;sourceY&gt;)(&lt;x&gt;,&lt;y&gt;) &lt;width&gt;x&lt;height&gt;"
 * with an optional hexadecimal delay, followed by one separator token.
 */
public final class AnimationParser {

	protected static Object parseAnimation(Object source, final String spec) {

		int index = 0;
		String[] parts;
		
		// parse animation info
		parts = spec.split(" ");
		// info[1] holds the size and info[2] the repeat count, where "forever" in any case maps to
		// Integer.MAX_VALUE.
		String[] info = parts[index++].split("-");
		String[] wxh = info[1].split("x");
		boolean autoWidth;
		int width;
		// AUTO matches in any case; the size starts at 0 and only grows while frames are read.
		if (wxh[0].equalsIgnoreCase("AUTO")) {
			autoWidth = true;
			width = 0;
		} else {
			autoWidth = false;
			width = Integer.parseInt(wxh[0]);
		}
		boolean autoHeight;
		int height;
		if (wxh[1].equalsIgnoreCase("AUTO")) {
			autoHeight = true;
			height = 0;
		} else {
			autoHeight = false;
			height = Integer.parseInt(wxh[1]);
		}
		int repeat;
		if (info[2].equalsIgnoreCase("forever")) {
			repeat = Integer.MAX_VALUE;			
		} else {
			repeat = Integer.parseInt(info[2]);
		}
		
		// skip spacer
		index++;
		
		// parse frames
		List<Frame> frames = new ArrayList<Frame>(16);
		while (index < parts.length) {
			
			// read frame label range
			final String range = parts[index++];
			final int dash = range.indexOf('-');
			final int startFrame = Integer.parseInt(range.substring(0, dash));
			// The count is the difference of the bounds, so "3-7" gives start 3 and count 4.
			final int frameCount = (Integer.parseInt(range.substring(dash+1)) - startFrame);
			
			// read frame source and bound
			final String block = parts[index++];
			// Each search starts after the previous hit, so "(sx,sy)(x,y)" yields the source pair
			// first and the target pair after the first ')'.
			final int openBracket1 = block.indexOf('(');
			final int comma1 = block.indexOf(',', openBracket1);
			final int closeBracket1 = block.indexOf(')', comma1);
			final int openBracket2 = block.indexOf('(', closeBracket1);
			final int comma2 = block.indexOf(',', openBracket2);
			final int closeBracket2 = block.indexOf(')', comma2);
			final int sourceX = Integer.parseInt(block.substring(openBracket1+1, comma1));
			final int sourceY = Integer.parseInt(block.substring(comma1+1, closeBracket1));
			final int x = Integer.parseInt(block.substring(openBracket2+1, comma2));
			final int y = Integer.parseInt(block.substring(comma2+1, closeBracket2));
			
			// read size
			final String sizeString = parts[index++];
			final int x2 = sizeString.indexOf('x');
			final int frameWidth = Integer.parseInt(sizeString.substring(0, x2));
			final int frameHeight = Integer.parseInt(sizeString.substring(x2+1));
			
			// read optional duration
			int duration = -1;
			// Any token other than ":" right after the size is a hexadecimal delay; parsing as
			// long and casting keeps the low 32 bits, so "FFFFFFFF" becomes -1.
			if ((index < parts.length) && (!parts[index].equals(":"))) {
				duration = (int) Long.parseLong(parts[index++], 16);
			}
			
			// keep track of effective width and height, if on auto
			if ((autoWidth) && ((x + frameWidth) > width)) {
				// Example: frames at x=0 and x=16, both 16 wide, give an automatic width of 32.
				width = x + frameWidth;
			}
			if ((autoHeight) && ((y + frameHeight) > height)) {
				height = y + frameHeight;
			}
			
			frames.add(new Frame(startFrame, frameCount, x, y, sourceX, sourceY, frameWidth, frameHeight, duration));
			
			// skip separator
			index++;
		}
		
		// create animation
		Animation anim;
		// Bitmap sources yield a PackedAnimation and ScaleSettings a RasterAnimation; any other
		// type, including null, throws.
		if (source instanceof Bitmap) {
			anim = PackedAnimation.createRepeating((Bitmap) source, width, height, repeat);
		} else if (source instanceof ScaleSettings) {
			anim = RasterAnimation.createRepeating((ScaleSettings) source, width, height, repeat);
		} else {
			throw new RuntimeException("Graphic type not supported: " + source);
		}
		for (int i=0; i<frames.size(); i++) {
			anim.addFrame(frames.get(i));
		}
		
		return anim;

	}
	
}
