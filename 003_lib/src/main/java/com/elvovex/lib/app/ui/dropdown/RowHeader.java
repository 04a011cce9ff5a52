/*
 * Renders as an empty component in the row, using the EditBox model's trailing view as its layer.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.toolkit.Toolkit;

public final class RowHeader extends AbstractComponent {

	private final ButtonRow owner;

	RowHeader(ButtonRow owner) {
		super(owner.owner.getModel().getTrailing());
		this.owner = owner;
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		this.setLayer(owner.owner.getModel().getTrailing());
	}
	
}
