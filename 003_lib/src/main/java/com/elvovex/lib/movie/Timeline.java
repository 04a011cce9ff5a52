package com.elvovex.lib.movie;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.b.a.regions.Frame;
import com.elvovex.lib.a.d.values.Pair;

/** The timeline of the movie. The timeline is a set of keyframes forming the individual "layers" the frames belong to. */
public final class Timeline {
	
	/** Serializer to the movie animation timeline. */
	public final static ObjectSerializer SERIALIZER = new TimelineSerializer();	
	
	/** Possible zoom levels. */
	public final static int[] ZOOM_LEVELS = new int[]{10, 20, 25, 40, 50, 100, 125, 200, 250, 500, 1000};

	/** The parent movie. */
	final MovieFrame owner;
	
	/** The timeline zoom scale. */
	int scale;
	
	/** The keyframes frames aligned in tracks across the movie. */
	ObjectList keyframes;	
		
	Timeline(MovieFrame owner) {
		this.owner = owner;
	}
	
	static Timeline create(MovieFrame owner, int scale) {
		// create timeline
		Timeline timeline = new Timeline(owner);
		// Placeholder only; assignCells below sets the real scale through setScale before any cell
		// is placed.
		timeline.scale = -1; // temporarily
		timeline.keyframes = new ObjectList(16); // initial capacity of 16 keyframes
		
		// assign all cells to separate layers initially
		timeline.assignCells(scale);
		
		return timeline;
	}	
	
	/**
	 * Scale is rounded first so every cell carries snapped start/length values before it is placed
	 * into a track.
	 */
	private void assignCells(int scale) {
		// set scale
		setScale(computeScale(scale));
		
		// assign all cells to separate layers initially
		for (int i=0; i<owner.getCellCount(); i++) {
			Placement cell = owner.getCell(i);
			
			// search insert position
			boolean inserted = false;
			// A cell already held by a track is reinserted there rather than given a new layer, so
			// repeated calls do not duplicate layers.
			for (int j=0; j<keyframes.size(); j++) {
				Track keyframe = (Track)keyframes.get(j);
				if (keyframe.hasFrame(cell)) {
					// reinsert (may have different offset/length now)
					keyframe.reinsertFrame(cell);
					
					// marked as successfully inserted
					inserted = true;
					
					// break
					break;
				}
			}
			
			// previous insert failed for some reason!
			if (!inserted) {				
				// create own unlocked Keyframe layer per cell
				Track keyframe = new Track(this, cell.isFlagged(), cell.getX0(), cell.getY0(), cell.getWidth(), cell.getHeight());
				keyframe.reinsertFrame(cell);
				
				// add to list of existing keyframes
				keyframes.add(keyframe);
			}
		}
	}
	
	/** Finds the best scale that will fit all frames of the movie and is in one of the supported movie scales. */
	public int getFitScale() {
		return computeScale(1);
	}
	
	/**
	 * Returns the given scale unchanged when there are no cells or when no zoom level divides the
	 * derived value.
	 */
	private int computeScale(int scale) {
		// all frames fit for default
		if (owner.getCellCount() <= 0) {
			// nothing to do here
			return scale;
		}
		
		// all frames fit for default
		int fitScale = 1000; // start by finest grain
		
		// locate refined scale
		for (int i=0; i<owner.getCellCount(); i++) {
			Placement cell = owner.getCell(i);
			
			// verify representation
			int fit = MathUtil.floorMod(cell.start, fitScale);
			if (fit > 0) {
				fitScale = gcd(fitScale, fit);
			}
			fit = MathUtil.floorMod(cell.start+cell.length, fitScale);
			if (fit > 0) {
				fitScale = gcd(fitScale, fit);
			}			
		}
		
		// find closest matching value from above
		for (int i=ZOOM_LEVELS.length-1; i>=0; i--) {
			int fit = MathUtil.floorMod(fitScale, ZOOM_LEVELS[i]);
			if (fit == 0) {
				// found
				return ZOOM_LEVELS[i];
			}
		}
		
		// we'll just stick to our default fallback level
		return scale;
	}
	
