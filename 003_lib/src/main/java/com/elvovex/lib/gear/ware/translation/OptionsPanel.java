package com.elvovex.lib.gear.ware.translation;

/**
 * Base for options panels; TYPE is the key for their factories.
 */
public abstract class OptionsPanel extends com.elvovex.lib.ui.view.Painter {

	public static final com.elvovex.lib.ui.view.ViewKey TYPE = new OptionsViewType();

	
	protected OptionsPanel(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Fills the panel from the session; may be called again to rebuild it.
	 */
	public abstract void resolve(com.elvovex.lib.gear.daemon.Session session);
	
}
