package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * View of a game editor model (RoomEditor); tells its action when the edited game changes.
 */
public class WareView extends DelegatingView {

	EventAction listener;

	public WareView() {
		this((GameEditorModel) DelegatingView.DEFAULT.resolve(GameEditorModel.FACTORY));
	}

	public WareView(GameEditorModel model) {
		super(model);
		// Changes in the model reach this view's action, which can be set later.
		model.setRefreshListener(new WareViewRefresher(this));
	}

	public GameEditorModel getModel() {
		return (GameEditorModel) super.getContext();
	}

	/**
	 * Sets the action run when the edited game changes; null runs nothing.
	 */
	public void setContent(EventAction listener) {
		this.listener = listener;
	}

	public void setWares(Record[] agents) {
		getModel().setAgents(agents);
	}

	public void setModes(RoomInfo[] members) {
		getModel().setMembers(members);
	}

	public void setWare(QuickGame ware) {
		getModel().setGame(ware);
	}

	/**
	 * Fails with FullException when the entered values do not make a valid game.
	 */
	public QuickGame getSelectedWare() throws FullException {
		return getModel().getGame();
	}

	@Override
	public ViewHost getContext() {
		return getModel();
	}
}