	/** Returns the greatest common divisor of two positive values. */
	private static int gcd(int a, int b) {
		while (b != 0) {
			int t = a % b;
			a = b;
			b = t;
		}
		return a;
	}
	
	/** Returns the scale. */
	public int getScale() {
		return scale;
	}
	
	/** Sets the scale. */
	public void setScale(int scale) {
		this.scale = scale;

		// round all frames to the nearest multiple of the scale
		if (owner.getCellCount() > 0) {
			// Half a step is added before integer division, so values round to the nearest
			// multiple. Example: scale 100, start 149 gives 100, start 150 gives 200.
			int modulo = scale / 2;
			for (int i=0; i<owner.getCellCount(); i++) {
				Placement cell = owner.getCell(i);
				int offset = cell.start;
				int length = cell.length;
				
				// make sure to have at least one unit length
				if (length <= scale) {
					length = scale;
				}
				
				// adjust to nearest position in actual scale
				cell.start = scale * ((offset+modulo) / scale);
				// The end is rounded separately and start is subtracted, so length stays
				// consistent with the rounded end rather than rounding on its own.
				cell.length = scale * ((offset+length+modulo) / scale) - cell.start; 
			}
		}		
	}	
	
	/** Shifts the frames/keyframes up or down (positive or negative) starting from a certain location. */
	public void shiftKeyframes(int index, int diff) {
		// adjust/move all keyframes
		for (int i=0; i<keyframes.size(); i++) {
			Track keyframe = (Track)keyframes.get(i);
			keyframe.insertGap(index, diff);
		}
	}
	
	/** Changes the overall timeline immediately (any cells outside that range should be deleted before). */
	public void resizeKeyframes(int length, int index) {
		// adjust keyframes
		for (int i=0; i<keyframes.size(); i++) {
			Track keyframe = (Track)keyframes.get(i);
			keyframe.deleteRange(length, index);
		}
	}
	
	/** Returns the index of the keyframe. */
	public int indexOfKeyframe(Track keyframe) {
		return keyframes.indexOf(keyframe);
	}
	
	/** Returns the keyframe that contains a frame. */
	public Track findKeyframe(Placement frame) {
		// locate keyframe that should contain frame
		for (int i=0; i<keyframes.size(); i++) {
			Track keyframe = (Track)keyframes.get(i);
			if (keyframe.containsFrame(frame)) {
				return keyframe;
			}
		}
		
		// Reaching here means no track holds the frame; callers receive null.
		Log.error("Frame could not be found in any layer (coding error?).");
		return null;
	}
	
	/** Returns the keyframe for a given index. */
	public Track getKeyframe(int index) {
		return (Track)keyframes.get(index);
	}
	
	/** Returns the number of keyframes that are in the timeline. */
	public int getKeyframeCount() {
		return keyframes.size();
	}

