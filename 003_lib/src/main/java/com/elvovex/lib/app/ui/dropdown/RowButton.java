/*
 * Implements one step button inside a ButtonRow, which changes the owning EditBox's value by an
 * adjusted offset when a press inside its bounds is released. Mouse and scroll input both drive
 * the same NORM/ROLL/PUSH cycle, and leaving the bounds while pushed cancels the press. The row
 * reads fixed to decide enablement and writes position through assignPositions.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.spi.view.Pulsable;

public final class RowButton extends AbstractComponent {

	final boolean fixed;
	/**
	 * This field has no setter here; ButtonRow.assignPositions fills it with a slot index from 0
	 * to 5.
	 */
	int position;
	
	private RowButtonState state = RowButtonState.NORM;
	private final ButtonRow parent;
	private final int offset;
	private final CharSequence label;
	final Surface imageUp;
	final Surface imageDown;

	RowButton(ButtonRow parent, boolean fixed, int offset, CharSequence label, Surface imageUp, Surface imageDown) {
		super(parent.owner.getModel().getCenter());
		this.parent = parent;
		this.fixed = fixed;
		this.offset = offset;
		this.label = label;
		this.imageUp = imageUp;
		this.imageDown = imageDown;
	}

	public Pulsable getHeader() {
		return (Pulsable)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		this.setLayer(parent.owner.getModel().getCenter());
	}
	
	public boolean isFixed() {
		return fixed;
	}
	
	public boolean isMovable() {
		return !fixed;
	}

	public int getPosition() {
		return position;
	}

	public CharSequence getLabel() {
		return label;
	}
	
	public Surface getImageUp() {
		return imageUp;
	}

	public Surface getImageDown() {
		return imageDown;
	}

	public RowButtonState getState13() {
		return state;
	}

	private void activate() {
		// The value is updated before refreshEnabled runs, so the enablement test sees the new
		// value; the format callback runs last, and only when one is set.
		parent.owner.setValue(parent.owner.getValue() + parent.owner.adjustValue(offset));
		this.getHeader().pulse();
		
		parent.refreshEnabled();
		
		if (parent.owner.getFormat() != null) {
			parent.owner.getFormat().run();
		}		
	}
	
	@Override
	public boolean handleMouse(boolean down, boolean up, int x, int y, Gesture gesture) {
		if (this.getState() != Enablement.DISABLED) {
			if (this.contains(x, y)) {			
				if (state != RowButtonState.PUSH) {
					if (!down && !up) {
						state = RowButtonState.ROLL;						
					} else {
						state = RowButtonState.PUSH;
					}
				} else {
					// The press completes on a neutral event while the button is still pushed and
					// inside, so activation happens on release over the button.
					if (!down && !up) {
						state = RowButtonState.NORM;
						
						// ACTIVATE!
						activate();
					}
				}
			} else {
				// Moving out while pushed cancels without activating and returns false, so this
				// event is not reported as handled.
				if (state == RowButtonState.PUSH) {
					state = RowButtonState.NORM;
					return false;
				}
			}		
			return true;
		} else {
			state = RowButtonState.NORM;
			return false;
		}
	}
	
	@Override
	public boolean handleScroll(int id, boolean fine, float delta, int x, int y, Gesture gesture) {
		if (this.getState() != Enablement.DISABLED) {
			if (this.contains(x, y)) {			
				if (state != RowButtonState.PUSH) {
					if (gesture.getCount() > 0) {
						state = RowButtonState.PUSH;						
					} else {
						state = RowButtonState.NORM;						
					}
				} else {
					// A gesture count that drops to 0 while the button is pushed and inside acts
					// as the release and fires activate, just as a neutral mouse event does.
					if (gesture.getCount() == 0) {
						state = RowButtonState.NORM;
						
						// ACTIVATE!
						activate();
					}
				}
			} else {
				if (state == RowButtonState.PUSH) {
					state = RowButtonState.NORM;
					return false;
				}
			}		
			return true;
		} else {
			state = RowButtonState.NORM;
			return false;
		}
	}

	@Override
	public void layout() {
		state = RowButtonState.NORM;
	}

	@Override
	public IndexedModel getLayer() {
		return this.getHeader();
	}

}
