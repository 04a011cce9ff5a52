/*
 * Builds a tabbed dialog of nation-wide information with three tabs, added in this order:
 * Opinions, Nations and People. Each tab splits into a left panel, which has a dropdown that
 * chooses what is shown, and a right map panel with a checkbox and colour legends. The weather
 * dropdown, gauges and legends are stored in fields and refreshed like the others. Widgets are
 * kept in package-private fields and handed to listener objects built with this screen.
 * updateNationSelection runs when the screen is built, on every onShow and from setSelectedNation.
 * It fills the nation selector for the session's nation and re-fires the selector's listener.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.ui.panel.GlobalFluctuationPanel;
import com.brineno.app.ui.panel.GlobalNationStatsPanel;
import com.brineno.app.ui.panel.GlobalNationValuesPanel;
import com.brineno.app.ui.panel.GroundwaterPanel;
import com.brineno.app.ui.panel.LegendPanel;
import com.brineno.app.ui.panel.TemperaturePanel;
import com.brineno.app.ui.panel.TerrainLegend;
import com.brineno.app.ui.dialog2.ArrowButton;
import com.brineno.app.ui.dialog2.Box;
import com.brineno.app.ui.dialog2.CardSelector;
import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.ComponentPanel;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.ItemListView;
import com.brineno.app.ui.dialog2.NumberLabel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.world.World;
import com.brineno.app.component.Province;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.layout.widget.control.panel.SplitPanel;
import com.elvovex.lib.layout.widget.control.panel.SplitThreshold;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class NationsScreen extends TabbedDialog {
	
	/**
	 * Tabs get index 0, 1 and 2 in the order addTab is called below, and setSelectedNation depends
	 * on Opinions being index 0.
	 */
	public NationsScreen(GameSession session, SelectionListener selectionListener, MapPanel mapPanel) {
		// Four tutorial step constants go to the base dialog; reservedStep42 is attached
		// separately to the weather dropdown further down.
		super(session, TutorialMissions.reservedStep39, TutorialMissions.reservedStep40, TutorialMissions.reservedStep41, TutorialMissions.reservedStep43);
		
		WeightedLinearLayout panel = UiFactory.newVerticalStrip();
		panel.addChild(new ArrowButton(Messages.translate("Nations[i18n]: Nations")));
		
		WeightedLinearLayout nationSelectionPanel = UiFactory.newHorizontalStrip();
		panel.addChild(nationSelectionPanel);
		nationSelectionPanel.addChild(UiFactory.newCanvasWidth(17));
		nationSelectionPanel.addWeighted(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new ColoredText(Messages.translate("OpinionsOf[i18n]: Opinions of") + ": ", -6776680))));
		// The entries are Player objects added by updateNationSelection; the item list starts
		// empty here.
		nationSelector = new ItemListView(session, Messages.translate("Select[i18n]: Select") +  "...");
		// The listener gets this screen and is invoked directly through getListener().onSelect()
		// after a programmatic select, both in setSelectedNation and in updateNationSelection.
		nationSelector.setListener(new AverageStatusUpdater(this, session));
		nationSelectionPanel.addChild(UiFactory.newRelativeWidth(nationSelector, 200));
		
		nationList = new CardSelector(session, new ProvinceSelectListener(this, selectionListener));
		// The card selector starts invisible; nothing in this class makes it visible again.
		nationList.setVisibility(Visibility.INVISIBLE);
		Panel canvasPanel = new Panel(UiFactory.newSplitFour(nationList, 4, 4, 4, 4), -13619152);
		panel.addChild(new ComponentPanel(canvasPanel));
		
		panel.addChild(UiFactory.newCanvasHeight(5));
		
		WeightedLinearLayout opinionPanel = UiFactory.newVerticalStrip();
		// addWeighted lets the framed opinion block take the remaining height below the
		// fixed-height rows above it.
		panel.addWeighted(new FramedPanel(Messages.translate("Opinion[i18n]: Opinion"), UiFactory.newSplitFour(opinionPanel, 8, 0, 4, 0)));
		
		averageOpinionLabel = new ColoredText();
		opinionPanel.addChild(UiFactory.newSpannedRow("-..", UiFactory.newLabel(new ColoredText(Messages.translate("Average[i18n]: Average") + ":", -6776680)), averageOpinionLabel, new TitleLabel(Messages.translate("AverageOpinionETC[i18n]: How much the selected nation is liked by the other nations on average."))));
		// The "opinion of you" and AI difficulty rows go in their own strip, kept as a field,
		// separate from the average row that sits directly in opinionPanel.
		opinionDetailPanel = UiFactory.newVerticalStrip();
		opinionPanel.addChild(opinionDetailPanel);
		opinionOfYouLabel = new ColoredText();
		opinionDetailPanel.addChild(UiFactory.newSpannedRow("-..", UiFactory.newLabel(new ColoredText(Messages.translate("OpinionOfYou[i18n]: Opinion of you") + ": ", -6776680)), opinionOfYouLabel, new TitleLabel(Messages.translate("OpinionOfYouETC[i18n]: How much the selected nation likes you."))));
		aiDifficultyLabel = new ColoredText();
		opinionDetailPanel.addChild(UiFactory.newSpannedRow("-..", UiFactory.newLabel(new ColoredText(Messages.translate("AIDifficulty[i18n]: AI Difficulty") + ": ", -6776680)), aiDifficultyLabel, new TitleLabel(Messages.translate("AIDifficultyETC[i18n]: The AI difficulty."))));

		opinionMap = new Checkbox();
		LegendPanel legendPanel = new LegendPanel(opinionMap);
		TerrainLegend legend = new TerrainLegend();
		legend.addEntry(-16732990, Messages.translate("selected[i18n]: selected"));
		legend.addEntry(-1513240, Messages.translate("unknown[i18n]: unknown"));
		// The legend samples the opinion colour scale at 100, 0 and -100; each number is formatted
		// as plain text and then passed through translate.
		legend.addEntry(DisplayMode.OPINIONS.colorFor(100), Messages.translate(PlainFormatter.PLAIN_TEXT.format(100L)));
		legend.addEntry(DisplayMode.OPINIONS.colorFor(0), Messages.translate(PlainFormatter.PLAIN_TEXT.format(0L)));
		legend.addEntry(DisplayMode.OPINIONS.colorFor(-100), Messages.translate(PlainFormatter.PLAIN_TEXT.format(-100L)));
		legendPanel.addEntry(legend);
		
		// create map panel
		WeightedLinearLayout mapPanel2 = UiFactory.newVerticalStrip();
		mapPanel2.addChild(new ArrowButton(Messages.translate("Map[i18n]: Map")));
		mapPanel2.addWeighted(legendPanel);
		
		// create tab, combine and add
		SplitPanel tab = new SplitPanel(16, new SplitThreshold(600));
		tab.addLeft((Component) panel, true);
		tab.addRight(mapPanel2, true);
		addTab(Messages.translate("Opinions[i18n]: Opinions"), tab);

		
		
		// The local variable is reused; the previous strip is already owned by the Opinions tab,
		// so this starts the Nations tab's content.
		panel = UiFactory.newVerticalStrip();
		
		panel.addChild(new ArrowButton(Messages.translate("Situation[i18n]: Situation")));
		
		WeightedLinearLayout displayModePanel = UiFactory.newHorizontalStrip();
		panel.addChild(displayModePanel);
		displayModePanel.addChild(UiFactory.newCanvasWidth(17));
		displayModePanel.addWeighted(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new ColoredText(Messages.translate("Display[i18n]: Display") + ": ", -6776680))));
		// The entry order sets the dropdown indices: conflicts 0, alliances 1, favorites 2, then
		// research at 3 only when the world has inventions, then one "calls" entry per player,
		// then one "sells" entry per player. With research and 3 players the calls are 4–6 and the
		// sells 7–9. Without research they are 3–5 and 6–8.
		nationFieldList = new NumberLabel(null, 64);
		nationFieldList.add(DisplayMode.NATION_CONFLICTS.toString());
		nationFieldList.add(DisplayMode.NATION_ALLIANCES.toString());
		nationFieldList.add(DisplayMode.NATION_FAVORITES.toString());			
		if (((World) session.getWorld()).hasAvailableInvent()) {
			nationFieldList.add(DisplayMode.NATION_RESEARCHS.toString());						
		}		
		// The bound is exclusive of getLastPlayerIndex(), the same bound used to size the
		// per-player label and legend arrays below, so entry i lines up with array slot i.
		for (int i = 0; i < ((World) session.getWorld()).getLastPlayerIndex(); i++) {
			Record aplayer = ((World) session.getWorld()).getPlayer(i);			
			// Each per-player entry's text is the mode name plus the player record, and its second
			// argument comes from the session settings for that player.
			nationFieldList.add(DisplayMode.NATION_TRADE_CALLS + ": " + aplayer, session.getSettings().matterLook(aplayer).getFirst());			
		}
		for (int i = 0; i < ((World) session.getWorld()).getLastPlayerIndex(); i++) {
			Record aplayer = ((World) session.getWorld()).getPlayer(i);			
			nationFieldList.add(DisplayMode.NATION_TRADE_SELLS + ": " + aplayer, session.getSettings().matterLook(aplayer).getFirst());			
		}
		// Index 0 selects the conflicts view; createDefaultStyle resets it to 0 again.
		nationFieldList.setSelectedIndex(0);
		nationFieldList.setListener(new RefreshAction2(this));
		displayModePanel.addChild(UiFactory.newRelativeWidth(nationFieldList, 200));
		
		// PANEL: conflict yes/no
		conflictsLabel = new Box(UiFactory.newSplitFour(new ColoredText(Messages.translate(DisplayMode.NATION_CONFLICTS.getLabel())), 12, 12, 10, 10));
		panel.addWeighted(conflictsLabel);
		
		// PANEL: alliance yes/no
		alliancesLabel= new Box(UiFactory.newSplitFour(new ColoredText(Messages.translate(DisplayMode.NATION_ALLIANCES.getLabel())), 12, 12, 10, 10));
		panel.addWeighted(alliancesLabel);

		// PANEL: favorites
		favoritesLabel= new Box(UiFactory.newSplitFour(new ColoredText(Messages.translate(DisplayMode.NATION_FAVORITES.getLabel())), 12, 12, 10, 10));
		panel.addWeighted(favoritesLabel);
		
		// PANEL: research
		researchesLabel = new Box(UiFactory.newSplitFour(new ColoredText(Messages.translate(DisplayMode.NATION_RESEARCHS.getLabel())), 12, 12, 10, 10));
		panel.addWeighted(researchesLabel);

		// PANEL: trade yes/no calls
		tradeCallsLabels = new Component[((World) session.getWorld()).getLastPlayerIndex()];
		for (int i = 0; i < ((World) session.getWorld()).getLastPlayerIndex(); i++) {
			tradeCallsLabels[i] = new Box(UiFactory.newSplitFour(new ColoredText(Messages.translate(DisplayMode.NATION_TRADE_CALLS.getLabel())), 12, 12, 10, 10));
			panel.addWeighted(tradeCallsLabels[i]);
		}

		// PANEL: trade yes/no sells
		tradeSellsLabels = new Component[((World) session.getWorld()).getLastPlayerIndex()];
		for (int i = 0; i < ((World) session.getWorld()).getLastPlayerIndex(); i++) {
			tradeSellsLabels[i] = new Box(UiFactory.newSplitFour(new ColoredText(Messages.translate(DisplayMode.NATION_TRADE_SELLS.getLabel())), 12, 12, 10, 10));
			panel.addWeighted(tradeSellsLabels[i]);
		}
		
		panel.addChild(UiFactory.newCanvasHeight(7));
		
		nationMap = new Checkbox();
		legendPanel = new LegendPanel(nationMap);
		conflictsLegend = new TerrainLegend();
		// Conflict colours are sampled at enemy counts 0 through 4, and the count is filled into
		// the translated format string.
		conflictsLegend.addEntry(DisplayMode.NATION_CONFLICTS.colorFor(0), Messages.translate("notAtWar[i18n]: not at war"));
		conflictsLegend.addEntry(DisplayMode.NATION_CONFLICTS.colorFor(1), Messages.translateFormat("enemiesX[i18n]: enemies: {0}", 1));
		conflictsLegend.addEntry(DisplayMode.NATION_CONFLICTS.colorFor(2), Messages.translateFormat("enemiesX[i18n]: enemies: {0}", 2));
		conflictsLegend.addEntry(DisplayMode.NATION_CONFLICTS.colorFor(3), Messages.translateFormat("enemiesX[i18n]: enemies: {0}", 3));
		conflictsLegend.addEntry(DisplayMode.NATION_CONFLICTS.colorFor(4), Messages.translateFormat("enemiesX[i18n]: enemies: {0}", 4));
		legendPanel.addEntry(conflictsLegend);
		alliancesLegend = new TerrainLegend();
		// Alliance colours are sampled the same way for 0 through 4 allies.
		alliancesLegend.addEntry(DisplayMode.NATION_ALLIANCES.colorFor(0), Messages.translate("noallies[i18n]: no allies"));
		alliancesLegend.addEntry(DisplayMode.NATION_ALLIANCES.colorFor(1), Messages.translateFormat("alliesX[i18n]: allies: {0}", 1));
		alliancesLegend.addEntry(DisplayMode.NATION_ALLIANCES.colorFor(2), Messages.translateFormat("alliesX[i18n]: allies: {0}", 2));
		alliancesLegend.addEntry(DisplayMode.NATION_ALLIANCES.colorFor(3), Messages.translateFormat("alliesX[i18n]: allies: {0}", 3));
		alliancesLegend.addEntry(DisplayMode.NATION_ALLIANCES.colorFor(4), Messages.translateFormat("alliesX[i18n]: allies: {0}", 4));
		legendPanel.addEntry(alliancesLegend);
		favoritesLegend = new TerrainLegend();
		favoritesLegend.addEntry(-1513240, Messages.translate("unknown[i18n]: unknown"));
		// Favorites swatches use colorFor(100), colorFor(0) and colorFor(-100), labelled with the
		// plain-text numbers 50, 0 and -50 respectively.
		favoritesLegend.addEntry(DisplayMode.NATION_FAVORITES.colorFor(100), Messages.translate(PlainFormatter.PLAIN_TEXT.format(50L)));
		favoritesLegend.addEntry(DisplayMode.NATION_FAVORITES.colorFor(0), Messages.translate(PlainFormatter.PLAIN_TEXT.format(0L)));
		favoritesLegend.addEntry(DisplayMode.NATION_FAVORITES.colorFor(-100), Messages.translate(PlainFormatter.PLAIN_TEXT.format(-50L)));
		legendPanel.addEntry(favoritesLegend);
		researchesLegend = new TerrainLegend();
		// Research colours are sampled at 0, 5, 10, 20 and 30 inventions.
		researchesLegend.addEntry(DisplayMode.NATION_RESEARCHS.colorFor(0), Messages.translate("noInventions[i18n]: no inventions"));
		researchesLegend.addEntry(DisplayMode.NATION_RESEARCHS.colorFor(5), Messages.translateFormat("inventionsX[i18n]: inventions: {0}", 5));
		researchesLegend.addEntry(DisplayMode.NATION_RESEARCHS.colorFor(10), Messages.translateFormat("inventionsX[i18n]: inventions: {0}", 10));
		researchesLegend.addEntry(DisplayMode.NATION_RESEARCHS.colorFor(20), Messages.translateFormat("inventionsX[i18n]: inventions: {0}", 20));
		researchesLegend.addEntry(DisplayMode.NATION_RESEARCHS.colorFor(30), Messages.translateFormat("inventionsX[i18n]: inventions: {0}", 30));
		legendPanel.addEntry(researchesLegend);

		// One two-entry legend per player, in the same order and count as tradeCallsLabels, all
		// added to the same legend panel.
		tradeCallsLegends = new TerrainLegend[((World) session.getWorld()).getLastPlayerIndex()];
		for (int i = 0; i < ((World) session.getWorld()).getLastPlayerIndex(); i++) {
			tradeCallsLegends[i] = new TerrainLegend();
			tradeCallsLegends[i].addEntry(DisplayMode.NATION_TRADE_CALLS.colorFor(0), Messages.translate("notrades[i18n]: no trades"));
			tradeCallsLegends[i].addEntry(DisplayMode.NATION_TRADE_CALLS.colorFor(1), Messages.translate("buying[i18n]: buying"));
			legendPanel.addEntry(tradeCallsLegends[i]);
		}

		// Mirrors tradeCallsLegends with a "selling" entry instead of "buying".
		tradeSellsLegends = new TerrainLegend[((World) session.getWorld()).getLastPlayerIndex()];
		for (int i = 0; i < ((World) session.getWorld()).getLastPlayerIndex(); i++) {
			tradeSellsLegends[i] = new TerrainLegend();
			tradeSellsLegends[i].addEntry(DisplayMode.NATION_TRADE_SELLS.colorFor(0), Messages.translate("notrades[i18n]: no trades"));
			tradeSellsLegends[i].addEntry(DisplayMode.NATION_TRADE_SELLS.colorFor(1), Messages.translate("selling[i18n]: selling"));
			legendPanel.addEntry(tradeSellsLegends[i]);
		}

		
		// create map panel
		mapPanel2 = UiFactory.newVerticalStrip();
		mapPanel2.addChild(new ArrowButton(Messages.translate("Map[i18n]: Map")));
		mapPanel2.addWeighted(legendPanel);
		
		tab = new SplitPanel(16, new SplitThreshold(600));
		tab.addLeft((Component) panel, true);
		tab.addRight(mapPanel2, true);
		addTab(Messages.translate("Nations[i18n]: Nations"), tab);
		
		
		
		panel = UiFactory.newVerticalStrip();
		
		// A third left-hand strip is built here; its fields are refreshed by createDefaultStyle
		// and createTabTheme.
		panel.addChild(new ArrowButton(Messages.translate("Weather[i18n]: Weather")));
		
		displayModePanel = UiFactory.newHorizontalStrip();
		panel.addChild(displayModePanel);
		displayModePanel.addChild(UiFactory.newCanvasWidth(17));
		displayModePanel.addWeighted(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new ColoredText(Messages.translate("Display[i18n]: Display") + ": ", -6776680))));
		weatherList = new NumberLabel(null, 16);
		weatherList.add(Messages.translate("Weather[i18n]: Weather"));
		weatherList.add(Messages.translate("Temperature[i18n]: Temperature"));
		weatherList.add(Messages.translate("GroundwaterLevels[i18n]: Groundwater Levels"));
		weatherList.setSelectedIndex(0);
		weatherList.setListener(new CheckedRefreshListener(this));
		// Tutorials.build wraps the dropdown with tutorial step 42 before it is sized and placed.
		displayModePanel.addChild(UiFactory.newRelativeWidth(Tutorials.build(TutorialMissions.reservedStep42, weatherList), 200));
		
		// Dropdown index 0 comes first in this strip, followed by the two other panels, in the
		// same order as the three dropdown entries.
		temperatureGauge = new GlobalFluctuationPanel(session);
		panel.addWeighted(temperatureGauge);
		
		precipitationGauge = new TemperaturePanel(session);
		panel.addWeighted(precipitationGauge);

		groundwaterGauge = new GroundwaterPanel(session);
		panel.addWeighted(groundwaterGauge);
		
		panel.addChild(UiFactory.newCanvasHeight(7));
		
		weatherMap = new Checkbox();
		legendPanel = new LegendPanel(weatherMap);
		precipitationLegend = new TerrainLegend();
		precipitationLegend.addEntry(-12500671, Messages.translate("noPrecipitation[i18n]: no precipitation"));
		precipitationLegend.addEntry(-16776961, Messages.translate("rain[i18n]: rain"));
		precipitationLegend.addEntry(-16732433, Messages.translate("snow[i18n]: snow"));
		legendPanel.addEntry(precipitationLegend);
		temperatureLegend = new TerrainLegend();
		// Temperature swatches run from 40 down to -40 in steps of 20, labelled with the degree
		// formatter and not translated.
		temperatureLegend.addEntry(DisplayMode.WEATHER_TEMPERATURE.colorFor(40), SuffixedFormat.degreeFormat.format(40L));
		temperatureLegend.addEntry(DisplayMode.WEATHER_TEMPERATURE.colorFor(20), SuffixedFormat.degreeFormat.format(20L));
		temperatureLegend.addEntry(DisplayMode.WEATHER_TEMPERATURE.colorFor(0), SuffixedFormat.degreeFormat.format(0L));
		temperatureLegend.addEntry(DisplayMode.WEATHER_TEMPERATURE.colorFor(-20), SuffixedFormat.degreeFormat.format(-20L));
		temperatureLegend.addEntry(DisplayMode.WEATHER_TEMPERATURE.colorFor(-40), SuffixedFormat.degreeFormat.format(-40L));
		legendPanel.addEntry(temperatureLegend);

		groundwaterLegend = new TerrainLegend();
		// Groundwater swatches run from 0 to 100 percent in steps of 25.
		groundwaterLegend.addEntry(DisplayMode.WEATHER_GROUNDWATER.colorFor(0), SuffixedFormat.percentFormat.format(0L));
		groundwaterLegend.addEntry(DisplayMode.WEATHER_GROUNDWATER.colorFor(25), SuffixedFormat.percentFormat.format(25L));
		groundwaterLegend.addEntry(DisplayMode.WEATHER_GROUNDWATER.colorFor(50), SuffixedFormat.percentFormat.format(50L));
		groundwaterLegend.addEntry(DisplayMode.WEATHER_GROUNDWATER.colorFor(75), SuffixedFormat.percentFormat.format(75L));
		groundwaterLegend.addEntry(DisplayMode.WEATHER_GROUNDWATER.colorFor(100), SuffixedFormat.percentFormat.format(100L));
		legendPanel.addEntry(groundwaterLegend);
		
		// create map panel
		mapPanel2 = UiFactory.newVerticalStrip();
		mapPanel2.addChild(new ArrowButton(Messages.translate("Map[i18n]: Map")));
		mapPanel2.addWeighted(legendPanel);
		// the weather panels are built but not added as a tab
		

		
		panel = UiFactory.newVerticalStrip();
		
		panel.addChild(new ArrowButton(Messages.translate("People[i18n]: People")));

		displayModePanel = UiFactory.newHorizontalStrip();
		panel.addChild(displayModePanel);
		displayModePanel.addChild(UiFactory.newCanvasWidth(17));
		displayModePanel.addWeighted(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new ColoredText(Messages.translate("Display[i18n]: Display") + ": ", -6776680))));
		// The two entries, inhabitants at 0 and happiness at 1, match the order of the two panels
		// added below.
		peopleList = new NumberLabel(null, 16);
		peopleList.add(Messages.translate("Inhabitants[i18n]: Inhabitants"));
		peopleList.add(Messages.translate("Happiness[i18n]: Happiness"));
		peopleList.setSelectedIndex(0);
		peopleList.setListener(new ReloadAction(this));
		displayModePanel.addChild(UiFactory.newRelativeWidth(peopleList, 200));
		
		inhabitantsView = new GlobalNationValuesPanel(session);
		panel.addWeighted(inhabitantsView);

		happinessView = new GlobalNationStatsPanel(session);
		panel.addWeighted(happinessView);
		
		panel.addChild(UiFactory.newCanvasHeight(7));
		
		peopleMap = new Checkbox();
		legendPanel = new LegendPanel(peopleMap);
		inhabitantsLegend = new TerrainLegend();
		// Inhabitant colours are sampled at powers of ten from 100 to 1,000,000, and each label is
		// made by Province.formatNumber.
		inhabitantsLegend.addEntry(DisplayMode.DENIZEN_RESIDENTS.colorFor(100), Province.formatNumber(100));
		inhabitantsLegend.addEntry(DisplayMode.DENIZEN_RESIDENTS.colorFor(1000), Province.formatNumber(1000));
		inhabitantsLegend.addEntry(DisplayMode.DENIZEN_RESIDENTS.colorFor(10000), Province.formatNumber(10000));
		inhabitantsLegend.addEntry(DisplayMode.DENIZEN_RESIDENTS.colorFor(100000), Province.formatNumber(100000));
		inhabitantsLegend.addEntry(DisplayMode.DENIZEN_RESIDENTS.colorFor(1000000), Province.formatNumber(1000000));
		legendPanel.addEntry(inhabitantsLegend);
		
		happinessLegend = new TerrainLegend();
		// Happiness swatches follow the 0–100 percent steps of the groundwater legend, but here
		// the formatted text is also passed through translate.
		happinessLegend.addEntry(DisplayMode.DENIZEN_HAPPINESS.colorFor(0), Messages.translate(SuffixedFormat.percentFormat.format(0L)));
		happinessLegend.addEntry(DisplayMode.DENIZEN_HAPPINESS.colorFor(25), Messages.translate(SuffixedFormat.percentFormat.format(25L)));
		happinessLegend.addEntry(DisplayMode.DENIZEN_HAPPINESS.colorFor(50), Messages.translate(SuffixedFormat.percentFormat.format(50L)));
		happinessLegend.addEntry(DisplayMode.DENIZEN_HAPPINESS.colorFor(75), Messages.translate(SuffixedFormat.percentFormat.format(75L)));
		happinessLegend.addEntry(DisplayMode.DENIZEN_HAPPINESS.colorFor(100), Messages.translate(SuffixedFormat.percentFormat.format(100L)));
		legendPanel.addEntry(happinessLegend);
		
		// create map panel
		mapPanel2 = UiFactory.newVerticalStrip();
		mapPanel2.addChild(new ArrowButton(Messages.translate("Map[i18n]: Map")));
		mapPanel2.addWeighted(legendPanel);
		
		
		tab = new SplitPanel(16, new SplitThreshold(600));
		tab.addLeft((Component) panel, true);
		tab.addRight(mapPanel2, true);
		addTab(Messages.translate("People[i18n]: People"), tab);
		

		
		// The tab listener is attached only after all three tabs exist, and it receives the map
		// panel, session and selection listener passed to this constructor.
		setListener(new TabSelectionListener2(this, mapPanel, session, selectionListener));
		
		// This must come last: it dereferences the dropdowns, gauges, views, nationSelector and
		// nationList, which are all null until the steps above assign them.
		createDefaultStyle();
	}
	/**
	 * Holds the nation the selector was last rebuilt for and is compared by reference, so repeated
	 * calls with the same nation skip the rebuild. Its initializer runs before the constructor
	 * body, so it is null when the constructor's createDefaultStyle call reaches
	 * updateNationSelection.
	 */
	private Player selectedNation = null;
	
	/**
	 * Rebuilds the selector for the session's nation first, then switches to the Opinions tab and
	 * selects the given nation. The listener is fired by hand so the labels follow the new
	 * selection.
	 */
	public void setSelectedNation(Player nation) {
	    updateNationSelection();
		
	    selectTab(0);
		nationSelector.select(nation);
		nationSelector.getListener().onSelect();
	}

	/**
	 * Resets the two dropdowns on the Nations and People tabs and the weather dropdown to index 0,
	 * repaints them, refreshes the five value panels and then syncs the nation selector.
	 */
	public void createDefaultStyle() {
		nationFieldList.setSelectedIndex(0);
		nationFieldList.requestRepaint();
		peopleList.setSelectedIndex(0);
		peopleList.requestRepaint();
		inhabitantsView.refresh();
		happinessView.refresh();
		weatherList.setSelectedIndex(0);
		weatherList.requestRepaint();
		temperatureGauge.refresh();
		precipitationGauge.refresh();
		groundwaterGauge.refresh();
		updateNationSelection();
	}

    /**
     * Picks the session's nation, or else the first living player by index. For example, if the
     * session has none and player 0 is dead but player 1 is alive, player 1 is used. If no player
     * is alive, nation stays null and the selector is left as it was.
     */
    private void updateNationSelection() {
        // not selected -> try to get one
		Player nation = (Player) session.getData();
		if (nation == null) {
		    // no active nation: fall back to the first one alive
		    for (int i = 0; i < ((World) session.getWorld()).count(); i++) {
		        Player checkNation = ((World) session.getWorld()).getPlayerAt(i);
		        if (checkNation.isAlive()) {
		            nation = checkNation;
		            break;
		        }
		    }
		}
		// Rebuilding only on a change keeps whatever the user picked in the selector across
		// repeated onShow calls for the same nation.
		if (selectedNation != nation && nation != null) {
            // reset item selector
		    final Player forNation = nation;
            nationSelector.clear();
            
            // add the nation itself
            nationSelector.addItem(forNation);
            // also add the other living nations from its list
            for (int i = 0; i < ((World) session.getWorld()).count(); i++) {
                Player checkNation = ((World) session.getWorld()).getPlayerAt(i);
                // Only living players other than the nation itself, and for which the nation's
                // missions report a recipient, are listed after it; the nation itself is always
                // first.
                if (checkNation.isAlive() && !forNation.equals(checkNation) && forNation.getMissions().hasRecipient(checkNation)) {
                    nationSelector.addItem(checkNation);
                }
            }
            
            // The card is updated before the select and listener call so that both see the current
            // nation.
            nationList.updateCard(forNation);

            // update averages
            nationSelector.select(forNation);
            nationSelector.getListener().onSelect();
        }
		// This also runs when nation is null, which clears selectedNation so the next non-null
		// nation forces a full rebuild.
		if (selectedNation != nation) {
		    selectedNation = nation;
		}
    }

    @Override
    public void onShow() {
        // need to update nation every time it is shown 
        updateNationSelection();

        // The selection is synced before the base class does its own showing, so the content is
        // already current at that point.
        super.onShow();
    }

    /**
     * Each field is null-checked because this public method reads fields that are only assigned
     * partway through the constructor. It calls noop on the three weather panels and openDetails
     * on the two People panels.
     */
    public void createTabTheme() {
		if (temperatureGauge != null) {
			temperatureGauge.noop();
		}
		if(precipitationGauge!=null){
			precipitationGauge.noop();
		}
		if(groundwaterGauge!=null){
			groundwaterGauge.noop();
		}
		if(happinessView!=null){
			happinessView.openDetails();
		}
		if (inhabitantsView != null) {
			inhabitantsView.openDetails();
		}
	}
	
	/**
	 * These fields are package-private, so the listener classes built with this screen can reach
	 * them from the same package.
	 */
	WeightedLinearLayout opinionDetailPanel;
	ItemListView nationSelector;
	ColoredText averageOpinionLabel;
	ColoredText opinionOfYouLabel;
	ColoredText aiDifficultyLabel;
	
	Checkbox opinionMap;
	
	CardSelector nationList;
	
	/**
	 * Its indices follow the order described in the constructor, and the research entry shifts
	 * every trade entry by one.
	 */
	NumberLabel nationFieldList;
	Component conflictsLabel;
	TerrainLegend conflictsLegend;

	Component alliancesLabel;
	TerrainLegend alliancesLegend;

	Component favoritesLabel;
	TerrainLegend favoritesLegend;

	Component researchesLabel;
	TerrainLegend researchesLegend;

	/**
	 * Slot i belongs to the player at index i and matches tradeCallsLegends[i] and the i-th
	 * "calls" dropdown entry.
	 */
	Component[] tradeCallsLabels;
	TerrainLegend[] tradeCallsLegends;

	/**
	 * Slot i matches tradeSellsLegends[i] and the i-th "sells" dropdown entry.
	 */
	Component[] tradeSellsLabels;
	TerrainLegend[] tradeSellsLegends;
	
	NumberLabel peopleList;
	GlobalNationStatsPanel happinessView;
	TerrainLegend happinessLegend;
	GlobalNationValuesPanel inhabitantsView;  
	TerrainLegend inhabitantsLegend;

	Checkbox nationMap;	
	
	/**
	 * Entry 0 is weather, 1 temperature and 2 groundwater, which is also the order the three
	 * gauges below were added to the strip.
	 */
	NumberLabel weatherList;
	GlobalFluctuationPanel temperatureGauge;
	TemperaturePanel precipitationGauge;
	GroundwaterPanel groundwaterGauge;
	
	Checkbox peopleMap;
	
	Checkbox weatherMap;
	TerrainLegend precipitationLegend;
	TerrainLegend temperatureLegend;
	TerrainLegend groundwaterLegend;

}
