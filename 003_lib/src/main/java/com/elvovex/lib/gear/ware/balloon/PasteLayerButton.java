package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.identity.AttributeKey;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;

class PasteLayerButton extends Handle {

	final LayerEditPanel owner;
	
	final DrawablePanel clipboardLayers;
	
	PasteLayerButton(LayerEditPanel owner, HandleView viewContext, CharSequence text, DrawablePanel clipboardLayers) {
		super(viewContext, text);
		this.owner = owner;
		this.clipboardLayers = clipboardLayers;
	}

	/**
	 * C and V are consumed even without Ctrl or on key repeat, so they never reach other handlers.
	 */
	@Override
	public boolean keyPressed(KeyState state, Key key, boolean repeat) {
		if (super.keyPressed(state, key, repeat)) {
			return true;
		} else {
			switch (key) {
			case C:
				if (state.isCtrlDown()) {
					if (repeat) {
						// skip
					} else {
						// directly copy the image
						BootController.systemInfo.getClipboard().setParent(Bitmap.fromSource(clipboardLayers.getContent()));
					}
				}
				return true;
			case V:
				if (state.isCtrlDown()) {
					if (repeat) {
						// skip
					} else {
						((HandleAdapter)getListener()).start();
					}
				}
				return true;
			default:
				return false;
			}
		}
	}
	
	@Override
	public void update(Clock clock) {
		// make sure that we only enable the pasting if we have at least one image in the clipboard
		if (BootController.systemInfo.getClipboard().hasKey(AttributeKey.PARENT)) {
			receiveEvent(Enablement.ENABLED);
		} else {
			receiveEvent(Enablement.DISABLED);
		}
		// default logic
		super.update(clock);
	}
	
}
