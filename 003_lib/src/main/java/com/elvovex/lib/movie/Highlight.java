package com.elvovex.lib.movie;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Highlight for reminders. Use them to mark actions/elements
 * that need a closer look at.
 * 
 */
public final class Highlight {

	// --------------------------------------------------
	// ACCESS
	// --------------------------------------------------
	
	/* Provides the serializer. */
	public static final AbstractSerializer SERIALIZER = new HighlightSerializer();

	// --------------------------------------------------
	// OBJECT
	// --------------------------------------------------
	
	/* Color. */
	HighlightColor color;
	
	/* View offset of this frame. */
	short offsetX;

	/* View offset of this frame. */
	short offsetY;

	/* View size of this frame. */
	short scaleX;

	/* View size of this frame. */
	short scaleY;

	/* Color tint (ARGB format). */
	int tint;
	
	/* Saturation/transparency. */
	byte alpha;

	/* Flags of this frame. */
	byte flags;
	
	/* Creates an instance. */
	Highlight() {
	}
	
	// --------------------------------------------------
	// INITIALIZE
	// --------------------------------------------------
	
	/* Creates a new highlight for the given frame. */
	public static Highlight createHighlight(final HighlightColor color, final Placement frame) {
		final Highlight h = new Highlight();
		h.copyFrom(frame);
		h.color = color;
		return h;
	}

	// --------------------------------------------------
	// GETTERS / SETTERS
	// --------------------------------------------------
	
	/* Returns true if the highlight matches the frame. */
	public boolean matchesFrame(final Placement frame) {
		// Value comparison over all view and style fields; any edit of the frame breaks the match.
		return ((this.offsetX == frame.x1) && (this.offsetY == frame.y1) && 
				(this.scaleX == frame.targetWidth) && (this.scaleY == frame.targetHeight) && 
				(this.tint == frame.color) && (this.alpha == frame.saturation) &&
				(this.flags == frame.flags));
	}
	
	/* Copies the state of the given frame to this highlight. */
	public void copyFrom(final Placement frame) {
		this.offsetX = frame.x1;
		this.offsetY = frame.y1;
		this.scaleX = frame.targetWidth;
		this.scaleY = frame.targetHeight;
		this.tint = frame.color;
		this.alpha = frame.saturation;
		this.flags = frame.flags;
	}
	
	/** Returns the color of this frame highlight. */
	public HighlightColor getColor() {
		return this.color;
	}
	
	/** Sets the color of this frame highlight. */
	public void setColor(final HighlightColor color) {
		this.color = color;
	}
	
}
