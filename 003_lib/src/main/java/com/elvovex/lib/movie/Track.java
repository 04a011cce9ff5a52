package com.elvovex.lib.movie;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.array.ArraySort;
import com.elvovex.lib.array.ArraySearch;
import com.elvovex.lib.math.MathUtil;

/**
 * Movie track that is the core element of a symbol timeline.
 * <br/>Note: Do *not* create instances of this object on your own but rather create them on the parent object so they are properly handled and initialized.
 * 
 * @see Timeline
 * @see Placement
 * @see Highlight
 * 
 */
public final class Track {

	// --------------------------------------------------
	// ACCESS
	// --------------------------------------------------
	
	/* Provides the serializer. */
	public static final ObjectSerializer SERIALIZER = new TrackSerializer();

	// --------------------------------------------------
	// OBJECT
	// --------------------------------------------------
	
	/* The parent timeline. */
	private final Timeline timeline;
	
	/* Name of keyframe or null. */
	String name;

	/* Enabled flag. */
	boolean enabled;

	/* View (offset panel with timeline content). */
	private final OffsetPanel view = new OffsetPanel();
	
	/* Pin setting. */
	boolean locked;

	/* Left starting position. */
	short left;
	
	/* Top starting position. */
	short top;

	/* Width of frame content. */
	short width;
	
	/* Height of frame content. */
	short height;

	/* The center. */
	private short centerX;
	
	/* The center. */
	private short centerY;
	
	/* Frames of this keyframe. */
	ObjectList frames;
	
	/* Highlighted frames. */
	ObjectList highlights;
	
	// --------------------------------------------------
	// INITIALIZE
	// --------------------------------------------------
	
	/* Creates instance needed for serialization. */
	Track(final Timeline timeline) {
		this.timeline = timeline;
	}
	
	/* Creates instance. */
	Track(final Timeline timeline, final boolean locked, final int left, final int top, final int width, final int height) {
		this(timeline);
		
		// set values
		this.enabled = true;
		this.locked = locked;
		// Bounds are narrowed to short; values outside -32768..32767 wrap silently, and every
		// later equality check compares against the narrowed value.
		this.left = (short)left;
		this.top = (short)top;
		this.width = (short)width;
		this.height = (short)height;
		
		// update center
		this.recomputeCenter();

		// initialize frame container
		this.frames = new ObjectList(8);
		this.highlights = new ObjectList(2);
	}

	// --------------------------------------------------
	// GETTERS / SETTERS
	// --------------------------------------------------
	
	/** Returns the parent symbol timeline. */
	public Timeline getTimeline() {
		return this.timeline;
	}
	
	/** Returns index of track. */
	public int getIndex() {
		// Linear search over the timeline's keyframes; returns -1 for a track no longer held by
		// its timeline.
		return this.timeline.keyframes.indexOf(this);
	}
	
	/** Returns the name of the keyframe or null. */
	public String getName() {
		return this.name;
	}
	
	/** Sets the name of the keyframe or null. */
	public void setName(final String name) {
		this.name = name;
	}
	
	/** Checks if this keyframe is enabled. */
	public boolean isEnabled() {
		return this.enabled;
	}
	
	/** Sets this keyframe to be enabled. */
	public void setEnabled(final boolean value) {
		this.enabled = value;
		// Enabling changes what the symbol shows, so it is refreshed immediately rather than
		// lazily.
		this.timeline.owner.refresh();
	}
	
	/** Returns the provided view for this track (a view canvas). */
	public TiledSurface getView() {
		// check if we create new bounds (if source was removed or modified)
		if (this.timeline.owner.source == null) {
			this.view.setContent(null);			
		} else {
			this.view.setBounds((TiledSurface)this.timeline.owner.source.value, this.left, this.top, this.width, this.height);
		}
		return this.view;
	}
	
	/* Checks if the given bounds match. */
	public boolean isSameBounds(final int left, final int top, final int width, final int height) {
		// The int arguments are compared against short fields, so a value that would wrap when
		// stored never matches.
		return (this.left == left) && (this.top == top) && (this.width == width) && (this.height == height);
	}

	/* Checks if the given track is an exact match in terms of position. */
	public boolean matches(final Track another) {
		if (another == null) return false;
		
		// Only bounds are compared; the locked flag and frames are ignored.
		return (this.isSameBounds(another.left, another.top, another.width, another.height));
	}

