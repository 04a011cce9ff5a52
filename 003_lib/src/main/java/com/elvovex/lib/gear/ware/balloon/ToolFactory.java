package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View host for a tool; FACTORY is the shared view key that creates EditorWindow.
 */
public abstract class ToolFactory extends ViewHost {
	
	/**
	 * ToolProvider.getKey returns this same key, so lookups and providers stay linked.
	 */
	public static final ViewKey FACTORY = new ToolFactoryFactory();

	/**
	 * Creates a new instance with the given environment context.
	 * @param cache the environment context.
	 */
	protected ToolFactory(final ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(final ToolCallback listener); 
	
	public abstract void setHandler(final DrawController handler);

}
