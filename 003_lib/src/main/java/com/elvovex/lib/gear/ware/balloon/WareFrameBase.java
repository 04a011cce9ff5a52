package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.Track;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * Base class of the editor frame view.
 */
public abstract class WareFrameBase extends Painter {

	/**
	 * Shared key that every frame factory returns from getKey, so all implementations register
	 * under one slot.
	 */
	public static final ViewKey FACTORY = new WareFrameFactory();

	protected WareFrameBase(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Sets the document to be edited.
	 * @param document the document to be edited.
	 */
	public abstract void openDocument(DrawController document);
	
	/**
	 * Adds a track to the edited document.
	 */
	public abstract void addTrack(Track track);

}
