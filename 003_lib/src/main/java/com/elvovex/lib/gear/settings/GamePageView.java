/*
 * Root pane of GameScreen that gives its children the first chance at each key, then turns Enter
 * presses into enabling or disabling the GAME chat page. On each update it sets the visibility of
 * the owner's chat label, chat toggle and send-chat button from the overlay flag, the presence of
 * a GAME page and whether services are enabled, then updates its children.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chat.ui.ChatPanel;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.base.gui.toolkit.design.LayoutPolicy;

class GamePageView extends PaddedLayout {

	final GameScreen owner2;
	
	GamePageView(GameScreen screen, LayoutPolicy policy, int wrap) {
		super(policy, wrap);
		this.owner2 = screen;
	}
	
	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean released) {
		// Children win: a key they consume never reaches the chat shortcut below.
		if (super.keyPressed(keyState, key, released)) {
			return true;
		}
		// text input
		if (!released) {
			final ChatPanel chat = (ChatPanel)(owner2.pages.get(ViewKind.GAME));
			if ((chat != null) && owner2.getServices().isEnabled()) {
				final Boolean res;
				// Shift+Enter enables the chat page, plain Enter disables it, and any other key
				// leaves res null so the method falls through and returns false.
				if (Key.isEnter(key)) {
					if (keyState.isShiftDown()) {
						res = Boolean.TRUE;
					} else {
						res = Boolean.FALSE;
					}
				} else {
					res = null;
				}
				if (res != null) {
					chat.setEnabled(res.booleanValue());
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void update(Clock clock) {
		// With the overlay closed and a GAME page present, the toggle replaces the label, and
		// send-chat appears only while services are enabled; otherwise only the label shows.
		if ((!owner2.getOptions().isOverlayOpen()) && (owner2.pages.containsKey(ViewKind.GAME))) {
			owner2.chatLabel.setVisibility(Visibility.INVISIBLE_GONE);
			owner2.chatToggle.setVisibility(Visibility.VISIBLE);
			if (owner2.getServices().isEnabled()) {
				owner2.sendChat.setVisibility(Visibility.VISIBLE);
			} else {
				owner2.sendChat.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			owner2.chatLabel.setVisibility(Visibility.VISIBLE);
			owner2.chatToggle.setVisibility(Visibility.INVISIBLE_GONE);
			owner2.sendChat.setVisibility(Visibility.INVISIBLE_GONE);
		}
		// Runs after the visibility changes, so children update against this frame's state.
		super.update(clock);
	}
	
}
