package com.elvovex.lib.a.h.c.decoration;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A decoration view: a container with the toolkit's border image, used as an ornament in rows.
 * <p>
 * Written from its caller (WallPostPanel: new DecorationFactory((Decoration) resolve(Decoration.DEFAULT))),
 * on the pattern of the other view/key/factory triples (CronView).
 */
public abstract class Decoration extends ViewHost {

	/** Key under which the default decoration view is created. */
	public static final ViewKey DEFAULT = new DecorationKey();

	protected Decoration(ViewCache cache) {
		super(cache);
	}

}
