/*
 * Builds a dialog-style panel: a TranslateSettings view inside a scrolling framed strip becomes
 * the body of an OptionMenu with Update and Cancel buttons. UpdateButtonListener reads the
 * settings and listener fields, so they stay package-private and shared with it; translate pushes
 * a translator and language into the settings view.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

/**
 * The panel with buttons to select the translator and the languages.
 */
public class AutoTranslator extends TranslatorBase {

	OptionMenu optionMenu;
	TranslateSettings settings;
	ConfigListener listener;

	public AutoTranslator() {
		this(Environment.DEFAULT);
	}
	
	public AutoTranslator(ViewCache context) {
		super(context);

		WeightedLinearLayout strip = UiFactory.newVerticalStripSized(2);
		
		// translate settings
		settings = new TranslateSettings((TranslatePanelBase)resolve(TranslatePanelBase.FACTORY));
		strip.addWeighted(new FramedPanel(getContext().getColorScheme(), new ScrollView(getContext().getGestureDetector(), settings)));

		optionMenu = new OptionMenu(getContext().getFontMetrics());
		optionMenu.setTitle(Messages.translate("AutoTranslator[i18n]: Auto Translator"));
		// The strip is wrapped in a 480 by 290 grid that serves as the menu's body.
		optionMenu.setLabel(UiFactory.newGrid(strip, 480,  290));
		// Label order matters: UpdateButtonListener treats option 0 as Update and any other option
		// as Cancel.
		optionMenu.setLabels(new CharSequence[] {Messages.translate("Update[i18n]: Update"), Messages.translate("Cancel[i18n]: Cancel")});
		optionMenu.setListener(new UpdateButtonListener(this));
	}

	@Override
	public void paint(Widget g, int x, int y) {
		// Only the option menu is drawn; x and y are not used.
		g.draw(optionMenu);
	}

	@Override
	public void setListener(ConfigListener listener) {
		this.listener = listener;
	}

	@Override
	public void translate(TranslatorPool translator, Locale language) {
		settings.apply(translator, language);
	}

}
