/*
 * Base widget for translator views: subclasses receive a TranslationTarget through setTarget and a
 * translatable with its locale through translate, and the shared factory supplies their component
 * builder.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.ui.screen.ComponentFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.ui.screen.Widget;


/**
 * Base class of the translator views.
 */
public abstract class AbstractTranslator extends Widget {

	public static final ComponentFactory factory = new TranslatorFactory();
	
	protected AbstractTranslator(ViewCache layout) {
		super(layout);
	}
	
	public abstract void setTarget(TranslationTarget target);
	
	public abstract void translate(TranslatorPool translatable, Locale locale);

}
