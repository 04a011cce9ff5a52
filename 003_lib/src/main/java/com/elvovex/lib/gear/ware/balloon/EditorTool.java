/*
 * Abstract base for tools created inside a view cache; subclasses receive a draw controller
 * through apply.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class EditorTool extends ViewHost {
	
	/**
	 * Shared key instance; EditorToolProvider.getKey returns this same object.
	 */
	public static final ViewKey FACTORY = new EditorToolFactory();
	
	protected EditorTool(ViewCache context) {
		super(context);
	}

	public abstract void apply(DrawController adapter);
	
}
