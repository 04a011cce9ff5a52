/*
 * Wraps a GamePanel as a view, passes update calls through to it, and relays its game selections
 * to an optional SelectionListener via ActionForwarder. The wrapped panel stays the view's
 * context, so getContext returns it.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.GameSession;
import com.elvovex.lib.gear.identity.Profile;

public class PlayerGroupPanel extends DelegatingView {
	
	SelectionListener listener;
	
	//
	// constructors
	//
	
	public PlayerGroupPanel() {
		// Resolves the GamePanel implementation from DelegatingView.DEFAULT by GamePanel.TYPE.
		this((GamePanel) DelegatingView.DEFAULT.resolve(GamePanel.TYPE));
	}
	
	public PlayerGroupPanel(GamePanel panel) {
		this(panel, 0, null, null, null, true);
	}

	public PlayerGroupPanel(GamePanel panel, int borderInset,  Profile profile, GameInfo currentGame, GameSession sessionInfo, boolean readyState) {
		// The panel is updated before the forwarder is attached. The one-argument constructor
		// passes inset 0, a null profile, game and session, and ready set to true.
		super(panel);
		update(borderInset, profile, currentGame, sessionInfo, readyState);
		panel.setListener(new ActionForwarder(this));
	}
	
	//
	// methods
	//
	
	public GamePanel getController() {
		// Uses super.getContext because the overridden getContext calls this method.
		return (GamePanel)super.getContext(); 
	}
	
	/**
	 * Sets the selection listener to use for this panel.
	 */
      public PlayerGroupPanel setListener(final SelectionListener listener) {
		this.listener = listener;
		return this;
	}
	
      /**
       * Updates this panel.
       */
	public void update(int borderInset, Profile profile, GameInfo currentGame, GameSession sessionInfo, boolean readyState) {
		getController().update(borderInset, profile, currentGame, sessionInfo, readyState);
	}
	
	@Override
	public ViewHost getContext() {
		return getController();
	}
	
}
