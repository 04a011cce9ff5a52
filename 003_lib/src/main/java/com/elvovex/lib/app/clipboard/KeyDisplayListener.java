/*
 * Reacts to pulls on the key label, but only for non-button pulls. A press opens a PushKeyDialog
 * with a translated "Push Key" prompt and waits for the next key. A release clears the key by
 * setting the default to null and reports null to the owner's listener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.menu.PopupDialog;
import com.elvovex.lib.ui.menu.PopupStyle;
import com.elvovex.lib.app.ui.dropdown.HandleListener;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.buttons.Menu;

class KeyDisplayListener implements HandleListener {

	final KeyDisplay owner;

	KeyDisplayListener(KeyDisplay owner) {
		this.owner = owner;
	}

	@Override
	public void onPull(boolean button, boolean pressed) {
		// Button pulls fall through and do nothing.
		if (!button) {
			if (pressed) {
				// wait for the next key in a popup
				PopupStyle popupStyle = new PopupStyle(
					ViewFactory.popperTransition,
					ViewFactory.linearTransition,
					GuiFactory.createEmpty(),
					Insets.none(),
					Point2.defaultPoint(),
					Bounds.defaultInstance(),
					GuiFactory.createEmpty()
				);
				// The dialog receives this listener so that it can reach the KeyDisplay through
				// owner.owner when a key arrives.
				Menu popup = new PushKeyDialog(this, new PopupDialog(popupStyle));
				popup.setContent(UiFactory.newSplitFour(new TextValue(owner.getContext().getTicker(), StringUtil.styledColored("-- " + Messages.translate("PushKey[i18n]: Push Key") + " --", 0xFF00AEEF)), 0, 0, -25, 25));
				// The popup is drawn through the label, which places it on screen.
				owner.label.draw(popup);
			} else {
				// reset
				owner.setDefault(null);
				// owner.listener is called without a null check, so setListener must be called
				// before the label can be released.
				owner.listener.onValueChanged(null);
			}
		}
	}

	/**
	 * Resets are ignored.
	 */
	@Override
	public void onReset() {}

}
