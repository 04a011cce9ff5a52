package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.base.ui.component.PanelComponent;
import com.elvovex.lib.app.ui.dropdown.EditorListener;
import com.elvovex.lib.gear.ware.data.BatchSource;

/**
 * Base type for popups; ToolPanel sets the listener first and then the content.
 */
public abstract class PopupBase extends PanelComponent {

	public static final ComponentType FACTORY = new PopupFactory();
	
	protected PopupBase(EditorListener base) {
		super(base);
	}

	public abstract void setListener(PopupListener listener);

	public abstract void setContent(BatchSource content);

}
