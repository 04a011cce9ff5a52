/*
 * Holds a two-color gradient as start and end ARGB values plus an angle, and lazily builds a
 * Blender to paint it. Instances come from the factory methods or from the package serializer,
 * which fills the package-private fields directly. getPaint caches the blender it builds, so code
 * that changes the fields has to clear that cache, as copyFrom does.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.GradientBlender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.RadialBlender;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Color gradient class.
 * 
 */
public final class Gradient {
	
	public static final AbstractSerializer SERIALIZER = new GradientSerializer(); 

	int start, end;
	/**
	 * A negative angle marks a radial gradient; getPaint and formatAngle both branch on its sign.
	 */
	short angle;
	private Blender paint = null;
	
	Gradient() {
		// hidden constructor for serialization...
	}
	
	public static Gradient solid(int argb) {
		// Equal start and end make getPaint choose a constant blender, so the angle 0 has no
		// effect here.
		return create(argb, argb, (short) 0);
	}
	
	public static Gradient create(int start, int end, short angle) {
		// create instance...
		Gradient result = new Gradient();
		
		// set fields...
		result.start = start;
		result.end = end;
		result.angle = angle;
		
		// and done
		return result;
	}
	
	public void copyFrom(Gradient other) {
		start = other.start;
		end = other.end;
		angle = other.angle;
		// Clears the cached blender so the next getPaint rebuilds it from the copied colors and
		// angle.
		paint = null;		
	}
	
	public boolean isTransparent() {
		// Only the alpha bytes are tested: 0x00ff0000 at both ends counts as transparent, while a
		// nonzero alpha at either end does not.
		return (start & 0xff000000) == 0 && (end & 0xff000000) == 0;
	}
	
	public int getStart() {
		return start;
	}
	
	public int getEnd() {
		return end;
	}
	
	public static String formatAngle(int angle) {
		if (angle < 0) {
			return Messages.translate("radialABB[i18n]: rad");
		} else {
			// Char 176 is the degree sign, so an angle of 45 formats as "45°".
			char degreeSign = (char) 176;
			return (angle + "") + degreeSign;
		}		
	}
	
	public short getAngle() {
		return angle;
	}
	
	public Blender getPaint() {
		if (paint == null) {
			// Checked before the angle, so a radial gradient with equal colors still gets a
			// constant blender.
			if (start == end) {
				paint = ConstantBlender.of(start);
			} else if (angle < 0) {
				paint = RadialBlender.create(start, end);
			} else {
				paint = GradientBlender.create(start, end, angle);
			}
		}
		return paint;
	}

}