	/* Checks locked status. */
	public boolean isLocked() {
		return this.locked;
	}

	/* Returns numeric locked value. */
	public int getLockedValue() {
		return this.locked ? 1 : 0;
	}
	
	public int getLeft() {
		return this.left;
	}
	
	public int getTop() {
		return this.top;
	}
	
	public int getWidth() {
		return this.width;
	}
	
	public int getHeight() {
		return this.height;
	}
	
	/** Sets bounds and locked flag for the current keyframe (cropping). */
	public void setBounds(final boolean locked, final int left, final int top, final int width, final int height) {
		// no change?
		if ((locked == this.locked) && (left == this.left) && (top == this.top) && 
				(width == this.width) && (height == this.height)) {
			// Early return skips the per-frame rescale, which would otherwise drift view positions
			// through repeated rounding.
			return;
		}

		// update our data
		this.locked = locked;
		this.left = (short)left;
		this.top = (short)top;
		this.width = (short)width;
		this.height = (short)height;

		// update keyframe content
		for (int i = 0; i < this.frames.size(); i++) {
			final Placement frame = (Placement)this.frames.get(i);
			
			// get highlight
			final Highlight highlight = this.getHighlight(frame);
			
			// width difference - resize
			if (frame.width != this.width) {
				// check callback link
				if (frame.width == frame.targetWidth) {
					// link to new width
					frame.targetWidth = this.width;
				} else {
					// adjust view point and width
					final float ratio = (float)this.width / frame.width;
					frame.x1 += (short)MathUtil.round((frame.targetWidth - ratio * frame.targetWidth) / 2f);
					frame.targetWidth = (short)MathUtil.round(ratio * frame.targetWidth);
				}
			}
			
			// height difference - crop
			if (frame.height != this.height) {
				// check callback link
				if (frame.height == frame.targetHeight) {
					// link to new height
					frame.targetHeight = this.height;
				} else {
					// adjust view point and height
					final float ratio = (float)this.height / frame.height;
					frame.y1 += (short)MathUtil.round((frame.targetHeight - ratio * frame.targetHeight) / 2f);
					frame.targetHeight = (short)MathUtil.round(ratio * frame.targetHeight);
				}
			}
			
			// set new bounds (bit 0x20 mirrors the locked flag)
			frame.flags = (byte)((frame.flags & ~0x20) | (this.locked ? 32 : 0));
			frame.x0 = this.left;
			frame.y0 = this.top;
			frame.width = this.width;
			frame.height = this.height;
			
			// change highlight
			if (highlight != null) highlight.copyFrom(frame);
		}
		
		// remove unused highlights
		this.pruneHighlights();
		
		// check new center
		this.recomputeCenter();
	}

	/** Returns the x coordinate of the center. */
	public int getCenterX() {
		return this.centerX;
	}
	
	/** Returns the y coordinate of the center. */
	public int getCenterY() {
		return this.centerY;
	}
	
	/** Compute center. */
	final void recomputeCenter() {
		final Bitmap bitmap = (Bitmap)this.timeline.owner.getSymbol();
		
		// find the most opaque pixel closest to the center
		centerX = 0;
		centerY = 0;
		int minAlpha = 0;
		// Distances are long so dx*dx + dy*dy cannot overflow for short-sized bounds.
		long bestDist = Integer.MAX_VALUE;
		for (int y = 0; y < this.height; y++) {
			for (int x = 0; x < this.width; x++) {
				// check alpha
				final int alpha = bitmap.getAlpha(this.left + x, this.top + y) & 0xff;
				if (alpha >= minAlpha) {
					// compute distance to center
					final long dx = x - (this.width /2);
					final long dy = y - (this.height /2);
					final long dist = dx*dx + dy*dy;

					// check if this is still the best position
					if ((dist < bestDist) || (alpha > minAlpha)) {
						minAlpha = alpha;
						this.centerX = (short)x;
						this.centerY = (short)y;
						bestDist = dist;
					}
				}
			}
		}
	}
	
	// --------------------------------------------------
	// FRAME ACTIONS
	// --------------------------------------------------
	
