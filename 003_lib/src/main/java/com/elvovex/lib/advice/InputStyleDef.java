/*
 * Binds an InputStyle to its lookup key. The ViewFactory constructor finds the style stored under
 * KEY and casts it to InputStyle before passing it up.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;

public class InputStyleDef extends TextRenderer implements MultiLineModel {

	public static final ComponentKey KEY = new ComponentKey();

	public InputStyleDef(ViewFactory viewFactory) {		
		this((InputStyle) viewFactory.find(KEY));
	}
	
	public InputStyleDef(InputStyle style) {
		super(style);
	}
	
}
