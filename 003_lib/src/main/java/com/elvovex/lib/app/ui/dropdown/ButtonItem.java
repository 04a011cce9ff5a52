/*
 * One entry of a ButtonGroup, holding its text, optional onSelect and onDeselect surfaces, a
 * selected flag and an ItemState used for rendering. Mouse and scroll events move ItemState
 * between NORM, ROLL and PUSH. A release while pressed asks the owning group to change selection
 * through setItemSelected, using the item's index in its ButtonList, and then executes the item's
 * model. The group edits the package-visible fields directly.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.core.spi.view.Layoutable;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;

public final class ButtonItem extends AbstractComponent {
	
	// ** member elements **
	
	private final ButtonList group;
	
	CharSequence text;
	
	Surface onSelect;
	
	Surface onDeselect;
	
	// state for rendering
	private ItemState itemState = ItemState.NORM;
	
	boolean selected = false;
	
	ButtonItem(ButtonList group, CharSequence text, Surface onSelect, Surface onDeselect) {
		// The model comes from the owning group's model status, and setLayer rebinds to that same
		// source whatever toolkit is passed in.
		super(group.owner.getModel().getStatus());
		this.group = group;
		this.text = text;
		this.onSelect = onSelect;
		this.onDeselect = onDeselect;
	}

	public Layoutable getModel() {
		return (Layoutable) super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit a) {
		setLayer(group.owner.getModel().getStatus());
	}
	
	public CharSequence getText() {
		return text;
	}
	
	public Surface getOnSelect() {
		return onSelect;
	}
	
	public Surface getOnDeselect() {
		return onDeselect;
	}
	
	public ItemState getItemState() {
		return itemState;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	@Override
	public boolean handleMouse(boolean isDown, boolean isMove, int x, int y, Gesture mouseInfo) {
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (itemState != ItemState.PUSH) {
					// In single-select mode an already selected item returns false and never
					// presses, so clicking it again changes nothing.
					if (group.owner.multiSelect || !selected) {
						// going to rollover?
						if (isDown || isMove) {
							// going to PUSH?
							itemState = ItemState.PUSH;

						} else {
							itemState = ItemState.ROLL;
						}
						
					} else {
						// stay NORM, this item is an already selected one
						return false;
					}
					
				} else {
					// released?
					if (!isDown && !isMove) {
						itemState = ItemState.NORM;
						
						// change visible selection
						if (group.owner.multiSelect) {
							// Multi-select toggles this item, while single-select below only ever
							// selects; the model executes only when a change was requested.
							group.owner.setItemSelected(group.indexOf(this), !selected);
							getModel().execute();
							
						} else {
							if (!selected) {
								group.owner.setItemSelected(group.indexOf(this), true);
								getModel().execute();
							}
						}
					}
				}

			} else {
				// Dragging out while pressed cancels without selecting and returns false; other
				// events outside the bounds still return true.
				if (itemState == ItemState.PUSH) {
					itemState = ItemState.NORM;
					return false;
				}
			}
			
			return true;
			
		} else {
			// disabled
			itemState = ItemState.NORM;
			return false;
		}
	}
	
	@Override
	public boolean handleScroll(int delay, boolean slow, float factor, int x, int y, Gesture mouseInfo) {
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (itemState != ItemState.PUSH) {
					if (group.owner.multiSelect || !selected) {
						// A scroll gesture presses the item on a count above zero and completes
						// the selection when the count returns to zero, under the same rules as
						// the mouse path.
						if (mouseInfo.getCount() > 0) {
							itemState = ItemState.PUSH;

						} else {
							itemState = ItemState.NORM;
						}
						
					} else {
						// stay NORM, this item is an already selected one
						return false;
					}
					
				} else {
					if (mouseInfo.getCount() == 0) {
						itemState = ItemState.NORM;
						
						// change visible selection
						if (group.owner.multiSelect) {
							// toggle
							group.owner.setItemSelected(group.indexOf(this), !selected);
							getModel().execute();
							
						} else {
							if (!selected) {
								// trigger selection
								group.owner.setItemSelected(group.indexOf(this), true);
								getModel().execute();
							}
						}
					}
				}

			} else {
				if (itemState == ItemState.PUSH) {
					itemState = ItemState.NORM;
					return false;
				}
			}
			
			return true;
			
		} else {
			// disabled
			itemState = ItemState.NORM;
			return false;
		}
	}
	
	@Override
	public void layout() {
		// remember to NOT start in activated state
		itemState = ItemState.NORM;
	}

	@Override
	public IndexedModel getLayer() {
		return getModel();
	}

}
