/*
 * Text-holding component whose Labelled model defaults to the ToolkitHolder serializer; setText
 * requests a repaint only when the content actually changes.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.core.spi.view.Labelled;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A simple component holding a text.
 */
public class TextBox extends AbstractComponent implements TextInput {
	
	// ** member elements **
	
	private CharSequence text;
	
	public TextBox() {
		this(ToolkitHolder.getInstance().getSerializer());
	}

	public TextBox(CharSequence text) {
		this(ToolkitHolder.getInstance().getSerializer(), text);
	}

	public TextBox(Labelled model) {
		this(model, null);
	}
	
	public TextBox(Labelled model, CharSequence text) {
		super(model);
		if (text != null) this.text = text;
	}

	public Labelled getModel() {
		return (Labelled) super.getLayer();
	}

	@Override
	public void setLayer(Toolkit a) {
		// update our model
		setLayer(a.getSerializer());
	}

	@Override
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		boolean refresh = false;
		if (this.text != text) {
			// The same instance skips the repaint, and a switch to or from null repaints.
			// Otherwise equals decides: an equal String skips the repaint, but a StringBuilder
			// replacing a String with the same characters repaints, because String.equals rejects
			// other types.
			refresh = (this.text == null || text == null) || !this.text.equals(text);
		}
		this.text = text;
		
		// do we need to refresh?
		if (refresh) requestRepaint();
	}

	@Override
	public IndexedModel getLayer() {
		return getModel();
	}
	
}
