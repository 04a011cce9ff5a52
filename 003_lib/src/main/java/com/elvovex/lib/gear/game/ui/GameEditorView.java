package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.identity.Profile;

/**
 * Base of the view that edits a game profile; FACTORY is the key for looking up implementations.
 */
public abstract class GameEditorView extends ViewHost {

	public static final ViewKey FACTORY = new GameEditorViewType();

	protected GameEditorView(ViewCache cache) {
		super(cache);
	}

	/**
	 * Sets the callback run when the edited values change.
	 */
	public abstract void setCallback(Callback listener);

	/**
	 * Returns the edited copy of the game; throws if the input is not valid.
	 */
	public abstract Profile getGame() throws FullException;

	public abstract void setGame(Profile game);

}
