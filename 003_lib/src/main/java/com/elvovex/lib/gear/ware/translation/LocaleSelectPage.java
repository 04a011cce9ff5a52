/*
 * Page that shows a dropdown of locales inside an option menu with Remove and Cancel choices.
 * loadLocales stores the language cache and fills two lists: a model of Locale objects and a
 * dropdown of their native names. The listener reads the selection back through both lists and
 * removes the locale through the stored cache. paint draws only the menu, which carries the whole
 * layout as its label.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class LocaleSelectPage extends LocalePage {
	
	final OptionMenu menu;
	
	/**
	 * Null until loadLocales stores the cache; the listener uses it for removal.
	 */
	LanguageCache locales;
    final Dropdown localeList;
    /**
     * Holds the Locale objects at the same indices as the dropdown's display names.
     */
    final ObjectList localeModel;

	public LocaleSelectPage() {
		this(Environment.DEFAULT);
	}
	
	public LocaleSelectPage(ViewCache cache) {
		super(cache);
		
    	// create locale edit list
    	WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);

		// create locale list
		localeModel = new ObjectList(256);
		localeList = new Dropdown(getContext().getCursorHandler(), 256);
		localeList.setLabel(Messages.translate("Select[i18n]: Select") + "...");
		// One spanned row: a label cell aligned middle left, followed by the dropdown at relative
		// width 270.
		layout.addChild(UiFactory.newSpannedRow("-.", new Component[] { UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Locale[i18n]: Locale") + ": "))), UiFactory.newRelativeWidth(localeList, 270) }));

    	// create option menu
    	menu = new OptionMenu(getContext().getFontMetrics());
    	menu.setTitle("Locale: DEL");
    	menu.setLabels(new CharSequence[] { Messages.translate("Remove[i18n]: Remove"), Messages.translate("Cancel[i18n]: Cancel") } );
    	// The layout, split left by 8 and placed in a 440 by 270 grid, becomes the menu's label,
    	// so drawing the menu draws the list.
    	menu.setLabel(UiFactory.newGrid(UiFactory.newSplitLeft(layout, 8), 440, 270));
    	
    	// create listener
    	menu.setListener(new LocaleSelectListener(this));
	}
	
	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(menu);
	}
	
	@Override
	public void loadLocales(LanguageCache languages) {
		// store language cache
		this.locales = languages;
		
		// load locale list
    	this.localeModel.clear();
    	this.localeList.clear();
    	for (int i=0; i<languages.size(); i++) {
    		Locale locale = languages.getItemAt(i).getLabel();
    		this.localeModel.add(locale);
    		this.localeList.add(locale.getNativeName());
    	}
    	// No entry is preselected, so choosing Remove shows the no-selection message until the
    	// user picks a locale.
    	this.localeList.setSelectedIndex(-1);
	}

}
