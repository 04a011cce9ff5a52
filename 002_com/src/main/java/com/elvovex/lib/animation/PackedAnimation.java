package com.elvovex.lib.animation;

import com.elvovex.lib.boot.system.AppHost;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.geom.grid.Point;
import com.elvovex.lib.core.ui.layout.Placement;

import java.util.ArrayList;
import java.util.List;

/**
 * A compressed image store for a fixed number of frames.<br>
 * Used to cheaply store animations.<br>
 */
public final class PackedAnimation extends Animation {

	/**
	 * Shared result that compress() returns when no frame has visible pixels.
	 */
	public static final PackedAnimation EMPTY = create(Bitmap.EMPTY, Bitmap.EMPTY.getWidth(), Bitmap.EMPTY.getHeight(), false);
	
	private RasterAnimation rasterAnimation;
	
	private PackedAnimation(Bitmap master, int width, int height, int repeat, int loopFrom, int loopTo) {
		super(master, width, height, repeat, loopFrom, loopTo);
	}
    
    private PackedAnimation(Bitmap master, int width, int height, int repeat, int loopFrom, int loopTo, int capacity) {
   		super(master, width, height, repeat, loopFrom, loopTo, capacity);
    }
	
	public static PackedAnimation create(Bitmap master, int width, int height, boolean looping) {
		return new PackedAnimation(master, width, height, (looping) ? Integer.MAX_VALUE : 1, 0, 0);
	}
	
	public static PackedAnimation createRepeating(Bitmap master, int width, int height, int repeat) {
		return new PackedAnimation(master, width, height, repeat, 0, 0);
	}
	
	public static PackedAnimation createFull(Bitmap master, int width, int height, int repeat, int loopFrom, int loopTo, int capacity) {
		return new PackedAnimation(master, width, height, repeat, loopFrom, loopTo, capacity);
	}

	/**
	 * Trims each frame to its visible pixels, merges identical source regions and packs them into
	 * a smaller bank. Returns null when the packed bank would not be smaller than the master, and
	 * throws if any frame scales its source.
	 */
	public PackedAnimation compress() {

		Bitmap orig = (Bitmap) getMaster();
		
		// compute individual frames
		// NOTE that several frames may use the same source data 
		List<PackedFrame> queue = new ArrayList<PackedFrame>(getFrameCount());
		int[] mapping = new int[getFrameCount()];
		for (int i=0; i<getFrameCount(); i++) {
			// create a sub-image
			Frame frame = getFrame(i);
			SubBitmap bitmap = orig.subimage(frame.getSourceX(), frame.getSourceY(), frame.getSourceWidth(), frame.getSourceHeight()).trim();
			if (bitmap != null) {
				// create sub-DISPLAY-image (placing at its correct position)
				PackedFrame displayFrame = new PackedFrame(this);
				displayFrame.x = frame.getSourceX() + bitmap.findLeftMargin();
				displayFrame.y = frame.getSourceY() + bitmap.findTopMargin();
				displayFrame.width = bitmap.getWidth();
				displayFrame.height = bitmap.getHeight();
				// add to queue (but only if not yet included!)
				int index = -1;
				// Matching on position and size only; identical pixels at different positions stay
				// separate entries.
				for (int j=0; j<queue.size(); j++) {
					// properties equal?
					PackedFrame check = queue.get(j);
					if ((check.x == displayFrame.x) && 
						(check.y == displayFrame.y) &&
						(check.width == displayFrame.width) &&
						(check.height == displayFrame.height)) {
						// found equal source!
						index = check.index;
						break;
					}
				}
				if (index == -1) {
					// create a new entry
					index = queue.size();
					displayFrame.index = index;
					queue.add(displayFrame);
				}
				// store info
				mapping[i] = index;
			} else {
				mapping[i] = -1;
			}
		}
		
		// sort queue by size, largest first
		List<PackedFrame> sorted = new ArrayList<PackedFrame>(queue.size());
		while (queue.size() > 0) {
			// find biggest element
			int index = 0;
			int width = queue.get(0).width;
			int height = queue.get(0).height;
			for (int i=1; i<queue.size(); i++) {
				int v1 = queue.get(i).width;
				int v2 = queue.get(i).height;
				// Sorts by height first, then width, so the first item sets the bank height h for
				// every column.
				if ((v2 > height) || ((v2 == height) && (v1 > width))) {
					index = i;
					width = v1;
					height = v2;
				}
			}
			// add as next best choice
			sorted.add(queue.remove(index));
		}
		queue = sorted;
		
		// we can finish up quickly if no frames at all
		if (queue.size() == 0) {
			return EMPTY;
		}
		
		// determine positions in target bitmap
		int[] x1 = new int[queue.size()];
		int[] y1 = new int[queue.size()];
		x1[0] = 0;
		y1[0] = 0;
		int w = queue.get(0).width;
		int h = queue.get(0).height;
		for (int i=1; i<queue.size(); i++) {
			PackedFrame item = queue.get(i);
			// compute possible placement
			boolean place = false;
			// Tries to stack under an earlier item with a 1-pixel gap; item 0 is never a stacking
			// base and is skipped in collision checks.
			for (int j=1; j<i; j++) {
				int xi = x1[j];
				int yi = y1[j] + queue.get(j).height + 1;
				int wi = item.width;
				int hi = item.height;
				// can we place the item here?
				if (wi <= queue.get(j).width && h-yi >= hi) {
					// still free space?
					boolean isFree = true;
					for (int k=1; k<i; k++) {
						PackedFrame itemk = queue.get(k);
						int xk = x1[k];
						int yk = y1[k];
						int wk = itemk.width;
						int hk = itemk.height;
						// find collision?
						if ((xi < xk + wk) && (xk < xi + wi) && (yi < yk + hk) && (yk < yi + hi)) {
							// found collision
							isFree = false;
							break;
						}
					}
					if (isFree) {
						// set it!
						x1[i] = xi;
						y1[i] = yi;
						place = true;
						break;
					}
				}
			}
			if (!place) {
				// we need to get a new column
				x1[i] = 1+w;
				y1[i] = 0;
				w += 1 + item.width; // add pixel for padding
			}
		}

		// only use the packed bitmap if it is smaller than the original
		if (w*h < orig.getWidth()*orig.getHeight()) {

			// move queue into a single bitmap
			Bitmap bank = Bitmap.create(w, h);
			for (int i=0; i<queue.size(); i++) {
				PackedFrame item = queue.get(i);
				bank.draw(orig.subimage(item.x, item.y, item.width, item.height), x1[i], y1[i]);
			}

			PackedAnimation output = new PackedAnimation(bank, getWidth(), getHeight(), getRepeat(), getLoopFrom(), getLoopTo(), getFrameCount());
	        for (int i=0; i<getFrameCount(); i++) {
	        	Frame frame = getFrame(i);
	            int index = mapping[i];
	            
	            if (index >= 0) {
			        // find the frame with the index in our input
			        for (int j=0; j<queue.size(); j++) {
			            if (queue.get(j).index == index) {
			            	// found index
			            	PackedFrame out = queue.get(j);
				            int xj = x1[j];
				            int yj = y1[j];
				            int wj = out.width;
				            int hj = out.height;
				            if ((frame.getSourceWidth() != frame.getWidth()) || (frame.getSourceHeight() != frame.getHeight())) {
				            	throw new RuntimeException("Scaled animation compression not supported yet.");
				            }
				            // Keeps the visible pixels in place on screen by adding how far
				            // trimming moved the source origin.
				            int x2 = frame.getX() + (out.x - frame.getSourceX());
				            int y2 = frame.getY() + (out.y - frame.getSourceY());
				            output.addFrame(new Frame(frame.getStartFrame(), frame.getFrameCount(), x2, y2, wj, hj, xj, yj, wj, hj, frame.getDelay()));
				            break;
			            }
			        }
	            } else {
	                // no visible image: add an empty frame for the range
	                output.addEmptyFrame(frame.getStartFrame(), frame.getFrameCount());
	            }
	        }

	        return output;
	        
		} else {

			return null;

		}
		
	}
	
