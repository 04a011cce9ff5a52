/*
 * Builds and runs the drop-down popup of a ComboBox: the constructor nests a ComboBoxView inside a
 * TabSelectionBar, which becomes the content of the TabScroller returned as the overlay. Styles
 * come from the owning ComboBox's container, not from the visitor, so restyling goes through
 * updateFrom. The reset method closes the popup, puts the ComboBox back into its normal state and
 * notifies its listener.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.core.ui.element.widget.Element;
import com.elvovex.lib.core.ui.element.widget.menu.Popup;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.EmptyScreen;
import com.elvovex.lib.core.ui.style.widget.control.selection.TabGroupStyle;
import com.elvovex.lib.app.cache.api.Context;

import java.util.ArrayList;
import java.util.List;

public final class TabGroup extends Popup {

	ComboBox panel;
	private TabScroller overlay; // pane that make up drop-down
	ComboBoxView layout;
	List entries; // store items
	
	TabGroup(ComboBox panel, int nrOfEntries) {
		super(panel.getContainer().getPopupStyle());
		this.panel = panel;
		
		// The capacity only presizes the list; it starts empty.
		entries = new ArrayList(nrOfEntries);
		layout = new ComboBoxView(panel.getContainer().getViewStyle());

		TabSelectionBar panelList = new TabSelectionBar(panel.getContainer().getScrollBarStyle(), layout);
		overlay = new TabScroller(this, panel);
		overlay.setContent(panelList);
	}

	public TabGroupStyle getTabModel() {
		return (TabGroupStyle) super.getContext();
	}
	
	@Override
    public void updateStyle(ElementVisitor t) {
		throw new RuntimeException("Should not be called.");
	}

	public void updateFrom(ElementVisitor t, ComboBox owner) {
		updateStyle(t, owner.getContainer().getPopupStyle());
		
		overlay.updateFrom(t, owner);
		// Every child is cast to ComboItem, so a child of any other type fails here with a
		// ClassCastException.
		for (int i = 0; i < getChildCount(); i++) {
			((ComboItem) getChild(i)).attachTo(t, this);
		}
	}
	
	@Override
	public void close() {
		super.close();
	}

	@Override
	public Element getOverlay() {
		return overlay;
	}
	
	public void reset() {
		close();
		panel.state = TabState.NORMAL;
		panel.invalidate();
		if (panel.listener != null) {
			panel.listener.popupClosed();
		}
	}
	
	@Override
	public Context getContext() {
		return getTabModel();
	}
	
	@Override
	public EmptyScreen getEmptyScreen() {
		return getTabModel();
	}
}
