/*
 * Builds a weighted row for an EditBox that starts with a RowHeader and holds RowButtons, and
 * keeps those buttons matched to the owner's value and bounds. refreshEnabled enables or disables
 * each button against the owner's limits, and assignPositions gives each button a slot index
 * depending on whether it is movable or fixed. The row takes its parent and its layer settings
 * from the owner instead of keeping its own.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.spi.view.Directed;

public final class ButtonRow extends WeightedLinearLayout {
	
	final EditBox owner;
		
	ButtonRow(Directed view, EditBox owner) {
		super(view, view.getOrientation(), 17);
		this.owner = owner;
		
		// The header is added first, so it comes before every RowButton added later; both loops
		// below skip it through the instanceof test.
		addWeighted(new RowHeader(this));
	}
	

	@Override
	public Parent getParent() {
		return owner.getParent();
	}

	
	@Override
	public void setLayer(Toolkit toolkit) {
		this.setLayer(toolkit, owner.getModel().getLeading());
	}

	void refreshEnabled() {
		for (int i = 0; i < this.getChildCount(); i++) {
			Component child = this.getChild(i);
			if (child instanceof RowButton) {
				RowButton button = (RowButton)child;
				if (button.isFixed()) {
					// Fixed buttons turn off once value reaches maxValue, movable ones once value
					// falls to minValue; with min 0, max 10 and value 10, only the fixed ones are
					// disabled.
					button.propagateState(owner.value >= owner.maxValue ? Enablement.DISABLED : Enablement.ENABLED);
				} else {
					button.propagateState(owner.value <= owner.minValue ? Enablement.DISABLED : Enablement.ENABLED);
				}
			}
		}	
	}

	void assignPositions() {
		final int leftCount = owner.countBeforeItems(); //left items
		final int rightCount = owner.countAfterItems(); //right items
		
		// Movable buttons count leftPos down and fixed ones count rightPos up; with three of each,
		// movable get 0, 1, 2 and fixed get 3, 4, 5, while a lone fixed button gets 5.
		int leftPos = leftCount - 1;
		int rightPos = 0;
		for (int i = 0; i < this.getChildCount(); i++) {
			Component child = this.getChild(i);
			if (child instanceof RowButton) {
				RowButton button = (RowButton)child;
				if (button.isMovable()) {
					if (leftPos == 0) {
						button.position = 2;
					} else if (leftPos < (leftCount - 1)) {
						button.position = 1;
					} else {
						button.position = 0;
					}
					leftPos--;
				} else {
					//fixed position
					if (rightPos == 0 && rightCount != 1) {
						button.position = 3;
					} else if (rightPos < (rightCount - 1)) {
						button.position = 4;
					} else {
						button.position = 5;
					}
					rightPos++;
				}	
			}
		}	
	}
	
}
