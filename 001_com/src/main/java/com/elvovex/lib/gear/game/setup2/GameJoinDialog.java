/*
 * Wraps a join panel as a styled dialog and relays its join event to a GameJoinListener. The
 * constructor installs a GameJoinForwarder as the panel's callback before it passes the session,
 * match status, join flag, options and settings to initialize. Unlike the check dialog, launch
 * builds and shows the dialog on the calling thread, and the listener is set only after
 * construction.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.markup.StyleBuilder;
import com.elvovex.lib.base.ui.screen.ScreenRegistry;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.lobby.match.MatchStatus;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;

public class GameJoinDialog extends StyleBuilder {
	
	GameJoinListener listener;
	
	public GameJoinDialog(Session loc, MatchStatus status, boolean canJoin, GameSetupBase options, GameConfig settings) {
		// The panel is looked up in the screen registry under the join-panel key; the cast throws
		// if something else is registered there.
		this((AbstractGameJoinPanel)ScreenRegistry.INSTANCE.lookup(AbstractGameJoinPanel.FACTORY), loc, status, canJoin, options, settings);
	}

	public GameJoinDialog(AbstractGameJoinPanel onto, Session loc, MatchStatus status, boolean canJoin, GameSetupBase options, GameConfig settings) {
		super(onto);
		
		// note: here we forward the events and encapsulate the panel
		onto.setCallback(new GameJoinForwarder(this));
		onto.initialize(loc, status, canJoin, options, settings);
	}

	public static void launch(GameJoinListener listener, Session loc, MatchStatus status, boolean canJoin, GameSetupBase options, GameConfig settings) {
		GameJoinDialog dialog = new GameJoinDialog(loc, status, canJoin, options, settings);
		dialog.setListener(listener);
		UiFactory.getCurrent().show(dialog);
	}

    public AbstractGameJoinPanel getPanel() {
		return (AbstractGameJoinPanel) super.getScreen();
	}
	
	public GameJoinDialog setListener(GameJoinListener l) {
		listener = l;
		
		return this;
	}

	@Override
    public Blender apply() {
		// Returns the same panel that getPanel returns, typed as a Blender.
		return getPanel();
	}

}
