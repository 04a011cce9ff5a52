package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.TextWidget;
import com.elvovex.lib.gui.container.Component;

/**
 * A component with a text that takes a renderer.
 */
public interface CaptionedControl extends Component, TextWidget {

	/**
	 * Lets callers supply the renderer that this control uses.
	 */
	public void setAction(Renderer action);
	
}
