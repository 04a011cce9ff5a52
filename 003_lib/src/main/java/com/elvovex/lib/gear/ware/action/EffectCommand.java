/*
 * Applies one predefined effect to the whole work by adding a new layer whose frames span the
 * animation. Background fills insert a 1x1 blank bitmap as layer 0 and stretch one opaque black or
 * white placement over the full picture size. Line effects append a layer whose bitmap is a
 * one-pixel-wide column of horizontal stripes, then add a run of placements that step through
 * vertical offsets. When a builder is given, the new placements are added to it, and any other
 * effect throws.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Represents a global effect command.
 */
public final class EffectCommand extends Action {

	/**
	 * Selects which branch of apply runs.
	 */
	private final EffectType effect;
	
	public EffectCommand(EffectType effect) {
		super("Effect[i18n]: Effect");
		this.effect = effect;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // modify the image
        MovieFrame picture = work.getPicture();
        int width = picture.getWidth();
        int height = picture.getHeight();
        
        // Effect values without a case here fall to the default and throw, so a new EffectType
        // also needs a branch here.
        switch (effect) {
        
        	case BG_FILL_BLACK: case BG_FILL_WHILE: {
        		// decide color (opaque black or opaque white)
        		int color;
        		if (effect == EffectType.BG_FILL_BLACK) {
        			color = 0xFF000000;
        		} else {
        			color = 0xFFFFFFFF;
        		}
        		
                // create the new layer (track)
        		Bitmap bitmap = Bitmap.blank(1, 1, 0xFFFFFFFF);
                // Inserted at index 0, so the fill layer takes the first position of the timeline.
                Pair pair = picture.getLayers().addKeyframe(0, bitmap, true);
                Track track = (Track) pair.getFirst();
                // The layer is named by the effect code, e.g. BG/BLK. The placement added next
                // starts at 0 and lasts the larger of the timeline scale and the picture length,
                // so it covers the whole animation even when that is shorter than one scale unit.
                track.setName(effect.getCode());
                
                // add a stretched element image for the track
        		Placement placement = track.addFrame(0, MathUtil.max(picture.getLayers().getScale(), picture.getLength()), 0, 0, width, height, color);
        		
        		// update the command
        		if (builder != null) {
        			builder.add(placement);		
        		}
        		
        		break;
        	}

        	// lineWidth is 1, 2 or 3, taken from the ordinal offset, which relies on the three
        	// FX_LINE_PIX constants staying consecutive in EffectType.
        	case FX_LINE_PIX_1: case FX_LINE_PIX_2: case FX_LINE_PIX_3: {
        		// the width of the line
        		int lineWidth = effect.ordinal() - EffectType.FX_LINE_PIX_1.ordinal() + 1;
        		
                // create the new layer (track) for the animation
        		int space = 3 * lineWidth;
        		// Stripes are lineWidth rows tall and repeat every space = 3 * lineWidth rows,
        		// e.g. every 6 rows for 2px; this translucent white is passed as each placement's
        		// color.
        		int color = 0x40FFFFFF;  // translucent white
        		// Starts at 100 and is adjusted below against the timeline scale to become the
        		// length of each step.
        		int movementScale = 100;
        		Bitmap movementBitmap = Bitmap.blank(1, height);
        		// For height 10 and lineWidth 2 the loop fills rows 0-1 and 6-7, then stops at
        		// y=12.
        		for (int y = 0; y < height; y += space) {
        			movementBitmap.fillRect(0, y, 1, lineWidth, 0xFFFFFFFF);
        		}
                // Appended after the last layer, unlike the background fills.
                Pair movementPair = picture.getLayers().addKeyframe(picture.getLayers().getKeyframeCount(), movementBitmap, true);
                Track movementTrack = (Track) movementPair.getFirst();
                movementTrack.setName(effect.getCode());

                // how many animation steps to fill interval?
                int scale = picture.getLayers().getScale();
                // With scale 100 nothing changes, and a larger scale such as 120 becomes the step
                // length. With a smaller scale such as 30, n climbs 30, 60, 90, 120, so
                // movementScale becomes 90, the largest multiple of the scale below 100.
                int scaleMovementScale = scale;
                if (scaleMovementScale != movementScale) {
                	if (movementScale < scaleMovementScale) {
                		movementScale = scaleMovementScale;
                	} else {
                		int n = scaleMovementScale;
                		while (n < movementScale) n += scaleMovementScale;
                		movementScale = n - scaleMovementScale;
                	}
                }
                
                // create movement steps
                int animationLength = MathUtil.max(picture.getLayers().getScale(), picture.getLength());
                int animationStart = 0;
        		ObjectList<Placement> placementList = new ObjectList<Placement>(animationLength / movementScale);
        		// Each outer pass adds three steps with y offsets -lineWidth, 0 and lineWidth, and
        		// each step advances the start by movementScale. All three are added before the
        		// outer test, so length 400 with step 100 gives starts 0 through 500.
        		while (animationStart < animationLength) {
        			// we add one step for each gap
        			// we move along 'space' pixels on the y-axis
        			for (int n = 0; n < 3 * lineWidth; n += lineWidth) {
        				// Each step's placement spans the picture width and the track's own
        				// height.
        				Placement movementPlacement = movementTrack.addFrame(animationStart, movementScale, 0, n - lineWidth, width, movementTrack.getHeight(), color);
        				placementList.add(movementPlacement);
        				animationStart += movementScale;
        			}
        		}
        		
        		// update the command
        		if (builder != null) {
        			builder.addAll(placementList.toArray(Placement.class));		
        		}
        		
        		break;
        	}
        	
        	default:
        		throw new RuntimeBootException("Effect not implemented: " + effect);
        	
        }

	}
	
}
