/*
 * Handles the option menu of the locale select page: option 0 removes the chosen locale, and any
 * other option closes the menu.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

class LocaleSelectListener implements OptionMenuListener {

	final LocaleSelectPage page;
	
	LocaleSelectListener(LocaleSelectPage page) {
		this.page = page;
	}
	
	@Override
	public void onAction() {
	}

	@Override
	public void onSelect(int index) {
		// Index 0 is the first label, Remove, as set by LocaleSelectPage.
		if (index == 0) {

			// check if we have selection
			if (page.localeList.getSelectedIndex() < 0) {
				Alerts.showMessage(Messages.translate("NoLocaleSelected[i18n]: No locale selected."));
				return;
			}

			// get the selected locale
			Locale locale = (Locale)page.localeModel.get(page.localeList.getSelectedIndex());
			
			// remove locale
			TextBlock text = Alerts.createText((CharSequence)(Messages.translate("removing[i18n]: removing") + "..."));
			// Removal goes through the stored language cache. The task gets this listener so it
			// can reach the page's menu, and the text so it can refresh it when done.
			page.locales.loadItem(new LocaleRemoveTask(this, text), locale);
			
		} else {
			page.menu.close();
		}
	}
	
}