	/* Checks if track is valid for the given frame. */
	boolean hasFrame(final Placement frame) {
		// check if track fits frame source and target
		if ((this.locked == frame.isFlagged()) && (this.left == frame.x0) && (this.top == frame.y0) && (this.width == frame.width) && 
				(this.height == frame.height)) {
			// With no exclusions, a frame already in the list overlaps itself, so this is true
			// only for a frame that is not yet in the track.
			return (this.findSlot(frame.start, frame.length, (Placement[])null) >= 0);
			
		} else {
			return false;
		}
	}
	
	/* Finds a proper position to place a frame in. Returning -1 indicates the
	 * frame cannot be inserted. */
	private int findSlot(final int start, final int length, Placement... excluding) {
		// just make sure it fits
		int slot = 0;
		for (int i = 0, count = this.frames.size(); i < count; i++) {
			final Placement f = (Placement)this.frames.get(i);
			if ((excluding == null) || (ArraySearch.indexOf(excluding, f) < 0)) {
				// Touching ranges are allowed: a frame ending exactly where the next starts fits.
				if (start + length <= f.start) return slot;
				if (start < f.start + f.length) return -1; // no space
				slot++;
			}
		}
		return this.frames.size(); // at the end
	}

	/** Returns the index of the frame or -1 if not found. */
	public int indexOfFrame(final Placement frame) {
		return this.frames.indexOf(frame);
	}
	
	/** Checks if this track contains a frame. */
	public boolean containsFrame(final Placement frame) {
		return this.frames.contains(frame);
	}
	
	/** Returns if a block inside the given range (which is continuous) does overlap. */
	public boolean overlapsRange(final int start, final int length) {
		for (int i = 0; i < this.frames.size(); i++) {
			final Placement f = (Placement)this.frames.get(i);
			// Half-open ranges: touching at an edge is not an overlap. A zero length never
			// overlaps.
			if (f.start < start + length && f.start + f.length > start) {
				return true;
			}
		}
		return false;
	}
	
	/** Returns if the track has a frame at the given time position. */
	public boolean hasFrameAt(final int time) {
		return this.getFrameAt(time) != null;
	}

	/** Returns the frame at the given time position or null. */
	public Placement getFrameAt(final int time) {
		for (int i = 0, count = frames.size(); i < count; i++) {
			final Placement placement = (Placement)frames.get(i);
			if ((placement.start <= time) && (placement.start + placement.length > time)) {
				return placement;
			}
		}
		return null;
	}
	
	/** Returns the frame at the given index position. */
	public Placement getFrame(final int index) {
		return (Placement)this.frames.get(index);
	}
	
	/** Returns the number of available frames. */
	public int getFrameCount() {
		return this.frames.size();
	}
	
	/** Inserts a copy of the given frame at the given position. */
	public Placement copyFrameAt(final Placement frame, final int start, final int length) {
		return addFrame(start, length, frame.x1, frame.y1, frame.targetWidth, frame.targetHeight, 
				frame.color, frame.saturation, frame.flags);
	}
	
	/** Adds a frame with untransformed position. No position check is performed
	 * so you can place a frame wherever you like. */
	public Placement addCenteredFrame(final int start, final int length) {
		int x1 = (this.timeline.owner.getMovieWidth() - this.width) /2;
		int y1 = (this.timeline.owner.getMovieHeight() - this.height) /2;
		return this.addFrame(start, length, x1, y1, this.width, this.height);
	}
	
	/** Adds a frame to position using the track size. No position check is performed
	 * so you can place a frame wherever you like. */
	public Placement addFrame(final int start, final int length, final int x1, final int y1) {
		return this.addFrame(start, length, x1, y1, this.width, this.height);
	}
	
	/** Adds a frame to position. No position check is performed so you can
	 * place a frame wherever you like. */
	public Placement addFrame(final int start, final int length, final int x1, final int y1, final int targetWidth, final int targetHeight) {
		return this.addFrame(start, length, x1, y1, targetWidth, targetHeight, -1);
	}
	
	/** Adds a frame to position. No position check is performed so you can
	 * place a frame wherever you like. */
	public Placement addFrame(final int start, final int length, final int x1, final int y1, final int targetWidth, final int targetHeight, final int color) {
		return this.addFrame(start, length, x1, y1, targetWidth, targetHeight, color, (byte)-1);
	}
	
