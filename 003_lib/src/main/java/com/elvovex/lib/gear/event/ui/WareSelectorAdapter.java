package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Opens the template dialog for one selector's record and keeps its row so the result can update
 * or remove it.
 */
class WareSelectorAdapter implements WareSelectionListener {

	final WarePanelView owner;
	final WareSelector selector;

	final WeightedLinearLayout panel;
	
	WareSelectorAdapter(WarePanelView owner, WareSelector selector, WeightedLinearLayout panel) {
		this.owner = owner;
		this.selector = selector;
		this.panel = panel;
	}
	
	@Override
	public void onSelectionChanged() {
		TemplateDialog.show(new TemplateEditListenerAdapter(this), owner.ware, selector.getSelection());
	}

}
