package com.elvovex.lib.kit.ui.widget.control.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.gui.widget.event.change.TabChangeListener;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Tabbed panel: a row of tab buttons above the page of the selected tab. Selecting another tab
 * shows its page, highlights its button and tells the tab listener.
 */
public class Menu extends WeightedLinearLayout {

	private final WeightedLinearLayout tabs;
	private final AlignedPanel page;
	private final ObjectList<Component> items = new ObjectList<Component>(4);
	private final ObjectList<Handle> buttons = new ObjectList<Handle>(4);
	private int selected = -1;
	private TabChangeListener listener;

	public Menu() {
		super(QueueSlot.instance, Orientation.VERTICAL);
		tabs = UiFactory.newHorizontalStrip();
		page = UiFactory.newLayoutCell();
		addChild(tabs);
		addWeighted(page);
	}

	/**
	 * Adds a tab with the given title; its page is the given item. Nothing is selected by adding.
	 */
	public void addItem(Component item, CharSequence title) {
		Handle button = new Handle(title);
		button.setListener(new TabSelectAction(this, items.size()));
		items.add(item);
		buttons.add(button);
		tabs.addChild(button);
	}

	/**
	 * Shows the page of the tab at the index; selecting the tab already shown does nothing.
	 */
	public void select(int index) {
		if (index == selected) {
			return;
		}
		selected = index;
		page.setChild(items.get(index));
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).receiveEvent(i == index ? Enablement.ENABLED_HIGHLIGHTED : Enablement.ENABLED);
		}
		if (listener != null) {
			listener.run();
		}
	}

	/**
	 * Returns the page of the selected tab, or null before any tab is selected.
	 */
	public Component getSelected() {
		return (selected >= 0) ? items.get(selected) : null;
	}

	/**
	 * Sets the listener told about every change of the selected tab.
	 */
	public void setLayout(TabChangeListener listener) {
		this.listener = listener;
	}

}
