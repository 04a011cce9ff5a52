/*
 * Handles the add-locale menu: choice 0 (Create) builds a Locale from the two dropdowns and sends
 * it to addLocales, and any other choice closes the dialog.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * The add Language listener.
 */
class AddLocaleListener implements OptionMenuListener {
    final Dropdown languageList;
    final Dropdown countryList;
    final AddLocaleDialog dialog;

    AddLocaleListener(AddLocaleDialog dialog, Dropdown languageList, Dropdown countryList) {
        this.dialog = dialog;
        this.languageList = languageList;
        this.countryList = countryList;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onSelect(int choice) {
        if(choice == 0) {
            // fetch language and country
            if(languageList.getSelectedIndex() > 0) {
                // Accepts "n/a" for the country and fails only when the selected index is
                // negative.
                if(countryList.getSelectedIndex() >= 0) {
                    // Example: language index 3 gives Language.all()[2]; country index 0 gives a
                    // null country, and index 1 gives Country.all()[0].
                    Locale locale = Locale.of(com.elvovex.lib.locale2.Language.all()[languageList.getSelectedIndex() - 1],
                        countryList.getSelectedIndex() >= 1 ? com.elvovex.lib.locale2.Country.all()[countryList.getSelectedIndex() - 1] : null);
                    // add language
                    TextBlock progress = Alerts.createText(Messages.translate("creating[i18n]: creating") + "...");
                    // The progress text and the listener go to AddLocaleTask, which closes the
                    // dialog on success.
                    dialog.cache7.addLocales(new AddLocaleTask(this, progress), locale);
                } else {
                    Alerts.showMessage(Messages.translate("NoCountryOrNASelected[i18n]: No country or 'n/a' selected."));
                }
            } else {
                Alerts.showMessage(Messages.translate("NoLanguageSelected[i18n]: No language selected."));
            }
        } else {
            // Any choice other than 0, such as Cancel at index 1, closes the dialog without
            // sending anything.
            dialog.dialog.close();
        }
    }

}
