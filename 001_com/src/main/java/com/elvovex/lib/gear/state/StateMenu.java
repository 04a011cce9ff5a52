package com.elvovex.lib.gear.state;

import com.elvovex.lib.dialog.UiFactory;

/**
 * Menu screen whose content is driven by a StateLink; the menu and its current link point at each
 * other while attached.
 */
public abstract class StateMenu extends AppState {

	StateLink state;

	protected StateMenu(AppContext context, StateLink state) {
		super(context);
		this.state = state;
	}
	
	protected final StateLink getState() {
		return state;
	}
	
	// *** do not call directly: only by state ***
	
	final void setState(StateLink state) {
		if (this.state != null) { // leaving state
			this.state.menu = null;
		}
		this.state = state;
		if (this.state != null) { // entering state
			this.state.menu = this;
			onAttach(state);
		}
	}

	@Override
	public final void onEnter() {
	}
	
	@Override
	public final void onUpdate() {
	}
	
	@Override
	public final void onPause() {
	}
	
	@Override
	protected final UiFactory createLayer() {
		MenuLayer layer = new MenuLayer(this, 4);
		
		// add components
		UiFactory header = createHeaderLayer();
		if (header != null) {
			layer.add(header);
		}

		layer.add(Serializer.getInstance().getNavigator().createNavBar(this, false, true));
		                        
		UiFactory footer = createFooterLayer();
		if (footer != null) {
			layer.add(footer);
		}
		

		// match state to layer
		setState(getState());
		
		return layer;
	}
	
	protected abstract UiFactory createHeaderLayer();
	
	protected abstract UiFactory createFooterLayer();
	
	protected abstract void onAttach(StateLink state);

	@Override
	public void onLeave() {
		Serializer.getInstance().getNavigator().popState(this);
	}
	
	@Override
	public String toString() {
		return "StateMenu";
	}
	
}
