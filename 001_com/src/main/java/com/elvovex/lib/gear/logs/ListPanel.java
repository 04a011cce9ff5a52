/*
 * Shows bound content inside one layout cell, which is the panel's view. Each bind replaces the
 * cell's child. A non-null config starts a progress-tracked load through a ServerInfoSupplier
 * built from this panel and the config. A null config empties the cell.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.clipboard.DocumentEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;

public class ListPanel extends ListView {

	private final AlignedPanel list;
	
	public ListPanel() {
		this(Environment.DEFAULT);
	}
	
	public ListPanel(ViewCache parent) {
		super(parent);
		
		// create list
		list = UiFactory.newLayoutCell();		
	}

	@Override
	public Component getView() {
		return list;
	}
	
	@Override
	public void bind(ViewContent config) {
		// check if we got something and set contents
		if (config != null) {
			list.setChild(DocumentEditor.loadWithProgress(new ServerInfoSupplier(this, config)));
		} else {
			list.setChild(null);
		}			
	}

}
