/*
 * Builds a vertical statistics view of a language cache. It shows a header with the number of
 * languages and phrases, then one row per locator, sorted by descending second offset. Each row
 * gives the locator's name, language display name, compact code, and its second offset as a
 * percentage of its primary offset. generate clears the strip and rebuilds it on each call, so
 * repeated calls with the same or a new cache do not pile up rows. getView returns that same strip
 * throughout.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.ware.article.Locator;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

import java.util.Comparator;

public class BundleReport extends BundleReportBase {

	/**
	 * Shared by all reports; it puts nulls last and larger second offsets first.
	 */
	private static final Comparator comparator = new CountComparator(); 
	
	/**
	 * Created once per report and returned by getView, so callers keep one component whose
	 * children generate replaces.
	 */
	private final WeightedLinearLayout buffer = UiFactory.newVerticalStripSized(512);
	
	/**
	 * Uses Environment.DEFAULT as the view cache.
	 */
	public BundleReport() {
		this(Environment.DEFAULT);
	}

	public BundleReport(ViewCache cache) {
		super(cache);
	}

	@Override
	public Component getView() {
		return buffer;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void generate(LanguageCache cache) {
		// remove all
		buffer.removeAllChildren();
		
		// A null cache leaves the strip empty after the clear above.
		if (cache != null) {
			// map
			ObjectList locators = new ObjectList((int) cache.size());
			// Items are copied into a separate list, so the sort below reorders the copy and not
			// the cache.
			for (int i = 0; i < cache.size(); i++) {
				locators.add(cache.getItemAt(i));
			}

			// sort
			locators.sort(comparator);
			
			// overall count
			buffer.addChild(UiFactory.newCanvasHeight(8));

			// The language count is simply the number of items in the cache.
			Component languageCount = UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", new Component[] {
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("NumberOfLanguages[i18n]: Number of Languages") + ": ")),
					new TextValue(getContext().getTicker(), String.valueOf(cache.size()))}), 8, 8, 0, 0);
			buffer.addChild(languageCount);

			buffer.addChild(UiFactory.newCanvasHeight(4));

			// The phrase count is the primary offset of the cache's first item, read from the
			// cache rather than the sorted list; an empty cache shows 0 without calling getItemAt.
			Component itemCount = UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", new Component[] {
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("NumberOfPhrases[i18n]: Number of Phrases") + ": ")),
					new TextValue(getContext().getTicker(), String.valueOf(cache.size() > 0 ? cache.getItemAt(0).getPrimaryOffset() : 0))}), 8, 8, 0, 0);
			buffer.addChild(itemCount);

			buffer.addChild(UiFactory.newCanvasHeight(8));
			
			// counts
			buffer.addChild(new Slider3(getContext().getCamera()));
			// One Slider3 goes before the first row and one after each row, so n locators give n+1
			// separators.
			for (int i = 0; i < locators.size(); i++) {
				Locator locator = (Locator) locators.get(i);

				long total = locator.getPrimaryOffset();
				String column;
				// The product is formed before the division, so for 45 of 60 the value passed is
				// 10000*45/60 = 7500 with a divisor of 100.
				if (total != 0) {
					column = SuffixedFormat.percentFormat.formatRatio(10000 * locator.getSecondOffset() / total, 100);
				} else {
					column = SuffixedFormat.percentFormat.formatRatio(10000, 100);
				}
				
				// Relative widths 210, 110 and 45 hold the name, language name and compact code;
				// the percentage is right-aligned in the last cell. The language name is rendered
				// with a Locale built from that same language.
				Component labelCell = UiFactory.newRelativeHeight(
					UiFactory.newCellMiddleFillX(UiFactory.newSpannedRow("...-", new Component[] {
					UiFactory.newRelativeWidth(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), locator.getLabel().getName())), 210),
					UiFactory.newRelativeWidth(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), locator.getLabel().getLanguage().getDisplayName(Locale.of(locator.getLabel().getLanguage())))), 110),
					UiFactory.newRelativeWidth(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), locator.getLabel().getCompactCode())), 45),
					UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), column))})), 30);
				buffer.addChild(UiFactory.newSplitFour(labelCell, 8, 8, 0, 0));

				buffer.addChild(new Slider3(getContext().getCamera()));
			}			
		}
	}
	
}
