/*
 * Shows a mode item as centred text inside a box coloured by its mode. setMode stores the colour
 * in the package field color, which ModeViewPainter reads at render time, and also hands it to the
 * shared style. setText goes straight to the painter view, which is also what getView returns.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A view for mode items.
 * 
 */
public class ModeView extends ModeElement {

	// local variables
	private final ItemStyleDef style = com.elvovex.lib.pipeline.ViewFactory.getInstance().createItemStyleDef();
	private final TextValue content;
	/**
	 * Opaque ARGB colour for the current mode; it stays zero until setMode is first called.
	 */
	int color;	
	
	/**
	 * Default constructor.
	 */
	public ModeView() {
		this(Environment.DEFAULT);
	}
	
	public ModeView(ViewCache resolver) {
		super(resolver);
				
		// add our style
		style.setHorizontalAlign(KerningMode.CENTRED);
		style.setVerticalAlign(KerningMode.CENTRED);
		
		// create view -> with painter
		content = new ModeViewPainter(this, style);
	}
	
	@Override
	public Component getView() {
		return content;
	}

	@Override
	public void setMode(Mode mode) {
		switch (mode) {
			case NONE: color = 0xff707070; break;
			case MODE: color = 0xff00a9ff; break;
			case MODE_POSITIVE: color = 0xff00ff00; break;
			case MODE_NEGATIVE: color = 0xffff6000; break;
			case MODE_NEGATIVE_PART: color = 0xffffea00; break;
			default:
				// Reached only for a Mode constant that has no case above.
				throw new RuntimeBootException("Type not implemented: " + mode);
		}
		
		style.setGravity(color);
	}

	@Override
	public void setText(CharSequence text) {
		content.setText(text);
	}
	
}
