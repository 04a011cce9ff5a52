/*
 * A container of mutually exclusive toggle items. It owns a single ToggleItemList child and
 * forwards input, bounds, timing and mode changes to it. Selection lives in each item's selected
 * flag. An item that is clicked calls back into setSelectedIndex, which clears every flag, sets
 * one and notifies the SelectionListener. Each item may carry select and unselect Actions, which
 * are activated or deactivated in step with the group's active flag.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.system.input.device.Key;
import com.elvovex.lib.boot.system.input.device.Keyboard;
import com.elvovex.lib.boot.system.input.device.PointerState;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.core.data.Choice;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.gui.skin.style.ContainerStyle;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.core.gui.skin.style.widget.button.ToggleGroupStyle;
import com.elvovex.lib.core.gui.skin.theme.Toolkit2;
import com.elvovex.lib.core.gui.widget.component.Element;
import com.elvovex.lib.core.gui.widget.component.StyledContainer;
import com.elvovex.lib.core.gui.widget.state.ButtonMode;
import com.elvovex.lib.core.logic.action.Action;

public class ToggleGroup extends StyledContainer  {

	private SelectionListener listener;
	private ToggleItemList items;
	
	/**
	 * Mirrors the last value given to setActive, so actions are switched only on a real transition
	 * and are not activated twice by repeated calls.
	 */
	private boolean active = false;
	
	public ToggleGroup() {
		this(Toolkit2.get().getToggleGroupStyle());
	}
	
	public ToggleGroup(int itemCount) {
		this(Toolkit2.get().getToggleGroupStyle(), itemCount);
	}
	
	public ToggleGroup(ToggleGroupStyle model) {
		// Default capacity of 32 items is passed on to the ToggleItemList.
		this(model, 32);
	}
	
	public ToggleGroup(ToggleGroupStyle model, int itemCount) {
		super(model);
		
		// items
		items = new ToggleItemList(model.getListStyle(), this, itemCount);
	}
	
	public ToggleGroupStyle getGroupModel() {
		return (ToggleGroupStyle)super.getContainerStyle();
	}

	@Override
	public void applySkin(ElementVisitor visitor) {
		setStyle(visitor.getToggleGroupStyle());
		items.applySkin(visitor);
	}
	
	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}
	
	public void addValues()	{
		// adds one item per available choice
		for (int i = 0; i < Choice.all().length; i++) {
			addItem(Choice.all()[i].toString());
		}
	}
	
	public void addItem(CharSequence text) {
		addItem(text, null, null);
	}
	
	public void addItem(CharSequence text, Action selectAction, Action unselectAction) {
		// Appending is an insert at the current child count.
		insertItem(items.getChildCount(), text, selectAction, unselectAction);
	}
	
	public void insertItem(int index, CharSequence text, Action selectAction, Action unselectAction) {
		// Actions of an item added to an already active group are activated at once, matching what
		// setActive would have done had the item been there earlier.
		if (active) {
			if (selectAction != null) {selectAction.activate();}
			if (unselectAction != null) {unselectAction.activate();}
		}
		ToggleItem item = new ToggleItem(items, text, selectAction, unselectAction);
		items.insertChild(index, item);
		// Positions are recomputed after each insert. For example, with three items at 0, 1, 2,
		// appending a fourth turns the old last item from 2 into 1.
		items.updatePositions();
		
		invalidate();
	}
	
	public int getSelectedIndex() {
		// Linear scan that returns the first selected item. It returns -1 when nothing is
		// selected, including for an empty group.
		for (int i = 0; i < items.getChildCount(); i++) {
			if (((ToggleItem)items.getChild(i)).isSelected()) {
				return i;
			}
		}
		return -1;
	}
	
	public void setSelectedIndex(int selectedIndex) {
		// Passing the current index does nothing and sends no notification.
		if (selectedIndex != getSelectedIndex()) {
			// clear current selection
			for (int i = 0; i < items.getChildCount(); i++) {
				((ToggleItem)items.getChild(i)).selected = false;
			}
			// A negative index clears every flag and leaves nothing selected, and the listener is
			// still notified.
			if (selectedIndex >= 0) {
				((ToggleItem)items.getChild(selectedIndex)).selected = true;
			}
			
			// notify listener
			if (listener != null) {
				// Flags are set before this call, so a listener calling getSelectedIndex sees the
				// new value.
				listener.onSelectionChanged();
			}
		}
	}
	
	@Override
	public HitTestable getStyle() {
		return getGroupModel();
	}

	@Override
	public int getPreferredWidth() {
		// Each preferred size is the larger of the style's value and the item list's value.
		return Math.max(getGroupModel().getPreferredWidth(), items.getPreferredWidth());
	}

	@Override
	public int getPreferredWidth(int preferredHeight) {
		return Math.max(getGroupModel().getPreferredWidth(preferredHeight), items.getPreferredWidth(preferredHeight));
	}

	@Override
	public int getPreferredHeight() {
		return Math.max(getGroupModel().getPreferredHeight(), items.getPreferredHeight());
	}

	@Override
	public int getPreferredHeight(int preferredWidth) {
		return Math.max(getGroupModel().getPreferredHeight(preferredWidth), items.getPreferredHeight(preferredWidth));
	}

	@Override
	public Element getChild(int index) {
		// The index is ignored, since the group exposes exactly one child, the item list.
		return items;
	}

	@Override
	public int getChildCount() {
		return 1;
	}
	
	@Override
	public Element getChildAt(int x, int y) {
		// Hit testing reaches the items only for points inside the group's own bounds; outside it
		// returns null.
		if (contains(x, y)) {
			return items.getChildAt(x, y);
		} else {
			return null;
		}
	}

	@Override
	public void setMode(ButtonMode mode) {
		super.setMode(mode);
		// The mode is pushed to the items through the list, so disabling the group also disables
		// each item's input handling.
		items.propagateMode(mode);
	}

	@Override
	public void setActive(boolean active) {
		// The base class and the item list always receive the call; only the action switching
		// below depends on a change.
		super.setActive(active);
		
		if (active != this.active) {
			// for internal state
			this.active = active;
			
			// activate or deactivate the item actions
			for (int i = 0; i < items.getChildCount(); i++) {
				// Select and unselect actions are both activated or both deactivated together,
				// regardless of which item is selected.
				Action select = ((ToggleItem)items.getChild(i)).selectAction;
				if (select != null) {
					if (active) {
						select.activate();
					} else {
						select.deactivate();
					}
				}
				Action unselect = ((ToggleItem)items.getChild(i)).unselectAction;
				if (unselect != null) {
					if (active) {
						unselect.activate();
					} else {
						unselect.deactivate();
					}
				}
			}
		}

		// propagate event to items
		items.setActive(active);
	}

	@Override
	public boolean onMouseMove(boolean rollover, boolean hasMoved, int x, int y) {
		// The group does no hit testing of its own for input; every event goes straight to the
		// list.
		return items.onMouseMove(rollover, hasMoved, x, y);
	}

	@Override
	public boolean onPointer(int id, boolean pressed, float pressure, int x, int y, PointerState pointer) {
		return items.onPointer(id, pressed, pressure, x, y, pointer);
	}
	
	@Override
	public void onMouseExit() {
		items.onMouseExit();
	}
	
	@Override
	public boolean onMouseWheel(float wheel) {
		return items.onMouseWheel(wheel);
	}

	@Override
	public void onKeyTyped(Keyboard event, char character) {
		items.onKeyTyped(event, character);
	}

	@Override
	public void onKey(Keyboard event, Key key, boolean press) {
		items.onKey(event, key, press);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// The list fills exactly the group's bounds.
		items.setBounds(x, y, width, height);
	}
	
	@Override
	public void update(TimeSource source) {
		// Timing updates and attachment are mirrored on the list so its children receive them too.
		super.update(source);
		this.items.update(source);
	}

	@Override
	public void attach(TimedSource object) {
		super.attach(object);
		this.items.attach(object);
	}

	@Override
	public void detach(TimedSource object) {
		super.detach(object);
		this.items.detach(object);
	}

	@Override
	public ContainerStyle getContainerStyle() {
		return getGroupModel();
	}

}
