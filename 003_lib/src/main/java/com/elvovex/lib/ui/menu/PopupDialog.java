/*
 * A panel whose style is a PopupStyle, passed in directly or fetched from a ViewFactory under
 * descriptor, the key that PopupStyle.getDirection returns. setComponent records the Menu whose
 * position PopupPlacement reads, and getBody builds a new PopupPlacement for this dialog on each
 * call.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.ui.layout2.FrameBody;
import com.elvovex.lib.ui.layout2.FrameFocusListener;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;

public class PopupDialog extends PanelBase implements FrameBody {

	public static final ComponentKey descriptor = new ComponentKey();

	Menu style;
	
	public PopupDialog(ViewFactory factory) {
		// The cast fails with ClassCastException unless the factory maps descriptor to a
		// PopupStyle.
		this((PopupStyle) factory.find(descriptor));
	}
	
	public PopupDialog(PopupStyle popupStyle) {
		super(popupStyle);
	}

	public void setComponent(Menu style) {
		super.setContainer(style);
		this.style = style;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a Menu, or the cast throws ClassCastException.
		setComponent((Menu) widget);
	}

	@Override
	public FrameFocusListener getBody() {
		return new PopupPlacement(this);
	}

}
