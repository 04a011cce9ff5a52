/*
 * Turns traffic counters into a vertical document of charts. generate clears the panel and builds
 * one ChartData per view: country bars and a country map, language bars, continent bars with a map
 * of continent totals, platform bars and market bars. It then adds headed sections that render
 * each chart, a summary paragraph and two CSV download buttons. The panel is created once per
 * instance and returned by getDocument, so each generate call replaces what the previous call
 * showed.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.geo.continent.Continent;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.base.geo.world.Language;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.gui.module.ModuleBases;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.gui.widget.Component;
import com.elvovex.lib.base.gui.widget.element.basic.Button;
import com.elvovex.lib.base.gui.widget.element.basic.Heading;
import com.elvovex.lib.base.gui.widget.element.basic.Label;
import com.elvovex.lib.base.gui.widget.element.frame.Section;
import com.elvovex.lib.base.gui.widget.layout.Panel;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.ChartRenderer;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.chart.render.BarRenderer;
import com.elvovex.lib.chart.render.MapRenderer;
import com.elvovex.lib.shape.map.ShapeGroup;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.text.Markup;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.gear.account.TrafficCounters;

public class StatisticsDocumentTask extends StatisticsTaskFactoryBase {
	
	/**
	 * A single panel reused across generate calls. getDocument always returns this same object, so
	 * a caller holding it sees the content change after each generate.
	 */
	private Panel document = UiFactory.newVerticalStripSized(32);
	
	public StatisticsDocumentTask () {
		super(ModuleBases.STATISTICS);
	}
	
	@Override
	public Component getDocument() {
		return document;
	}
	
	/**
	 * Empties the panel before rebuilding, so repeated calls replace the content rather than
	 * append to it. The total argument is used only in the summary text, and map is the shape
	 * group handed to both map renderers.
	 */
	@Override
	public void generate(TrafficCounters statistics, long total, ShapeGroup map) {
		// generate document
		document.clear();

		// build country bar chart
		ChartData barWorld = new ChartData(1, Country.getAll().length);
		// Two parallel country datasets: barWorld gets only the counted entries, while mapWorld
		// also receives a zero row for every other country, so the map has a value for each one.
		ChartData mapWorld = new ChartData(1, Country.getAll().length);
		barWorld.getSeries(0).setName(Messages.translate("Count[i18n]: Count"));
		mapWorld.getSeries(0).setName(Messages.translate("Count[i18n]: Count"));
		// Each counter entry adds one row to both datasets with the same count, in the order the
		// counters return them.
		for (int index = 0; index < statistics.getAccountCount(); index++) {
			Pair<Country, Long> entry = statistics.getAccountEntry(index);
			Row row = barWorld.addRow();
			Row pin = mapWorld.addRow();
			// A null country becomes an unknown bar with no unit; the matching map row gets the
			// count but no label or unit.
			if (entry.getFirst() != null) {
				row.setLabel(entry.getFirst().getName());
				row.setUnit(entry.getFirst().getCode());
				pin.setLabel(entry.getFirst().getName());
				pin.setUnit(entry.getFirst().getCode());
			} else {
				row.setLabel(Messages.translate("unknown[i18n]: unknown"));
				row.setUnit(null);
			}
			row.setValue(0, entry.getSecond()); // count
			pin.setValue(0, entry.getSecond()); // count
		}
		
		// generate all other countries
		for (int countryIndex = 0; countryIndex < Country.getAll().length; countryIndex++) {
			// Countries without an account entry get a zero row on the map only. Example: with
			// entries for three known countries and no unknown entry, mapWorld ends with one row
			// per country in getAll.
			Country country = Country.getAll()[countryIndex];
			if (!statistics.hasAccount(country)) {
				Row pin = mapWorld.addRow();
				pin.setLabel(country.getName());
				pin.setUnit(country.getCode());
				pin.setValue(0, 0l);
			}
		}
		
		// build language statistics chart
		ChartData barLanguage = new ChartData(1, Language.getAll().length);
		barLanguage.getSeries(0).setName(Messages.translate("Count[i18n]: Count"));
		// Languages follow the country pattern, but only counted languages get rows; there is no
		// zero filling.
		for (int index = 0; index < statistics.getCategoryCount(); index++) {
			Pair<Language, Long> entry = statistics.getCategoryEntry(index);
			Row row = barLanguage.addRow();
			if (entry.getFirst() != null) {
				row.setLabel(entry.getFirst().getName());
				row.setUnit(entry.getFirst().getCode());
			} else {
				row.setLabel(Messages.translate("unknown[i18n]: unknown"));
				row.setUnit(null);
			}
			row.setValue(0, entry.getSecond()); // count
		}
		
		// build continent bar chart
		ChartData barContinent = new ChartData(1, Continent.getContinents().length);
		// This map paints each country with its continent's total rather than with its own count.
		ChartData mapCountry = new ChartData(1, Country.getAll().length);
		barContinent.getSeries(0).setName(Messages.translate("Count[i18n]: Count"));
		// totals per continent, plus every country of a continent with the continent's total
		for (int continentIndex = 0; continentIndex < Continent.getContinents().length; continentIndex++) {
			Continent continent = Continent.getContinents()[continentIndex];
			Row continentRow = barContinent.addRow();
			continentRow.setLabel(continent.getName());
			continentRow.setUnit(continent.getCode());
			
			// count continent
			long count = 0;
			// All account entries are rescanned for every continent. Entries with a null country
			// are skipped, so they count toward no continent. Example: entries of 3 and 4 for two
			// countries of one continent give that continent 7.
			for (int index = 0; index < statistics.getAccountCount(); index++) {
				Pair<Country, Long> entry = statistics.getAccountEntry(index);
				if (entry.getFirst() != null) {
					// The comparison is by reference, so the continent returned for the country
					// must be the same object as the one taken from getContinents.
					if (continent == Continent.forCountry(entry.getFirst())) { 
						count += entry.getSecond();
					}
				}
			}
			continentRow.setValue(0, count); // display total for continent
			
			// add all countries in this continent to the specific countries chart
			for (int countryIndex = 0; countryIndex < continent.getCountries().length; countryIndex++) {
				Country country = continent.getCountries()[countryIndex];
				Row pin = mapCountry.addRow();
				pin.setLabel(country.getName());
				pin.setUnit(country.getCode());
				// Continuing the example, every country of that continent, counted or not, is
				// shown with 7 on the map.
				pin.setValue(0, count); // the same count as the continent
			}
		}
		
		// build platforms chart
		ChartData barPlatform = new ChartData(1, Platform.getAll().length);
		barPlatform.getSeries(0).setName(Messages.translate("Count[i18n]: Count"));
		// Platform rows use the platform label and id in place of a name and code; a null platform
		// becomes an unknown row.
		for (int index = 0; index < statistics.getIpCount(); index++) {
			Pair<Platform, Long> entry = statistics.getIpEntry(index);
			Row row = barPlatform.addRow();
			if (entry.getFirst() != null) {
				row.setLabel(entry.getFirst().getLabel());
				row.setUnit(entry.getFirst().getId());
			} else {
				row.setLabel(Messages.translate("unknown[i18n]: unknown"));
				row.setUnit(null);
			}
			row.setValue(0, entry.getSecond()); // count
		}
		
		// build app store platforms
		ChartData barMarket = new ChartData(1, com.elvovex.lib.boot.identity.Market.getAll().length);
		barMarket.getSeries(0).setName(Messages.translate("Count[i18n]: Count"));
		// Market rows come from the address counters and are labelled with the market display name
		// and id.
		for (int index = 0; index < statistics.getAddressCount(); index++) {
			Pair<com.elvovex.lib.boot.identity.Market, Long> entry = statistics.getAddressEntry(index);
			Row row = barMarket.addRow();
			if (entry.getFirst() != null) {
				row.setLabel(entry.getFirst().getDisplayName());
				row.setUnit(entry.getFirst().getId());
			} else {
				row.setLabel(Messages.translate("unknown[i18n]: unknown"));
				row.setUnit(null);
			}
			row.setValue(0, entry.getSecond()); // count
		}
		
		// Fetched once and passed to every renderer through withModel.
		Surface skin = ViewFactory.get().getDrawable();
		
		// chapter: country
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("CountryStatistics[i18n]: Country Statistics")));
		// Each chart goes into a Section wrapping a split around a label that shows the
		// ChartRenderer; both map renderers get the shape group passed to generate.
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartRenderer(mapWorld, new MapRenderer(map)
				.withModel(skin))), 5)));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartRenderer(barWorld, new BarRenderer()
				.withModel(skin))), 5)));

		// chapter: language
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("LanguageStatistics[i18n]: Language Statistics")));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartRenderer(barLanguage, new BarRenderer()
				.withModel(skin))), 5)));

		// chapter: continent
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("Continents[i18n]: Continents")));
		// The continent chapter shows the map of continent totals first, then the continent bars.
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartRenderer(mapCountry, new MapRenderer(map)
				.withModel(skin))), 5)));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartRenderer(barContinent, new BarRenderer()
				.withModel(skin))), 5)));

		// chapter: platform/market
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("PlatformAndMarketStatistics[i18n]: Platform & Market Statistics")));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartRenderer(barPlatform, new BarRenderer()
				.withModel(skin))), 5)));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartRenderer(barMarket, new BarRenderer()
				.withModel(skin))), 5)));
		
		// chapter: miscellaneous
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("Miscellaneous[i18n]: Miscellaneous")));
		// Placeholder 0 receives statistics.getTotal() and placeholder 1 the total argument;
		// Markup.convert processes the BOLD markers in the translated text.
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newFrameSolid(new Label(getStyles().getTextStyle(), Markup.convert(Messages.format("StatisticsDetailAccessXTotalYETC[i18n]: The data shows that {BOLD}{0}{/BOLD} unique users have logged in during the past 24 hours. A total of {BOLD}{1}{/BOLD} accounts have been registered to date.", statistics.getTotal(), total)) ))));
		
		// CSV downloads
		Button downloadCountries = new Button(getStyles().getButtonStyle(), Messages.translate("Download[i18n]: Download"));
		// The bar datasets are exported, not the map ones, so the country CSV holds only counted
		// countries plus any unknown row, without the zero-filled countries.
		downloadCountries.setAction(new CountryDownloadAction(this, barWorld));
		Button downloadLanguages = new Button(getStyles().getButtonStyle(), Messages.translate("Download[i18n]: Download"));
		downloadLanguages.setAction(new LanguageDownloadAction(this, barLanguage));
		// Two rows, each placing a label cell beside a download button given 160 as its relative
		// size.
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplitLeft(UiFactory.newSpannedColumn("..", 
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new Label(getStyles().getTextStyle(), Messages.translate("ExportCountries[i18n]: Export Countries")+": "))),
						UiFactory.newRelativeSized(downloadCountries, 160)}), 
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new Label(getStyles().getTextStyle(), Messages.translate("ExportLanguages[i18n]: Export Languages")+": "))),
						UiFactory.newRelativeSized(downloadLanguages, 160)})), 8)));
	}
	
}
