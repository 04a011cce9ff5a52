package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.color.ColorChannel;

/**
 * Base functionality for an animation.
 */
public abstract class AnimatedChroma extends ChromaEffect {

	/**
	 * Amplitude is in pixels; duration and pause are in milliseconds.
	 */
	int minAmplitude = 0;
  int maxAmplitude = 0;
  long minDuration = 0;
  long maxDuration = 0;
  long minPause = 0;
  long maxPause = 0;
  
  /** Codec to serialize an animated chroma. */
  public final static AbstractSerializer codec = new AnimatedChromaCodec();
  
  AnimatedChroma() {
  }
  
	@Override
	public final byte getChromaId() {
		return 0x02;
	}
	
  protected abstract byte getSubtype();
	
	/** Sets the minimum number of pixels for the animation. */
	public void setMinAmplitude(int pixels) {
    minAmplitude = pixels;
	}
  
  /** Sets the maximum number of pixels for the animation.
   * A value not above the minimum disables the random range. */
	public void setMaxAmplitude(int pixels) {
    maxAmplitude = pixels;
	}
  
  /** Sets the minimum number of milliseconds for the animation. */
  public void setMinDuration(long millis) {
    minDuration = millis;
  }
  
  /** Sets the maximum number of milliseconds for the animation.
   * A value not above the minimum disables the random range. */
  public void setMaxDuration(long millis) {
    maxDuration = millis;
  }
  
  /** Sets the minimum number of milliseconds to pause between animations. */
  public void setMinPause(long millis) {
    minPause = millis;
  }
  
  /** Sets the maximum number of milliseconds to pause between animations.
   * A value of zero or less disables the pause. */
  public void setMaxPause(long millis) {
    maxPause = millis;
  }
  
  /**
   * Runtime state only; the codec never writes these fields, so a decoded effect starts fresh.
   */
  private boolean lit = false;
  private int amplitude = 0;
  private long duration = 0;
  /**
   * Long.MIN_VALUE marks that update has never run.
   */
  private long nextChange = Long.MIN_VALUE;
  
  private void update(long time) {
  	// The first call starts lit when maxPause is zero or less, and otherwise starts with a pause.
  	if (nextChange == Long.MIN_VALUE) {
  		// start for the first time
  		if (maxPause <= 0) {
  		  lit = true;
  		  // Random pick in the closed range [min, max]; for example min 2 and max 5 uses
  		  // randomInt(4), giving 2 to 5. When max is not above min the result is exactly min.
  		  amplitude = minAmplitude + (maxAmplitude>minAmplitude ? MathUtil.randomInt(1+maxAmplitude-minAmplitude) : 0);
  		  duration = minDuration + (maxDuration>minDuration ? MathUtil.randomLong(1+maxDuration-minDuration) : 0);
  	    nextChange = time + duration;
  		} else {
        lit = false;
        amplitude = 0;
        duration = 0;
        nextChange = time + minPause + (maxPause>minPause ? MathUtil.randomLong(1+maxPause-minPause) : 0);
  		}
  	} else {
  		// running
  		if (lit) {
  			// With no pause, a new amplitude and duration are drawn right away, so the effect
  			// never switches off.
  			if (time >= nextChange) {
  				// turn off now?
          if (maxPause <= 0) {
  					// back on again
          	amplitude = minAmplitude + (maxAmplitude>minAmplitude ? MathUtil.randomInt(1+maxAmplitude-minAmplitude) : 0);
        		duration = minDuration + (maxDuration>minDuration ? MathUtil.randomLong(1+maxDuration-minDuration) : 0);
        	  nextChange = time + duration;
          } else {
            lit = false;
            amplitude = 0;
            duration = 0;
            nextChange = time + minPause + (maxPause>minPause ? MathUtil.randomLong(1+maxPause-minPause) : 0);
  				}
  			}
  		} else {
  			if (time >= nextChange) {
  				// turn on again
  				lit = true;
	  		  amplitude = minAmplitude + (maxAmplitude>minAmplitude ? MathUtil.randomInt(1+maxAmplitude-minAmplitude) : 0);
	  		  duration = minDuration + (maxDuration>minDuration ? MathUtil.randomLong(1+maxDuration-minDuration) : 0);
	  	    nextChange = time + duration;
  			}
  		}
  	}
  }
  
  @Override
	public final boolean isActive(long time) {
  	update(time);
  	return lit;
	}
	
	/** Returns the offset factor for the given start, elapsed time and ratio of the duration. */
	protected abstract float curve(long start, long elapsed, float ratio);
	
	@Override
	protected final void applyChannel(long time, ColorChannel channel, Painter writer) {
		update(time);
		// determine position offset
		int offset;
		if (lit) {
	    // This is time since the current lit phase began, since its start is nextChange minus
	    // duration.
	    long elapsed = time-(nextChange-duration);
	    // A duration of 0 gives 0/0 = NaN for the ratio, or Infinity when elapsed is positive.
	    float percent = (float)elapsed/(float)duration;
	    float value = curve(nextChange-duration, elapsed, percent);
	    // For example, amplitude 10 and curve value 0.35 give 3.5, which roundHalfToInt turns into
	    // the offset.
	    offset = MathUtil.roundHalfToInt(amplitude*value);  		
		} else {
			offset = 0;
		}
		// translate offset in channel's direction
		switch (channel) {
		case A:
			writer.translate(0, 0);
			break;
		case R:
			// Red moves left and blue moves right by the same offset, so the two split apart
			// symmetrically.
			writer.translate(-offset, 0);
			break;
		case G:
			writer.translate(0, 0);
			break;
		case B:
			writer.translate(offset, 0);
			break;
		default:
			throw new RuntimeBootException("Channel not implemented: "+channel);
		}
	}
	
	@Override
	protected final void endChannel(long millis, ColorChannel channel, Painter writer) {
		writer.finish();
	}
	
}
