package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.markup.StyleBuilder;
import com.elvovex.lib.base.ui.screen.ScreenRegistry;
import com.elvovex.lib.boot.platform.Platform;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Dialog that checks whether the player may join a match before confirming. It wraps the
 * registered check panel.
 */
public class GameCheckDialog extends StyleBuilder {

	GameCheckListener listener;
	
	public GameCheckDialog(Session game, GameManager status) {
		// The registry lookup decides which panel class is used, and the cast fails if the
		// registered screen is not a check panel.
		this((AbstractGameCheckPanel)ScreenRegistry.INSTANCE.lookup(AbstractGameCheckPanel.FACTORY), game, status);
	}

	public GameCheckDialog(AbstractGameCheckPanel onto, Session game, GameManager status) {
		super(onto);
		
		// forward events
		onto.setCallback(new GameCheckForwarder(this));
		onto.initialize(game, status);
	}
	
	public static void launch(GameCheckListener listener, Session game, GameManager gameStatus) {
		// The dialog is built later on the dispatcher instead of in the caller's own call.
		Platform.dispatcher.invokeLater(new GameCheckTask(game, gameStatus, listener));
	}
	
	public AbstractGameCheckPanel getPanel() {
		return (AbstractGameCheckPanel)super.getScreen();
	}
	
	/**
	 * Returns this so calls can be chained. A null listener silences all results.
	 */
	public GameCheckDialog setListener(GameCheckListener l) {
		listener = l;
		
		return this;
	}
	
	@Override
	public Blender apply() {
		return getPanel();
	}
	
}
