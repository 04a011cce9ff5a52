package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.identity.AttributeKey;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.core.dialog.container.control.input.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.core.dialog.render.context.view.ViewContext;

class PasteLayerButton extends Handle {

	final LayerEditPanel owner;
	
	final DrawablePanel clipboardLayers;
	
	PasteLayerButton(LayerEditPanel owner, ViewContext viewContext, CharSequence text, DrawablePanel clipboardLayers) {
		super(viewContext, text);
		this.owner = owner;
		this.clipboardLayers = clipboardLayers;
	}

	/**
	 * C and V are consumed even when offline or on key repeat, so they never reach other handlers.
	 */
	@Override
	public boolean keyPressed(KeyState state, Key key, boolean repeat) {
		if (super.keyPressed(state, key, repeat)) {
			return true;
		} else {
			switch (key) {
			case C:
				if (Services.getNetwork().getStatus().isConnected()) {
					if (repeat) {
						// skip
					} else {
						// directly copy the image
						BootController.systemInfo.getClipboard().putImage(Bitmap.fromBytes(clipboardLayers.getContent()));
					}
				}
				return true;
			case V:
				if (Services.getNetwork().getStatus().isConnected()) {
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
	public void handleMouse(Clock clock) {
		// make sure that we only enable the pasting if we have at least one image in the clipboard
		if (BootController.systemInfo.getClipboard().isAvailable(AttributeKey.PARENT)) {
			setEnablement(Enablement.ENABLED);
		} else {
			setEnablement(Enablement.DISABLED);
		}
		// default logic
		super.handleMouse(clock);
	}
	
}
