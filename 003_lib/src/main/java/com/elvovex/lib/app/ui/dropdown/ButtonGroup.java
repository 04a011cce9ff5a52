/*
 * Row of selectable items built from ButtonItem children held in one ButtonList, which is the
 * group's only child and receives every forwarded input, layout, update and render call. Selection
 * lives in each item's selected flag and changes through setItemSelected, which enforces single
 * selection unless multiSelect is set and notifies the ChangeListener. While focused, the group
 * holds one retain on each item's onSelect and onDeselect surface. Inserting, updating, removing
 * and clearing items release or retain surfaces so each one stays balanced with focus.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.core.spi.view.Dock;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.ActionControl;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

public class ButtonGroup extends AbstractComponent implements ActionControl {

	private ChangeListener changeListener;

	/**
	 * Mirrors the last focus state seen by setFocused and decides whether item surfaces are
	 * currently retained.
	 */
	private boolean active = false;

	private ButtonList items;

	/**
	 * Package-visible so ButtonItem can choose between toggling and exclusive selection.
	 */
	boolean multiSelect = false;

	public ButtonGroup() {
		this(ToolkitHolder.getInstance().getSpellChecker());
	}

	public ButtonGroup(Dock model) {
		// The default gap of 32 becomes the ButtonList spacing between items.
		this(model, 32);
	}

	public ButtonGroup(Dock model, int gap) {
		super(model);
		items = new ButtonList(model.getPanel(), this, gap);
	}

	public Dock getModel() {
		return (Dock) super.getLayer();
	}

	@Override
	public void setLayer(Toolkit a) {
		// The group's own model is rebound first because ButtonList.setLayer reads the owner's
		// model panel.
		setLayer(a.getSpellChecker());

		// update all children
		items.setLayer(a);
	}

	public ButtonGroup setChangeListener(ChangeListener changeListener) {
		this.changeListener = changeListener;
		return this;
	}

	public int getItemCount() {
		return items.getChildCount();
	}

	public void addItem(CharSequence text) {
		addItemWithHandlers(text, null, null);
	}

	public void addItemWithHandlers(CharSequence text, Surface onSelect, Surface onDeselect) {
		insertItem(items.getChildCount(), text, onSelect, onDeselect);
	}

	public void insertItem(int pos, CharSequence text, Surface onSelect, Surface onDeselect) {
		// Retaining a new item's surfaces while active matches the retain every other item got on
		// focus, so the release on unfocus stays balanced.
		if (active) {
			if (onSelect != null) onSelect.retain();
			if (onDeselect != null) onDeselect.retain();
		}

		ButtonItem item = new ButtonItem(items, text, onSelect, onDeselect);
		items.insertChild(pos, item);

		// refresh
		requestRepaint();
	}

	public void replaceItemText(int pos, CharSequence text) {
		ButtonItem item = (ButtonItem) items.getChild(pos);
		// Passing the item's own surfaces makes updateItem see only a text change, so no surface
		// is retained or released.
		updateItem(pos, text, item.onSelect, item.onDeselect);
	}

	public void updateItem(int pos, CharSequence text, Surface onSelect, Surface onDeselect) {
		ButtonItem old = (ButtonItem) items.getChild(pos);

		// only do something if there are actually changes
		if (text != old.text || onSelect != old.onSelect || onDeselect != old.onDeselect) {
			Surface oldOnSelect = old.onSelect;
			Surface oldOnDeselect = old.onDeselect;

			// close old one
			if (active) {
				if (oldOnSelect != null && oldOnSelect != onSelect) oldOnSelect.release();
				if (oldOnDeselect != null && oldOnDeselect != onDeselect) oldOnDeselect.release();
			}

			// assign new text and events
			old.text = text;
			old.onSelect = onSelect;
			old.onDeselect = onDeselect;

			// open new one
			if (active) {
				if (onSelect != null && oldOnSelect != onSelect) onSelect.retain();
				if (onDeselect != null && oldOnDeselect != onDeselect) onDeselect.retain();
			}

			// potential size change
			requestRepaint();
		}
	}

	public void removeItem(int pos) {
		// Surfaces are released before the child is removed, while it can still be read; no change
		// notification is sent.
		if (active) {
			// close item's event
			Surface onSelect = ((ButtonItem) items.getChild(pos)).onSelect;
			if (onSelect != null) onSelect.release();
			Surface onDeselect = ((ButtonItem) items.getChild(pos)).onDeselect;
			if (onDeselect != null) onDeselect.release();
		}

		items.removeChildAt(pos);

		// refresh
		requestRepaint();
	}

	public void clearItems() {
		// Releases every item's surfaces before dropping all children, in the same way removeItem
		// does for one item.
		if (active) {
			for (int i=0; i<items.getChildCount(); i++) {
				// close item's event
				Surface onSelect = ((ButtonItem) items.getChild(i)).onSelect;
				if (onSelect != null) onSelect.release();
				Surface onDeselect = ((ButtonItem) items.getChild(i)).onDeselect;
				if (onDeselect != null) onDeselect.release();
			}
		}

		items.removeAllChildren();

		// refresh
		requestRepaint();
	}

	public void setItemStyle(int pos, Visibility visibility) {
		Component item = items.getChild(pos);

		item.setVisibility(visibility);

		// refresh
		requestRepaint();
	}

	public void setItemState(int pos, Enablement state) {
		Component item = items.getChild(pos);

		item.propagateState(state);

		// refresh
		requestRepaint();
	}

	public int getSelectedIndex() {
		return findFirstSelected();
	}

	public boolean isItemSelected(int pos) {
		ButtonItem item = (ButtonItem) items.getChild(pos);
		return item.isSelected();
	}

	public int findFirstSelected() {
		return findNextSelected(-1);
	}

	/**
	 * Scans from fromPos + 1 and returns -1 when nothing follows. Example with items 1 and 3
	 * selected: findNextSelected(1) gives 3 and findNextSelected(3) gives -1. findFirstSelected
	 * passes -1 to start the scan at 0.
	 */
	public int findNextSelected(int fromPos) {
		// find a selected item
		for (int i=fromPos+1; i<items.getChildCount(); i++) {
			if (((ButtonItem) items.getChild(i)).isSelected()) {
				return i;
			}
		}

		// not found
		return -1;
	}

	/**
	 * Does nothing, and sends no notification, when the item is already in the requested state. In
	 * single-select mode, selecting clears the first selected item's flag directly: with item 0
	 * selected, setItemSelected(2, true) leaves only item 2 selected and calls changed() once.
	 * Deselecting is allowed and can leave nothing selected.
	 */
	public void setItemSelected(int pos, boolean selected) {
		// check not already in required state
		if (((ButtonItem) items.getChild(pos)).isSelected() != selected) {
			// only one is allowed to be selected?
			if (!multiSelect && selected) {
				// find selected item to deselect first
				int item = findFirstSelected();
				// must have selected one available that is to be deselected
				if (item >= 0) {
					((ButtonItem) items.getChild(item)).selected = false;
				}
			}

			((ButtonItem) items.getChild(pos)).selected = selected;

			// notify
			if (changeListener != null) changeListener.changed();
		}
	}

	// == layouting ==

	@Override
	public int getPreferredWidth() {
		// Width is the larger of the model minimum and the list's need; for example, a minimum of
		// 40 and a list width of 120 gives 120.
		return MathUtil.max(getModel().getMinWidth(), items.getPreferredWidth());
	}

	@Override
	public int getWidthAt(int axis) {
		return MathUtil.max(getModel().getMinWidth(axis), items.getWidthAt(axis));
	}

	@Override
	public int getPreferredHeight() {
		return MathUtil.max(getModel().getMinHeight(), items.getPreferredHeight());
	}

	@Override
	public int getHeightAt(int axis) {
		return MathUtil.max(getModel().getMinHeight(axis), items.getHeightAt(axis));
	}

	// == containers ==

	@Override
	public Component getChild(int pos) {
		// Ignores pos: the list is the only child, matching a getChildCount of 1.
		return items;
	}

	@Override
	public int getChildCount() {
		return 1;
	}

	@Override
	public Component componentAt(int x, int y) {
		// A point outside the group returns null without asking the list.
		if (contains(x, y)) {
			return items.componentAt(x, y);
		} else {
			return null;
		}
	}

	// == states ==

	@Override
	public void receiveEvent(Enablement state) {
		super.receiveEvent(state);

		items.propagateState(state);
	}

	@Override
	public void setFocused(boolean active) {
		super.setFocused(active);
		
		// add/remove events if needed
		if (active != this.active) {
			// Surfaces change only on a real focus change, so repeated setFocused(true) calls
			// never retain twice; the list still receives the focus state every time.
			this.active = active;
			for (int i=0; i<items.getChildCount(); i++) {
				Surface onSelect = ((ButtonItem) items.getChild(i)).onSelect;
				if (onSelect != null) {
					if (active) {
						onSelect.retain();

					} else {
						onSelect.release();
					}
				}
				
				Surface onDeselect = ((ButtonItem) items.getChild(i)).onDeselect;
				if (onDeselect != null) {
					if (active) {
						onDeselect.retain();

					} else {
						onDeselect.release();
					}
				}
			}
		}

		// propagate state down the hierachy tree
		items.setFocused(active);
	}

	@Override
	public boolean handleMouse(boolean isDown, boolean isMove, int x, int y, Gesture gesture) {
		return items.handleMouse(isDown, isMove, x, y, gesture);
	}

	@Override
	public boolean handleScroll(int delay, boolean slow, float factor, int x, int y, Gesture gesture) {
		return items.handleScroll(delay, slow, factor, x, y, gesture);
	}

	@Override
	public void layout() {
		items.layout();
	}

	@Override
	public boolean handleZoom(float factor) {
		return items.handleZoom(factor);
	}

	@Override
	public boolean keyTyped(KeyState state, char code) {
		return items.keyTyped(state, code);
	}

	@Override
	public boolean keyPressed(KeyState state, Key key, boolean isDown) {
		return items.keyPressed(state, key, isDown);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		// The list occupies the same rectangle as the group.
		super.setBounds(x, y, width, height);
		items.setBounds(x, y, width, height);
	}

	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		items.setPosition(x, y);
	}

	@Override
	public void update(Clock clock) {
		// The group's own work runs before the list's, so the list renders over the group.
		super.update(clock);
		items.update(clock);
	}

	@Override
	public void renderAfter(Renderer renderer) {
		super.renderAfter(renderer);
		items.renderAfter(renderer);
	}

	@Override
	public void render(Renderer rend) {
		super.render(rend);
		items.render(rend);
	}

	@Override
	public IndexedModel getLayer() {
		return getModel();
	}

}
