/*
 * Directory view whose page is two SizedLayout sections held by a VisibilityUpdater, which is
 * built with this view and a count of 2. The IconSheet passed in is kept in a final field, and the
 * shorter constructors pass null for it.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.IconSheet;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class ContainerView extends DirectoryView {
	
	private final WeightedLinearLayout layout;
	
	final SizedLayout firstSection;
	final SizedLayout secondSection;

    Boolean enabled;
    private final IconSheet callback;

	public ContainerView() {
		this(Environment.DEFAULT);
	}

	public ContainerView(ViewCache cache) {
    	this(cache, null);
	}

	
	public ContainerView(ViewCache cache, IconSheet callback) {
		super(cache);
		
		this.callback = callback;
		
		// construct page with sections
		firstSection = new SizedLayout();
		secondSection = new SizedLayout();


		// Children are added in order, so firstSection comes before secondSection in the layout.
		layout = new VisibilityUpdater(this, 2);
		layout.addChild(firstSection);
		layout.addChild(secondSection);

	}
	
	@Override
	public Component getView() {
		return layout;
	}

}
