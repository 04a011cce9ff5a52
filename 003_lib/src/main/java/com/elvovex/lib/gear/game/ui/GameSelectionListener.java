package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.Profile;

/**
 * Listener of a game screen opened through GameUrlLoader: told when a profile is selected or
 * deselected there.
 */
public interface GameSelectionListener {

	public void onSelect(Profile profile);

	public void onDeselect(Profile profile);

}
