/*
 * Delegating view that binds a game-list panel to a room and session and passes the panel's events
 * on to an optional GameListListener. The panel is resolved from GameListViewBase.FACTORY unless
 * one is given.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

public class RoomDetailView extends DelegatingView {

	public GameListViewBase getPanel() {
		return (GameListViewBase)super.getContext();
	}
	
	GameListListener view;
	
	public RoomDetailView(RoomGames frame, RoomInfo room, GameSession service) {
		this((GameListViewBase)DelegatingView.DEFAULT.resolve(GameListViewBase.FACTORY), frame, room, service);
	}
	
	/**
	 * The listener is bound before loadGames, so events raised during loading already reach this
	 * view.
	 */
	public RoomDetailView(GameListViewBase panel, RoomGames frame, RoomInfo room, GameSession service) {
		super(panel);
		panel.bindListener(new RoomDetailListener(this));
		panel.loadGames(frame, room, service);
	}
	
	public RoomDetailView setView(GameListListener view) {
		this.view = view;
		return this;
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
