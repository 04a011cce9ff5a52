/*
 * Wraps a ChoiceRankPanelBase as a delegating view. The constructor fills the choices, then
 * installs a ChanceRankPanelListener that forwards selections to whatever listener setListener
 * stores. Value reads and writes pass straight to the wrapped panel.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

public class ChanceRankPanel extends DelegatingView {
	
	SelectionListener listener;
	
	public ChanceRankPanel(ChoiceRankPanelBase component, boolean atLeast) {
		super(component);
		// Must run before setListener, because ChoiceRankPanel attaches the listener to the
		// dropdown that initChoices creates.
		component.initChoices(atLeast);
		component.setListener(new ChanceRankPanelListener(this));
	}
	
	public ChoiceRankPanelBase getPanel() {
		return (ChoiceRankPanelBase) super.getContext();
	}
	
	public ChanceRankPanel setListener(SelectionListener listener) {
		this.listener = listener;
		return this;
	}
	
	public Permille getValue() {
		return getPanel().getRank();
	}
	
	public void setValue(Permille rank) {
		getPanel().setRank(rank);
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
