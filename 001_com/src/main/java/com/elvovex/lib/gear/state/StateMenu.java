/*
 * Menu state that attaches one StateLink at a time and shows it inside a MenuLayer. setState moves
 * the attachment: it clears the old link's menu field, sets the new link's field and calls
 * onAttach. createScene builds the header, the account view and the footer, then attaches the
 * current link.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gui.container.Component;


public abstract class StateMenu extends AbstractState {

	StateLink state;

	protected StateMenu(Refreshable context, StateLink state) {
		super(context);
		this.state = state;
	}
	
	protected final StateLink getState() {
		return state;
	}
	
	// *** do not call directly: only by state ***
	
	final void setState(StateLink state) {
		// Clearing the old link's menu field turns its switchTo, returnToParent and dispatch calls
		// into no-ops once it has been left.
		if (this.state != null) { // leaving state
			this.state.menu = null;
		}
		this.state = state;
		if (this.state != null) { // entering state
			this.state.menu = this;
			// A null link is stored without calling onAttach.
			onAttach(state);
		}
	}

	@Override
	public final void onResume() {
	}
	
	@Override
	public final void onHide() {
	}
	
	@Override
	public final void onSuspend() {
	}
	
	@Override
	protected final Component createScene() {
		MenuLayer layer = new MenuLayer(this, 4);
		
		// add components
		Component header = createHeaderLayer();
		if (header != null) {
			layer.addChild(header);
		}

		layer.addChild(GameClient.getGame().getState().setAccount(this, false, true));
		                        
		Component footer = createFooterLayer();
		if (footer != null) {
			layer.addChild(footer);
		}
		

		// match state to layer
		setState(getState());
		
		return layer;
	}
	
	protected abstract Component createHeaderLayer();
	
	protected abstract Component createFooterLayer();
	
	protected abstract void onAttach(StateLink state);

	@Override
	public void onStop() {
		GameClient.getGame().getState().clearAccount(this);
	}
	
	@Override
	public String toString() {
		return "StateMenu";
	}
	
}
