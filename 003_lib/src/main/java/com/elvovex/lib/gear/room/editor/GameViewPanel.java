/*
 * Wraps a RealmRenderer and keeps the room it shows. Every setGame stores the room and renders it
 * at once, including the null room that the single-argument constructor passes.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class GameViewPanel extends DelegatingView {

	private RoomInfo game;
	
	public GameViewPanel() {
		this((RealmRenderer)DEFAULT.resolve(RealmRenderer.RENDERER_FACTORY));
	}
		
	public GameViewPanel(RealmRenderer renderer) {
		this(renderer, null);
	}		

	public GameViewPanel(RealmRenderer renderer, RoomInfo game) {
		super(renderer);
		setGame(game);
	}
	
	public RealmRenderer getView() {
		return (RealmRenderer)super.getContext();
	}

	public RoomInfo getGame() {
		return game;
	}

	public void setGame(RoomInfo game) {
		this.game = game;
		// Rendering runs on every call, so setting the same room again redraws it.
		getView().render(game);
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
