package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.document.DocumentViews;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.kit.layout.view.Style;
import com.elvovex.lib.kit.layout.view.Styles;
import com.elvovex.lib.kit.layout.widget.Widget;
import com.elvovex.lib.kit.layout.widget.container.Holder;

/**
 * Holder-based list whose content is rebuilt on each bind.
 */
public class ListPanel extends ListView {

	private final Holder list;
	
	public ListPanel() {
		this(Styles.standard);
	}
	
	public ListPanel(Style parent) {
		super(parent);
		
		// create list
		list = Components.createHolder();		
	}

	@Override
	public Widget getWidget() {
		return list;
	}
	
	@Override
	public void bind(ViewContent config) {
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
