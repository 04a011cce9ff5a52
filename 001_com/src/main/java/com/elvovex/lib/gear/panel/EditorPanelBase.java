package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.ui.layout.view.ComponentFactory;
import com.elvovex.lib.ui.layout.view.ViewComponent;
import com.elvovex.lib.ui.layout.view.ViewContext;

/**
 * Base type for editor panels; the concrete type is chosen by the builder behind FACTORY.
 */
public abstract class EditorPanelBase extends ViewComponent {
	
	public static final ComponentFactory FACTORY = new EditorPanelFactory();

	protected EditorPanelBase(ViewContext context) {
		super(context);
	}
	
	/**
	 * Shows the given gear, with content as the image to draw.
	 */
	public abstract void setContent(GearHandle gear, Drawable content);
	
	public abstract void setSelected(boolean selected);
	
	public abstract void setEnabled(boolean editable);
	
	/**
	 * Sets the callback that receives this panel's actions.
	 */
	public abstract void setCallback(EditorCallback callback);
	
}
