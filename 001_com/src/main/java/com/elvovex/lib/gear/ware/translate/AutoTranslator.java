/*
 * Dialog-based translator: the constructor builds a dialog that holds a scrollable TranslationList
 * sized 480 by 290, with Update and Cancel buttons handled by AutoTranslatorListener. translate
 * loads a translatable and locale into the list, and setTarget records where results go; the
 * listener reads both when Update is chosen.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.ui.screen.Skin;
import com.elvovex.lib.core.ui.screen.Skins;
import com.elvovex.lib.core.ui.view.ModelVisitor;
import com.elvovex.lib.core.ui.view.container.scroll.ScrollBox;
import com.elvovex.lib.core.ui.view.container.scroll.Viewport;
import com.elvovex.lib.core.ui.view.dialog.Dialog;
import com.elvovex.lib.core.ui.view.panel.Panel;
import com.elvovex.lib.gear.ware.i18n.Translatable;

/**
 * The translator view to automatically translate Translatables.
 */
public class AutoTranslator extends AbstractTranslator {

	// our components
	Dialog dialog;
	TranslationList translation; // list with entries
	
	TranslationTarget target;
	
	public AutoTranslator() {
		this(Skins.DEFAULT);
	}
	
	public AutoTranslator(Skin layout) {
		super(layout);
				
		// build the dialog
		Panel panel = Components.createVertical(2);
		translation = new TranslationList((TranslationView) create(TranslationView.factory));
		panel.add(new ScrollBox(getSkin().getScrollStyle(), new Viewport(getSkin().getViewportStyle(), translation)));
		dialog = new Dialog(getSkin().getDialogStyle());
		dialog.setTitle(Localizer.get("AutoTranslator[i18n]: Auto Translator"));
		dialog.setContent(Components.withSize(panel, 480, 290));
		dialog.setButtons(new CharSequence[] {Localizer.get("Update[i18n]: Update"), Localizer.get("Cancel[i18n]: Cancel")});
		dialog.setListener(new AutoTranslatorListener(this));
	}

	/**
	 * Only the dialog is visited, so this widget draws nothing of its own and ignores the width
	 * and height.
	 */
	@Override
	public void accept(ModelVisitor visitor, int width, int height) {
		// dialog view
		visitor.visit(dialog);
	}
	
	@Override
	public void setTarget(TranslationTarget target) {
		// target stays null until set; choosing Update before then fails inside the listener,
		// which reports it through Alerts.
		this.target = target;
	}
	
	@Override
	public void translate(Translatable translatable, Locale locale) {
		translation.setEntry(translatable, locale);
	}
	
}
