/*
 * One entry in a combo box's popup list, holding its text and two icons and a pressed, rollover or
 * normal state. Mouse, touch and key events move that state, and a completed press commits the
 * selection back to the owning combo box: it writes the box's selected index, selects itself,
 * notifies the box's listener, collapses the list and repaints. The item reaches the box and the
 * entry list only through its owner group.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.core.gui.style.element.model.controls.ComboItemModel;
import com.elvovex.lib.core.gui.widget.component.Widget;
import com.elvovex.lib.core.image.bitmap.Picture;
import com.elvovex.lib.platform.input.event.Key;
import com.elvovex.lib.platform.input.event.KeyEvent;

/**
 * A single item within a combo box.
 * 
 */
public final class ComboItem extends Widget {

	/**
	 * The owner gives access both to the entry list and to the combo box whose selection and state
	 * this item writes.
	 */
	private TabGroup owner;
	
	/**
	 * Package-private so the combo box reads and replaces text and icons directly, for example in
	 * setItem.
	 */
	CharSequence text;
	Picture icon;
	Picture pressedIcon;
	
	// state
	private ItemState state = ItemState.NORMAL;
	
	/**
	 * The model is taken from the owning combo box's container, so owner.panel must already be
	 * set.
	 */
	ComboItem(TabGroup owner, CharSequence text, Picture icon, Picture pressedIcon) {
		super(owner.panel.getContainer().getItemModel());
		this.owner = owner;
		this.text = text;
		this.icon = icon;
		this.pressedIcon = pressedIcon;
	}
	
	public ComboItemModel getItemModel() {
		return (ComboItemModel)super.getModel();
	}
	
	@Override
	public void applyStyle(ElementVisitor visitor) {
		// Items are styled only through attachTo, driven by their owner group.
		throw new RuntimeException("Should not be called.");
	}
	
	void attachTo(ElementVisitor visitor, TabGroup owner) {
		// Re-reads the item model from the combo box's container, so items follow a model change
		// on the box.
		super.setModel(owner.panel.getContainer().getItemModel());
	}
	
	public CharSequence getText() {
		return this.text;
	}
	
	public Picture getIcon() {
		return this.icon;
	}
	
	public Picture getPressedIcon() {
		return this.pressedIcon;
	}
	
	public ItemState getState() {
		return this.state;
	}
			
	@Override
	public boolean handleMouse(boolean down, boolean secondary, int x, int y) {
		if (this.getMode() != com.elvovex.lib.core.gui.widget.state.ButtonMode.DISABLED) {
			if (this.contains(x, y)) {
				if (this.state != ItemState.PRESSED) {
					if (down || secondary) {
						this.state = ItemState.PRESSED;
					} else {
						this.state = ItemState.ROLLOVER;
					}
				} else {
					// Release after a press inside commits; the index comes from an identity
					// search in entries, so this item must still be in that list.
					if (!down && !secondary) {
						this.state = ItemState.NORMAL;
						this.getItemModel().reset();
						this.owner.panel.state = TabState.NORMAL;
						this.owner.panel.selectedIndex = this.owner.entries.indexOf(this);
						this.owner.entries.get(this.owner.panel.selectedIndex).select();
						if (this.owner.panel.listener != null) this.owner.panel.listener.onSelectionChanged();
						this.owner.collapse();
						this.owner.panel.repaint();
					}
				}
			} else {
				// only normal on release
				if (this.state == ItemState.PRESSED) {
					// Leaving the item while pressed drops the press and reports the event
					// unhandled; other enabled paths return true.
					this.state = ItemState.NORMAL;
					return false;
				}
			}
			return true;					
		} else {
			this.state = ItemState.NORMAL;
			return false;
		}
	}
	
	@Override
	public boolean handleTouch(int pointerId, boolean hover, float pressure, int x, int y, com.elvovex.lib.platform.input.event.PointerEvent event) {
		if (this.getMode() != com.elvovex.lib.core.gui.widget.state.ButtonMode.DISABLED) {
			if (this.contains(x, y)) {
				if (this.state != ItemState.PRESSED) {
					if (event.getPressedCount() > 0) {
						this.state = ItemState.PRESSED;
					} else {
						// Touch with no pressed pointer leaves NORMAL rather than ROLLOVER, unlike
						// the mouse path.
						this.state = ItemState.NORMAL;
					}
				} else {
					// For example, a touch down sets PRESSED, and the next event inside with zero
					// pressed pointers commits the selection.
					if (event.getPressedCount() == 0) {
						this.state = ItemState.NORMAL;
						this.getItemModel().reset();
						this.owner.panel.state = TabState.NORMAL;
						this.owner.panel.selectedIndex = this.owner.entries.indexOf(this);
						this.owner.entries.get(this.owner.panel.selectedIndex).select();
						if (this.owner.panel.listener != null) this.owner.panel.listener.onSelectionChanged();
						this.owner.collapse();
						this.owner.panel.repaint();
					}
				}
			} else {
				// only normal on release
				if (this.state == ItemState.PRESSED) {
					this.state = ItemState.NORMAL;
					return false;
				}
			}
			return true;					
		} else {
			this.state = ItemState.NORMAL;
			return false;
		}
	}
			
	@Override
	public void exit() {
		// Leaving the item always clears any press or rollover.
		this.state = ItemState.NORMAL;
	}
	
	@Override
	public void handleKey(KeyEvent event, Key key, boolean pressed) {
		// key released?
	    if (!pressed && (key == Key.ENTER || key == Key.SPACE)) {			
			this.state = ItemState.NORMAL;
			this.getItemModel().reset();
			this.owner.panel.state = TabState.NORMAL;
			this.owner.panel.selectedIndex = this.owner.entries.indexOf(this);
			this.owner.entries.get(this.owner.panel.selectedIndex).select();
			if (this.owner.panel.listener != null) this.owner.panel.listener.onSelectionChanged();
			this.owner.collapse();
			this.owner.panel.repaint();
		}
	}

	@Override
	public HitTestable getModel() {
		return this.getItemModel();
	}

}