	/** Adds a frame to position. No position check is performed so you can
	 * place a frame wherever you like. */
	public Placement addFrame(final int start, final int length, final int x1, final int y1, final int targetWidth, final int targetHeight, final int color, 
			final byte saturation) {
		// Default flags carry only the lock bit 0x20, matching what setBounds writes.
		return this.addFrame(start, length, x1, y1, targetWidth, targetHeight, color, saturation, (byte)(this.locked ? 32 : 0));
	}
	
	/** Adds a frame to position. No position check is performed so you can
	 * place a frame wherever you like. */
	public Placement addFrame(final int start, final int length, final int x1, final int y1, final int targetWidth, final int targetHeight, final int color, 
			final byte saturation, final byte flags) {
		// validate start and length
		if (MathUtil.floorMod(start, this.timeline.getScale()) != 0 || MathUtil.floorMod(length, this.timeline.getScale()) != 0) {
			Log.error("Frame not following step size.");
		}
		
		// make sure it fits (good to have this here)
		final int slot = this.findSlot(start, length, (Placement[])null);
		if (slot >= 0) {
			// create frame
			final Placement placement = new Placement(start, length, x1, y1, targetWidth, targetHeight, this.left, this.top, this.width, 
					this.height, color, saturation, flags);
			
			// add new frame
			this.frames.insert(slot, placement);

			// assign cell background if this is the first keyframe
			if (this.frames.size() <= 1) {
				// do we have a previous keyframe with existing cells?
				final int index = this.timeline.keyframes.indexOf(this);
				if (index > 0) {
					// find the latest cell background of any keyframe
					for (int i = index - 1; i >= 0; i--) {
						final Track prevMovie = (Track)this.timeline.keyframes.get(i);
						if (prevMovie.frames.size() > 0) {
							// get last cell of track
							final Placement lastFrame = (Placement)prevMovie.frames.get(prevMovie.frames.size() - 1);
							
							// set cell background for first added cell
							this.timeline.owner.assignCell(placement, 
									this.timeline.owner.cells.indexOf(lastFrame) + 1);
							
							// we are done
							return placement;
						}
						
					}
					
					// no cell background available
					this.timeline.owner.assignCell(placement, 0);
					
					// we are done
					return placement;
					
				} else {
					// first cell in timeline, add background automatically
					this.timeline.owner.assignCell(placement, 0);
					
					// we are done
					return placement;
				}
				
			} else {  // frame count > 1
				// get cell index
				if (slot <= 0) {
					// prepend
					final Placement nextFrame = (Placement)this.frames.get(1);
					this.timeline.owner.assignCell(placement, this.timeline.owner.cells.indexOf(nextFrame));
					
					// we are done
					return placement;
				} else {
					// insert after previous frame
					final Placement prevFrame = (Placement)this.frames.get(slot - 1);
					this.timeline.owner.assignCell(placement, this.timeline.owner.cells.indexOf(prevFrame) + 1);
					
					// we are done
					return placement;
				}
			}
			
		} else {
			// Thrown only for a time overlap; the "wrong source" case is never checked here.
			throw new RuntimeBootException("Frame cannot be added (time overlap or wrong source).");
		}
	}
	
	/* Re-inserts the given frame if it fits. */
	void reinsertFrame(final Placement frame) {
		// make sure it fits (good to have this here)
		final int slot = this.findSlot(frame.start, frame.length, (Placement[])null);
		if (slot >= 0) {
			// reinsert
			this.frames.insert(slot, frame);
		}
	}	
	
	/** Removes the given frame from the track. */
	public void removeFrame(final Placement frame) {
		// remove and let the symbol drop the cell
		this.frames.remove(frame);
		this.timeline.owner.removeCell(frame);
	}
	
	/** Removes the frame at the given index position. */
	public void removeFrameAt(final int index) {
		this.removeFrame((Placement)this.frames.get(index));
	}
	
	/** Returns the color associated with this frame from its highlight or a default color
	 * if no highlight is set. */
	public int getFrameColor(final Placement frame) {
		final Highlight highlight = this.getHighlight(frame);
		if (highlight != null) {
			return highlight.getColor().getColor();
		} else {
			// default color
			return 0xFF00AEEF;  // cyan
		}
	}
	
