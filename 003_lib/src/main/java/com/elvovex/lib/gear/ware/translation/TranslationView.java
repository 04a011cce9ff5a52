package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

/**
 * Base painter for translation views. Subclasses get the language data through process.
 */
public abstract class TranslationView extends Painter {

	// key by which this view type is created and looked up
	public static final ViewKey factory = new TranslationViewKey();

	protected TranslationView(ViewCache view) {
		super(view);
	}
	
	public abstract void process(LanguageCache language);
	
}
