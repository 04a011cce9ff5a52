package com.elvovex.lib.movie;

import com.elvovex.lib.boot.bitmap.Dimensioned;
import com.elvovex.lib.boot.bitmap.Proportions;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;

/**
 * Holds the cells, timing and size shared by movies; a length of 0 for explicitLength means the
 * computed length is used.
 */
public abstract class AbstractMovie implements Tile, TiledSurface {

	/** The movie's symbol graphic (containing the frame cells). */
	Dimensioned symbol;
	
	/** The movie's width. */
	int width;
	
	/** The movie's height. */	
	int height;
	
	/** The movie's repeat attribute (0 = single animation run; 1..n = number of repeats; java.lang.Integer.MAX_VALUE = infinite). */
	int repeatCount;
	
	/** The movie's explicit left padding length (in milliseconds/running units). */
	int leftMargin;
	
	/** The movie's explicit right padding length (in milliseconds/running units). */
	int rightMargin;
	
	/** The movie's explicit length (if not used or equal 0, computed length is used instead). */
	int explicitLength;
	
	/** List of frames contained in the movie. */
	final ObjectList cells;
	
	/**
	 * Width and height start as the full symbol size, and without noDefaultCell one cell covers
	 * the whole symbol.
	 */
	protected AbstractMovie(Dimensioned symbol, boolean noDefaultCell) {
		this.symbol = symbol;
		this.width = symbol.getWidth5(); // initial setting (fit to image)
		this.height = symbol.getHeight5(); // initial setting (fit to image)
		this.repeatCount = Integer.MAX_VALUE;
		this.leftMargin = 0;
		this.rightMargin = 0;
		
		// create list of frames
		cells = new ObjectList(1); // start with a single frame (the default animation)
		
		// set cells
		if (!noDefaultCell) {
			addCell(new Placement(0, 0, 0, 0, width, height, 0, 0, width, height));
		}
	}
	
	/**
	 * Restores stored settings; the cells list is only sized here and filled later by the caller.
	 */
	protected AbstractMovie(Dimensioned symbol, int width, int height, int repeatCount, int leftMargin, int rightMargin, int frameCount) {
		this.symbol = symbol;
		this.width = width;
		this.height = height;
		this.repeatCount = repeatCount;
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;

		// create list of frames
		cells = new ObjectList(frameCount);
	}
	
	/** Returns the size of the tiles. */
	@Override
	public int getSize() {
		return getLength();
	}
	
	/** Returns the image width at a maximum size. */
	@Override
	public final int getWidth() {
		return width;
	}
	
	/** Returns the image's (integer) width at a maximum size. */
	@Override
	public final int getRowStride(int size) {
		return Proportions.proportionalValue(size, width, height);
	}
	
	/** Returns the image height at a maximum size. */
	@Override
	public final int getHeight() {
		return height;
	}
	
	/** Returns the image's (integer) height at a maximum size. */
	@Override
	public final int getColumnStride(int size) {
		return Proportions.inverseProportionalValue(size, width, height);
	}	
	
	/** Returns the symbol for the movie. */
	public final Dimensioned getSymbol() {
		return symbol;
	}
	
	/** Sets the symbol graphic. */
	public void setSymbol(Dimensioned symbol) {
		this.symbol = symbol;
	}
	
	/** Returns the movie's width. */
	public final int getMovieWidth() {
		return width;
	}
	
	/** Sets the movie's width. */
	public void setWidth(int width) {
		this.width = width;
	}

	/** Returns the movie's height. */
	public final int getMovieHeight() {
		return height;
	}
	
	/** Sets the movie's height. */
	public void setHeight(int height) {
		this.height = height;
	}	
	
	/** Returns true if the movie is set to an infinite time. */
	public final boolean isInfinite() {
		return repeatCount == Integer.MAX_VALUE;
	}
	
	/** Returns the movie's repeat attribute (0 = single animation run; 1..n = number of repeats; java.lang.Integer.MAX_VALUE = infinite). */
	public final int getRepeatCount() {
		return repeatCount;
	}
	