	/** Returns the highlight for that frame or null if no highlight found. */
	public Highlight getHighlight(final Placement frame) {
		// check all highlights...
		for (int i = 0; i < this.highlights.size(); i++) {
			final Highlight highlight = (Highlight)this.highlights.get(i);
			
			// the highlight perfectly matches this frame?
			if (highlight.matchesFrame(frame)) {
				// we found it
				return highlight;
			}
		}
		
		// no highlight
		return null;
	}
	
	/** Sets the highlight for one frame. */
	public void setHighlight(final Placement frame, final HighlightColor color) {
		// find highlight in question
		final Highlight highlight = this.getHighlight(frame);
		if (highlight != null) {  // found?
			// change color...
			highlight.setColor(color);
			
		} else {  // not found
			// create a new highlight
			this.highlights.add(Highlight.createHighlight(color, frame));
		}
	}
	
	/** Removes the highlight for the specified frame. */
	public void removeHighlight(final Placement frame) {
		// find highlight in question
		final Highlight highlight = this.getHighlight(frame);
		if (highlight != null) {  // found?
			// remove...
			this.highlights.remove(highlight);
		}
	}

	/** Removes all highlights without a matching frame. */
	final void pruneHighlights() {
		// check valid now existing highlight
		for (int i = this.highlights.size() - 1; i >= 0; i--) {
			final Highlight highlight = (Highlight)this.highlights.get(i);
			
			// search frames...
			boolean found = false;
			for (int j = 0; j < this.frames.size(); j++) {
				final Placement frame = (Placement)this.frames.get(j);
				
				// does it exist?
				if (highlight.matchesFrame(frame)) {
					found = true;
					break;
				}
			}
			
			// found?
			if (!found) {
				// remove this highlight
				this.highlights.removeAt(i);
			}
		}
	}
	
	/** Splits the given range into individual range blocks each with one step length
	 * where the first element of the sequence marks the lower end and the last element
	 * the upper end of the sequence. */
	public Placement[] splitFrameIntoSteps(final Placement frame) {
		// extract span information and remove old frame
		int start = frame.start;
		int length = frame.length;
		// The frame is removed first so its own span is free for the pieces; its fields are still
		// read afterwards for the copies.
		this.removeFrame(frame);

		// create ordered segments
		ObjectList list = new ObjectList(16);
		final int step = this.timeline.getScale();
		while (length > 0) {
			// The last piece is shortened when length is not a multiple of the step; e.g. length
			// 25, step 10 gives 10, 10, 5.
			list.add(this.copyFrameAt(frame, start, MathUtil.min(step, length)));
			start += step;
			length -= step;
		}
		
		// return extended
		return (Placement[])list.toArray(Placement.class);
	}
	
	/** Checks all frame and merges them if they are adjacent. Source, target, and style 
	 * all have to be identical. */
	void mergeAdjacentFrames() {
		// Note: this code does not combine frames where A, B, A there. Only two adjacent do.
		
		// check all adjacent
		for (int i = this.frames.size() - 1; i > 0; i--) {
			// get two adjacent frames
			final Placement a = (Placement)frames.get(i - 1);
			final Placement b = (Placement)frames.get(i);
			
			// check source and target
			if (a.hasSameSource(b) && a.hasSameTarget(b)) {
				// check style
				if ((a.color == b.color) && (a.saturation == b.saturation) && (a.flags == b.flags)) {
					// combine frames
					this.mergeFrames(new Placement[] { a, b });
				}
			}
		}
	}
	
	/** Merges the range of contiguous frames to the first frame and returns it. */
	public Placement mergeFrames(final Placement[] fr) {
		// anything to do?
		if ((fr == null) || (fr.length < 2)) return null;
		
		// sort blocks
		ArraySort.sort(fr);
		
		// sort from the end, remove unnecessary keyframes
		for (int i = fr.length - 1; i > 0; i--) {
			final Placement a = fr[i-1];
			final Placement b = fr[i];
			
			// check contiguous
			if ((a.start + a.length == b.start)) {
				// store length
				a.length += b.length;
				
				// remove this keyframe
				this.removeFrame(b);
			}
		}

		// return first
		return fr[0];
	}

