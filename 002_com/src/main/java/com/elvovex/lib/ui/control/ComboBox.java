package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.Draggable;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.core.gui.style.element.model.controls.ComboBoxModel;
import com.elvovex.lib.core.gui.widget.component.PopupWidget;
import com.elvovex.lib.core.gui.widget.state.SizeHint;
import com.elvovex.lib.core.image.bitmap.Picture;
import com.elvovex.lib.platform.input.event.Key;
import com.elvovex.lib.platform.input.event.KeyEvent;
import com.elvovex.lib.platform.input.event.PointerEvent;

/**
 * A combo box control.
 * ComboBox provides a view of the list of items and a button to pop up the list.
 * 
 */
public class ComboBox extends PopupWidget {

	// selection listener
	ComboBoxListener listener;
	
	// logical combo box state
	TabState state = TabState.NORMAL;
	// selected item index, -1 if none
	int selectedIndex = -1;
	
	/// internals
	
	// title
	private CharSequence title;

	// popup items
	private TabGroup items;
	/**
	 * True only while active; icons are acquired exactly while this is set, so each insert,
	 * replace and remove must pair acquire and release against it.
	 */
	private boolean ownsItems = false;
	
	/**
	 * Creates the combo box with no title.
	 */
	public ComboBox() {
		this(com.elvovex.lib.core.gui.style.Toolkit2.getInstance().getComboBoxModel());
	}

	/**
	 * Creates the combo box with no title.
	 * @param capacity
	 */
	public ComboBox(int capacity) {
		this(com.elvovex.lib.core.gui.style.Toolkit2.getInstance().getComboBoxModel(), null, capacity);
	}

	/**
	 * Creates the combo box with the given title or null for no title.
	 * @param title
	 */
	public ComboBox(CharSequence title) {
		this(com.elvovex.lib.core.gui.style.Toolkit2.getInstance().getComboBoxModel(), title);
	}

	/**
	 * Creates the combo box with the given title or null for no title.
	 * @param title
	 * @param capacity
	 */
	public ComboBox(CharSequence title, int capacity) {
		this(com.elvovex.lib.core.gui.style.Toolkit2.getInstance().getComboBoxModel(), title, capacity);
	}

	/**
	 * Creates the combo box with no title using the given model.
	 * @param container
	 */
	public ComboBox(ComboBoxModel container) {
		this(container, null);
	}

	/**
	 * Creates the combo box with no title using the given model.
	 * @param container
	 * @param capacity
	 */
	public ComboBox(ComboBoxModel container, int capacity) {
		this(container, null, capacity);
	}

	/**
	 * Creates the combo box with the given title or null for no title using the given model.
	 * @param container
	 * @param title
	 */
	public ComboBox(ComboBoxModel container, CharSequence title) {
		// Default capacity of 32 items.
		this(container, title, 32);
	}

	/**
	 * Creates the combo box with the given title or null for no title using the given model.
	 * The capacity is at least 1.
	 * @param container
	 * @param title
	 * @param capacity
	 */
	public ComboBox(ComboBoxModel container, CharSequence title, int capacity) {
		super(container);
		this.title = title;
		// Clamped so a zero or negative capacity still builds a valid item group.
		if (capacity < 1) capacity = 1;
		this.items = new TabGroup(this, capacity);
	}
	
	public ComboBoxModel getContainer() {
		return (ComboBoxModel)super.getContainerModel();
	}
	
	/**
	 * Visits this combo box as well as all the items.
	 */
	@Override
	public void applyStyle(ElementVisitor visitor) {
		this.setModel(visitor.getComboBoxModel());
		this.items.updateFrom(visitor, this);
	}
	
	public void showPopup() {
		if (this.isDisplayed()) {
			this.openPopup(this.items);
		}
	}
	
	public void collapse() {
		this.items.collapse();
	}
	
	public ComboBoxListener getListener() {
		return this.listener;
	}
	
	public void setListener(ComboBoxListener listener) {
		this.listener = listener;
	}
	
	public CharSequence getTitle() {
		return this.title;
	}
	
	public void setTitle(CharSequence title) {
		this.title = title;
	}

	public int getItemCount() {
		return this.items.entries.size();
	}
	
	public CharSequence getItemText(int index) {
		if ((index >= 0) && (index < this.items.entries.size())) {
			return this.items.entries.get(index).text;
		} else {
			return null;
		}
	}

	public Picture getItemIcon(int index) {
		if ((index >= 0) && (index < this.items.entries.size())) {
			return this.items.entries.get(index).icon;
		} else {
			return null;
		}
	}

