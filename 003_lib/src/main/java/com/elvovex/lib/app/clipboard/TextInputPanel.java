/*
 * TextInputBase painter that draws a titled button panel. The panel wraps a DocumentEditor panel
 * built around a dropdown button. setInput sets the text as the panel title and the rich text as
 * the inner button's image.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;

public class TextInputPanel extends TextInputBase {

	private final Button panel;
	/**
	 * Built during field initialization from the context's sensors, before the constructor wraps
	 * it in the panel.
	 */
	private final com.elvovex.lib.app.ui.dropdown.Button list = new com.elvovex.lib.app.ui.dropdown.Button(getContext().getSensors());
	
	public TextInputPanel() {
		this(Environment.DEFAULT);
	}
	
	public TextInputPanel(ViewCache viewCache) {
		super(viewCache);
		
		panel = new Button(getContext().getLayoutMetrics());
		
		panel.setLabel(UiFactory.newWithMargin(DocumentEditor.createPanel(list), 490));
	}
	
	@Override
	public void paint(Widget widget, int screenWidth, int screenHeight) {
		// Draws the same panel on every paint; the screen size is not used.
		widget.draw(panel);
	}
	
	@Override
	public void setInput(CharSequence sequence, RichText richText) {
		panel.setTitle(sequence);
		list.setImage(richText);
	}
}
