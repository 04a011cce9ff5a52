/*
 * Holds a primary and an optional secondary animation as parallel arrays of pictures with start
 * and end values, plus an integer mode. Instances come from create and the setters, or from
 * AnimationSetSerializer, which fills the fields directly. retain, release and reset walk the
 * primary indexes. At each index they apply the same call to the secondary picture when a
 * secondary set exists.
 */
package com.brineno.app.world2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.lifecycle.RefCounted;

public final class AnimationSet implements RefCounted {
	
	public static final AbstractSerializer serializer = new AnimationSetSerializer();
	
	// the main animation...
	int mode;
	/**
	 * Entry i of items, starts and ends belongs together, and the serializer writes and reads them
	 * as one triple per index.
	 */
	Picture2[] primaryItems;
	int[] primaryStarts;
	int[] primaryEnds;
	
	// optional secondary animation (null if there is none)...
	Picture2[] secondaryItems;
	int[] secondaryStarts;
	int[] secondaryEnds;

	// to prevent direct construction...
	AnimationSet () {
	}

	// create a basic animation set...
	public static AnimationSet create () {
		// Every field starts as zero or null, so setPrimary has to run before retain, release or
		// reset, which all read primaryItems.length.
		AnimationSet animation = new AnimationSet();
		animation.mode = 0;
		animation.primaryItems = null;
		animation.primaryStarts = null;
		animation.primaryEnds = null;
		animation.secondaryItems = null;
		animation.secondaryStarts = null;
		animation.secondaryEnds = null;
		return animation;
	}
	
	// set the animation mode...
	public void setMode (int mode) {
		this.mode = mode;
	}
	
	// sets the primary animation...
	public void setPrimary (Picture2[] primaryItems, int[] primaryStarts, int[] primaryEnds) {
		this.primaryItems = primaryItems;
		this.primaryStarts = primaryStarts;
		this.primaryEnds = primaryEnds;
	}
	
	// sets the secondary animation...
	public void setSecondary (Picture2[] secondaryItems, int[] secondaryStarts, int[] secondaryEnds) {
		this.secondaryItems = secondaryItems;
		this.secondaryStarts = secondaryStarts;
		this.secondaryEnds = secondaryEnds;
	}
	
	// --- implements RefCounted ---
	
	@Override
	public void retain () {
		// choose sound depending on mode...
		Atlas sound = (mode == 0 ? Music2.getTitleMusic() : Music2.getMenuMusic());
		// acquire the resources...
		for (int i = 0; i < primaryItems.length; i++) {
			// Mode 0 picks the title music and any other value picks the menu music. The secondary
			// array is indexed by primary positions, so it needs at least as many entries.
			primaryItems[i].handle(sound);
			if (secondaryItems != null) secondaryItems[i].handle(sound);
		}
	}

	@Override
	public void release () {
		for (int i = 0; i < primaryItems.length; i++) {
			primaryItems[i].release();
			if (secondaryItems != null) secondaryItems[i].release();
		}
	}

	// -----------------------------

	public void reset () {
		for (int i = 0; i < primaryItems.length; i++) {
			primaryItems[i].recycle();
			if (secondaryItems != null) secondaryItems[i].recycle();
		}
	}

}