	public Picture getItemPressedIcon(int index) {
		if ((index >= 0) && (index < this.items.entries.size())) {
			return this.items.entries.get(index).pressedIcon;
		} else {
			return null;
		}
	}
	
	public void addItem(CharSequence text) {
		this.addItem(text, null, null);
	}

	public void addItem(CharSequence text, Picture icon) {
		this.addItem(text, icon, null);
	}
	
	public void addItem(CharSequence text, Picture icon, Picture pressedIcon) {
		this.insertItem(this.items.entries.size(), text, icon, pressedIcon);
	}
	
	public void insertItem(int index, CharSequence text, Picture icon, Picture pressedIcon) {
		if (this.ownsItems) {
			if (icon != null) icon.acquire();
			if (pressedIcon != null) pressedIcon.acquire();
		}
		ComboItem item = new ComboItem(this.items, text, icon, pressedIcon);
		// Inserting at or before the selected item moves selectedIndex along with that item.
		if ((this.selectedIndex >= 0) && (index <= this.selectedIndex)) this.selectedIndex++;
		this.items.entries.add(index, item);										   
		this.items.layout.insert(index, item, SizeHint.MIN);
		// content changed		
		this.repaint();
	}
	
	public void setItem(int index, CharSequence text, Picture icon) {
		this.setItem(index, text, icon, null);
	}
	
	/**
	 * The index is not range-checked; an invalid index throws from the list access.
	 */
	public void setItem(int index, CharSequence text, Picture icon, Picture pressedIcon) {
		if (this.ownsItems) {
			Picture oldIcon = this.items.entries.get(index).icon;
			if (oldIcon != null) oldIcon.release();
			Picture oldPressedIcon = this.items.entries.get(index).pressedIcon;
			if (oldPressedIcon != null) oldPressedIcon.release();
		}
		this.items.entries.get(index).text = text;
		this.items.entries.get(index).icon = icon;
		this.items.entries.get(index).pressedIcon = pressedIcon;
		if (this.ownsItems) {
			if (icon != null) icon.acquire();
			if (pressedIcon != null) pressedIcon.acquire();
		}
	}
	
	public void removeItem(int index) {
		// Deselect before removal while the index is still valid.
		if (this.selectedIndex == index) {
			this.items.entries.get(this.selectedIndex).deselect();
		}
		if (this.ownsItems) {
			Picture oldIcon = this.items.entries.get(index).icon;
			if (oldIcon != null) oldIcon.release();
			Picture oldPressedIcon = this.items.entries.get(index).pressedIcon;
			if (oldPressedIcon != null) oldPressedIcon.release();
		}
		this.items.entries.remove(index);
		this.items.layout.remove(index);
		// new selection
		if (index < this.selectedIndex) {
			this.selectedIndex--;
		} else if (index == this.selectedIndex) {
			if (index >= this.items.entries.size()) index = this.items.entries.size()-1;
			this.selectedIndex = index;
			if (this.selectedIndex >= 0) this.items.entries.get(this.selectedIndex).select();
			// notify listener
			if (this.listener != null) this.listener.onSelectionChanged();
		}
		// content changed		
		this.repaint();
	}
	
	public void clearItems() {
		if (this.getItemCount() > 0) {
			if (this.selectedIndex >= 0) this.items.entries.get(this.selectedIndex).deselect();
			if (this.ownsItems) {
				for (int i=0; i<this.items.entries.size(); i++) {
					Picture oldIcon = this.items.entries.get(i).icon;
					if (oldIcon != null) oldIcon.release();
					Picture oldPressedIcon = this.items.entries.get(i).pressedIcon;
					if (oldPressedIcon != null) oldPressedIcon.release();
				}
			}
			this.items.entries.clear();
			this.items.layout.clear();
			// Listener fires only if something was selected.
			int none = -1;
			if (none != this.selectedIndex) {
				this.selectedIndex = none;
				if (this.listener != null) this.listener.onSelectionChanged();
			}
			// content changed		
			this.repaint();
		}
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}
	
	public void setSelectedIndex(int index) {
		// Out-of-range values are clamped rather than rejected; anything below -1 means no
		// selection.
		if (index < -1) {
			index = -1;
		} else if (index >= this.items.entries.size()) {
			index = this.items.entries.size() - 1;			
		}
		if (index != this.selectedIndex) {
			 // un- and re-select			
			if (this.selectedIndex >= 0) this.items.entries.get(this.selectedIndex).deselect();
			this.selectedIndex = index;
			if (this.selectedIndex >= 0) this.items.entries.get(this.selectedIndex).select();
			// notify listener
			if (this.listener != null) this.listener.onSelectionChanged();			
			// needs redrawing
			this.repaint();
		}		
	}
		
