/*
 * Panel that holds the data for joining a match and starts the join when attached. initialize
 * stores the session, match status, join flag, options and settings, and setCallback stores the
 * receiver. Both must run before attach, which hands a JoinShowHandler to the session. join
 * notifies the callback and then schedules a JoinTask.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.base.ui.screen.ScreenContexts;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.platform.Platform;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.lobby.match.MatchStatus;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;

public class GameJoinPanel extends AbstractGameJoinPanel {
	
	private GameJoinCallback listener;
	
	Session game;
	MatchStatus status;
	boolean canJoin;
	GameSetupBase options;
	GameConfig settings;
	
	public GameJoinPanel() {
		this(ScreenContexts.DEFAULT);
	}

	public GameJoinPanel(ScreenContext context) {
		super(context);
	}

	@Override
	public void attach(Widget visitor, int offsetX, int offsetY) {
		game.show(new JoinShowHandler(this));
	}
	
	final void join() {
		// notify start join...
		listener.onJoin();
		
		// The callback is told before the task is scheduled; a null callback throws on the line
		// above, and then nothing is scheduled.
		Platform.dispatcher.schedule(new JoinTask(this, 20000L));
	}

	@Override
    public void setCallback(GameJoinCallback l) {
		listener = l;
	}
	
	@Override
	public void initialize(Session game, MatchStatus status, boolean canJoin, GameSetupBase options, GameConfig settings) {
		// store...
		this.game = game;
		this.status = status;
		this.canJoin = canJoin;
		this.options = options;
		this.settings = settings;
	}

}
