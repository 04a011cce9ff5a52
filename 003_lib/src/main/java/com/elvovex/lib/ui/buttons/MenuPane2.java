/*
 * Single-child container of a PopupMenu2 that holds its ItemRow and handles gestures reaching the
 * pane itself. Preferred and per-axis sizes are the minimums reported by the LayoutSelector host.
 * Each mouse or scroll event is first offered, in absolute coordinates, to the owner's dispatch
 * method; if that declines, a two-step machine closes the pop-up, where a press sets dragged and
 * the following release closes the menu. While enabled every event counts as consumed, and a
 * successful dispatch resets dragged.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.LayoutSelector;

/**
 * The pane of the pop-up menu that holds the row of menu items.
 */
public final class MenuPane2 extends SingleChildContainer {
	
	final PopupMenu2 owner;
	final ItemRow row;
	private boolean dragged = false;
	
	MenuPane2(PopupMenu2 owner) {
		super(owner.getText().getBottom());
		this.owner = owner;
		this.row = new ItemRow(owner.getText().getLeft(), this);
		setChild(row);
	}
	
	public LayoutSelector getComponent() {
		return (LayoutSelector) super.getContainer();
	}
	
	@Override
	public void setLayer(Toolkit layer) {
		setLayer(layer, owner.getText().getBottom());
	}
	
	@Override
	public int getPreferredWidth() {
		return getComponent().getMinWidth();
	}

	@Override
	public int getWidthAt(int baseY) {
		return getComponent().getMinWidth(baseY);
	}

	@Override
	public int getPreferredHeight() {
		return getComponent().getMinHeight();
	}

	@Override
	public int getHeightAt(int baseX) {
		return getComponent().getMinHeight(baseX);
	}
	
	@Override
	public final Component componentAt(int posX, int posY) {
		// Falls back to the pane itself, so hit tests over empty space still reach this pane and
		// its close logic.
		Component component = super.componentAt(posX, posY);
		if (component == null) {
			return this;
		}
		else {
			return component;
		}
	}
	
	@Override
	public boolean handleMouse(boolean select, boolean valid, int mouseX, int mouseY, Gesture gesture) {
		// may not be disabled
		if (getState() != Enablement.DISABLED) {
			// clicks in the menu pane do escalate/hide
			if (owner.dispatchMouse(select, valid, getAbsoluteX() + mouseX, getAbsoluteY() + mouseY, gesture)) {
				// go back to initial state
				dragged = false;
			}
			else if (!dragged) {
				// A press outside any handled target arms the close; a plain move without a button
				// changes nothing.
				if (select || valid) {
					dragged = true;
				}
			}
			else {
				if (!select && !valid) {
					dragged = false;
					// trigger hiding of pop-up menu
					owner.close();
				}
			}
			
			return true;
		}
		else {
			// disabled
			return false;
		}
	}

	@Override
	public boolean handleScroll(int type, boolean select, float h, int scrollX, int scrollY, Gesture gesture) {
		// may not be disabled
		if (getState() != Enablement.DISABLED) {
			// clicks in the menu pane do escalate/hide
			if (owner.dispatchScroll(type, select, h, getAbsoluteX() + scrollX, getAbsoluteY() + scrollY, gesture)) {
				// go back to initial state
				dragged = false;
			}
			else if (!dragged) {
				// For scrolls a positive gesture count stands for the press step.
				if (gesture.getCount() > 0) {
					dragged = true;
				}
			}
			else {
				if (gesture.getCount() == 0) {
					dragged = false;
					// trigger hiding of pop-up menu
					owner.close();
				}
			}
			
			return true;
		}
		else {
			// disabled
			return false;
		}
	}
	
	@Override
	public void layout() {
		super.layout();
		// Lets the owner reset the component it was forwarding to, as SubMenu2.onDismiss does.
		owner.onDismiss();
	}
	
	@Override
	public void childRequestVisibility(Component child) {
		requestRepaint();
	}
	
	@Override
	public void setSize(int paddingX, int paddingY) {
		super.setSize(paddingX, paddingY);
		// After resizing, the host is told through onSelect.
		getComponent().onSelect();
	}

	@Override
	public RichModel getContainer() {
		return getComponent();
	}

	@Override
	public CompositeModel getLayer() {
		return getComponent();
	}


}
