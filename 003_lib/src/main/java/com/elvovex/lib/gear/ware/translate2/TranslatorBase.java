/*
 * Abstract view type for translator panels, registered under the FACTORY view key; subclasses such
 * as AutoTranslator take a ConfigListener and receive the translator and language to show.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

/**
 * Base class for translator views.
 */
public abstract class TranslatorBase extends Painter {
	
	protected TranslatorBase(ViewCache context) {
		super(context);
	}
	
	public static final ViewKey FACTORY = new TranslatorFactory();
	
	public abstract void setListener(ConfigListener listener);
	
	/**
	 * Set the translator and the language.
	 */
	public abstract void translate(TranslatorPool translator, Locale language);
	
}
