package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Delegating view whose context must be a PlayerBase.
 */
class ToolHolder extends DelegatingView {
	
	ToolHolder() {
		// Resolves the default PlayerBase from the environment; the cast fails if it resolves to
		// another type.
		this((PlayerBase)DelegatingView.DEFAULT.resolve(PlayerBase.DEFAULT_FACTORY));
	}
	
	/**
	 * Creates a new instance with the given settings.
	 * @param settings the settings environment context.
	 */
	ToolHolder(PlayerBase settings) {
		super(settings);
	}
	
	/**
	 * Returns the settings environment context.
	 * @return the settings environment context.
	 */
	public PlayerBase getSettings() {
		// The cast holds because every constructor passes a PlayerBase.
		return (PlayerBase)super.getContext();
	}

	public void setActiveTool(final DrawController handler) {
		getSettings().update(handler);
	}

	@Override
	public ViewHost getContext() {
		return getSettings();
	}

}