	public TabState getState() {
		return this.state;
	}
	
	@Override
	public boolean isFocusable() {
		return (this.getMode() != com.elvovex.lib.core.gui.widget.state.ButtonMode.DISABLED);
	}
	
	/**
	 * Activates or deactivates the combo box; the item icons are only held while active 
	 * and the list is collapsed when deactivated.
	 */
	@Override
	public void setActive(boolean enabled) {
		super.setActive(enabled);
		// Only a real change toggles icon ownership, so repeated calls never double-acquire or
		// double-release.
		if (enabled != this.ownsItems) {
			this.ownsItems = enabled;
			for (int i=0; i<this.items.entries.size(); i++) {
				Picture icon = this.items.entries.get(i).icon;
				if (icon != null) {
					if (enabled) {
						icon.acquire();
					} else {
						icon.release();
					}
				}
				Picture pressedIcon = this.items.entries.get(i).pressedIcon;
				if (pressedIcon != null) {
					if (enabled) {
						pressedIcon.acquire();
					} else {
						pressedIcon.release();
					}
				}
			}
			// The popup is closed when inactive because the icons it shows are no longer held.
			if (!enabled) this.collapse();
		}		
	}

	@Override
	public boolean handleMouse(boolean down, boolean secondary, int x, int y) {
		if (this.getMode() != com.elvovex.lib.core.gui.widget.state.ButtonMode.DISABLED) {			
			if (this.contains(x, y)) {
				// With no items the popup never opens, and a press is not remembered.
				if (this.items.entries.size() >= 1) {
					if (this.state != TabState.PRESSED) {
						if (down || secondary) {
							this.state = TabState.PRESSED;
						} else {
							this.state = TabState.ROLLOVER;
						}
					} else {
						// only normal on release
						if (!down && !secondary) {
							// The model is prepared before the popup opens.
							this.state = TabState.POPUPED;
							this.getContainer().beforePopup();
							this.showPopup();
						}
					}
				} else {
					// no items to show
					this.state = TabState.NORMAL;
				}
			} else {
				// Leaving while pressed cancels; rollover is left as is.
				if (this.state == TabState.PRESSED) this.state = TabState.NORMAL;
			}
			return true;
		} else {
			this.state = TabState.NORMAL;
			return false;
		}		
	}
	
	@Override
	public boolean handleTouch(int pointerId, boolean hover, float pressure, int x, int y, PointerEvent event) {
		if (this.getMode() != com.elvovex.lib.core.gui.widget.state.ButtonMode.DISABLED) {			
			if (this.contains(x, y)) {
				if (this.items.entries.size() >= 1) {
					if (this.state != TabState.PRESSED) {
						if (event.getPressedCount() > 0) {
							this.state = TabState.PRESSED;
						} else {
							this.state = TabState.NORMAL;
						}
					} else {
						// only normal on release
						if (event.getPressedCount() == 0) {
							this.state = TabState.POPUPED;
							this.getContainer().beforePopup();
							this.showPopup();
						}
					}
				} else {
					// no items to show
					this.state = TabState.NORMAL;
				}
			} else {
				if (this.state == TabState.PRESSED) this.state = TabState.NORMAL;
			}
			return true;
		} else {
			this.state = TabState.NORMAL;
			return false;
		}		
	}
	
	@Override
	public void exit() {
		// Leaving does not reset POPUPED, so an open popup keeps its state.
		if (this.state != TabState.POPUPED) this.state = TabState.NORMAL;
	}

	@Override
	public void handleKey(KeyEvent event, Key key, boolean pressed) {
		// Key press arms and key release opens, matching pointer behaviour; other keys are
		// ignored.
		if ((key == Key.ENTER) || (key == Key.SPACE)) {
			if (this.items.entries.size() >= 1) {
				if (pressed) {
					this.state = TabState.PRESSED;
				} else {
					this.state = TabState.POPUPED;
					this.getContainer().beforePopup();
					this.showPopup();
				}
			} else {
				// no items to show
				this.state = TabState.NORMAL;
			}
		}
	}
	
	@Override
	public Draggable getContainerModel() {
		return this.getContainer();
	}
	
	@Override
	public HitTestable getModel() {
		return this.getContainer();
	}

}
