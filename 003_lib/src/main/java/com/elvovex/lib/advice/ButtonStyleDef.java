/*
 * Binds a ButtonStyle to the key it is registered under. The ViewFactory constructor looks the
 * style up by KEY and casts it, failing with ClassCastException if another type is stored there.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;

public class ButtonStyleDef extends TextRenderer implements SingleLineModel {

	public static final ComponentKey KEY = new ComponentKey();

	public ButtonStyleDef(ViewFactory viewFactory) {		
		this((ButtonStyle) viewFactory.find(KEY));
	}
	
	public ButtonStyleDef(ButtonStyle style) {
		super(style);
	}
	
}
