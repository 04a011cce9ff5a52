/*
 * Builds a single scrolling form of labelled input rows for editing a Plan, the scheduled event
 * record, and converts in both directions between that form and a Plan. setAgents, setMembers and
 * setWares supply the ware records, rooms and awards. setResult rebuilds the room, ware and award
 * dropdowns from those arrays and loads every widget from a Plan, or resets them when given null.
 * getResult reads the widgets back into a Plan that starts from a serializer copy of the last Plan
 * given to setResult, and builds a fresh form setup and rule config on the way. The arrays must be
 * set before setResult, and must stay unchanged until getResult, because both methods map dropdown
 * positions straight onto array indices.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.CronEditor;
import com.elvovex.lib.app.clipboard.CronView;
import com.elvovex.lib.schedule.CronSchedule;
import com.elvovex.lib.app.clipboard.TileGridPanel;
import com.elvovex.lib.app.clipboard.ColorChooserBase;
import com.elvovex.lib.app.clipboard.OptionSelectField;
import com.elvovex.lib.app.clipboard.SelectBoxBase;
import com.elvovex.lib.image.upload.AbstractImageEditor;
import com.elvovex.lib.image.upload.DocumentUpload;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.ItemAmount;
import com.elvovex.lib.gear.competition.format.SponsorConfig;
import com.elvovex.lib.gear.competition.format.EntryRestriction;
import com.elvovex.lib.gear.competition.format.LeagueCompetition;
import com.elvovex.lib.gear.competition.format.AwardConfig;
import com.elvovex.lib.gear.competition.format.ItemCost;
import com.elvovex.lib.gear.competition.format.Placeholder;
import com.elvovex.lib.gear.competition.format.RankedItemCosts;
import com.elvovex.lib.gear.competition.format.Pairing;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.product.editor.CoinIcons;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.rank.adjust.ChoiceRankPanelBase;
import com.elvovex.lib.gear.ware.rank.adjust.ChanceRankPanel;

/**
 * Every widget's listener is constructed with this panel, so listener objects can reach the
 * package-visible fields (wares, event, wareSelect, formSelect, maxPlayersSelect, roundsSelect,
 * cronLabel, timeoutField, callback).
 */
public class EventEditPanel extends EventPresenterBase {
	
	/**
	 * Rows appear in the order the constructor adds them; getView hands out this one instance.
	 */
	private final WeightedLinearLayout mainPanel;
	
	/**
	 * Parallel to the wareSelect entries as setResult adds them, so a selected index is used
	 * directly as an index into this array.
	 */
	Record[] wares;
	/**
	 * Parallel to the roomSelect entries; may be null, in which case setResult leaves the room
	 * list empty.
	 */
	private RoomInfo[] rooms;
	/**
	 * awardSelect entry i + 1 maps to awards[i], because setResult puts an "N/A" entry at index 0.
	 */
	private Award[] awards;
	/**
	 * Last Plan passed to setResult; getResult starts from Plan.serializer.copy of it, so Plan
	 * fields this form does not edit come from here.
	 */
	Plan event;
	
	private final Toggle liveCheck;
	private final OptionSelectField kindSelect;
	private final SingleLineEdit nameField;
	private final EditBox iterField;
	private final Dropdown maxIterSelect;
	private final MultiLineEdit infoField;
	private final DocumentUpload iconField;
	private final TileGridPanel tintField;
	private final SingleLineEdit linkField;
	private final SingleLineEdit sponsorField;
	private final SingleLineEdit sponsorLinkField;
	private final Dropdown roomSelect;
	final Dropdown wareSelect;
	final Dropdown formSelect;
	private final Toggle autoCheck;
	/**
	 * Entry index i stands for i + 2 players, covering 2 to 10000.
	 */
	final Dropdown maxPlayersSelect;
	/**
	 * The constructor adds no entries and setResult clears it; getResult reads index i as i + 1
	 * rounds, so no selection (-1) gives 0.
	 */
	final Dropdown roundsSelect;
	private final Toggle ratedCheck;
	private final Toggle topCheck;
	private final Dropdown rankingMinSelect;
	private final Dropdown rankingMaxSelect;
	private final ChanceRankPanel ratingMinSelect;
	private final ChanceRankPanel ratingMaxSelect;
	private final Toggle anonCheck;
	private final Toggle publicCheck;
	private final Dropdown clanLimitSelect;
	private final Toggle nonClanCheck;
	private final Toggle openMapCheck;
	private final Dropdown prize1Select;
	private final Dropdown prize2Select;
	private final Dropdown prize3Select;
	/**
	 * Assigned null in the constructor; each use in getResult and setResult checks for null first.
	 */
	private final Dropdown extraPrizeSelect;
	private final Dropdown awardSelect;
	final TextValue cronLabel;
	/**
	 * Holds the event's cron schedule; setResult loads it with receiveEvent and then fires its
	 * listener's onChanged, and getResult stores getSchedule() as the plan's cron.
	 */
	final CronEditor timeoutField;
	private final Dropdown prepSelect;
	/**
	 * Shows the plan's game-copy date followed by its creation date, or "n/a" when setResult gets
	 * null.
	 */
	private final TextValue timeLabel;
	
	EventPresenterCallback callback;

