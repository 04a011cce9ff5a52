package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.Profile;

/**
 * Handler a game screen reports its profile selection to (GameUrlLoader forwards it to its
 * GameSelectionListener).
 */
public interface GameSelectionHandler {

	public void onSelect(Profile profile);

	public void onDeselect(Profile profile);

}
