package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.document.DocumentViews;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.kit.layout.widget.container.Holder;
import com.elvovex.lib.gui.widget.ListView;

/**
 * Holder-based list whose content is rebuilt on each bind.
 */
public class ListPanel extends ListView {

	private final Holder list;
	
	public ListPanel() {
		this(Environment.standard);
	}
	
	public ListPanel(ViewCache parent) {
		super(parent);
		
		// create list
		list = UiFactory.createHolder();		
	}

	@Override
	public Component getWidget() {
		return list;
	}
	
	@Override
	public void ListView(ViewContent config) {
		// check if we got something and set contents
		if (config != null) {
			// A new supplier is built per config, so rebinding drops the old content.
			list.setContent(DocumentViews.create(new ServerInfoSupplier(this, config)));
		} else {
			// A null config clears the list rather than leaving stale content.
			list.setContent(null);
		}			
	}

}