	/** Sets the repeat attribute (0 = single animation run; 1..n = number of repeats; java.lang.Integer.MAX_VALUE = infinite). */
	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}	
	
	/** Returns true if the movie has a left margin. An explicit length needs to have/be set in order to have a margin. */
	public boolean hasLeftMargin() {
		return leftMargin != 0;
	}	
	
	/** Returns the movie's explicit left margin (which is included in the explicit movie length). */
	public int getLeftMargin() {
		return leftMargin;
	}
	
	/** Sets explicit left margin. An explicit length needs to have/be set in order to have a margin. */
	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
	}	
	
	/** Returns true if the movie has a right margin. An explicit length needs to have/be set in order to have a margin. */
	public boolean hasRightMargin() {
		return rightMargin != 0;
	}	
	
	/** Returns the movie's explicit right margin (which is included in the explicit movie length). */
	public int getRightMargin() {
		return rightMargin;
	}
	
	/** Sets explicit right margin. An explicit length needs to have/be set in order to have a margin. */
	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}		
	
	/** Returns true if the movie has an explicit length. */
	public final boolean hasExplicitLength() {
		return explicitLength != 0;
	}	
	
	/** Returns the movie's explicit length (in milliseconds/running units). */
	public final int getExplicitLength() {
		return explicitLength;
	}
	
	/** Sets the movie's explicit length (in milliseconds/running units). */
	public void setExplicitLength(int explicitLength) {
		this.explicitLength = explicitLength;
	}
	
	/** Clears/reverts to an computed length. */
	public final void clearExplicitLength() {
		setExplicitLength(0);
	}
	
	/**
	 * Returns the largest cell end, or 0 when there are no cells; gaps before the first cell are
	 * included.
	 */
	public final int computeExtent() {
		// find maximum extent
		int length = 0;
		for (int i=0; i<cells.size; i++) {
			Placement cell = (Placement)cells.get(i);
			if (cell.start + cell.length > length) {
				length = cell.start + cell.length;
			}
		}
		
		// return resulting length
		return length;		
	}
	
	/** Returns the movie's length as fixed/explicit (where defined) or overall framing range. */
	public final int getLength() {
		if (explicitLength == 0) {
			// find maximum extent
			return computeExtent();
		} else {
			// we have explicit length
			return getExplicitLength();
		}
	}	
	
	/** Returns the movie's length subtracting a pre/suffix buffer length (if defined!). */
	public final int getUsableLength() {
		// Can turn negative if margins exceed the length; no check is made here.
		return getLength() - leftMargin - rightMargin;
	}	
	
	/** Returns the end time (if not infinite). */
	public final long getEndTime() {
		// return at maximum repeat count
		return getTimeAt(repeatCount);
	}

	/** Returns the end time (if not infinite). */
	public final long getTimeAt(int repeat) {
		// Computed in long so large repeat counts do not overflow. Example: margins 100 and 50,
		// length 1150, repeat 3 gives 100 + 3*1000 + 50 = 3150.
		if (repeat == Integer.MAX_VALUE) {
			return Long.MAX_VALUE;
		} else {
			// pre-fix + ((length - pre-fix - suffix) * repeatCount) + post-fix
			return leftMargin + ((long)repeat * ((long)getLength() - leftMargin - rightMargin)) + rightMargin;
		}
	}	
	
	/** Returns true of the movie has a zero size width or height. */
	public final boolean isZeroSized() {
		return (width == 0 || height == 0);
	}
	
	/** Returns true if the frames contain any padding. */
	public final boolean hasPadding() {
		// get overall length
		int length = getLength();
		// An empty movie never counts as padded.
		if (length == 0) {
			return false;
		}
		
		// check if movie is just one full cell with same length
		for (int i=0; i<cells.size; i++) {
			Placement cell = (Placement)cells.get(i);
			// Any cell not spanning exactly 0 to length means padding, so several full-length
			// cells count as unpadded.
			if (cell.start != 0 || cell.length != length) {
				return true;
			}
		}
		
		return false;
	}	
	
	/** Returns true if the frame exists in cells. */
	public final boolean containsCell(Placement frame) {
		return cells.contains(frame);
	}
	
	/** Returns the index of the frame in the frame list, -1 if not found. */
	public final int indexOfCell(Placement frame) {
		return cells.indexOf(frame);
	}

	/** Returns the frame from the frame list. */
	public final Placement getCell(int index) {
		return (Placement)cells.get(index);
	}

	/** Returns number of frames (overall global animation throughout all layers) from the movie. */
	public final int getCellCount() {
		return cells.size;
	}	
	
	/** Adds the frame to the animation end. (Should not check integrity.) */
	public final void addCell(Placement frame) {
		// add to end
		insertCell(frame, cells.size);
	}
	
	/** Inserts the frame at index (should not check integrity). */
	public void insertCell(Placement frame, int index) {
		// check bounds
		if (symbol != null) {
			int imageWidth = symbol.getWidth5();
			int imageHeight = symbol.getHeight5();
			// check bounds
			if (frame.x0 < 0 || frame.y0 < 0 || (frame.x0 + frame.width) < 0 || (frame.y0 + frame.height) < 0 || // start
					frame.x0 >= imageWidth || frame.y0 >= imageHeight || (frame.x0 + frame.width) > imageWidth || (frame.y0 + frame.height) > imageHeight) { // bounds
				Log.error("Movie: frame (" + frame.x0 + "," + frame.y0 + ")" + frame.width + "x" + frame.height + " is out of bounds for graphic with " + imageWidth + "x" + imageHeight + ".");
			}
		}
		
		// add to frames
		cells.add(index, frame);
	}
	
	/** Removes the frame. */
	public void removeCell(Placement frame) {
		cells.remove(frame);
	}	
	
}
