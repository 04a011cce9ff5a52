/*
 * Window that shows a model resolved from the default delegating view for the add-locale dialog
 * key and hands that model the language cache at construction. show builds the window and passes
 * it to the current UI factory to draw. getPainter returns the superclass's painter cast to
 * AddLocaleDialogBase.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public class BundleEditorWindow extends ViewProvider {

	public BundleEditorWindow(LanguageCache cache) {
		this((AddLocaleDialogBase)DelegatingView.DEFAULT.resolve(AddLocaleDialogBase.FACTORY), cache);
	}
	
	public BundleEditorWindow(AddLocaleDialogBase model, LanguageCache cache) {
		super(model);
		
		// init
		model.setCache(cache);
	}

	public AddLocaleDialogBase getModel() {
		return (AddLocaleDialogBase) super.getPainter();
	}
	
	// -- static --
	
	public static void show(LanguageCache cache) {
		BundleEditorWindow window = new BundleEditorWindow(cache);
		UiFactory.getCurrent().draw(window);
	}
	
	
	// -- Painter --
	
	@Override
	public Painter getPainter() {
		return getModel();
	}
	
}
