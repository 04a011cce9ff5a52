/*
 * Linear layout that holds a ButtonGroup's items and reports its owner's parent and absolute
 * position as its own, so coordinates resolve as if the items sat directly in the group.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.core.spi.view.Oriented;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.toolkit.Toolkit;

public final class ButtonList extends WeightedLinearLayout {
	
	final ButtonGroup owner;
	
	ButtonList(Oriented model, ButtonGroup parent, int spacing) {
		super(model, model.getValue(), spacing);
		this.owner = parent;
	}

	@Override
	public Parent getParent() {
		return owner.getParent();
	}


	@Override
	public int getAbsoluteX() {
		return owner.getAbsoluteX();
	}

	@Override
	public int getAbsoluteY() {
		return owner.getAbsoluteY();
	}
	
	@Override
	public void setLayer(Toolkit a) {
		// Rebinds to the owner's model panel, so the owner's model must be updated first.
		this.setLayer(a, owner.getModel().getPanel());
	}
	
	@Override
	public int indexOf(Component c) {
		return super.indexOf(c);
	}

}
