/*
 * Builds a framed panel containing a header label and a translate button wrapped in a
 * TranslatorView. showTranslations later attaches an editor to that view. The button caption is
 * localized when possible. Each showTranslations call asks the client's current server for its
 * translator, so setClient must be called before it.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.gfx.layout.align.HorizontalAlignment;
import com.elvovex.lib.base.gfx.layout.align.VerticalAlignment;
import com.elvovex.lib.base.locale.Language;
import com.elvovex.lib.base.locale.code.LanguageCode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.gui.element.component.control.Button;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.base.ui.gui.element.layout.container.Grid;
import com.elvovex.lib.base.ui.module.ModuleSetup;
import com.elvovex.lib.base.ui.module.ModuleSetups;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.translation.TranslationSet;
import com.elvovex.lib.gear.ware.translation.service.Translator;

public class TranslateApp extends TranslationAppBase {

	private FramedPanel panel;
	Session client;
	TranslateAppListener listener;
	
	private TranslationSet translations;
	
	TranslatorView translateButton; // stored so it can be updated when translations are shown

	public TranslateApp() {
		this(ModuleSetups.DEFAULT);
	}

	public TranslateApp(ModuleSetup setup) {
		super(setup);
		
		// setup layout
		Grid layout = Layouts.newSpacedGrid(4);
		layout.setHeader(Layouts.compact(Layouts.decorate(new TextFieldBase(getSkin().getTextStyle(), 
				Messages.translate("TranslateApp[i18n]: Translate App") + ":"))));
		
		Language lang = Language.getCurrent();
		String translate;
		// Uses the current language's own translate text only when a language is set, it is not
		// the default, and its code is neither English nor null. With English or no current
		// language, the caption is Translate... instead.
		if (lang != null &&
				(!Language.DEFAULT.equals(lang)) &&
				(LanguageCode.EN != lang.getCode()) && null != lang.getCode()) {
			translate = lang.getCode().getTranslateText() ;
		} else {
			translate = "Translate";
		}
		
		Button translateOnly = new Button(getSkin().getButtonStyle(), translate + "...");
		translateOnly.setListener(new TranslationEditorAction(this));
		
		// The view is bound to the TranslatorModule found through its factory and pinned to the
		// top right with small offsets.
		translateButton = new TranslatorView((TranslatorModule) findModule(TranslatorModule.FACTORY));
		translateButton.alignHorizontally(HorizontalAlignment.RIGHT, -5);
		translateButton.alignVertically(VerticalAlignment.TOP, 5);
		translateButton.setContent(Layouts.fixedWidth(translateOnly, 130));
		
		layout.add(translateButton);
		
		panel = new FramedPanel(getSkin().getPanelStyle(), layout);
	}

	@Override
	public Component getPanel() {
		return panel;
	}

	@Override
	public void setListener(TranslateAppListener listener) {
		this.listener = listener;
	}

	@Override
	public void setClient(Session client) {
		this.client = client;
	}
	
	@Override
	public void showTranslations(TranslationSet translations) {
		// the translator is fetched from the current server each time
		this.translations = translations;
		// Dereferences client, so this fails if setClient was never called.
		Translator translator = client.getServer().getTranslator();
		// When the server has no translator, the editor is set to null; the translations are still
		// stored.
		translateButton.setEditor(translator != null ? translator.createEditor(translations) : null, false);
	}
	
}
