/*
 * Applies the layer dialog when its first option is chosen. It turns the edited name, the toggle
 * state and the shared results slot into one command for the owner's owner, then closes the menu
 * for any option. An existing layer is modified or relinked. With no layer, a new layer is built
 * or a track is copied, using the timeline's keyframe count.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.ware.action.CopyLayerCommand;
import com.elvovex.lib.gear.ware.action.ModifyLayerFlagCommand;
import com.elvovex.lib.gear.ware.action.ModifyLayerLinkCommand;
import com.elvovex.lib.gear.ware.action.ModifyLayerPropertiesCommand;
import com.elvovex.lib.gear.ware.action.NewLayerCommand;

/**
 * Callback of the menu options; the first option applies the layer changes.
 */
class ExportActionListener implements OptionMenuListener {
	
	final LayerEditPanel owner;
	final SingleLineEdit document;
	final Object[] results;
	final Toggle source;
	final Timeline exporter;
	final OptionMenu menuItem;

	ExportActionListener(LayerEditPanel owner, SingleLineEdit document, Object[] results, Toggle source, Timeline exporter, OptionMenu menuItem) {
		this.owner = owner;
		this.document = document;
		this.results = results;
		this.source = source;
		this.exporter = exporter;
		this.menuItem = menuItem;
	}

	@Override
	public void onSelect(int index) {
		// Any index other than 0 only closes the menu.
		if (index == 0) {
			String text = document.getText2();
			
			if (owner.layer != null) {
				// A null result means only the name and the toggle changed. A Bitmap replaces the
				// content, and any other object is cast to Track.
				if (results[0] == null) {
					// modify properties
					owner.owner.addCommand(new ModifyLayerFlagCommand(owner.layer, text, source.isChecked()));
				} else if (results[0] instanceof Bitmap) {
					owner.owner.addCommand(new ModifyLayerPropertiesCommand(owner.layer, text, (Bitmap) results[0], source.isChecked()));
				} else {
					// relink layer
					owner.owner.addCommand(new ModifyLayerLinkCommand(owner.layer, text, (Track) results[0]));
				}

			} else {
				// create new layer
				if (results[0] instanceof Bitmap) {
					owner.owner.addCommand(new NewLayerCommand(exporter.getKeyframeCount(), text, (Bitmap) results[0], source.isChecked()));
				} else {
					owner.owner.addCommand(new CopyLayerCommand(exporter.getKeyframeCount(), text, (Track) results[0], false));
				}
			}
		}
		// hide menu
		menuItem.close();
	}

	/**
	 * Nothing to do on a plain action; only a selection produces commands.
	 */
	@Override
	public void onAction() {
	}

}