	/** Allocates the bitmap and returns starting/ending point of the bitmap. */
	private Pair allocateBitmap(Bitmap bitmap, boolean locked) {
		// cut off border
		SubBitmap verifiedBitmap = bitmap.trimmedView();
		
		// add border to symbol
		Bitmap borderedBitmap;
		int borderLength;
		// Locked bitmaps get a one-pixel border in the atlas, and borderLength later strips it
		// again from the reported frame.
		if (locked) {
			borderedBitmap = verifiedBitmap.withBorder();
			borderLength = 1;
		} else {
			borderedBitmap = verifiedBitmap;
			borderLength = 0;
		}

		// now let's append or create a new bitmap
		Bitmap symbol = (Bitmap)owner.getSymbol();
		int x, y;
		int width = borderedBitmap.getWidth();
		int height = borderedBitmap.getHeight();
		// The symbol atlas grows to the right while its width stays at or below 4096, otherwise it
		// grows downward by starting a new row at x 0.
		if ((symbol.getWidth() + width) <= 4096) {
			// we can put the symbol right in the same row (but expand column height)
			x = symbol.getWidth();
			y = 0;
						
			// create new larger bitmap
			Bitmap origSymbol = symbol;
			// A new bitmap is built and the old one copied in; the owner only sees it after bind,
			// below.
			symbol = Bitmap.blank(origSymbol.getWidth() + width, MathUtil.max(origSymbol.getHeight(), height));
			symbol.paste(origSymbol);
			symbol.pasteAt(borderedBitmap, x, y);
		} else {
			// we have to add the symbol in a new row below (but expand row width)
			x = 0;
			y = symbol.getHeight();
			
			// create new larger bitmap
			Bitmap origSymbol = symbol;
			symbol = Bitmap.blank(MathUtil.max(origSymbol.getWidth(), width), origSymbol.getHeight() + height);
			symbol.paste(origSymbol);
			symbol.pasteAt(borderedBitmap, x, y);
		}
		owner.bind(symbol);
		
		// create frame (without the border, of course)
		Frame frame = Frame.create(x+borderLength, y+borderLength, width-borderLength-borderLength, height-borderLength-borderLength);
		
		// now package up begin and end point of bitmap:
		Point2 bitmapStartEnd = Point2.of(verifiedBitmap.firstNonZeroColumn(), verifiedBitmap.lastNonZeroColumn());
		
		// create new keyframe for frame
		return new Pair(frame, bitmapStartEnd);		
	}