	/** Updates properties, i.e. view bounds and style, from the first given frame. */
	public void copyProperties(final Placement[] fr) {
		// anything to do?
		if ((fr == null) || (fr.length < 2)) return;
		
		// sort blocks
		ArraySort.sort(fr);
		
		// get first of selection
		final Placement first = fr[0];
		
		// update all properties
		for (int i = 1; i < fr.length; i++) {
			final Placement p = fr[i];
			p.x1 = first.x1;
			p.y1 = first.y1;
			p.targetWidth = first.targetWidth;
			p.targetHeight = first.targetHeight;
			p.color = first.color;
			p.saturation = first.saturation;
			p.flags = first.flags;
		}
		
		// remove unused highlights
		this.pruneHighlights();
	}
	
	/** Interpolates frames that are contiguous. */
	public void interpolateFrames(final Placement[] fr) {
		// anything to do
		if ((fr == null) || (fr.length < 3)) return;
		
		// sort blocks
		ArraySort.sort(fr);
		
		// get first, last keyframe
		final Placement a = fr[0];
		final Placement b = fr[fr.length - 1];
		
		// interpolate all between
		for (int i = 1; i < fr.length - 1; i++) {
			// get blend factor (range 0..1)
			final Placement x = fr[i];
			final float add = (x.start + x.length / 2f) - (a.start + a.length / 2f);
			final float factor = add / (add + ((b.start + b.length / 2f) - (x.start + x.length / 2f)));

			// interpolate properties
			x.x1 = (short)MathUtil.round((1f - factor) * a.x1 + (factor * b.x1));
			x.y1 = (short)MathUtil.round((1f - factor) * a.y1 + (factor * b.y1));
			x.targetWidth = (short)MathUtil.round((1f - factor) * a.targetWidth + (factor * b.targetWidth));
			x.targetHeight = (short)MathUtil.round((1f - factor) * a.targetHeight + (factor * b.targetHeight));
			x.color = ArgbColors.lerp(factor, a.color, b.color);
			x.saturation = (byte)MathUtil.round((1f - factor) * (a.saturation & 0xff) + (factor * (b.saturation & 0xff)));
			// Flags are not interpolated; the first frame's flags are used.
			x.flags = a.flags;
		}
	}
	
	/** Splits the track at the given point in time. If this the time coincides with
	 * another key frame no split is applied. Inner key frames are automatically split. */
	public void splitAt(final int time) {
		// check step size
		if (MathUtil.floorMod(time, this.timeline.getScale()) != 0) {
			Log.error("Split not following step size.");
		}
		
		// check all key frames
		for (int i = this.frames.size() - 1; i >= 0; i--) {
			// walk from the back because we add (increase index)
			final Placement frame = (Placement)this.frames.get(i);
			
			// check if the frame touches this point
			if ((frame.start < time) && (frame.start + frame.length > time)) {
				// split frame into two
				final int length = frame.length;
				this.setFrameSpan(frame, frame.start, time - frame.start);
				this.addFrame(time, length - (time - frame.start), frame.x1, frame.y1, frame.targetWidth, frame.targetHeight, frame.color, frame.saturation, frame.flags);
			}
		}
	}
	
	/** Inserts an empty range. */
	public void insertGap(final int time, final int length) {
		// check step size
		if (MathUtil.floorMod(length, this.timeline.getScale()) != 0) {
			Log.error("Length not following step size.");
		}
		
		// split existing keyframes (if necessary)
		this.splitAt(time);
		
		// then move all keyframes at or after the given time to the right by this amount
		for (int i = this.frames.size() - 1; i >= 0; i--) {
			// walk from the back because we jump atop ones that already were moved
			final Placement frame = (Placement)this.frames.get(i);
			
			if (frame.start >= time) {
				// set span to right
				this.setFrameSpan(frame, frame.start + length, frame.length);
			}
		}
	}
	
	/** Deletes a range of empty time from the track (scrolling frames after it to the left). */
	public void deleteRange(final int time, final int length) {
		// check step size
		if (MathUtil.floorMod(length, this.timeline.getScale()) != 0) {
			Log.error("Length not following step size (delete).");
		}
		
		// make sure that the section to remove restricts no two keyframes (split first)
		this.splitAt(time);
		this.splitAt(time + length);
		
		// remove keyframes
		for (int i = 0, count = this.frames.size(); i < count; ) {
			final Placement frame = (Placement)this.frames.get(i);
			
			// need this keyframe?
			if (frame.start >= time) {
				if (frame.start < time + length) {
					// remove this keyframe
					this.removeFrameAt(i);
					count--;
					
					// Note: don't increase index in that case.
				} else {
					// set position to the left
					setFrameSpan(frame, frame.start - length, frame.length);
					
					// increase index
					i++;
				}
			} else {
				// increase index
				i++;
			}
		}
	}
	
