/*
 * One segment of a ToggleGroup. It tracks its own ItemState2 from mouse and pointer events. On a
 * release over itself while unselected, it asks the owning group, reached through its
 * ToggleItemList, to select its index, and then fires the style's onSelected. The selected flag,
 * position and actions are package fields written directly by ToggleGroup and ToggleItemList.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.system.input.device.PointerState;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.core.gui.skin.style.widget.button.ToggleItemStyle;
import com.elvovex.lib.core.gui.widget.component.StyledComponent;
import com.elvovex.lib.core.gui.widget.state.ButtonMode;
import com.elvovex.lib.core.logic.action.Action;

public final class ToggleItem extends StyledComponent {

	/**
	 * Gives access to the owning ToggleGroup through owner and to this item's index through
	 * indexOf. Position is set by updatePositions: 0 for first, 1 for middle, 2 for last.
	 */
	private ToggleItemList group;
	
	// data
	int position;
	private CharSequence text;
	Action selectAction;
	Action unselectAction;
	
	private ItemState2 state = ItemState2.NORMAL;
	/**
	 * Written only by ToggleGroup.setSelectedIndex, never by the item itself.
	 */
	boolean selected = false;

	ToggleItem(ToggleItemList group, CharSequence text, Action selectAction, Action unselectAction) {
		// The style comes from the group, so the list's owner must already be set when an item is
		// built.
		super(group.owner.getGroupModel().getItemStyle());
		this.group = group;
		this.text = text;
		this.selectAction = selectAction;
		this.unselectAction = unselectAction;
	}

	public ToggleItemStyle getModel() {
		return (ToggleItemStyle)super.getStyle();
	}

	@Override
	public void applySkin(ElementVisitor visitor) {
		super.setStyle(group.owner.getGroupModel().getItemStyle());
	}
	
	public int getPosition() {
		return position;
	}

	public CharSequence getText() {
		return text;
	}
	
	public Action getSelectAction() {
		return selectAction;
	}
	
	public Action getUnselectAction() {
		return unselectAction;
	}

	public ItemState2 getState() {
		return state;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	@Override
	public boolean onMouseMove(boolean rollover, boolean hasMoved, int x, int y) {
		if (getMode() != ButtonMode.DISABLED) {
			if (contains(x, y)) {
				// test for mouse rollover, pressed, and released
				if (state != ItemState2.PRESSED) {
					// Input over the already selected item is ignored and returns false, so
					// clicking it cannot re-fire onSelected.
					if (selected) {
						return false;
					} else
					if (rollover || hasMoved) {
						state = ItemState2.PRESSED;
					} else {
						state = ItemState2.ROLLOVER;
					}
				} else
				if (!rollover && !hasMoved) {
					// On release the state goes back to NORMAL before selection. setSelectedIndex
					// notifies the group listener before the style's onSelected runs.
					state = ItemState2.NORMAL;
					// select this item in the owning group
					if (!selected) {
						group.owner.setSelectedIndex(group.indexOf(this));
						getModel().onSelected();
					}
				}
			} else {
				// Leaving bounds while PRESSED cancels the press and reports the event as not
				// consumed.
				if (state == ItemState2.PRESSED) {
					state = ItemState2.NORMAL;
					return false;
				}
			}
		} else {
			state = ItemState2.NORMAL;
			return false;
		}
		
		return true;
	}

	@Override
	public boolean onPointer(int id, boolean pressed, float pressure, int x, int y, PointerState pointer) {
		if (getMode() != ButtonMode.DISABLED) {
			if (contains(x, y)) {
				// test for mouse rollover, pressed, and released
				if (state != ItemState2.PRESSED) {
					if (selected) {
						return false;
					} else
					if (pointer.getPressedCount() > 0) {
						// Any pointer down arms the item, and a drop of the pressed count to zero
						// while PRESSED is the release.
						state = ItemState2.PRESSED;
					} else {
						state = ItemState2.NORMAL;
					}
				} else
				if (pointer.getPressedCount() == 0) {
					state = ItemState2.NORMAL;
					// select this item in the owning group
					if (!selected) {
						group.owner.setSelectedIndex(group.indexOf(this));
						getModel().onSelected();
					}
				}
			} else {
				if (state == ItemState2.PRESSED) {
					state = ItemState2.NORMAL;
					return false;
				}
			}
		} else {
			state = ItemState2.NORMAL;
			return false;
		}
		
		return true;
	}

	@Override
	public void onMouseExit() {
		// Leaving resets the state unconditionally, even mid-press, so a drag out and back in
		// needs a fresh press.
		state = ItemState2.NORMAL;
	}

	@Override
	public HitTestable getStyle() {
		return getModel();
	}
	
}
