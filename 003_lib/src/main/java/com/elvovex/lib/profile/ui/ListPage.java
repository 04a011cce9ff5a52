/*
 * List view whose component is an AlignedPanel made once in the constructor and returned by every
 * getView call; the no-argument form uses Environment.DEFAULT.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;

public class ListPage extends BaseListView {

	private AlignedPanel list;

	public ListPage() {
		this(Environment.DEFAULT);
	}

	public ListPage(ViewCache context) {
		super(context);
		list = new AlignedPanel();
	}

	@Override
	public Component getView() {
		return list;
	}

}
