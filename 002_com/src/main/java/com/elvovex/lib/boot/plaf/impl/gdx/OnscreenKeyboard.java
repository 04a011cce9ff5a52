/*
 * Adapts the library keyboard to the libGDX onscreen keyboard: show and hide toggle its visibility
 * and ignore the destination, while the style comes from the owner.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Gdx;

class OnscreenKeyboard extends com.elvovex.lib.boot.core.ui.input.Keyboard {
	
	final PlatformLibGDX owner;
	
	final boolean keyboardEnabled;

	OnscreenKeyboard(PlatformLibGDX owner, boolean keyboardEnabled) {
		this.owner = owner;
		this.keyboardEnabled = keyboardEnabled;
	}

	@Override
	public boolean isShown() {
		// Reports shown whether or not show or hide was called.
		return true;
	}

	@Override
	public boolean isEnabled() {
		return keyboardEnabled;
	}

	@Override
	public void show(com.elvovex.lib.boot.core.ui.input.TextInput destination) {
		Gdx.input.setOnscreenKeyboardVisible(true);
	}

	@Override
	public com.elvovex.lib.geom.grid.Dimension2 getStyle() {
		return owner.getKeyboardStyle();
	}

	@Override
	public void hide() {
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

}