	/** Adds the bitmap as keyframe at the given index. Returns the newly created keyframe and the start-stop columns of the bitmap. */
	public Pair addKeyframe(int index, Bitmap bitmap, boolean locked) {
		// allocate bitmap
		Pair allocatedBitmap = allocateBitmap(bitmap, locked);
		
		// inflate frame
		Frame bounds = (Frame)allocatedBitmap.getFirst();
		// The new track uses the atlas position of the pasted bitmap, not the caller's bitmap
		// coordinates.
		Track keyframe = createKeyframe(index, locked, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
		
		// pack bitmap
		owner.packFrames(true, true);
		
		// return
		return new Pair(keyframe, (Point2)allocatedBitmap.getSecond());
	}
	
	/**
	 * The loop repeats until a full pass finds no match, because bumping nameIndex may hit a track
	 * checked earlier. nameIndex is computed but not passed on.
	 */
	private Track createKeyframe(int index, boolean locked, int x, int y, int width, int height) {
		// find the lowest keyframe index not in use
		boolean recheck = true;
		int nameIndex = 0;
		while (recheck) {
			recheck = false;
			
			// check all keyframes
			for (int i=0; i<keyframes.size(); i++) {
				Track currentFrame = (Track)keyframes.get(i);
				if (nameIndex == currentFrame.getIndex()) {
					nameIndex++;
					recheck = true;
				}
			}
		}		
		
		// create keyframe
		Track keyframe = new Track(this, locked, x, y, width, height);
		
		// add to keyframe data
		keyframes.add(index, keyframe);
				
		// return keyframe
		return keyframe;
	}
	
	/** Duplicates the keyframe. */
	public Track duplicateKeyframe(int index, Track otherFrame) {
		return createKeyframe(index, otherFrame.isLocked(), otherFrame.getLeft(), otherFrame.getTop(), otherFrame.getWidth(), otherFrame.getHeight());
	}

	/** Re-inserts the keyframe (usually after it was removed with deleteKeyframe()). Another movie may be the source. */
	public void reinsertKeyframe(int index, Track frame) {
		// remove all cells
		for (int i=0; i<frame.getFrameCount(); i++) {
			Placement cell = frame.getFrame(i);
			owner.removeFrameSilently(cell);
		}
		
		// remove keyframe in case it's there
		keyframes.remove(frame);
		
		// now put/insert the frame into the correct index
		keyframes.add(index, frame);
		
		// add all cells (copy list first)
		ObjectList cellsCopy = new ObjectList(frame.frames.size()).addAll(frame.frames);
		frame.frames.clear();
		for (int i=0; i<cellsCopy.size(); i++) {
			Placement cell = (Placement)cellsCopy.get(i);
			frame.addFrame(cell.start, cell.length, cell.x1, cell.y1, cell.targetWidth, cell.targetHeight, cell.color, cell.saturation, cell.flags);
		}
	}
	
	/** Sets the lock-flag of a keyframe. */
	public void setKeyframeFlag(Track keyframe, boolean locked) {
		// remove/add frame's cells
		boolean flagChanged = (locked != keyframe.isLocked());
		if (flagChanged) {
			// get current keyframe settings
			int x = keyframe.getLeft();
			int y = keyframe.getTop();
			int width = keyframe.getWidth();
			int height = keyframe.getHeight();
			
			// get all other dimension-similar keyframes
			ObjectList otherKeyframes = new ObjectList(getKeyframeCount());
			for (int i=0; i<getKeyframeCount(); i++) {
				Track otherKeyframe = getKeyframe(i);
				
				// check if we find a similar one...
				if (otherKeyframe.isSameBounds(x, y, width, height)) {
					otherKeyframes.add(otherKeyframe);
				}
			}
			
			// make character's bitmap locked
			if (locked) {
				// get bitmap for keyframe: cut out exactly!
				Bitmap origBitmap = (Bitmap)owner.getSymbol();
				Bitmap uncoveredBitmap = origBitmap.subView(x, y, width, height);
				
				// replace/update while applied to frame (allows to find frame correctly in range synchronization)
				replaceKeyframe(keyframe, uncoveredBitmap, locked);
				
				// get/update changed bounds
				x = keyframe.getLeft();
				y = keyframe.getTop();
				width = keyframe.getWidth();
				height = keyframe.getHeight();
			}
			
			// apply changes
			for (int i=0; i<otherKeyframes.size(); i++) {
				Track otherKeyframes2 = (Track)otherKeyframes.get(i);
				otherKeyframes2.setBounds(locked, x, y, width, height);
			}
			
			// pack frame
			owner.packFrames(true, true);
		}
	}	
	
	/** Replaces a group of frames with a new one. */
	public void replaceKeyframe(Track keyframe, Bitmap bitmap, boolean locked) {
		// first things: let's allocate bitmap
		Pair allocatedBitmap = allocateBitmap(bitmap, locked);
		
		// inflate frame
		Frame bounds = (Frame)allocatedBitmap.getFirst();

		// apply single keyframe
		applyKeyframe(keyframe, locked, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
		
		// pack frames
		owner.packFrames(true, true);
	}
	
	private void applyKeyframe(Track keyframe, boolean locked, int x, int y, int width, int height) {
		// apply keyframe
		keyframe.setBounds(locked, x, y, width, height);
	}
	
	/** Copies the graphic state and flags of one keyframe to another. */
	public void copyKeyframeState(Track lhsFrame, Track rhsFrame) {
		applyKeyframe(lhsFrame, rhsFrame.isLocked(), rhsFrame.getLeft(), rhsFrame.getTop(), rhsFrame.getWidth(), rhsFrame.getHeight());
	}
	
	/** Moves all cells by the given offset. */
	public void moveCells(int diffX, int diffY) {
		// adjust keyframes
		for (int i=0; i<keyframes.size(); i++) {
			Track keyframe = (Track)keyframes.get(i);
			
			// tell all cells to move
			for (int j=0; j<keyframe.getFrameCount(); j++) {
				Placement cell = keyframe.getFrame(j);
				keyframe.moveFrame(cell, cell.getX1()+diffX, cell.getY1()+diffY);
			}
		}
	}
	
	/** Deletes the keyframe (and all its frames). */
	public void removeKeyframe(Track keyframe) {
		// remove all frames belonging to keyframe (no repacking yet)
		for (int i=0; i<keyframe.getFrameCount(); i++) {
			Placement cell = keyframe.getFrame(i);
			owner.removeFrameSilently(cell);
		}
		
		// remove from list
		keyframes.remove(keyframe);
		
		// repack frames
		owner.packFrames(true, true);
	}	
	
}
