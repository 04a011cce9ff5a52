package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.app.ui.dropdown.EditorListener;
import com.elvovex.lib.base.ui.component.WidgetComponent;
import com.elvovex.lib.gui.container.Component;

/**
 * Base type for content panes; concrete ones come from the provider registered under FACTORY.
 */
public abstract class ContentViewBase extends WidgetComponent {

	public static final ComponentType FACTORY = new ContentViewFactory();
	
	protected ContentViewBase(EditorListener base) {
		super(base);
	}

	public abstract void setModel(Component model);
	
}