	/**
	 * Returns a copy shrunk to the bounding box of all frames with that box's origin, this
	 * animation with origin 0,0 if the box already fills it, or null if there are no frames or the
	 * box is empty.
	 */
	public Placement trim() {
		
		// find bounding box of all frames
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (int i=0; i<getFrameCount(); i++) {
			Frame p = getFrame(i);
			if (left > p.getX()) {
				left = p.getX();
			}
			if (right < p.getX() + p.getWidth()) {
				right = p.getX() + p.getWidth();
			}
			if (top > p.getY()) {
				top = p.getY();
			}
			if (bottom < p.getY() + p.getHeight()) {
				bottom = p.getY() + p.getHeight();
			}
		}

		// only if legal, otherwise return null
		if (left < right && top < bottom) {

			if (left != 0 || right != getWidth() || top != 0 || bottom != getHeight()) {
				// we need to create a new animation...
				PackedAnimation clip = new PackedAnimation((Bitmap) getMaster(), right - left, bottom - top, getRepeat(), getLoopFrom(), getLoopTo(), getFrameCount());

				// shift all frame left (clip)
				for (int i=0; i<getFrameCount(); i++) {
					Frame p = getFrame(i);
					int x = p.getX() - left;
					int y = p.getY() - top;
					short width = p.getWidth();
					short height = p.getHeight();
					short sourceX = p.getSourceX();
					short sourceY = p.getSourceY();			
					short sourceWidth = p.getSourceWidth();
					short sourceHeight = p.getSourceHeight();
					clip.addFrame(new Frame(p.getStartFrame(), p.getFrameCount(), x, y, width, height, sourceX, sourceY, sourceWidth, sourceHeight, p.getDelay()));
				}

				return new Placement(clip, Point.of(left, top));
			} else {
				// same rectangle, just return it...
				return new Placement(this, Point.of(0, 0));
			}

		} else {
			
			// no animation found
			return null;

		}
		
	}

	/**
	 * Copies the frames into a new renderer over a scaled master; frames added here later are not
	 * copied to it.
	 */
	public RasterAnimation createRenderer(ScaleMode mode) {
		// create a scaled master for this mode
		ScaleSettings master = AppHost.getGraphics().createScaled((Bitmap) getMaster(), mode);
		
		// clones everything except the master
		RasterAnimation rasterAnimation = new RasterAnimation(master, getWidth(), getHeight(), getRepeat(), getLoopFrom(), getLoopTo(), getFrameCount());

		// add each frame to the list
		for (int i=0; i<getFrameCount(); i++) {
			rasterAnimation.copyFrame( getFrame(i) );
		}
		rasterAnimation.finish();
		return rasterAnimation;
	}

	@Override
	public void addFrame(Frame frame) {
		super.addFrame(frame);
		// Also forwards the frame to the linked raster animation when one is set.
		if (rasterAnimation != null) {
			rasterAnimation.addFrame(frame);
		}
	}
	
}
