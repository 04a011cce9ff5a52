package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.TextWidget;

/**
 * A component that displays a text.
 */
public class TextValue extends AbstractComponent implements TextWidget {
	
	public TextValue() {
		this(ToolkitHolder.getInstance().getTicker());
	}
	
	public TextValue(CharSequence text) {
		this(ToolkitHolder.getInstance().getTicker(), text);
	}
	
	public TextValue(Ticker model) {
		this(model, null);
	}
	
	/**
	 * A null text leaves the field unset, so getText() returns null.
	 */
	public TextValue(Ticker model, CharSequence text) {
		super(model);
		if (text != null) {
			this.text = text;
		}
	}
	
	public Ticker getModel() {
		return (Ticker) super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit a_) {
		setLayer(a_.getTicker());
	}

	@Override
	public CharSequence getText() {
		return text;
	}
	
	/**
	 * The text to display. Repaints if the text changed.
	 * 
	 * @param text the text to set.
	 */
	public void setText(CharSequence text) {
		// Reference check first; then equals decides, and a change to or from null always counts
		// as a change.
		if (this.text != text) {  // also handles null
			boolean changed = ((this.text != null) && (text != null) ? (!this.text.equals(text)) : true);
			this.text = text;
			if (changed) requestRepaint();
		}
	}
	
	/**
	 * The length comes from the ticker model, not from the stored text.
	 */
	public int getLength() {
		return getModel().getCount();
	}

	// *** MODEL ***
	
	@Override
	public IndexedModel getLayer() {
		return getModel();
	}
	
	
	// *** IMPLEMENTATION: attributes ***
	
	// the displayed text
	private CharSequence text;
}
