/*
 * Builds the menu panel: a vertical strip puts a weighted canvas above a MenuPanelBody that pads
 * and offsets a ChatLogPanel list. Lines chosen in the list go through MenuSelectionHandler to the
 * listener set here, and the body uses the enabled and locked flags to show or hide the side
 * panel.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.chat.ui.ChatLogPanel;
import com.elvovex.lib.gear.chat.ui.ChatViewBase;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.OffsetLayout;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The menu panel provides the user with a list of options to select.
 */
public class MenuPanel extends AbstractMenuPanel {

	public MenuPanel() {
		this(Environment.DEFAULT);
	}
	
	public MenuPanel(ViewCache context) {
		super(context);
		
		// set up view
		this.root = UiFactory.newVerticalStripSized(2);
		// The weighted canvas takes spare height, keeping the body at the bottom.
		this.root.addWeighted(UiFactory.newCanvas());
		this.scrollPane = new MenuPanelBody(this, getContext().getLayoutPolicy());
		this.root.addChild(this.scrollPane);
		this.list = new ChatLogPanel((ChatViewBase)this.resolve(ChatViewBase.FACTORY));
		this.list.setListener(new MenuSelectionHandler(this));
		this.scroller = UiFactory.newRelative(UiFactory.newSplitLeft(this.list, 8));
		this.scrollPane.setChild(this.scroller);
	}
	
	@Override
	public Component getView() {
		return root;
	}
	
	@Override
	public void setListener(MenuListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	private final WeightedLinearLayout root;

	final OffsetLayout scroller;
	final PaddedLayout scrollPane;

	final ChatLogPanel list;
	
	MenuListener listener;
	boolean enabled = true;
	/**
	 * True while the body has hidden the side panel; the panel starts unlocked.
	 */
	boolean locked = false;
	
}
