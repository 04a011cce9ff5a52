/*
 * Single entry of a pop-up menu row that turns pointer and scroll gestures into state changes and
 * actions. State moves among NORM, ROLL, PUSH and OPEN; entering or pressing an item that has a
 * sub-group opens it in the owning PopupMenu2's shared SubMenu2, while a release over a pushed
 * item without a group activates its Item and closes the whole pop-up if that item is focusable.
 * ItemRow.update supplies submenu, and update here turns its enabled flag into the component's
 * enablement.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.LayoutListener;

/**
 * A menu button. This is a specific implementation of the button that reacts and
 * looks like menus usually do.
 */
public final class MenuItem3 extends AbstractComponent {
	
	ItemState2 state = ItemState2.NORM;
	final ItemRow group;
	
	Item submenu = null;
	
	MenuItem3(ItemRow group) {
		super(group.owner.owner.getText().getRight());
		this.group = group;
	}

	public LayoutListener getComponent() {
		return (LayoutListener) super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit layer) {
		setLayer(group.owner.owner.getText().getRight());
	}
	
	public Item getSubmenu() {
		return submenu;
	}
	
	public ItemState2 getItemState() {
		return state;
	}
	
	/**
	 * Puts every sibling back to NORM and hides any open sub-menu, so only this item shows a
	 * highlight or owns the sub-menu.
	 */
	private void resetGroup() {
		for (int i=0, count=group.getChildCount(); i < count; i++) {
			MenuItem3 item = group.getItem(i);
			if (item != this) {
				item.state = ItemState2.NORM;
			}
		}
		
		if (group.owner.owner.subMenu != null) {
			group.owner.owner.subMenu.hide2();
		}
	}
	
	@Override
	public boolean handleMouse(boolean select, boolean valid, int mouseX, int mouseY, Gesture gesture) {
		// may not be disabled
		if (getState() != Enablement.DISABLED) {
			if (this.contains(mouseX, mouseY)) {
				if ((state == ItemState2.PUSH) || (state == ItemState2.OPEN)) {
					// A release, neither select nor valid, over an already pushed or open item
					// completes the click.
					if (!select && !valid) {
						// ok, choose action
						if (submenu.getGroup() != null) {
							// open the sub-menu again
							if (state != ItemState2.OPEN) {
								getComponent().onChange();
								state = ItemState2.OPEN;
								openSubmenu(submenu.getGroup());
							}
						}
						else {
							// trigger selected action
							getComponent().onChange();
							state = ItemState2.NORM;
							// State goes back to NORM before activation so the item is not left
							// pressed.
							submenu.activate();
							if (submenu.isFocusable()) {
								group.owner.owner.close();
							}
						}
					}
					else {
						// keep pressed (to toggle back to normal again)
					}
				}
				else {
					// Entering from NORM or ROLL clears the siblings first, whether or not a
					// button is down.
					resetGroup();
					if (submenu.getGroup() != null) {
						state = ItemState2.OPEN;
						openSubmenu(submenu.getGroup());
					}
					else {
						// normal effect
						if (!select && !valid) {
							// rollover (we change nothing right now)
							state = ItemState2.ROLL;
						}
						else {
							state = ItemState2.PUSH;
						}
					}
				}
			}
			else {
				// Leaving while pushed cancels the press and reports the event unhandled; any
				// other state keeps its look and returns true.
				if (state == ItemState2.PUSH) {
					state = ItemState2.NORM;
					return false;
				}
			}
			return true;
		}
		else {
			state = ItemState2.NORM;
			return false;
		}
	}
	
	@Override
	public boolean handleScroll(int type, boolean select, float h, int scrollX, int scrollY, Gesture gesture) {
		// may not be disabled
		if (getState() != Enablement.DISABLED) {
			if (this.contains(scrollX, scrollY)) {
				if ((state == ItemState2.PUSH) || (state == ItemState2.OPEN)) {
					// A gesture count of zero marks the end of the scroll gesture and plays the
					// role of the mouse release.
					if (gesture.getCount() == 0) {
						// ok, choose action
						if (submenu.getGroup() != null) {
							// open the sub-menu again
							if (state != ItemState2.OPEN) {
								getComponent().onChange();
								state = ItemState2.OPEN;
								openSubmenu(submenu.getGroup());
							}
						}
						else {
							// trigger selected action
							getComponent().onChange();
							state = ItemState2.NORM;
							submenu.activate();
							if (submenu.isFocusable()) {
								group.owner.owner.close();
							}
						}
					}
					else {
						// keep pressed (to toggle back to normal again)
					}
				}
				else {
					if (gesture.getCount() > 0) {
						state = ItemState2.PUSH;
					}
					else {
						state = ItemState2.NORM;
					}
				}
			}
			else {
				if (state == ItemState2.PUSH) {
					state = ItemState2.NORM;
					return false;
				}
			}
			return true;
		}
		else {
			state = ItemState2.NORM;
			return false;
		}
	}
	
	@Override
	public void layout() {
		// SubMenu2 calls this when the pointer moves to another component; hover and press are
		// cleared, but an item with its sub-menu open stays OPEN.
		if (state != ItemState2.OPEN) {
			state = ItemState2.NORM;
		}
	}
	
	@Override
	public void update(Clock clock) {
		// enable/disable
		if (submenu != null) {
			// A missing item disables the entry, so both handlers skip it.
			propagateState(submenu.isEnabled() ? Enablement.ENABLED : Enablement.DISABLED);
		}
		else {
			propagateState(Enablement.DISABLED);
		}
		super.update(clock);
	}
	
	/**
	 * The owning pop-up keeps one SubMenu2, created on first use and hidden before reuse. It is
	 * drawn one pixel left of this item's right edge and two pixels above its top: an item at x
	 * 10, width 80, y 40 gives 89 and 38.
	 */
	private void openSubmenu(ItemGroup submenu) {
		// open sub-menu at the correct position
		if (group.owner.owner.subMenu != null) {
			group.owner.owner.subMenu.hide2();
		}
		else {
			group.owner.owner.subMenu = new SubMenu2(group.owner.owner);
		}
		group.owner.owner.subMenu.setListener(submenu);
		group.draw(group.owner.owner.subMenu, getAbsoluteX() + getWidth() - 1, getAbsoluteY() - 2);
	}

	@Override
	public IndexedModel getLayer() {
		return getComponent();
	}

}
