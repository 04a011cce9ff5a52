package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.Screen;
import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.ui.layout2.Stage;

/**
 * An option menu from which one item can be selected. There is an optional component to display the current
 * selection.
 * 
 */
public class OptionMenu extends BaseMenu {
	
	/**
	 * Kept to compare by reference in setLabels, so passing the same array again rebuilds nothing.
	 */
	private CharSequence[] labels; 
	private final ObjectList items;
	private Component highlight; // a component (such as icon) that shows the current selection in a graphical way
	
	public OptionMenu() {
		this(ToolkitHolder.getInstance().getFontMetrics());
	}
	
	public OptionMenu(MessageType type, CharSequence title, CharSequence[] labels, Component highlight) {
		this(ToolkitHolder.getInstance().getFontMetrics(), type, title, labels, highlight, null, false);
	}

	public OptionMenu(ScreenPanel panel) {
		this(panel, null, null, null, null, null, false);
	}

	public OptionMenu(ScreenPanel panel, CharSequence title, CharSequence[] labels) {
		this(panel, null, title, labels, null, null, false);
	}

	public OptionMenu(ScreenPanel panel, MessageType type, CharSequence title, CharSequence[] labels, Component highlight) {
		this(panel, type, title, labels, highlight, null, false);
	}
	
	/**
	 * Highlight is attached before the items, so it sits ahead of them in the list; a null labels
	 * array leaves the menu empty.
	 */
	public OptionMenu(ScreenPanel panel, MessageType type, CharSequence title, CharSequence[] labels, Component highlight, OptionMenuListener instanceListener, boolean disabled) {
		super(panel);
		
		// initialize the lists
		this.items = new ObjectList(labels != null ? labels.length : 4);
		
		// set values
		setType(type);
		setTitle(title);
		setDisabled(disabled);
		if (highlight != null) {
			setLabel(highlight);
		}
		
		// add menu items
		setLabels(labels);
		
		// options listener
		setListener(instanceListener);
	}
	
	public ScreenPanel getComponent() {
		return (ScreenPanel) super.getScreenRoot();
	}
	
	@Override
	public void setLayer(Toolkit layer) {
		// Applies the font metrics before the base layer update; each item is then refreshed
		// through updateFrom, since OptionItem rejects setLayer.
		setHost(layer, layer.getFontMetrics());
		super.setLayer(layer);
		
		// headers
		for (int index=0; index < items.size(); index++) {
			OptionItem x = (OptionItem) items.get(index);
			x.updateFrom(layer, this);
		}
	}
	
	/**
	 * Shows the menu panel.
	 */
	@Override
	public void show() {
		super.show();
		
		// Only the first item gets attach; an empty menu skips it.
		if (items.size() >= 1) {
			((OptionItem) items.get(0)).attach();
		}
	}
	
	@Override
	public Component getLabel() {
		return highlight;
	}
	
	@Override
	public void setLabel(Component highlight) {
		// Removes the previous highlight first, so at most one highlight is ever a child of the
		// list.
		if (this.highlight != null) {
			getList().removeChild(this.highlight);
		}
		
		this.highlight = highlight;
		
		if (this.highlight != null) {
			getList().addChild(this.highlight);
		}
	}
	
	/**
	 * Sets the labels of the option items. This method clears out all previous items.
	 * @param labels the array of labels for the new items. 
	 */
	public void setLabels(CharSequence[] labels) {
		// Rebuilds only when a different array is passed; editing the same array in place and
		// passing it again changes nothing.
		if (labels != this.labels) {
			this.labels = labels;
			
			// clean up
			for (int index=0; index < items.size(); index++) {
				getList().removeChild((Component) items.get(index));
			}
			items.clear();
			
			// add menu items
			if (labels != null) {
				for (int index=0; index < labels.length; index++) {
					// Each action keeps its own index, so a selection reports the label's position
					// in the array.
					final int i = index; // i is effectively final
					OptionItem item = new OptionItem(this, labels[i]);
					item.setListener(new OptionSelectAction(this, i));
					items.add(item);
					getList().addChild(item);
				}
			}
			
			// set first item as default
			if (items.size() >= 1) {
				((OptionItem) items.get(0)).propagateState(Enablement.ENABLED_HIGHLIGHTED);
			}
		}
	}
	
	/**
	 * Index must be within the current items, or the list lookup fails.
	 */
	public void setItemState(int index, Enablement state) {
		((OptionItem) items.get(index)).propagateState(state);
	}

	/**
	 * Shows or hides one item; index must be within the current items, or the list lookup fails.
	 */
	public void setItemVisibility(int index, Visibility visibility) {
		((OptionItem) items.get(index)).setVisibility(visibility);
	}
	
	@Override
	public Screen getScreenRoot() {
		return getComponent();
	}

	@Override
	public Stage getGraphicPanel() {
		return getComponent();
	}

	@Override
	public Frame getSurface() {
		return getComponent();
	}

	@Override
	public EventSource getHost() {
		return getComponent();
	}
	

}
