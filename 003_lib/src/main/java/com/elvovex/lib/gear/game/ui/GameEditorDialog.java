/*
 * Wraps a GameEditorView as a DelegatingView and installs a DialogListener as the view's callback,
 * so edits reach whatever GameEditorListener is set later. Game reads and writes pass straight
 * through to the wrapped view.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.identity.Profile;

public class GameEditorDialog extends DelegatingView {
	
	GameEditorListener listener;
	
	public GameEditorDialog() {
		// The no-argument form resolves the editor view from the default factory; the cast relies
		// on that factory yielding a GameEditorView.
		this((GameEditorView) DelegatingView.DEFAULT.resolve(GameEditorView.FACTORY));
	}

	public GameEditorDialog(GameEditorView shareView) {
		this(shareView, null);
	}

	public GameEditorDialog(GameEditorView shareView, Profile game) {
		super(shareView);
		// The callback reads the listener when it fires, so setListener may be called after
		// construction.
		shareView.setCallback(new DialogListener(this));
		setGame(game);
	}
	
	public GameEditorView getIconSet() {
		return (GameEditorView)super.getContext();
	}

	public GameEditorDialog setListener(GameEditorListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Passes on the view's FullException unchanged; GameEditorPanel raises it for an empty name.
	 */
	public Profile getGame() throws FullException {
		return getIconSet().getGame();
	}

	public void setGame(Profile game) {
		getIconSet().setGame(game);
	}

	@Override
	public ViewHost getContext() {
		return getIconSet();
	}

}
