/*
 * Builds a game-creation form and turns the user's choices into game objects and entry rules.
 * setup must run first: it reads the game definition and settings, decides which rows to show, and
 * fills a single grid with labelled rows and their controls. Several controls index into lists
 * that are built in parallel with them, such as formTypeList, lastJoinValues, PlayerLimits.SIZES
 * and the CoinCondition tables. The accessors read those selections back later. applyTo writes the
 * update schedule, createGame builds the form-specific GameForm with its start and auto-start
 * rules, and getConditions combines rating, clan, sponsoring and betting choices into
 * EntryConditions.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.graphics.Image;
import com.elvovex.lib.base.graphics.geom.axis.Orientation;
import com.elvovex.lib.base.gui.Layouts;
import com.elvovex.lib.base.gui.element.core.Element;
import com.elvovex.lib.base.gui.element.core.container.layout.Grid;
import com.elvovex.lib.a.b.a.a.a.layout.SizedLayout;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.base.gui.element.core.control.widget.NoteLabel;
import com.elvovex.lib.ui.control.PushButton;
import com.elvovex.lib.ui.control.SingleLineEditor;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.gui.style.Skin;
import com.elvovex.lib.base.gui.style.Skins;
import com.elvovex.lib.base.number.fraction.Percent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.base.util.time.DateTime;
import com.elvovex.lib.base.util.time.week.Weekdays;
import com.elvovex.lib.gear.daemon.state.data.GameDefinition;
import com.elvovex.lib.gear.game.config.GameSettings;
import com.elvovex.lib.gear.game.setup.model.CoinCondition;
import com.elvovex.lib.gear.game.setup.model.CupForm;
import com.elvovex.lib.gear.game.setup.model.CustomForm;
import com.elvovex.lib.gear.game.setup.model.EntryConditions;
import com.elvovex.lib.gear.game.setup.model.ExtraCondition;
import com.elvovex.lib.gear.game.setup.model.FormType;
import com.elvovex.lib.gear.game.setup.model.GameForm;
import com.elvovex.lib.gear.game.setup.model.GameOptions;
import com.elvovex.lib.gear.game.setup.model.LeagueForm;
import com.elvovex.lib.gear.game.setup.model.PlayerLimits;
import com.elvovex.lib.gear.game.setup.model.RatedCondition;
import com.elvovex.lib.gear.game.setup.model.RatingCondition;
import com.elvovex.lib.gear.game.setup.model.StandardForm;
import com.elvovex.lib.gear.game.setup.model.TournamentForm;
import com.elvovex.lib.gear.game.setup.model.TurnMode;
import com.elvovex.lib.gear.trade.money.Currency;
import com.elvovex.lib.gear.ware.rank.gui.RatingField;
import com.elvovex.lib.gear.ware.rank.gui.RatingSource;

import java.util.ArrayList;
import java.util.List;

public class GameSetupForm extends GameSetupBase {

	/**
	 * The grid that setup appends every row to, in order; getLayout hands out this same instance.
	 */
	private Grid layout = Layouts.form(32);
	/**
	 * Stored by setup; the shown methods do not read it after that.
	 */
	private GameDefinition gameDefinition;
	/**
	 * Kept after setup because applyTo, createGame and getConditions look at it again. For
	 * example, getConditions checks whether sponsoring was null (an N/A item was added) or true.
	 */
	private GameSettings settings;
	private TurnMode[] formTypes;

	/**
	 * Only created when the turn time is at least one day. Its item indices match Weekdays.list(),
	 * so applyTo can index that array directly. Stays null otherwise, which makes applyTo schedule
	 * every day.
	 */
	private ComboBox dayChoice;
	/**
	 * Index 0 is "whole day"; each later index i+1 encodes a start hour i % 24 and a length of i /
	 * 24 + 1 hours.
	 */
	private ComboBox timeOfDayChoice;
	
	/**
	 * Holds the FormType for each gameTypeChoice item, in the same order, so the selected index of
	 * the combo maps directly to an entry here.
	 */
	List formTypeList = new ArrayList(8);
	
	// general
	SizedLayout iconField;
	/**
	 * Accepted only when longer than 32 characters; see getDescription.
	 */
	SingleLineEditor descriptionField;
	/**
	 * Empty text means no link; getLink returns null for it.
	 */
	MultiLineEditor linkField;
	/**
	 * Index 0 is automatic; index k (1..20) stands for k*5 percent of the player count.
	 */
	private ComboBox autoStartChoice;
	/**
	 * Its items are added together with formTypeList, so both always have the same length and
	 * order.
	 */
	ComboBox gameTypeChoice;
	/**
	 * Parsed in createGame as year-month-day hour:minute; empty text means no fixed start.
	 */
	MultiLineEditor startDateField;
	
	// rating
	private CheckBox2 ratedToggle;
	/**
	 * Minimum and maximum rating fields share one RatingSource looked up by id; the boolean flag
	 * tells the two fields apart.
	 */
	private RatingField minRatingField;
	private RatingField maxRatingField;
	/**
	 * Only present when the settings leave incognito open (null); otherwise createGame copies the
	 * settings value instead.
	 */
	private CheckBox2 incognitoToggle;
	/**
	 * Index 0 is "none" (a limit of zero), indices 1..32 are a limit equal to the index, and the
	 * last index (33) means no limit.
	 */
	private ComboBox playersPerClanChoice;
	
	// sponsoring
	private ComboBox sponsorPlace1Choice;
	/**
	 * Like the first-place choice, these stay null when the settings turn sponsoring off.
	 */
	private ComboBox sponsorPlace2Choice;
	private ComboBox sponsorPlace3Choice;
	
	// betting
	private ComboBox bettingChoice;
	
	// password
	private MultiLineEditor passwordField;
	
	// last join
	private ComboBox lastJoinChoice;
	/**
	 * Parallel to lastJoinChoice: the value at an index is what StandardForm receives.
	 * Long.MAX_VALUE stands for anytime, 0 for setup only, and n for until turn n.
	 */
	private List lastJoinValues;
	
	// max players
	private ComboBox maxPlayersChoice;
	
	// advancing players
	private ComboBox advancingChoice;
	
	/**
	 * Uses the default skin; every control created in setup takes its style from the skin given to
	 * the superclass.
	 */
	public GameSetupForm() {
		this(Skins.DEFAULT);
	}
	
	/**
	 * Only passes the skin on; no rows exist until setup runs.
	 */
	public GameSetupForm(Skin factory) {
		super(factory);
	}
	
	/**
	 * Returns the grid that setup fills; before setup runs the grid is still empty.
	 */
	@Override
	public Element getLayout() {
		return layout;
	}
	
	/**
	 * Builds every row in display order and records the controls in fields for the later
	 * accessors. Conditional rows (weekdays, active period, rated, incognito, password,
	 * sponsoring, betting) are only added when the settings or arguments allow them; otherwise
	 * their fields are set to null or left unset. Neither the grid nor formTypeList is cleared
	 * here, so a second call appends to both again.
	 */
	@Override
	public void setup(GameDefinition gameDefinition, GameSettings settings, TurnMode[] formTypes, 
			int lastJoinDefault, long maxPlayers, boolean rated) {
		this.gameDefinition = gameDefinition;
		this.settings = settings;
		this.formTypes = formTypes;
		
		// day choice (daily turns or longer)
		if (settings.getTurnTime() != null && settings.getTurnTime() >= 86400000) {
			// 86400000 ms is one day, so this row only appears for daily or longer turns. There is
			// one item per weekday set, and index 0 is selected by default.
			dayChoice = new ComboBox(getSkin().comboStyle(), Weekdays.list().length + 1);
			for (int i = 0; i < Weekdays.list().length; i++) {
				dayChoice.addItem(Weekdays.list()[i].toString());
			}
			dayChoice.setSelectedIndex(0);
			
			// Every option row follows the same layout: a top-aligned label, a filler, an info
			// button with help text, a gap, and the control fixed to a width of 270.
			layout.add(Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("UpdateWeekdays[i18n]: Update/Weekdays"))), 
					Layouts.filler(), new PushButton(getSkin().infoStyle(), Messages.getMessage("UpdateWeekdaysETC[i18n]: The game can be set to only update on certain days. For example a game with daily turn set to update on weekends will have new turns appear on Saturday and Sunday only.")), 
					Layouts.gap(9), Layouts.width(Layouts.fill(dayChoice), 270)));
		}

		// time of day (daily turns or longer)
		if (settings.getTurnTime() != null && settings.getTurnTime() >= 86400000l) {
			timeOfDayChoice = new ComboBox(getSkin().comboStyle(), Weekdays.list().length + 1);
			timeOfDayChoice.addItem(Messages.getMessage("wholeday[i18n]: whole day"));
			// 4*24 entries: for each length from 1 to 4 hours, there is one entry for every start
			// hour. For example, i = 30 gives start 6 and length 2, which reads "2h/day: 06:00 -
			// 08:00".
			for (int i = 0; i < 4*24; i++) {
				int startSh = i % 24;
				int streatchH = i / 24 + 1;
				
				String startH = StringUtils.padLeft(startSh, 2);
				// The end hour wraps past midnight: i = 23 gives start 23 and length 1, so the end
				// is 00.
				String endH = StringUtils.padLeft((startSh + streatchH) % 24, 2);

				timeOfDayChoice.addItem(streatchH + "h/day: " + startH + ":00 - " + endH + ":00");
			}
			timeOfDayChoice.setSelectedIndex(0);
			
			layout.add(Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("UpdateActivePeriod[i18n]: Update/Active Period"))), 
					Layouts.filler(), new PushButton(getSkin().infoStyle(), Messages.getMessage("UpdateTimesETC[i18n]: A game that is set to e.g. 5min/turn can be made to update only between 18:00-19:00 every day. That means you would be able to play 12 turns every day during those hours. Please note the time you select is relative to your local time and will be different for people in other time zones (will be mapped to UTC). Also note that the time will change +/-1 if your local time observes summer/winter time.")), 
					Layouts.gap(9), Layouts.width(Layouts.fill(timeOfDayChoice), 270)));
		}		
		
		// rated game
        if (rated) {
        	// Created only for rated games. It starts checked unless the settings explicitly set
        	// rated to false.
        	ratedToggle = new CheckBox2(getSkin().checkStyle());
        	
			ratedToggle.setChecked(settings.getRated() == null || settings.getRated());
        	layout.add(Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("Rated[i18n]: Rated"))), Layouts.filler(),
                    new PushButton(getSkin().infoStyle(), Messages.getMessage("RatedETC[i18n]: A rated game will update each players global ELO-Rating at the end of the game.")), Layouts.gap(9),
        			Layouts.width(Layouts.top(ratedToggle), 270)));
        } else {
        	ratedToggle = null;
        }
		
        // min/max. rating
		minRatingField = new RatingField((RatingSource)lookup(RatingSource.ID), true);
        // Both rating rows are always shown, so getConditions can read them without a null check.
        layout.add(Layouts.grid("-.", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("RequiredMinRating[i18n]: Required Min. Rating"))), 
        		Layouts.width(Layouts.fill(minRatingField), 270)));

        maxRatingField = new RatingField((RatingSource)lookup(RatingSource.ID), false);
        layout.add(Layouts.grid("-.", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("RequiredMaxRating[i18n]: Required Max. Rating"))), 
        		Layouts.width(Layouts.fill(maxRatingField), 270)));
        
        // incognito mode
        if (settings.getIncognito() == null) {
        	// When the settings already fix incognito, no toggle is shown and incognitoToggle
        	// stays null.
        	incognitoToggle = new CheckBox2(getSkin().checkStyle());
            layout.add(Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("IncognitoMode[i18n]: Incognito Mode"))), Layouts.filler(),
                    new PushButton(getSkin().infoStyle(), Messages.getMessage("IncognitoModeETC[i18n]: Players usernames will be anonymized while playing incognito mode games.")), Layouts.gap(9),
                    Layouts.width(Layouts.top(incognitoToggle), 270)));
        } else {
        	incognitoToggle = null;
        }

        // players per clan
		int maxPlayersPerClan = 32;
        // There are 34 items in all: "none", then 32 "max. i / clan" entries, then "no limit".
        // Because of this, a limit of n from the settings is also the item index n.
        playersPerClanChoice = new ComboBox(getSkin().comboStyle(), 64);
        playersPerClanChoice.addItem(Messages.getMessage("none[i18n]: none"));
        for (int i = 1; i <= maxPlayersPerClan; i++) {
        	playersPerClanChoice.addItem(Messages.format("maxDOTXPerClan[i18n]: max. {0} / clan", String.valueOf(i)));
        }
        playersPerClanChoice.addItem(Messages.getMessage("nolimit[i18n]: no limit"));
        if (settings.getPlayersPerClan() == null) {
        	// A null clan limit selects "no limit", which getConditions turns back into a null
        	// maximum.
        	playersPerClanChoice.setSelectedIndex(playersPerClanChoice.getItemCount() - 1);
        } else {
        	int clanLimit = settings.getPlayersPerClan();
        	// A settings value beyond the list is clamped to the last index (no limit); for
        	// example, 40 becomes index 33.
        	if (clanLimit >= playersPerClanChoice.getItemCount()) clanLimit = playersPerClanChoice.getItemCount() - 1;
        	playersPerClanChoice.setSelectedIndex(clanLimit);
        }
        layout.add(Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("PlayersPerClan[i18n]: Players per Clan"))), Layouts.filler(),
                new PushButton(getSkin().infoStyle(), Messages.getMessage("PlayersPerClanETC[i18n]: Please change this option depending if you want to allow or not a allow a certain number of players per clan to be able to join the game.")), Layouts.gap(9),
                Layouts.width(playersPerClanChoice, 270)));

        // password protection
		if (settings.getPasswordAllowed() == null || settings.getPasswordAllowed()) {
			// Shown unless the settings forbid passwords; when hidden, passwordField stays null
			// and getPassword returns null.
			passwordField = new MultiLineEditor(32);
			passwordField.setText(Messages.getMessage("public[i18n]: public"));
			passwordField.replaceText("");

			layout.add(Layouts.grid(".-...", 
					Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("PasswordProtection[i18n]: Password Protection"))), 
					Layouts.filler(), 
					new PushButton(getSkin().infoStyle(), Messages.getMessage("PasswordOptionalETC[i18n]: Setting a password is optional. If you setup a password, make sure to distribute it to players you would like to play with, otherwise no one will be able to join.")), 
					Layouts.gap(9), 
					Layouts.width(Layouts.maxWidth(Layouts.fill(passwordField), 270), 270)));

			layout.add(Layouts.grid("-.", Layouts.filler(), Layouts.width(Layouts.maxWidth(Layouts.center(Layouts.indent(new NoteLabel(getSkin().noteStyle(), Messages.getMessage("NOTEPasswordProtectedGamesHaveAHigherSetupFeeDOT[i18n]: NOTE: password protected games have a higher setup fee.")), 8)), 270), 270)));

			// spacer (before next item)
			layout.add(Layouts.space(5));
		}
        
		//region General
		
        // general header
        DirectionalPanel generalHeader = new DirectionalPanel(getSkin().separatorStyle(), Orientation.HORIZONTAL);
        // A horizontal separator between the access options above and the general game fields
        // below.
        layout.add(generalHeader);

        // game icon
        int iconSize = 80;
        // The icon panel gets this form as its owner, and the Browse button's listener also
        // receives this form; getIcon later reads the chosen image from iconField.
        iconField = new GameIconPanel(this);
        IconButton browseButton = new IconButton(getSkin().buttonStyle(), Messages.getMessage("Browse[i18n]: Browse") + "...");
        browseButton.setListener(new BrowseListener(this));
        Grid iconRow = Layouts.grid(".-.",
        		new Element[] {
        			Layouts.left(Layouts.pad(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("GameIcon[i18n]: Game Icon")), 0, 0, 10, 0)), Layouts.filler(),
        			Layouts.width(Layouts.maxWidth(Layouts.grid(".-", Layouts.pad(Layouts.size(iconField, iconSize, iconSize), 6, 6, 4, 6), Layouts.stack(".-", browseButton, Layouts.indent(Layouts.center(new TextFieldBase(getSkin().labelStyle(), Messages.format("IconSizeXY[i18n]: Icon Size: {0}x{1}px", iconSize, iconSize))), 5))), 270), 270)
        		});

        // game description & link
        descriptionField = new SingleLineEditor(8192);
        // The same two calls, setText followed by replaceText with an empty string, are used on
        // the link, start date and password editors too.
        descriptionField.setText("Write description...");
        descriptionField.replaceText("");
        Grid descriptionRow = Layouts.grid(".-.",
                    new Element[]
                    {
                		Layouts.left(Layouts.pad(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("Description[i18n]: Description")), 0, 0, 10, 0)), Layouts.filler(),
                		Layouts.minSize(Layouts.maxWidth(descriptionField, 270), 270, 80)
                    });
    	linkField = new MultiLineEditor(64);
        linkField.setText("http://...");
        linkField.replaceText("");
        Grid linkRow = Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("LinkOptional[i18n]: Link (Optional)"))), Layouts.filler(), 
                new PushButton(getSkin().infoStyle(), Messages.getMessage("LinkOptionalETC[i18n]: An optional HTTP link to your website. Leave empty if not used.")), Layouts.gap(9),
                Layouts.width(Layouts.maxWidth(Layouts.fill(linkField), 270), 270));

        // start date
        startDateField = new MultiLineEditor(32);
        // The field text uses the same pattern that createGame passes to DateTime.parse.
        startDateField.setText("YYYY-MM-DD hh:mm");
        startDateField.replaceText("");
        
        Grid startDateRow = Layouts.grid(".-...", 
        		Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("StartDate[i18n]: Start Date"))), 
                Layouts.filler(),
                new PushButton(getSkin().infoStyle(), Messages.getMessage("StartDateETC[i18n]: The date and time the game will be started automatically. Make sure to use the following format for date and time: \"YYYY-MM-DD hh:mm\" (relative to your local time).")),
                Layouts.gap(9), 
                Layouts.width(Layouts.maxWidth(Layouts.fill(startDateField), 270), 270));
        
        // auto-start
        autoStartChoice = new ComboBox(getSkin().comboStyle(), 64);
        // Index 0 is automatic; then 20 items from 5% to 100% in steps of 5. createGame turns
        // index k back into k*5 percent.
        autoStartChoice.addItem(Messages.getMessage("automatic[i18n]: automatic"));
        for (int i = 5; i <= 100; i+=5) {
        	autoStartChoice.addItem(Messages.format("whenXPercentFull[i18n]: when {0}% full", i));
        }
        autoStartChoice.setSelectedIndex(0);
        Grid autoStartRow = Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("GameStart[i18n]: Game Start"))), Layouts.filler(),
                new PushButton(getSkin().infoStyle(), Messages.getMessage("GameStartETC[i18n]: Determines at which point the game should be auto-started. The game owner can start the game at any time also.")), Layouts.gap(9),
                Layouts.width(Layouts.maxWidth(Layouts.fill(autoStartChoice), 270), 270));
        
        // last join option
        lastJoinChoice = new ComboBox(getSkin().comboStyle(), 64);
        // Each addItem below is paired with an add to lastJoinValues, so an index refers to the
        // same choice in both.
        lastJoinValues = new ArrayList(44);
        lastJoinChoice.addItem(Messages.getMessage("anytime[i18n]: anytime"));
        lastJoinValues.add(Long.MAX_VALUE);
        lastJoinChoice.addItem(Messages.getMessage("atSetupONLY[i18n]: at setup ONLY"));
        lastJoinValues.add(0l);
        for (int i = 1; i <= 50; i++) {
            lastJoinChoice.addItem(Messages.format("untilTurnX[i18n]: until turn {0}", i));
            lastJoinValues.add((long)i);
        }
        // lastJoinDefault counts from "at setup ONLY": 0 selects that item, n selects "until turn
        // n", and -1 selects "anytime".
        lastJoinChoice.setSelectedIndex(1+lastJoinDefault);
        Grid lastJoinRow = Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("LastJoinable[i18n]: Last Joinable"))), Layouts.filler(),
                new PushButton(getSkin().infoStyle(), Messages.getMessage("LastJoinableETC[i18n]: Determines until which point players can join the game. Once the duration has elapsed, the game becomes locked for new players, i.e. no one can join anymore.")), Layouts.gap(9),
                Layouts.width(Layouts.maxWidth(Layouts.fill(lastJoinChoice), 270), 270));

        // max players
        maxPlayersChoice = new ComboBox(getSkin().comboStyle(), (int)maxPlayers);
        // The items follow PlayerLimits.SIZES, so createGame can read the player count at the
        // selected index. The last, largest size is selected by default.
        for (int i = 0; i < PlayerLimits.SIZES.length; i++) {
        	maxPlayersChoice.addItem(Messages.format("Xplayers[i18n]: {0} Players", String.valueOf(PlayerLimits.SIZES[i])));
        }
        maxPlayersChoice.setSelectedIndex(maxPlayersChoice.getItemCount() - 1);
        Grid maxPlayersRow = Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("MaxPlayers[i18n]: Max. Players"))), Layouts.filler(),
                new PushButton(getSkin().infoStyle(), Messages.getMessage("MaxPlayersETC[i18n]: The maximum number of players that can sign up for the tournament or league play.")), Layouts.gap(9),
                Layouts.width(Layouts.fill(maxPlayersChoice), 270)); 

        // number of advancing players
        advancingChoice = new ComboBox(getSkin().comboStyle(), (int)maxPlayers);
        // The items stand for 1 up to maxPlayers-1 advancing players, so the player count is the
        // index plus 1. For example, with maxPlayers 8 there are items for 1 to 7.
        advancingChoice.addItem(Messages.getMessage("1player[i18n]: 1 Player"));
        for (int i = 2; i < maxPlayers; i++) {
        	advancingChoice.addItem(Messages.format("Xplayers[i18n]: {0} Players", String.valueOf(i)));
        }
        advancingChoice.setSelectedIndex(0); //default is one player
        Grid advancingRow = Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("Advancing per Game[i18n]: Advancing per Game"))), Layouts.filler(),
                new PushButton(getSkin().infoStyle(), Messages.getMessage("AdvancingPerGameETC[i18n]: The number of top-ranked players in each game that advance to the next round.")), Layouts.gap(9),
                Layouts.width(Layouts.fill(advancingChoice), 270)); 

        // game type
        gameTypeChoice = new ComboBox(getSkin().comboStyle(), 8);
        // Only types the settings support are offered, always in the order standard, tournament,
        // league. Each one goes into both the combo and formTypeList.
        if (settings.supports(StandardForm.TYPE)) {
        	formTypeList.add(StandardForm.TYPE);
        	gameTypeChoice.addItem(StandardForm.TYPE.toString());
        }
        if (settings.supports(TournamentForm.TYPE)) {
        	formTypeList.add(TournamentForm.TYPE);
        	gameTypeChoice.addItem(TournamentForm.TYPE.toString());
        }
        if (settings.supports(LeagueForm.TYPE)) {
        	formTypeList.add(LeagueForm.TYPE);
        	gameTypeChoice.addItem(LeagueForm.TYPE.toString());
        }
        // The listener gets every row of the general section, which is created before it but added
        // to the grid after it.
        gameTypeChoice.setListener(new GameTypeListener(this, iconRow, descriptionRow, linkRow, startDateRow, autoStartRow, lastJoinRow, maxPlayersRow, advancingRow));
        gameTypeChoice.setSelectedIndex(0);
        // notify the listener of the initial selection
        gameTypeChoice.getListener().selectionChanged();

        // add layout parts
        layout.add(Layouts.grid("-.", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("GameType[i18n]: Game Type"))), Layouts.width(Layouts.fill(gameTypeChoice), 270)));

        // The general rows are added in a fixed order after the game type row, whatever type is
        // selected.
        layout.add(iconRow);
        layout.add(descriptionRow);
        layout.add(linkRow);
        layout.add(startDateRow);
        layout.add(autoStartRow);
        layout.add(lastJoinRow);
        layout.add(maxPlayersRow);
        layout.add(advancingRow);

        //endregion

        //region Sponsoring

        if (settings.getSponsoring() == null || settings.getSponsoring() == true) {
            // Sponsoring is shown unless the settings set it to false. getConditions relies on
            // this same test, so it can use the three choices without checking for null.
            layout.add(new DirectionalPanel(getSkin().separatorStyle(), Orientation.HORIZONTAL));

            sponsorPlace1Choice = new ComboBox(getSkin().comboStyle(), CoinCondition.SPONSOR_AMOUNTS.length);
            sponsorPlace2Choice = new ComboBox(getSkin().comboStyle(), CoinCondition.SPONSOR_AMOUNTS.length);
            sponsorPlace3Choice = new ComboBox(getSkin().comboStyle(), CoinCondition.SPONSOR_AMOUNTS.length);

            // N/A option when not specified
            if (settings.getSponsoring() == null) {
                // A null setting adds an N/A item at index 0, and getConditions subtracts 1 to
                // make up for it. When sponsoring is set to true there is no N/A item, so each of
                // the three places always gets at least the first amount.
                sponsorPlace1Choice.addItem(Messages.getMessage("NA[i18n]: N/A"));
                sponsorPlace2Choice.addItem(Messages.getMessage("NA[i18n]: N/A"));
                sponsorPlace3Choice.addItem(Messages.getMessage("NA[i18n]: N/A"));
            }

            for (int i = 0; i < CoinCondition.SPONSOR_AMOUNTS.length; i++) {
                sponsorPlace1Choice.addItem(Messages.format("XCoins[i18n]: {0} Coins", CoinCondition.SPONSOR_AMOUNTS[i]));
                sponsorPlace2Choice.addItem(Messages.format("XCoins[i18n]: {0} Coins", CoinCondition.SPONSOR_AMOUNTS[i]));
                sponsorPlace3Choice.addItem(Messages.format("XCoins[i18n]: {0} Coins", CoinCondition.SPONSOR_AMOUNTS[i]));
            }
            sponsorPlace1Choice.setSelectedIndex(0);
            sponsorPlace2Choice.setSelectedIndex(0);
            sponsorPlace3Choice.setSelectedIndex(0);

            layout.add(Layouts.grid(".-...",
                    Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.format("SponsorXPlace[i18n]: Sponsor: {0}. Place", 1))), Layouts.filler(),
                    new PushButton(getSkin().infoStyle(), Messages.getMessage("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")), Layouts.gap(9),
                    Layouts.width(Layouts.fill(sponsorPlace1Choice), 270)));
            layout.add(Layouts.grid(".-...",
                    Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.format("SponsorXPlace[i18n]: Sponsor: {0}. Place", 2))), Layouts.filler(),
                    new PushButton(getSkin().infoStyle(), Messages.getMessage("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")), Layouts.gap(9),
                    Layouts.width(Layouts.fill(sponsorPlace2Choice), 270)));
            layout.add(Layouts.grid(".-...",
                    Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.format("SponsorXPlace[i18n]: Sponsor: {0}. Place", 3))), Layouts.filler(),
                    new PushButton(getSkin().infoStyle(), Messages.getMessage("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")), Layouts.gap(9),
                    Layouts.width(Layouts.fill(sponsorPlace3Choice), 270)));
        } else {
            sponsorPlace1Choice = null;
            sponsorPlace2Choice = null;
            sponsorPlace3Choice = null;
        }

        //endregion

        //region Gambling

        if (rated && ((settings.getBetting() == null) || (settings.getBetting() == true))) {
            // Betting needs a rated game as well as settings that are null or true. getConditions
            // checks bettingChoice for null because an unrated game can leave it null even when
            // the settings allow betting.
            layout.add(new DirectionalPanel(getSkin().separatorStyle(), Orientation.HORIZONTAL));

            bettingChoice = new ComboBox(getSkin().comboStyle(), CoinCondition.BET_AMOUNTS.length);
            if (settings.getBetting() == null) {
            	bettingChoice.addItem(Messages.getMessage("NA[i18n]: N/A"));
            }

            // Plain amounts come first, each going entirely to the winner. They are followed by
            // one item per BET_SPLITS row, so an index past BET_AMOUNTS.length points into
            // BET_SPLITS.
            for (int i = 0; i < CoinCondition.BET_AMOUNTS.length; i++) {
            	bettingChoice.addItem(Messages.format("XCoinsWinner100Percent[i18n]: {0} Coins (winner: 100%)", CoinCondition.BET_AMOUNTS[i]));
            }
            for (int i = 0; i < CoinCondition.BET_SPLITS.length; i++) {
            	//sum
            	long sum = 0;
            	for (int j = 0; j < CoinCondition.BET_SPLITS[i].length; j++) {
            		// The entry fee of a split is the sum of its parts, and each percentage shown
            		// is its part times 100 divided by that sum. For example, parts 50, 30 and 20
            		// give 100 coins shown as 50% - 30% - 20%.
            		sum += CoinCondition.BET_SPLITS[i][j];
            	}
            	
            	//string
            	bettingChoice.addItem(Messages.format("XCoinsABC[i18n]: {0} Coins ({1}% - {2}% - {3}%)", sum, CoinCondition.BET_SPLITS[i][0]*100/sum, CoinCondition.BET_SPLITS[i][1]*100/sum, CoinCondition.BET_SPLITS[i][2]*100/sum));
            }
            bettingChoice.setSelectedIndex(0);

            layout.add(Layouts.grid(".-...", Layouts.top(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("Betting[i18n]: Betting"))), Layouts.filler(),
                    new PushButton(getSkin().infoStyle(), Messages.getMessage("GamblingPlayETC[i18n]: By enabling gambling, every player has to pay the listed fee to enter the game. The pot of all the entry fees is split between the winners.")), Layouts.gap(9),
                    Layouts.width(Layouts.fill(bettingChoice), 270)));
        } else {
        	bettingChoice = null;
        }
        
        //endregion
        
	}

	/**
	 * Rebuilds the schedule from nothing: weekdays are always set, while an active period is only
	 * added when a specific time range is chosen. Then the turn time and turn mode are adjusted
	 * when the turn time has no upper bound.
	 */
	@Override
	public void applyTo(GameOptions target) {
		// day choice
		target.getSchedule().clear();
		// The selected index goes straight back into Weekdays.list(), since the combo was filled
		// from that same array in the same order.
		if (dayChoice != null) {
			target.getSchedule().setWeekdays(Weekdays.list()[dayChoice.getSelectedIndex()].getMask());
		} else {
			target.getSchedule().setWeekdays(Weekdays.EVERYDAY.getMask());
		}
		
		// time of day choice
		if (timeOfDayChoice != null && timeOfDayChoice.getSelectedIndex() >= 1) { //0 is "whole day"
			// determine period
			int startSh = timeOfDayChoice.getSelectedIndex() - 1; //0 is whole day option!
			// This reverses the label loop in setup. For example, index 31 gives startSh 30, which
			// means start hour 6 and a length of 2 hours, so the period is 360 minutes long 120.
			int startH = startSh % 24;
			int streatchH = 1 + startSh / 24;
			
			int startMin = startH * 60;
			int durationMin = streatchH * 60;
			
			// set period (start and duration in minutes)
			target.getSchedule().clearPeriods();
			target.getSchedule().addPeriod(startMin, durationMin);
		}
		
		// unlimited turn time is limited to one week
		if (target.getMaxTurnTime() == Long.MAX_VALUE) {
			// 604800000 ms is seven days. When the turn time is capped like this, the WEGO mode is
			// also switched to WEGO_FAST; other modes stay as they are.
			target.setMaxTurnTime(604800000l);
			
			if (target.getTurnMode() == TurnMode.WEGO) {
				target.setTurnMode(TurnMode.WEGO_FAST);
			}
		}
	}

	/**
	 * Returns null when the field is hidden or left empty, so an empty entry means an open game
	 * rather than an empty password.
	 */
	@Override
	public String getPassword() {
		if (passwordField != null) {
			if (passwordField.getText().length() > 0) {
				//get the password
				return passwordField.getText().toString();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Text longer than 32 characters is returned. Text of 1 to 32 characters throws, so a
	 * 20-character description fails. Empty text gives null.
	 */
	@Override
	public String getDescription() throws LocalizedException {
		// check description
		if (descriptionField.getText().length() > 32) {
			return descriptionField.getText().toString();
		} else if (descriptionField.getText().length() >= 1) {
            throw new LocalizedException("Descriptionistooshort[i18n]: Description is too short.");
		} else {
			// no description
			return null;
		}
	}

	/**
	 * Every type except standard requires an icon and throws when none is set. Standard games
	 * always return null, whatever is in the icon panel.
	 */
	@Override
	public Image getIcon() throws LocalizedException {
        if (getFormType() != StandardForm.TYPE) {
            if (iconField.getPrimarySize() == null) {
                throw new LocalizedException(Messages.getMessage("NoIconSpecified[i18n]: No icon specified."));
            }
            return (Image)iconField.getPrimarySize();
        } else {
            return null;
        }
	}
	
	/**
	 * Returns the field text unchanged, with no check on the URL; empty text gives null.
	 */
	@Override
	public String getLink() {
		// get the link
		if (linkField.getText().length() > 0) {
	    	return linkField.getText().toString();
		} else {
			return null;
		}
	}
	
	/**
	 * Standard and custom share one color, tournament and cup share another, and league has its
	 * own. Any other type throws a RuntimeException.
	 */
	@Override
	public int getColor() {
		FormType formType = getFormType();
		if (formType == StandardForm.TYPE) {
			return 0x0FF0000FF;
		} else if (formType == CustomForm.TYPE) {
            return 0x0FF0000FF;
		} else if (formType == TournamentForm.TYPE) {
			return 0x0FFFF0000;
		} else if (formType == LeagueForm.TYPE) {
			return 0x0FF00FF00;
		} else if (formType == CupForm.TYPE) {
			return 0x0FFFF0000;
		} else {
			throw new RuntimeException("Form type not implemented: " + formType);
		}
	}
	
	/**
	 * Depends on formTypeList and gameTypeChoice having the same order, which setup ensures by
	 * adding to both together.
	 */
	@Override
	public FormType getFormType() {
		return (FormType)formTypeList.get(gameTypeChoice.getSelectedIndex());
	}
	
	/**
	 * Picks a factory by form type. Standard uses the last-join value; tournament uses the
	 * selected size and the advancing count (index plus 1); league uses the selected size and
	 * numPlayers. Next it sets the start date, chooses between a fixed start and auto-start, and
	 * sets the join, listing and incognito flags. Any other type throws.
	 */
	@Override
	public GameForm createGame(long startTimeOffset, Long period, long numPlayers) throws LocalizedException {
		//build game
		FormType formType = getFormType();
		GameForm game;
		if (formType == StandardForm.TYPE) {
			game = StandardForm.create(((Long)lastJoinValues.get(lastJoinChoice.getSelectedIndex())).longValue(), startTimeOffset, period);
		} else if (formType == TournamentForm.TYPE) {
			game = TournamentForm.create(PlayerLimits.SIZES[maxPlayersChoice.getSelectedIndex()], period, startTimeOffset, 1+advancingChoice.getSelectedIndex());
		} else if (formType == LeagueForm.TYPE) {
			game = LeagueForm.create(PlayerLimits.SIZES[maxPlayersChoice.getSelectedIndex()], period, numPlayers);
		} else {
			throw new LocalizedException("Form not implemented: " + formType + ".");
		}
		
		// determine/set start date
		DateTime startDate = null;
		// A non-empty field must parse: any Throwable from parsing becomes a LocalizedException.
		// An empty field is only allowed when the form type does not require a start date.
		if (startDateField.getText().length() > 0) {
			// parse date
			try {
				startDate = DateTime.parse("{yyyy}-{MM}-{dd} {hh}:{mm}", startDateField.getText().toString());
			} catch (Throwable t) {
				throw new LocalizedException("Error parsing the start time.");
			}
		} else {
			// some form types require a start date
			if (formType.requiresStartDate()) {
				throw new LocalizedException("Nostartdateset[i18n]: No start date set.");
			} else {
				startDate = null;
			}
		}
		game.setStartDate(startDate);
		
		// determine/set auto-start
		if (startDate != null) {
			// disable auto-start
			game.setAutoStart((Long)null);
		} else {
			long autoStart;
			// Auto-start is a player count. Automatic mode takes 69% of the players and clamps it
			// to 4..8; for example, 16 players give 11, clamped to 8. Percentage mode uses index*5
			// percent with integer division.
			if (autoStartChoice.getSelectedIndex() == 0) {
				// automatic: 69% of the players, between 4 and 8
				autoStart = game.getNumOfPlayers() * 69L / 100L;
				if (autoStart < 4) {
					autoStart = 4;
				}
				if (autoStart > 8) {
					autoStart = 8;
				}
			} else {
				// percentage
				autoStart = game.getNumOfPlayers() * (5 * autoStartChoice.getSelectedIndex()) / 100;
			}
			
			// limit for range
			if (autoStart < 2) {
				// The final clamp keeps the value between 2 and the player count. For example, 3
				// players in automatic mode go 2 -> 4 -> 3, and 16 players at 5% go 0 -> 2.
				autoStart = 2;
			} else if (autoStart > game.getNumOfPlayers()) {
				autoStart = game.getNumOfPlayers();
			}
			game.setAutoStart(autoStart);
		}
		
		// incognito mode
		game.setJoinable(true);
		// Every created game starts joinable and listed.
		game.setListed(true);
		// Only the toggle or the fixed setting is used, never both; setup leaves incognitoToggle
		// null exactly when the setting is not null.
		if (incognitoToggle != null) {
			game.setIncognito(incognitoToggle.isChecked());
		} else {
			game.setIncognito((Boolean)settings.getIncognito());
		}
		
		return game;
	}
	
	/**
	 * Builds four parts: rating limits with the clan cap, whether the game is rated, coin prizes
	 * and fees from sponsoring and betting, and an empty extra condition.
	 */
	@Override
	public EntryConditions getConditions() {
		// rating conditions
		RatingCondition ratingFeeBuilder = RatingCondition.create();
		// Level limits are always cleared; only the rating range from the two fields is kept.
		ratingFeeBuilder.setMinRating(minRatingField.getRating()); //min/max rating
		ratingFeeBuilder.setMaxRating(maxRatingField.getRating());
		ratingFeeBuilder.setMinLevel((Long)null);
		ratingFeeBuilder.setMaxLevel((Long)null);
		// The last item ("no limit") becomes a null cap. Any other index is the cap itself, so
		// "none" at index 0 becomes a cap of zero.
		if (playersPerClanChoice.getSelectedIndex() >= playersPerClanChoice.getItemCount()-1) { //no limit
			ratingFeeBuilder.setMaxPerClan(null);
		} else {
			ratingFeeBuilder.setMaxPerClan(Long.valueOf(playersPerClanChoice.getSelectedIndex()));	
		}

		// rated
		RatedCondition clanRatingFee = RatedCondition.of(ratedToggle != null && ratedToggle.isChecked());
		
		// coin fee(s)
		CoinCondition coinFee = CoinCondition.create();
		if (settings.getSponsoring() == null || (settings.getSponsoring() == true)) {
			// Subtracting 1 when sponsoring is null removes the N/A offset; N/A then gives -1, and
			// no prize is added for that place.
			int selectedIndex1 = sponsorPlace1Choice.getSelectedIndex() - (settings.getSponsoring() == null ? 1 : 0);
			if (selectedIndex1 >= 0) {
				coinFee.addPrize(1, Currency.COINS, CoinCondition.SPONSOR_AMOUNTS[selectedIndex1]);
			}
			int selectedIndex2 = sponsorPlace2Choice.getSelectedIndex() - (settings.getSponsoring() == null ? 1 : 0);
			if (selectedIndex2 >= 0) {
				coinFee.addPrize(2, Currency.COINS, CoinCondition.SPONSOR_AMOUNTS[selectedIndex2]);
			}
			int selectedIndex3 = sponsorPlace3Choice.getSelectedIndex() - (settings.getSponsoring() == null ? 1 : 0);
			if (selectedIndex3 >= 0) {
				coinFee.addPrize(3, Currency.COINS, CoinCondition.SPONSOR_AMOUNTS[selectedIndex3]);
			}
	    }

		if ((settings.getBetting() == null) || (settings.getBetting() == true)) {
			// bettingChoice can be null here even though the settings allow betting, because setup
			// skips the betting row for unrated games.
			if (bettingChoice != null) {
				int selectedIndex = bettingChoice.getSelectedIndex() - (settings.getBetting() == null ? 1 : 0);
				if (selectedIndex >= 0) {
					// Indices below BET_AMOUNTS.length are plain amounts, where the entry fee is
					// that amount and place 1 takes 100%.
					if (selectedIndex < CoinCondition.BET_AMOUNTS.length) {
						coinFee.setEntryFee(Currency.COINS, (long)CoinCondition.BET_AMOUNTS[selectedIndex]);
						coinFee.addPrizeShare(1, Currency.COINS, Percent.FULL);
					} else {
						// Moves the index into BET_SPLITS, matching the order of the items added
						// in setup.
						selectedIndex -= CoinCondition.BET_AMOUNTS.length;
						long sum = 0;
						for (int j = 0; j < CoinCondition.BET_SPLITS[selectedIndex].length; j++) { //calculate sum
							sum += CoinCondition.BET_SPLITS[selectedIndex][j];
						}
						// The entry fee is the sum of all parts in the split row.
						coinFee.setEntryFee(Currency.COINS, sum);
						for (int i = 0; i < CoinCondition.BET_SPLITS[selectedIndex].length; i++) {
							// Each place gets its part as a whole percentage rounded down. For
							// example, parts 1, 1, 1 give a sum of 3 and 33% for each of places 1
							// to 3.
							long percentage = 100 * CoinCondition.BET_SPLITS[selectedIndex][i] / sum;
							coinFee.addPrizeShare(1+i, Currency.COINS, Percent.of(percentage));
						}
					}
				}	
		    }
	    }

		// put together as fee
		return EntryConditions.of(ratingFeeBuilder, clanRatingFee, coinFee, ExtraCondition.create());
	}
}
