package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * Base for the audio panel views. The media handler is handed over after construction through
 * update, not passed to the constructor.
 */
public abstract class BalloonView extends ViewHost {

	public static final ViewKey FACTORY = new BalloonViewType();

	protected BalloonView(ViewCache cache) {
		super(cache);
	}

	public abstract void update(DrawController handler);

}