	/**
	 * Each row is a two-cell spanned row: a right-aligned label, or an empty canvas for follow-on
	 * rows, and the widget inside a border scaled to the shared width. Slider3 bars separate the
	 * groups. coinIcons supplies the icon shown beside every coin amount in the three prize
	 * dropdowns.
	 */
	public EventEditPanel(ViewCache viewCache, CoinIcons coinIcons) {
		super(viewCache);
		
		// Shared by every value cell so the right-hand column lines up across rows.
		final int width = 340;
		
		mainPanel = UiFactory.newVerticalStripSized(16);
		
		// Maps to Plan enabled in both getResult and setResult.
		liveCheck = new Toggle(getContext().getNotifier());
		liveCheck.setListener(new BackAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Live[i18n]: Live") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("...", liveCheck, UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("EventIsActive[i18n]: Event is Active")))))), width)));
		mainPanel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		// Options come from Plan.EVENT_LABELS; getResult stores getSelection() as the plan kind,
		// and the null case of setResult clears it with a null Level.
		kindSelect = new OptionSelectField((SelectBoxBase)resolve(SelectBoxBase.FACTORY), Plan.EVENT_LABELS);
		kindSelect.setListener(new ConfirmAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Kind[i18n]: Kind") + ": "))),
				UiFactory.newScaledBorder(kindSelect, width)));
		
		nameField = new SingleLineEdit(getContext().getEncoder());
		nameField.setPlaceholder("Use {ITER} and/or {YEAR} in the name!");
		nameField.setListener(new EventReloadTaskC(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Name[i18n]: Name") + ": "))),
				UiFactory.newScaledBorder(nameField, width)));
		
		// Holds the 1-based number of the next run: getResult stores value - 1 as the plan's last
		// run and setResult shows lastRun + 1. The range is 1 to 1,000,000, and the arrow items
		// step by 1 and 10.
		iterField = new EditBox(getContext().getFormatter());
		iterField.setMinValue(1);
		iterField.setMaxValue(1000000);
		iterField.setValue(1);
		iterField.addItemBefore(-1, "<");
		iterField.addItemBefore(-10, "<<");
		iterField.addItemAfter(1, ">");
		iterField.addItemAfter(10, ">>");
		iterField.setFormat(new EventReloadHandler(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Iter[i18n]: Iter") + ": "))),
				UiFactory.newScaledBorder(iterField, width)));
		
		// Entries are added in the order unlimited, 1x to 10x, never. getResult reads index 0 as
		// unlimited, the last index as never, and any index in between as that many runs after the
		// last one.
		maxIterSelect = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		maxIterSelect.add(Messages.translate("unlimited[i18n]: unlimited"));
		for (int i = 1; i <= 10; i++) {
			maxIterSelect.add(i + "x");
		}
		maxIterSelect.add(Messages.translate("never[i18n]: never"));
		maxIterSelect.setListener(new ApplyAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("MaxIter[i18n]: Max. Iter") + ": "))),
				UiFactory.newScaledBorder(maxIterSelect, width)));
		
		infoField = new MultiLineEdit(getContext().getDecoder());
		infoField.setPlaceholder("Give an event description...");
		infoField.setListener(new EventReloadTaskD(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Info[i18n]: Info") + ": "))),
				UiFactory.newRelativeHeight(UiFactory.newScaledBorder(infoField, width), 110)));
		
		// Uploads are held to an 80 by 80 tile of at most 19,200 bytes; file data comes from the
		// network setup's "pict" path, and the chosen file becomes the plan's pict.
		iconField = new DocumentUpload((AbstractImageEditor)resolve(AbstractImageEditor.FACTORY), TileBuilder.create(80, 80).setMaxBytes(19200L).setLevel(256).setFlag(true), true);
		iconField.setFileData(GameClient.getGame().getCallback().getNetworkSetup().getPath("pict"));
		iconField.setListener(new EventSelectionListener(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Icon[i18n]: Icon") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(iconField), width)));
		
		// The chosen colour value is written through plan.setSize in getResult and read from
		// getSize in setResult.
		tintField = new TileGridPanel((ColorChooserBase)resolve(ColorChooserBase.FACTORY));
		tintField.setValueListener(new EventIndexListener(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Tint[i18n]: Tint") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(tintField), width)));
		
		linkField = new SingleLineEdit(getContext().getEncoder());
		linkField.setPlaceholder("e.g. \"http://www.site.com\" (optional)");
		linkField.setListener(new EventReloadTaskE(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Link[i18n]: Link") + ": "))),
				UiFactory.newScaledBorder(linkField, width)));
		
		// Entries are filled by setResult from rooms, in array order.
		roomSelect = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		roomSelect.setListener(new CancelAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Room[i18n]: Room") + ": "))),
				UiFactory.newScaledBorder(roomSelect, width)));
		
		mainPanel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		wareSelect = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		wareSelect.setListener(new AdvanceAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Ware[i18n]: Ware") + ": "))),
				UiFactory.newScaledBorder(wareSelect, width)));
		
		// Three fixed entries: 0 single match (DeadlineSchedule), 1 tournament, 2 league.
		// getResult sends every index other than 0 and 1, including -1, to the league branch.
		formSelect = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		formSelect.add(Messages.translate(DeadlineSchedule.singleMatchKind.getKey()));
		formSelect.add(Messages.translate(TournamentCompetition.tournamentKind.getKey()));
		formSelect.add(Messages.translate(LeagueCompetition.leagueKind.getKey()));
		formSelect.setListener(new VisibilityAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Form[i18n]: Form") + ": "))),
				UiFactory.newScaledBorder(formSelect, width)));
		
		// One entry per player count from 2 to 10000, so index = players - 2; setResult clamps a
		// stored count into this range before selecting it.
		maxPlayersSelect = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...", 10000);
		for (long i = 2; i <= 10000; i++) {
			maxPlayersSelect.add(Messages.translateFormat("MaxXPlayers[i18n]: Max. {0} Players", i));
		}
		maxPlayersSelect.setListener(new ReloadAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCanvas(),
				UiFactory.newScaledBorder(maxPlayersSelect, width)));

		// Left empty here; setResult clears it before it runs the ware listener.
		roundsSelect = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		roundsSelect.setListener(new SaveAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCanvas(),
				UiFactory.newScaledBorder(roundsSelect, width)));
		
		mainPanel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		prepSelect = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		// The entries follow GameSetupBase.durations one-to-one, so the prep index is used
		// directly as an array index.
		for (int i = 0; i < GameSetupBase.durations.length; i++) {
			prepSelect.add(Messages.translateFormat("PrepareAtX[i18n]: Prepare @ {0}", GameClockModel.formatDuration(GameSetupBase.durations[i], false)));
		}
		prepSelect.setListener(new CloseAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Prep[i18n]: Prep") + ": "))),
				UiFactory.newScaledBorder(prepSelect, width)));
		
		cronLabel = new TextValue(getContext().getTicker());
		mainPanel.addChild(UiFactory.newSpannedRow("-...", UiFactory.newCanvas(),
				UiFactory.newCellMiddleRight(new ActionButton(getContext().getPreferences(), "Cron", "https://en.wikipedia.org/wiki/Cron")),
				UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), ": ")),
				UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(cronLabel), 16), width, 30))));

		timeoutField = new CronEditor((CronView)resolve(CronView.FACTORY));
		timeoutField.setListener(new NextAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCanvas(),
				UiFactory.newScaledBorder(timeoutField, width)));
		
		mainPanel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		// When checked, getResult sets the setup's auto-start delay to its player count; unchecked
		// gives null. setResult checks it when the stored form has a non-null delay.
		autoCheck = new Toggle(getContext().getNotifier());
		autoCheck.setListener(new ClearAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Auto[i18n]: Auto") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newSpannedRow("..-", autoCheck, UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("AutoStartsWhenFullETC[i18n]: Auto-starts when full.")))))), width)));
		
		mainPanel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		ratedCheck = new Toggle(getContext().getNotifier());
		ratedCheck.setListener(new DismissAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Rated[i18n]: Rated") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(ratedCheck), width)));
		
		topCheck = new Toggle(getContext().getNotifier());
		topCheck.setListener(new ExitAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("TOP[i18n]: TOP") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newSpannedRow("..-", topCheck, UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("RankedEventETC[i18n]: Ranked Event.")))))), width)));
		
		// Entries: 0 "any", 1 to 1000 the rank thresholds, then "unranked", so getCount() - 2 is
		// the last numeric entry. getResult maps 0 (or -1) to null, a numeric index to that rank,
		// and the last entry to Long.MAX_VALUE. Example: a stored minimum of 25 selects index 25
		// ("≥ 25."), and 5000 selects "unranked".
		rankingMinSelect = new Dropdown(getContext().getCursorHandler(), 1000);
		rankingMinSelect.add(Messages.translate("any[i18n]: any"));
		for (int i = 1; i <= 1000; i++) {
			rankingMinSelect.add("\u2265 " + i + ".");
		}
		rankingMinSelect.add(Messages.translate("unranked[i18n]: unranked"));
		rankingMinSelect.selectFirst();
		// Same layout and mapping as rankingMinSelect, written to and read from the rule's max
		// ranking.
		rankingMaxSelect = new Dropdown(getContext().getCursorHandler(), 1000);
		rankingMaxSelect.add(Messages.translate("any[i18n]: any"));
		for (int i = 1; i <= 1000; i++) {
			rankingMaxSelect.add("\u2264 " + i + ".");
		}
		rankingMaxSelect.add(Messages.translate("unranked[i18n]: unranked"));
		rankingMaxSelect.selectFirst();
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Ranking[i18n]: Ranking") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newSpannedRow("-.-", rankingMinSelect, UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - "))), rankingMaxSelect), width)));
		
		// The boolean picks the lower or upper bound variant; values pass through getValue and
		// setValue unchanged, with null meaning no bound.
		ratingMinSelect = new ChanceRankPanel((ChoiceRankPanelBase)resolve(ChoiceRankPanelBase.FACTORY), true);
		ratingMinSelect.setListener(new SaveActionB(this));
		ratingMaxSelect = new ChanceRankPanel((ChoiceRankPanelBase)resolve(ChoiceRankPanelBase.FACTORY), false);
		ratingMaxSelect.setListener(new SaveActionC(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Rating[i18n]: Rating") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newSpannedRow("-.-", ratingMinSelect, UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - "))), ratingMaxSelect), width)));
		
		anonCheck = new Toggle(getContext().getNotifier());
		anonCheck.setListener(new HideAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Anon[i18n]: Anon") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("...", anonCheck, UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("IncognitoModeETC[i18n]: Incognito Mode.")))))), width)));
		
		publicCheck = new Toggle(getContext().getNotifier());
		publicCheck.setListener(new QuitAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("View[i18n]: View") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("...", publicCheck, UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("PubliclyViewableETC[i18n]: Publicly Viewable.")))))), width)));
		
		// Entries: 0 "none", 1 to 32 "max. i / clan", 33 "no limit". getResult turns the last
		// entry into null clan players and any other index into that number, so "none" gives 0.
		// setResult caps stored counts at the last index, so for example 40 shows "no limit".
		clanLimitSelect = new Dropdown(getContext().getCursorHandler(), 64);
		clanLimitSelect.setListener(new OkAction(this));
		clanLimitSelect.add(Messages.translate("none[i18n]: none"));
		for (int i = 1; i <= 32; i++) {
			clanLimitSelect.add(Messages.translateFormat("maxDOTXPerClan[i18n]: max. {0} / clan", String.valueOf(i)));
		}
		clanLimitSelect.add(Messages.translate("noLimit[i18n]: no limit"));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Clans[i18n]: Clans") + ": "))),
				UiFactory.newScaledBorder(clanLimitSelect, width)));
		
		// Maps to the rule's clan-limited flag; it defaults to checked when the plan has no rule
		// and when setResult gets null.
		nonClanCheck = new Toggle(getContext().getNotifier());
		nonClanCheck.setListener(new ShowAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("NonClan[i18n]: Non-Clan") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("...", nonClanCheck, UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("NonClanPlayersAllowedETC[i18n]: Non-Clan players allowed.")))))), width)));
		
		sponsorField = new SingleLineEdit(getContext().getEncoder());
		sponsorField.setPlaceholder("e.g. \"Company X\" (optional)");
		sponsorField.setListener(new SponsorListener(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Sponsor[i18n]: Sponsor") + ": "))),
				UiFactory.newScaledBorder(sponsorField, width)));
		
		sponsorLinkField = new SingleLineEdit(getContext().getEncoder());
		sponsorLinkField.setPlaceholder("e.g. \"http://www.site.com\" (optional)");
		sponsorLinkField.setListener(new SponsorLinkListener(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCanvas(),
				UiFactory.newScaledBorder(sponsorLinkField, width)));
		
		openMapCheck = new Toggle(getContext().getNotifier());
		openMapCheck.setListener(new OpenMapListener(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("OpenMap[i18n]: Open Map") + ": "))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("...", openMapCheck, UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("MapIsSponsoredETC[i18n]: Map is sponsored.")))))), width)));
		
		// Index 0 is "N/A" and index k + 1 stands for SponsorConfig.amountSteps[k] coins;
		// prize2Select and prize3Select below follow the same layout for ranks 2 and 3.
		prize1Select = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		prize1Select.add(Messages.translate("NA[i18n]: N/A"));
		for (int i = 0; i < SponsorConfig.amountSteps.length; i++) {
			prize1Select.add(Messages.translateFormat("XCoins[i18n]: {0} Coins", SponsorConfig.amountSteps[i]), coinIcons.getIcon());
		}
		prize1Select.setListener(new ResetAction(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translateFormat("PrizeX[i18n]: Prize {0}.", 1) + ": "))),
				UiFactory.newScaledBorder(prize1Select, width)));
		
		prize2Select = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		prize2Select.add(Messages.translate("NA[i18n]: N/A"));
		for (int i = 0; i < SponsorConfig.amountSteps.length; i++) {
			prize2Select.add(Messages.translateFormat("XCoins[i18n]: {0} Coins", SponsorConfig.amountSteps[i]), coinIcons.getIcon());
		}
		prize2Select.setListener(new Prize2Listener(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translateFormat("PrizeX[i18n]: Prize {0}.", 2) + ": "))),
				UiFactory.newScaledBorder(prize2Select, width)));
		
		prize3Select = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		prize3Select.add(Messages.translate("NA[i18n]: N/A"));
		for (int i = 0; i < SponsorConfig.amountSteps.length; i++) {
			prize3Select.add(Messages.translateFormat("XCoins[i18n]: {0} Coins", SponsorConfig.amountSteps[i]), coinIcons.getIcon());
		}
		prize3Select.setListener(new Prize3Listener(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translateFormat("PrizeX[i18n]: Prize {0}.", 3) + ": "))),
				UiFactory.newScaledBorder(prize3Select, width)));
		
		// Left null, so the extra prize blocks in getResult and setResult are skipped while it
		// stays null.
		extraPrizeSelect = null;
		
		// setResult rebuilds it as "N/A" followed by one entry per award, in array order.
		awardSelect = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
		awardSelect.setListener(new EventReloadListenerD(this));
		mainPanel.addChild(UiFactory.newSpannedRow("-.", 
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Award[i18n]: Award") + ": "))),
				UiFactory.newScaledBorder(awardSelect, width)));

		mainPanel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		// Filled from two dates of the plan formatted as month, day and year.
		timeLabel = new TextValue(getContext().getTicker());
		mainPanel.addChild(UiFactory.newSpannedRow("-.",
				UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Time[i18n]: Time") + ": "))),
				UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(timeLabel), 16), width, 30))));
	}
	
	/**
	 * The same strip built by the constructor is returned on every call.
	 */
	@Override
	public Component getView() {
		return mainPanel;
	}

	@Override
	public void setCallback(EventPresenterCallback callback) {
		this.callback = callback;
	}

	/**
	 * Must be non-null before setResult is called with a non-null event, because the ware loop
	 * reads wares.length without checking it.
	 */
	@Override
	public void setAgents(Record[] wares) {
		this.wares = wares;
	}

	/**
	 * A null array is allowed: setResult then adds no rooms, and getResult stops at the room
	 * check.
	 */
	@Override
	public void setMembers(RoomInfo[] rooms) {
		this.rooms = rooms;
	}

	/**
	 * Must be non-null before setResult is called with a non-null event, because the award loop
	 * reads awards.length.
	 */
	@Override
	public void setWares(Award[] awards) {
		this.awards = awards;
	}

	/**
	 * Throws FullException, with a message key and the field name, when no room or ware is
	 * selected. Otherwise it builds the form setup from the ware's settings, builds a new
	 * GameConfig from the access and prize widgets, fills a copy of the stored event, and calls
	 * submit on it before returning. The catch block rethrows the same exception.
	 */
	@Override
	public Plan getResult() throws FullException {
		try {
			
			// === ROOM ===
			if (roomSelect.getSelectedIndex() < 0) {
				throw new FullException("XNotSelectedETC[i18n]: {0} not selected.", "Room[i18n]: Room");
			}

			// === WARE ===
			if (wareSelect.getSelectedIndex() < 0) {
				throw new FullException("XNotSelectedETC[i18n]: {0} not selected.", "Ware[i18n]: Ware");
			}
			// The chosen ware's GameSettings supply the type, clan size and player span used
			// below, and are passed to plan.submit at the end.
			Record agent = wares[wareSelect.getSelectedIndex()];
			GameSettings settings = agent.getState(); 
			
			// === FORM === (simple, series, bracket)
			GameSetupBase setup = null;
			// The single-match form is created with 1 as its first argument, whatever
			// maxPlayersSelect shows.
			if (formSelect.getSelectedIndex() == 0) {   // open -> simple
				setup = DeadlineSchedule.create(1, settings.getType(), settings.getClanSize());
			} else if (formSelect.getSelectedIndex() == 1) { // series
				// Player count is 2 + index, so index 14 gives 16 players. Clan count is players *
				// clanSize / type in integer arithmetic: 16 players, clan size 2, type 4 gives 8,
				// while 10, 3 and 4 gives 7. A null clan size gives null.
				long players = 2 + maxPlayersSelect.getSelectedIndex();
				setup = TournamentCompetition.create(players, settings.getClanSize() == null ? null : (players * settings.getClanSize() / settings.getType()), settings.getType(), roundsSelect.getSelectedIndex() + 1);
			} else {  // single bracket -> bracket 
				long players = 2 + maxPlayersSelect.getSelectedIndex();
				// The league form takes the ware's player span as its third argument instead of a
				// rounds count.
				setup = LeagueCompetition.create(players, settings.getClanSize() == null ? null : (players * settings.getClanSize() / settings.getType()), settings.getPlayers().getSpan());
			}
			// The delay equals the setup's own player count when auto-start is on, which matches
			// the "Auto-starts when full" label.
			setup.setAutoStartDelay(autoCheck.isChecked() ? setup.getPlayerCount() : null);
			setup.setHidden(anonCheck.isChecked());
			// The "Publicly Viewable" box is stored through setStarted and read back through
			// isStarted in setResult; the "Incognito Mode" box uses setHidden and isHidden.
			setup.setStarted(publicCheck.isChecked());
			
			// === RULE ===
			GameConfig config = GameConfig.create(EntryRestriction.create(), AwardConfig.create(), SponsorConfig.create(), Placeholder.create());
			
			// individual ranking requirements
			if (rankingMinSelect.getSelectedIndex() <= 0) {
				// A selection of 0 or -1 stores null (no limit), an index from 1 to 1000 stores
				// that rank, and the last ("unranked") entry stores Long.MAX_VALUE.
				config.getRules().setMinRanking((Long)null);
			} else if (rankingMinSelect.getSelectedIndex() < rankingMinSelect.getCount() - 1) {
				config.getRules().setMinRanking((long)rankingMinSelect.getSelectedIndex());
			} else {
				config.getRules().setMinRanking(Long.MAX_VALUE);
			}
			if (rankingMaxSelect.getSelectedIndex() <= 0) {
				config.getRules().setMaxRanking((Long)null);
			} else if (rankingMaxSelect.getSelectedIndex() < rankingMaxSelect.getCount() - 1) {
				config.getRules().setMaxRanking((long)rankingMaxSelect.getSelectedIndex());
			} else {
				config.getRules().setMaxRanking(Long.MAX_VALUE);
			}
			
			config.getRules().setMinRating(ratingMinSelect.getValue());
			config.getRules().setMaxRating(ratingMaxSelect.getValue());
			
			// individual or clan limited
			if (clanLimitSelect.getSelectedIndex() >= clanLimitSelect.getCount() - 1) {
				// The last entry ("no limit") stores null; any other index stores its own value,
				// so "none" is 0 and "max. 5 / clan" is 5.
				config.getRules().setClanPlayers(null);
			} else {
				config.getRules().setClanPlayers((long)clanLimitSelect.getSelectedIndex());
			}
			config.getRules().setClanLimited(nonClanCheck.isChecked());
			
			// basic rules
			config.getPlayers().setRated(ratedCheck.isChecked());
			// The "TOP" box maps to ranked, and the "Rated" box above maps to rated.
			config.getPlayers().setRanked(topCheck.isChecked());
			// Index i >= 1 picks awards[i - 1]. setResult finds it again by looking for game
			// awards whose getTime() is 1 and whose seat item equals the award's achievement id.
			if (awardSelect.getSelectedIndex() >= 1) {
				config.getPlayers().addGameAward(1, awards[awardSelect.getSelectedIndex() - 1].getAchievementId(), 1);
			}
			
			// opponents
			config.getOpponents().setActive(openMapCheck.isChecked());
			// Each prize dropdown set past "N/A" adds one sponsor entry of the default product for
			// its rank (1, 2 or 3), worth amountSteps[index - 1].
			config.getOpponents().clearPlaySponsors();
			if (prize1Select.getSelectedIndex() >= 1) {
				config.getOpponents().addPlaySponsor(1, StoreItem.defaultProduct, SponsorConfig.amountSteps[prize1Select.getSelectedIndex() - 1]);
			}
			if (prize2Select.getSelectedIndex() >= 1) {
				config.getOpponents().addPlaySponsor(2, StoreItem.defaultProduct, SponsorConfig.amountSteps[prize2Select.getSelectedIndex() - 1]);
			}
			if (prize3Select.getSelectedIndex() >= 1) {
				config.getOpponents().addPlaySponsor(3, StoreItem.defaultProduct, SponsorConfig.amountSteps[prize3Select.getSelectedIndex() - 1]);
			}
			config.getOpponents().clearPlayCosts();
			config.getOpponents().clearProductRanks();
			// The index after "N/A" first covers rankSteps, which give a single cost paid entirely
			// to rank 1. Indices past rankSteps.length pick a row of awardSplits.
			if (extraPrizeSelect != null && extraPrizeSelect.getSelectedIndex() >= 1) {
				int index = extraPrizeSelect.getSelectedIndex() - 1;
				if (index < SponsorConfig.rankSteps.length) {
					config.getOpponents().addPlayCost(StoreItem.defaultProduct, SponsorConfig.rankSteps[index]);
					config.getOpponents().addProductRank(1, StoreItem.defaultProduct, Fraction.ONE);
				} else {
					// For a split row the cost is the row's sum and rank i + 1 receives 100 *
					// split / total percent, with integer division. Example: {50, 30, 20} gives
					// 50%, 30% and 20%; {3, 1} gives 75% and 25%; {1, 1, 1} gives 33% each.
					index -= SponsorConfig.rankSteps.length;
					long total = 0;
					for (int i = 0; i < SponsorConfig.awardSplits[index].length; i++) {
						total += SponsorConfig.awardSplits[index][i];
					}
					config.getOpponents().addPlayCost(StoreItem.defaultProduct, total);
					for (int i = 0; i < SponsorConfig.awardSplits[index].length; i++) {
						config.getOpponents().addProductRank(1 + i, StoreItem.defaultProduct, Fraction.ofPercent(100 * SponsorConfig.awardSplits[index][i] / total));
					}
				}
			}
			
			// Fields edited below overwrite the copy, and the rule is replaced as a whole by the
			// config built above.
			Plan plan = (Plan)Plan.serializer.copy(event);
			plan.setName(nameField.getText2());
			plan.setEnabled(liveCheck.isChecked());
			plan.setKind(kindSelect.getSelection());
			plan.setSize(tintField.getValue());
			plan.setInfo(infoField.getText2());
			plan.setLink(linkField.getText2());
			plan.setSponsorName(sponsorField.getText2());
			// The sponsor link field is stored as the plan's subtitle, and setResult reads it back
			// from getSubtitle.
			plan.setSubtitle(sponsorLinkField.getText2());
			// The room and ware checks above guarantee both indices are at least 0, and both
			// arrays are in the order setResult used to fill their dropdowns.
			plan.setRoom(rooms[roomSelect.getSelectedIndex()].getRoom());
			plan.setWare(wares[wareSelect.getSelectedIndex()].getRef());
			plan.setForm(setup);
			plan.setRule(config);
			plan.setCron(timeoutField.getSchedule());
			plan.setPict(iconField.getFile());
			// The prep entry index is used as a direct index into GameSetupBase.durations.
			plan.setPrepTime(GameSetupBase.durations[prepSelect.getSelectedIndex()]);
			// The field shows the next run, so the stored last run is one less: showing 5 stores
			// 4.
			plan.setLastRun(iterField.getValue() - 1);
			// Deadline: index 0 (unlimited) gives Long.MAX_VALUE, the last entry (never) gives
			// lastRun, and an index n in between gives lastRun + n. Example: field 5 with "3x"
			// gives lastRun 4 and deadline 7. With no selection (-1) the last branch gives lastRun
			// - 1.
			if (maxIterSelect.getSelectedIndex() == 0) {
				plan.setDeadline(Long.MAX_VALUE);
			} else if (maxIterSelect.getSelectedIndex() >= maxIterSelect.getCount() - 1) {
				plan.setDeadline(plan.getLastRun());
			} else {
				plan.setDeadline(plan.getLastRun() + maxIterSelect.getSelectedIndex());
			}
			// Stamps the current time; setResult shows this as the first date in the time label.
			plan.setGameCopy(CalendarTime.currentTime());

			// Submits the ware's settings to the plan before returning it.
			plan.submit(settings);
			return plan;
			
		} catch (Exception ex) {
			// The exception is passed on unchanged, so callers see the FullException raised above.
			throw ex;
		}
	}

	/**
	 * Keeps event for getResult, then either loads every widget from the plan or resets them all.
	 * The room, ware and award dropdowns are cleared and rebuilt from the current arrays on each
	 * call. The ware listener and the cron listener are fired by hand once their related
	 * selections are in place.
	 */
	@Override
	public void setResult(Plan event) {
		this.event = event;
		
		if (event != null) {
			
			liveCheck.setChecked(event.isEnabled());
			
			kindSelect.setSelection(event.getKind());
			nameField.replaceText(event.getName() != null ? event.getName() : "");
			// Shows the next run number, lastRun + 1, the inverse of getResult.
			iterField.setValue((int)event.getLastRun() + 1);
			// The iteration field is disabled when the plan already has a form, and enabled when
			// it has none.
			iterField.propagateState(event.getForm() != null ? Enablement.DISABLED : Enablement.ENABLED);
			// Inverse of the deadline mapping: unlimited selects index 0, lastRun >= deadline
			// selects "never", and otherwise the gap is selected. Example: lastRun 4 and deadline
			// 7 selects 3 ("3x"); a gap of 11 or more has no entry and falls back to "unlimited".
			if (event.isUnlimited()) {
				maxIterSelect.setSelectedIndex(0);
			} else if (event.getLastRun() >= event.getDeadline()) {
				maxIterSelect.setSelectedIndex(maxIterSelect.getCount() - 1);
			} else {
				int index = (int)(event.getDeadline() - event.getLastRun());
				if (index >= maxIterSelect.getCount() - 1) {
					maxIterSelect.setSelectedIndex(0);
				} else {
					maxIterSelect.setSelectedIndex(index);
				}
			}
			infoField.replaceText(event.getInfo() != null ? event.getInfo() : "");
			iconField.setFile(event.getPict());
			tintField.setValue(event.getSize());
			linkField.replaceText(event.getLink() != null ? event.getLink() : "");
			sponsorField.replaceText(event.getSponsorName() != null ? event.getSponsorName() : "");
			sponsorLinkField.replaceText(event.getSubtitle() != null ? event.getSubtitle() : "");
			
			// select room
			roomSelect.clear();
			// Starts with no selection; each room whose handle equals the plan's room selects the
			// entry just added, so with several matches the last one wins, and with none the index
			// stays -1.
			roomSelect.setSelectedIndex(-1);
			if (rooms != null) {
				for (int i = 0; i < rooms.length; i++) {
					roomSelect.add(Messages.translate(rooms[i].getName()));
					if (rooms[i].getRoomHandle().equals(event.getRoom())) {
						roomSelect.setSelectedIndex(roomSelect.getCount() - 1);
					}
				}
			}
			
			// select ware
			wareSelect.clear();
			wareSelect.setSelectedIndex(-1);
			// Wares whose rule is not active are shown struck through; selection matches each
			// ware's key against the plan's ware in the same last-match-wins way.
			for (int i = 0; i < wares.length; i++) {
				wareSelect.add(!wares[i].getState().getPlayers().isRuleActive() ? StringUtil.styledStrike(Messages.translate(wares[i].getTitle())) : Messages.translate(wares[i].getTitle()));
				if (wares[i].getKey().equals(event.getWare())) {
					wareSelect.setSelectedIndex(wareSelect.getCount() - 1);
				}
			}
			
			// select form
			if (event.getForm() == null) {
				// No form, or a form whose description is active, shows the single-match entry;
				// the tournament description shows 1 and anything else shows the league entry.
				formSelect.setSelectedIndex(0);
			} else if (event.getForm().describe().isActive()) {
				formSelect.setSelectedIndex(0);
			} else {
				if (event.getForm().describe() == TournamentCompetition.tournamentKind) {
					formSelect.setSelectedIndex(1);
				} else {
					formSelect.setSelectedIndex(2);
				}
			}
			// Defaults to the last entry (10000 players); for inactive form descriptions the
			// stored count is clamped into 2 to 10000 and shifted by 2, so 16 players selects
			// index 14.
			maxPlayersSelect.setSelectedIndex(maxPlayersSelect.getCount() - 1);
			if (event.getForm() != null && event.getForm().describe().isInactive()) {
				long max = event.getForm().getPlayerCount();
				if (max < 2) {
					max = 2;
				} else if (max > 10000) {
					max = 10000;
				}
				maxPlayersSelect.setSelectedIndex((int)(max - 2));
			}
			
			// Rounds are emptied and the ware listener is run only after room, ware, form and
			// player count are set, so the listener sees those selections.
			roundsSelect.clear();
			wareSelect.getListener().onSelect();
			
			// Cron
			timeoutField.receiveEvent(event.getCron());
			// Prep defaults to the first duration; the loop selects the first duration exactly
			// equal to the plan's prep time, and an unmatched time keeps index 0.
			prepSelect.setSelectedIndex(0);
			for (int i = 0; i < GameSetupBase.durations.length; i++) {
				if (event.getPrepTime() == GameSetupBase.durations[i]) {
					prepSelect.setSelectedIndex(i);
					break;
				}
			}

			// Fired after the cron and prep selections are both set.
			timeoutField.getListener().onChanged();
			
			// setup
			autoCheck.setChecked(event.getForm() != null && event.getForm().getAutoStartDelay() != null);
			
			// access
			ratedCheck.setChecked(event.getRule().getPlayers().isRated());
			topCheck.setChecked(event.getRule().getPlayers().isRanked());
			// Ranking restores the inverse of getResult: null selects "any", a value up to 1000
			// selects that index (capped at getCount() - 2), and anything larger selects
			// "unranked". A plan without a rule shows "any" for both.
			if (event.getRule() != null) {
				EntryRestriction entry = event.getRule().getRules();
				if (entry.getMinRanking() == null) {
					rankingMinSelect.selectFirst();
				} else if (entry.getMinRanking() <= 1000) {
					rankingMinSelect.setSelectedIndex(MathUtil.min(rankingMinSelect.getCount() - 2, entry.getMinRanking().intValue()));
				} else {
					rankingMinSelect.selectLast();
				}
				if (entry.getMaxRanking() == null) {
					rankingMaxSelect.selectFirst();
				} else if (entry.getMaxRanking() <= 1000) {
					rankingMaxSelect.setSelectedIndex(MathUtil.min(rankingMaxSelect.getCount() - 2, entry.getMaxRanking().intValue()));
				} else {
					rankingMaxSelect.selectLast();
				}
			} else {
				rankingMinSelect.selectFirst();
				rankingMaxSelect.selectFirst();
			}
			ratingMinSelect.setValue(event.getRule() != null ? event.getRule().getRules().getMinRating() : null);
			ratingMaxSelect.setValue(event.getRule() != null ? event.getRule().getRules().getMaxRating() : null);
			// Both boxes are unchecked when the plan has no form.
			anonCheck.setChecked(event.getForm() != null && event.getForm().isHidden());
			publicCheck.setChecked(event.getForm() != null && event.getForm().isStarted());
			// A stored clan count is selected as its own index, clamped to the last entry; without
			// a rule or count, the last entry ("no limit") is selected.
			if (event.getRule() != null && event.getRule().getRules().getClanPlayers() != null) {
				int count = event.getRule().getRules().getClanPlayers().intValue();
				if (count >= clanLimitSelect.getCount()) {
					count = clanLimitSelect.getCount()-1;
				}
				clanLimitSelect.setSelectedIndex(count);
			} else {
				clanLimitSelect.setSelectedIndex(clanLimitSelect.getCount() - 1);
			}
			nonClanCheck.setChecked(event.getRule() == null || event.getRule().getRules().isClanLimited());
			// Open Map mirrors the opponents' active flag.
			openMapCheck.setChecked(event.getRule().getOpponents().isActive());
			
			// prize/payout settings
			prize1Select.setSelectedIndex(0);
			// All three prizes start at "N/A", so amounts that are missing or not in amountSteps
			// leave them there.
			prize2Select.setSelectedIndex(0);
			prize3Select.setSelectedIndex(0);
			// For each sponsor of rank 1, 2 or 3, any default-product amount equal to an
			// amountSteps entry selects k + 1 in that rank's dropdown; a later matching amount
			// overwrites an earlier one.
			if (event.getRule().getOpponents().hasSponsors()) {
				for (int i = 0; i < event.getRule().getOpponents().getPlaySponsorCount(); i++) {
					RankedItemCosts sponsor = event.getRule().getOpponents().getPlaySponsor(i);
					if (sponsor.getRank() == 1) {
						for (int j = 0; j < sponsor.getAmountCount(); j++) {
							ItemAmount amount = sponsor.getAmount(j);
							if (amount.getItem().equals(StoreItem.defaultProduct)) {
								long money = amount.getAmount();
								for (int k = 0; k < SponsorConfig.amountSteps.length; k++) {
									if (money == SponsorConfig.amountSteps[k]) {
										prize1Select.setSelectedIndex(k + 1);
										break;
									}
								}
							}
						}
					}
					if (sponsor.getRank() == 2) {
						for (int j = 0; j < sponsor.getAmountCount(); j++) {
							ItemAmount amount = sponsor.getAmount(j);
							if (amount.getItem().equals(StoreItem.defaultProduct)) {
								long money = amount.getAmount();
								for (int k = 0; k < SponsorConfig.amountSteps.length; k++) {
									if (money == SponsorConfig.amountSteps[k]) {
										prize2Select.setSelectedIndex(k + 1);
										break;
									}
								}
							}
						}
					}
					if (sponsor.getRank() == 3) {
						for (int j = 0; j < sponsor.getAmountCount(); j++) {
							ItemAmount amount = sponsor.getAmount(j);
							if (amount.getItem().equals(StoreItem.defaultProduct)) {
								long money = amount.getAmount();
								for (int k = 0; k < SponsorConfig.amountSteps.length; k++) {
									if (money == SponsorConfig.amountSteps[k]) {
										prize3Select.setSelectedIndex(k + 1);
										break;
									}
								}
							}
						}
					}
				}
			}
			// Starts at "N/A"; each default-product play cost is matched against the extra prize
			// options, the inverse of the mapping in getResult.
			if (extraPrizeSelect != null) {
				extraPrizeSelect.setSelectedIndex(0);
				if (event.getRule().getOpponents().hasPlayCosts()) {
					OUTER:
					for (int i = 0; i < event.getRule().getOpponents().getPlayCostCount(); i++) {
						ItemCost itemCost = event.getRule().getOpponents().getPlayCost(i);
						if (itemCost.getItem().equals(StoreItem.defaultProduct)) {
							long costs = itemCost.getAmount();
							// A cost paid to one product is looked up in rankSteps, and a match
							// jumps to the next play cost. Otherwise the cost is compared with
							// each awardSplits row's sum, and the first equal row is selected
							// after the rankSteps block.
							if (event.getRule().getOpponents().getProductsOf(itemCost).length == 1) {   // single award
								for (int j = 0; j < SponsorConfig.rankSteps.length; j++) {
									if (costs == SponsorConfig.rankSteps[j]) {
										extraPrizeSelect.setSelectedIndex(j + 1);
										continue OUTER;
									}
								}
							} else {  // multi-player awards
								for (int j = 0; j < SponsorConfig.awardSplits.length; j++) {
									long total = 0;
									for (int k = 0; k < SponsorConfig.awardSplits[j].length; k++) {
										total += SponsorConfig.awardSplits[j][k];
									}
									if (costs == total) {
										extraPrizeSelect.setSelectedIndex(j + 1 + SponsorConfig.rankSteps.length);
										break;
									}
								}
							}
						}
					}
				}
			}
			
			// select game award (incl. none)
			awardSelect.clear();
			// Entry 0 is "N/A" and stays selected unless a stored game award matches.
			awardSelect.add(Messages.translate("NA[i18n]: N/A"));
			awardSelect.setSelectedIndex(0);
			for (int i = 0; i < awards.length; i++) {
				awardSelect.add(Messages.translate(awards[i].getTitle()), GuiFactory.createOffset(awards[i].getPict(), 20, 20));
				// The award scan runs only when the plan has a rule; a match selects the award
				// entry just added.
				if (event.getRule() != null) {
					for (int j = 0; j < event.getRule().getPlayers().getGameAwardCount(); j++) {
						Pairing award = event.getRule().getPlayers().getGameAward(j);
						if (award.getTime() == 1) {
							for (int k = 0; k < award.getSeatCount(); k++) {
								if (awards[i].getAchievementId().equals(award.getSeat(k).getItem())) {
									awardSelect.setSelectedIndex(awardSelect.getCount() - 1);
								}
							}
						}
					}
				}
			}
			
			// time label
			timeLabel.setText(event.getGameCopy().format("{MMM} {D}, {YYYY}") + " (created: " + event.getGameBase().format("{MMM} {D}, {YYYY}") + ")");
			
		} else {
			// Resets for a missing plan: dropdowns go to -1 or are cleared, rankings go to "any",
			// ratings to null, the non-clan box to checked, and the time label to "n/a".
			liveCheck.setChecked(false);
			kindSelect.setSelection((Level)null);
			nameField.replaceText("");
			iterField.setValue(1);
			iterField.propagateState(Enablement.ENABLED);
			// getResult would read this -1 as a deadline of lastRun - 1 if the form were submitted
			// unchanged.
			maxIterSelect.setSelectedIndex(-1);
			infoField.replaceText("");
			iconField.setFile((Picture2)null);
			tintField.setValue(0xff000000);
			linkField.replaceText("");
			sponsorField.replaceText("");
			sponsorLinkField.replaceText("");
			roomSelect.clear();
			roomSelect.setSelectedIndex(-1);
			wareSelect.clear();
			wareSelect.setSelectedIndex(-1);
			formSelect.setSelectedIndex(-1);
			maxPlayersSelect.setSelectedIndex(-1);
			roundsSelect.clear();
			timeoutField.receiveEvent((CronSchedule) null);
			prepSelect.setSelectedIndex(-1);
			timeoutField.getListener().onChanged();
			autoCheck.setChecked(false);
			ratedCheck.setChecked(false);
			topCheck.setChecked(false);
			rankingMinSelect.selectFirst();
			rankingMaxSelect.selectFirst();
			ratingMinSelect.setValue(null);
			ratingMaxSelect.setValue(null);
			anonCheck.setChecked(false);
			publicCheck.setChecked(false);
			clanLimitSelect.setSelectedIndex(-1);
			// Checked by default, matching the value setResult uses for a plan that has no rule.
			nonClanCheck.setChecked(true);
			openMapCheck.setChecked(false);
			prize1Select.setSelectedIndex(-1);
			prize2Select.setSelectedIndex(-1);
			prize3Select.setSelectedIndex(-1);
			if (extraPrizeSelect != null) {
				extraPrizeSelect.setSelectedIndex(-1);
			}
			awardSelect.clear();
			awardSelect.setSelectedIndex(-1);
			timeLabel.setText("n/a");
		}

	}
	
}
