/*
 * Builds a dialog with two dropdowns, language and country, and Create and Cancel buttons. Each
 * dropdown has "n/a" at index 0, so entry i stands for all()[i - 1] of Language or Country.
 * AddLocaleListener reads both selections and sends the new locale through the LanguageCache given
 * to setCache. paint draws the option menu.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public class AddLocaleDialog extends AddLocaleDialogBase {
    final OptionMenu dialog;
    /**
     * Set by setCache and read by AddLocaleListener when Create is chosen, so it must be set
     * before that choice.
     */
    LanguageCache cache7;

    /**
     * The add Language dialog.
     */
    public AddLocaleDialog() {
        // Uses the default environment as the view cache.
        this(Environment.DEFAULT);
    }

    public AddLocaleDialog(ViewCache viewCache) {
        super(viewCache);
        // Language
        WeightedLinearLayout languageLayout = UiFactory.newVerticalStripSized(8);
        // The capacity includes the leading "n/a" entry.
        Dropdown languageList = new Dropdown(getContext().getCursorHandler(), com.elvovex.lib.locale2.Language.all().length + 2);
        languageList.add(Messages.translate("n/a"));
        for(int i = 0; i < com.elvovex.lib.locale2.Language.all().length; i++) {
            com.elvovex.lib.locale2.Language language = com.elvovex.lib.locale2.Language.all()[i];
            // Each entry shows the language's local name followed by its display name in that
            // language's own locale.
            languageList.add(language.getLocalName() + " (" + language.getDisplayName(Locale.of(language)) + ")");
        }
        // Starts on "n/a", which the listener rejects with a "No language selected" message.
        languageList.setSelectedIndex(0);
        languageLayout.addChild(UiFactory.newSpannedRow("-.", new Component[] {
            UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Language[i18n]: Language") + ": "))),
            UiFactory.newRelativeWidth(languageList, 270)
        }));
        // Country
        Dropdown countryList = new Dropdown(getContext().getCursorHandler(), com.elvovex.lib.locale2.Country.all().length + 2);
        // Choosing "n/a" for the country is allowed and yields a locale with no country.
        countryList.add(Messages.translate("n/a"));
        for(int i = 0; i < com.elvovex.lib.locale2.Country.all().length; i++) {
            countryList.add(com.elvovex.lib.locale2.Country.all()[i].getName());
        }
        countryList.setSelectedIndex(0);
        languageLayout.addChild(UiFactory.newSpannedRow("-.", new Component[] {
            UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Country[i18n]: Country") + ": "))),
            UiFactory.newRelativeWidth(countryList, 270)
        }));

        // dialog
        dialog = new OptionMenu(getContext().getFontMetrics());
        dialog.setTitle("Locale: ADD");
        dialog.setLabels(new CharSequence[] {
            Messages.translate("Create[i18n]: Create"),
            Messages.translate("Cancel[i18n]: Cancel")
        });
        // Places the two rows in a 440 by 270 grid as the menu body.
        dialog.setLabel(UiFactory.newGrid(UiFactory.newSplitLeft(languageLayout, 8), 440, 270));
        // The listener gets both dropdowns so it can read their indices when a button is chosen.
        dialog.setListener(new AddLocaleListener(this, languageList, countryList));
    }

    @Override
    public void paint(Widget widget, int timeout, int leftClicks) {
        // Only the option menu is drawn; timeout and leftClicks are ignored.
        widget.draw(dialog);
    }

    /**
     * Stores the cache that addLocales is later called on.
     */
    @Override
    public void setCache(LanguageCache cache) {
        cache7 = cache;
    }

}
