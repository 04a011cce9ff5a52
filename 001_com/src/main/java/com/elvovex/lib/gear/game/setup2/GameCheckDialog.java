/*
 * Wraps a check panel as a view and relays the panel's confirm or cancel outcome to a
 * GameCheckListener that is set after construction. The constructor installs a forwarder as the
 * panel's callback before it initializes the panel. launch builds the dialog on the UI thread
 * through GameCheckTask.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

public class GameCheckDialog extends ViewProvider {

	GameCheckListener listener;
	
	public GameCheckDialog(Session game, GameManager status) {
		// Resolves whichever panel is registered under the check-panel key; the cast throws if
		// that key yields anything other than an AbstractGameCheckPanel.
		this((AbstractGameCheckPanel)DelegatingView.DEFAULT.resolve(AbstractGameCheckPanel.FACTORY), game, status);
	}

	public GameCheckDialog(AbstractGameCheckPanel onto, Session game, GameManager status) {
		super(onto);
		
		// forward events
		onto.setCallback(new GameCheckForwarder(this));
		onto.initialize(game, status);
	}
	
	public static void launch(GameCheckListener listener, Session game, GameManager gameStatus) {
		// Only schedules the work; GameCheckTask creates and draws the dialog on the UI thread.
		BootController.systemInfo.runOnUiThread(new GameCheckTask(game, gameStatus, listener));
	}
	
	public AbstractGameCheckPanel getPanel() {
		return (AbstractGameCheckPanel)super.getPainter();
	}
	
	public GameCheckDialog setListener(GameCheckListener l) {
		listener = l;
		
		return this;
	}
	
	@Override
	public Painter getPainter() {
		return getPanel();
	}
	
}
