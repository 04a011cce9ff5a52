/*
 * Text dropdown built from the given Ticker that selects the owner track's current option before
 * each update, so the shown choice follows the track.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gui.container.Component;

class LayerChooser extends TextValue {

	final EditorWindow owner;
	
	LayerChooser(EditorWindow owner, Ticker layers) {
		super(layers);
		this.owner = owner;
	}

	@Override
	public void update(Component graphics) {
		setSelected(owner.track.getOption());
		super.update(graphics);
	}

}
