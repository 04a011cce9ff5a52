package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.d.a.summary.GameSummary;

/**
 * Abstract screen type; instances are created through the shared factory below, which makes a
 * GameScreen.
 */
public abstract class BaseScreen extends EditorCore {

	// note: this is the definition and factory of the object
	public final static ViewKey factory = new BaseScreenType();

	protected BaseScreen(ViewCache environment) {
		super(environment);
	}

	/**
	 * Sets the listener.
	 */
	public abstract void setListener(StringListener l);
	
	/**
	 * Returns whether the given view kind is selected.
	 */
	public abstract boolean isSelected(ViewKind viewKind);
	
	/**
	 * Sets whether the screen is active.
	 */
	public abstract void setActive(boolean active);
	
	/**
	 * Sets the state for the given view kind.
	 */
	public abstract void setState(ViewKind viewKind, GameSummary bodyDescription);
	
	/**
	 * Refreshes the views.
	 */
	public abstract void refresh();
}
