/*
 * Offers rating thresholds in a dropdown. Index 0 means no threshold, and each later index k
 * stands for k times the step of 100, shown with an at-least or at-most sign. getRank and setRank
 * convert between the selected index and a Permille using that same step.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

public class ChoiceRankPanel extends ChoiceRankPanelBase {

	private Dropdown dropdown;
	private final int step = 100;

	public ChoiceRankPanel() {
		this(Environment.DEFAULT);
	}

	public ChoiceRankPanel(ViewCache cache) {
		super(cache);
	}
	
	@Override
	public Component getView() {
		return this.dropdown;
	}

	@Override
	public void setListener(SelectionListener listener) {
		this.dropdown.setListener(listener);
	}
	
	@Override
	public void initChoices(boolean atLeast) {
		// Because the dropdown is created here, getView, setListener, getRank and setRank all need
		// initChoices to have run first.
		this.dropdown = new Dropdown(getContext().getCursorHandler(), 31);
		this.dropdown.add(Messages.translate("any[i18n]: any"));
		// entries: "any", then one per rating step up to 3000
		for (int rating = this.step; rating <= 3000; rating += this.step) {
			this.dropdown.add((atLeast ? '\u2265' : '\u2264') + " " + rating);
		}
		this.dropdown.setSelectedIndex(0);
	}
	
	@Override
	public Permille getRank() {
		// Index 0 ("any") or no selection gives null. Otherwise index 5, for example, yields
		// ofWhole(500).
		if (this.dropdown.getSelectedIndex() <= 0) return null;
		return Permille.ofWhole(this.dropdown.getSelectedIndex() * this.step);
	}
	
	@Override
	public void setRank(Permille rank) {
		if (rank == null) {
			this.dropdown.setSelectedIndex(0);
		} else {
			// Integer division rounds down, so an intValue of 1250 selects index 12, the 1200
			// entry. Indices outside the accepted range fall back to "any".
			int i = rank.intValue() / this.step;
			if ((i >= 0) && (i <= this.dropdown.getCount())) {
				this.dropdown.setSelectedIndex(i);
			} else {
				this.dropdown.setSelectedIndex(0);
			}
		}
	}
	
}
