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
import com.elvovex.lib.chart.Chart;
import com.elvovex.lib.chart.ChartPlotter;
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
	
	private Panel document = UiFactory.newVerticalStripSized(32);
	
	public StatisticsDocumentTask () {
		super(ModuleBases.STATISTICS);
	}
	
	@Override
	public Component getDocument() {
		return document;
	}
	
	@Override
	public void generate(TrafficCounters statistics, long total, ShapeGroup map) {
		// generate document
		document.clear();

		// build country bar chart
		Chart barWorld = new Chart(1, Country.getAll().length);
		Chart mapWorld = new Chart(1, Country.getAll().length);
		barWorld.getSeries(0).setValue(Messages.translate("Count[i18n]: Count"));
		mapWorld.getSeries(0).setValue(Messages.translate("Count[i18n]: Count"));
		for (int index = 0; index < statistics.getAccountCount(); index++) {
			Pair<Country, Long> entry = statistics.getAccountEntry(index);
			Row row = barWorld.addRow();
			Row pin = mapWorld.addRow();
			if (entry.getFirst() != null) {
				row.setValue(entry.getFirst().getName());
				row.setNote(entry.getFirst().getCode());
				pin.setValue(entry.getFirst().getName());
				pin.setNote(entry.getFirst().getCode());
			} else {
				row.setValue(Messages.translate("unknown[i18n]: unknown"));
				row.setNote(null);
			}
			// The bar and map rows share one count so both views match.
			row.setValue(0, entry.getSecond()); // count
			pin.setValue(0, entry.getSecond()); // count
		}
		
		// generate all other countries
		for (int countryIndex = 0; countryIndex < Country.getAll().length; countryIndex++) {
			Country country = Country.getAll()[countryIndex];
			if (!statistics.hasAccount(country)) {
				Row pin = mapWorld.addRow();
				pin.setValue(country.getName());
				pin.setNote(country.getCode());
				pin.setValue(0, 0l);
			}
		}
		
		// build language statistics chart
		Chart barLanguage = new Chart(1, Language.getAll().length);
		barLanguage.getSeries(0).setValue(Messages.translate("Count[i18n]: Count"));
		for (int index = 0; index < statistics.getCategoryCount(); index++) {
			Pair<Language, Long> entry = statistics.getCategoryEntry(index);
			Row row = barLanguage.addRow();
			if (entry.getFirst() != null) {
				row.setValue(entry.getFirst().getName());
				row.setNote(entry.getFirst().getCode());
			} else {
				row.setValue(Messages.translate("unknown[i18n]: unknown"));
				row.setNote(null);
			}
			row.setValue(0, entry.getSecond()); // count
		}
		
		// build continent bar chart
		Chart barContinent = new Chart(1, Continent.getContinents().length);
		Chart mapCountry = new Chart(1, Country.getAll().length);
		barContinent.getSeries(0).setValue(Messages.translate("Count[i18n]: Count"));
		// totals per continent, plus every country of a continent with the continent's total
		for (int continentIndex = 0; continentIndex < Continent.getContinents().length; continentIndex++) {
			Continent continent = Continent.getContinents()[continentIndex];
			Row continentRow = barContinent.addRow();
			continentRow.setValue(continent.getName());
			continentRow.setNote(continent.getCode());
			
			// count continent
			long count = 0;
			for (int index = 0; index < statistics.getAccountCount(); index++) {
				Pair<Country, Long> entry = statistics.getAccountEntry(index);
				if (entry.getFirst() != null) {
					// Identity comparison works because continents come from the fixed
					// Continent.getContinents() set; an entry with a null country is never counted
					// toward any continent.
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
				pin.setValue(country.getName());
				pin.setNote(country.getCode());
				// Every country gets its continent's total, so the map colours whole continents
				// evenly; with Europe at 120, each European country shows 120.
				pin.setValue(0, count); // the same count as the continent
			}
		}
		
		// build platforms chart
		Chart barPlatform = new Chart(1, Platform.getAll().length);
		barPlatform.getSeries(0).setValue(Messages.translate("Count[i18n]: Count"));
		for (int index = 0; index < statistics.getIpCount(); index++) {
			Pair<Platform, Long> entry = statistics.getIpEntry(index);
			Row row = barPlatform.addRow();
			if (entry.getFirst() != null) {
				row.setValue(entry.getFirst().getLabel());
				row.setNote(entry.getFirst().getId());
			} else {
				row.setValue(Messages.translate("unknown[i18n]: unknown"));
				row.setNote(null);
			}
			row.setValue(0, entry.getSecond()); // count
		}
		
		// build app store platforms
		Chart barMarket = new Chart(1, com.elvovex.lib.boot.identity.Market.getAll().length);
		barMarket.getSeries(0).setValue(Messages.translate("Count[i18n]: Count"));
		for (int index = 0; index < statistics.getAddressCount(); index++) {
			Pair<com.elvovex.lib.boot.identity.Market, Long> entry = statistics.getAddressEntry(index);
			Row row = barMarket.addRow();
			if (entry.getFirst() != null) {
				row.setValue(entry.getFirst().getDisplayName());
				row.setNote(entry.getFirst().getId());
			} else {
				row.setValue(Messages.translate("unknown[i18n]: unknown"));
				row.setNote(null);
			}
			row.setValue(0, entry.getSecond()); // count
		}
		
		// One skin is shared by every renderer so all charts look alike.
		Surface skin = ViewFactory.get().getDrawable();
		
		// chapter: country
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("CountryStatistics[i18n]: Country Statistics")));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartPlotter(mapWorld, new MapRenderer(map)
				.withStyle(skin))), 5)));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartPlotter(barWorld, new BarRenderer()
				.withStyle(skin))), 5)));

		// chapter: language
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("LanguageStatistics[i18n]: Language Statistics")));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartPlotter(barLanguage, new BarRenderer()
				.withStyle(skin))), 5)));

		// chapter: continent
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("Continents[i18n]: Continents")));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartPlotter(mapCountry, new MapRenderer(map)
				.withStyle(skin))), 5)));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartPlotter(barContinent, new BarRenderer()
				.withStyle(skin))), 5)));

		// chapter: platform/market
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("PlatformAndMarketStatistics[i18n]: Platform & Market Statistics")));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartPlotter(barPlatform, new BarRenderer()
				.withStyle(skin))), 5)));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplit(UiFactory.newLabel(new ChartPlotter(barMarket, new BarRenderer()
				.withStyle(skin))), 5)));
		
		// chapter: miscellaneous
		document.add(new Heading(getStyles().getHeadingStyle(), Messages.translate("Miscellaneous[i18n]: Miscellaneous")));
		// The first number is the statistics total for the past 24 hours; the second is the
		// separately passed registered-account total.
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newFrameSolid(new Label(getStyles().getTextStyle(), Markup.convert(Messages.format("StatisticsDetailAccessXTotalYETC[i18n]: The data shows that {BOLD}{0}{/BOLD} unique users have logged in during the past 24 hours. A total of {BOLD}{1}{/BOLD} accounts have been registered to date.", statistics.getTotal(), total)) ))));
		
		// CSV downloads
		Button downloadCountries = new Button(getStyles().getButtonStyle(), Messages.translate("Download[i18n]: Download"));
		downloadCountries.setAction(new CountryDownloadAction(this, barWorld));
		Button downloadLanguages = new Button(getStyles().getButtonStyle(), Messages.translate("Download[i18n]: Download"));
		downloadLanguages.setAction(new LanguageDownloadAction(this, barLanguage));
		document.add(new Section(getStyles().getSectionStyle(), UiFactory.newSplitLeft(UiFactory.newSpannedColumn("..", 
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new Label(getStyles().getTextStyle(), Messages.translate("ExportCountries[i18n]: Export Countries")+": "))),
						UiFactory.newRelativeSized(downloadCountries, 160)}), 
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new Label(getStyles().getTextStyle(), Messages.translate("ExportLanguages[i18n]: Export Languages")+": "))),
						UiFactory.newRelativeSized(downloadLanguages, 160)})), 8)));
	}
	
}
