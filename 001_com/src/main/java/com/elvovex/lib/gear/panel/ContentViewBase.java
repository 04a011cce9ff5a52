package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.base.ui.component.Skin;
import com.elvovex.lib.base.ui.component.WidgetComponent;
import com.elvovex.lib.base.ui.view.View;

/**
 * Base type for content panes; concrete ones come from the provider registered under FACTORY.
 */
public abstract class ContentViewBase extends WidgetComponent {

	public static final ComponentType FACTORY = new ContentViewFactory();
	
	protected ContentViewBase(Skin base) {
		super(base);
	}

	public abstract void setModel(View model);
	
}
