/*
 * Delegating view over a GameScreen2; the no-argument constructor resolves one from the default
 * view cache through the shared key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class GameScreenFrame extends DelegatingView {

	public GameScreenFrame() {
		this((GameScreen2)DelegatingView.DEFAULT.resolve(GameScreen2.factory));
	}
	
	public GameScreenFrame(GameScreen2 screen) {
		super(screen);
	}
	
	public GameScreen2 getScreen2() {
		// Both constructors hand super a GameScreen2, so this cast holds.
		return (GameScreen2)super.getContext();
	}
	
	@Override
	public ViewHost getContext() {
		return this.getScreen2();
	}
}
