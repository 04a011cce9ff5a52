/*
 * New game screen whose scene TemplateSetup.setup builds with its game manager and a
 * NewGameListener; a launched setup reaches the callback given at construction.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.gear.game.GameManager;

/** The menu to set up a new game. */
public final class NewGameMenu extends SlotScreen {

	private GameManager gameManager;

	/**
	 * Package-private so that NewGameListener can reach it from launch.
	 */
	NewGameCallback callback;
	
	
	public NewGameMenu(SlotScreen parent, GameManager gameManager, NewGameCallback callback) {
		super("NewGame[i18n]: New Game", parent);
		this.gameManager = gameManager;
		this.callback = callback;
	}

	@Override
	public boolean accepts(Context scene) {
        TemplateSetup.setup(scene, gameManager, new NewGameListener(this));
		return true;
	}

	
}
