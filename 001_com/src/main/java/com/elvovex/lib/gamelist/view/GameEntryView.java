package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.app.info.Release;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * This is the presentation of a game entry in the list UI.
 */
public class GameEntryView extends DelegatingView {

	/**
	 * Constructor.
	 */
	public GameEntryView() {
		this((AbstractGameItemView) DelegatingView.DEFAULT.resolve(AbstractGameItemView.FACTORY));
	}

	/**
	 * Constructor.
	 * @param game - the game to display in the view.
	 */
	public GameEntryView(Release game) {
		this((AbstractGameItemView) DelegatingView.DEFAULT.resolve(AbstractGameItemView.FACTORY), game);
	}

	/**
	 * Constructor.
	 */
	public GameEntryView(AbstractGameItemView itemView) {
		this(itemView, null);
	}
	
	/**
	 * Constructor.
	 */
	public GameEntryView(AbstractGameItemView itemView, Release game) {
		// The item view is handed to the superclass first, so getItemView() can return it before
		// setGame runs.
		super(itemView);
		// The handler keeps a reference back to this entry and reads the current game at click
		// time, so a later setGame changes what a click opens.
		itemView.setListener(new GameClickHandler(this));
		this.setGame(game);
	}
	
	public AbstractGameItemView getItemView() {
		return (AbstractGameItemView) super.getContext();
	}
	
	public Release getGame() {
		return game;
	}
	
	/**
	 * Sets the game to be displayed on this view.
	 *
	 * @param game - the game presented in this view.
	 */
	public void setGame(Release game) {
		// A null game is stored too, and the view is reset to blank fields with a fixed red
		// background.
		this.game = game;
		if (game != null) {
			// set the view to show the game entry title with icon and color
			getItemView().setIcon(game.getImage());
			getItemView().setBackgroundColor(game.getColor());
			getItemView().setTitle(Messages.translate(game.getVersion()));
			getItemView().setDescription(Messages.translate(game.getBuild()));
		} else {
			// set an empty view
			getItemView().setIcon(null);
			getItemView().setBackgroundColor(0xFFFF0000);
			getItemView().setTitle(null);
			getItemView().setDescription(null);
		}
	}

	/**
	 * Returns the same object as getItemView(), just typed as Design.
	 */
	@Override
	public ViewHost getContext() {
		return getItemView();
	}

	/** The displayed game. */
	private Release game;
	
}