	/** Checks if the bounds are allowed. This method assumes that you asked the track if it
	 * can place a new frame and it responded with an OK. Now you want to know if you
	 * can change the bounds of this frame. */
	public boolean canPlaceFrame(final Placement frame, final int start, final int length) {
		return this.canPlace(frame, start, length, (Placement[])null);
	}
	
	/** Checks if the bounds are allowed. This method assumes that you asked the track if it
	 * can place a new frame and it responded with an OK. Now you want to know if you
	 * can change the bounds of this frame. */
	public boolean canPlace(final Placement frame, final int start, final int length, Placement... excluding) {
		// check start
		if (start < 0) return false;
		
		// basically ask track to find a slot. Space is allowed for this frame.
		return (this.findSlot(start, length, (excluding != null) ? excluding : new Placement[] { frame }) >= 0);
	}

	/** Sets the given spans of the frame. Frames are automatically reordered or
	 * entirely replaced if sizes change. Replaced frames keep their properties (i.e. 
	 * style, source, etc.). The new frame is returned. */
	public Placement setFrameSpan(Placement frame, final int start, final int length) {
		// check step size
		if (MathUtil.floorMod(start, this.timeline.getScale()) != 0 || MathUtil.floorMod(length, this.timeline.getScale()) != 0) {
			Log.error("Frame not following step size.");
		}
		
		// check if frame spans work
		if (this.canPlaceFrame(frame, start, length)) {
			// find index of this frame
			final int index = this.frames.indexOf(frame);
			
			// check if frames change order (no direct access)
			if (((index > 0) && (((Placement)this.frames.get(index - 1)).start + ((Placement)this.frames.get(index - 1)).length > start)) ||
					((index < this.frames.size() - 1) && (((Placement)this.frames.get(index + 1)).start < start + length))) {
				// replace frame
				this.removeFrame(frame);
				frame = this.addFrame(start, length, frame.x1, frame.y1, frame.targetWidth, frame.targetHeight, frame.color, frame.saturation, frame.flags);
				
			} else {
				// set new position
				frame.start = start;
				frame.length = length;
				
				// recompute cells (if necessary)
				this.timeline.owner.refresh();
			}

			// return our frame
			return frame;
			
		} else {
			throw new RuntimeBootException("Frame cannot be added (time overlap).");
		}
	}

	/** Moves the frame view to another location. */
	public void moveFrame(final Placement frame, final int x, final int y) {
		// just change those values
		this.setFrameBounds(frame, x, y, frame.targetWidth, frame.targetHeight);
	}

	/**
	 * Sets the bounds of the frame (view) and updates highlight if present.
	 */
	public void setFrameBounds(final Placement frame, final int x, final int y, final int width, final int height) {
		// change positions, sizes and apply to highlight
		final Highlight highlight = this.getHighlight(frame);
		frame.x1 = (short)x;
		frame.y1 = (short)y;
		frame.targetWidth = (short)width;
		frame.targetHeight = (short)height;
		if (highlight != null) {
			highlight.copyFrom(frame);
			// Pruning drops any other highlight that no longer matches after the change.
			this.pruneHighlights();
		}
	}
	
	/** Sets the color of the frame (highlight color). */
	public void setFrameColor(final Placement frame, final int color) {
		// set color
		final Highlight highlight = this.getHighlight(frame);
		frame.color = color;
		if (highlight != null) {
			highlight.copyFrom(frame);
			this.pruneHighlights();
		}
	}
	
	/** Sets the style of the frame (saturation). */
	public void setFrameStyle(final Placement frame, final byte saturation) {
		// set style
		final Highlight highlight = this.getHighlight(frame);
		frame.saturation = saturation;
		if (highlight != null) {
			highlight.copyFrom(frame);
			this.pruneHighlights();
		}
	}
	
	/** Sets the flags of the frame. */
	public void setFrameFlags(final Placement frame, final byte flags) {
		// set flags
		final Highlight highlight = this.getHighlight(frame);
		frame.flags = flags;
		if (highlight != null) {
			highlight.copyFrom(frame);
			this.pruneHighlights();
		}
	}
	
}
