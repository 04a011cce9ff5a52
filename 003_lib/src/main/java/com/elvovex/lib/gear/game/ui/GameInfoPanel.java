/*
 * Builds a read-only details view of one game or game plan: the constructor lays out a fixed
 * vertical stack of labelled rows once, and later calls only change texts, child lists and
 * visibility. The two entry points, resolve for a live GameManager and updateInfo for a plan
 * handle, both feed updateDetails, or clearDetails when given null. updateDetails reads the setup,
 * config and settings objects and shows each row with VISIBLE or removes it with INVISIBLE_GONE,
 * rebuilding the prize, betting and category lists on every call. getView returns the one root
 * container, so the constructor must finish before anything is shown or updated.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.Action;
import com.elvovex.lib.app.clipboard.ButtonBase;
import com.elvovex.lib.app.clipboard.CopyButton;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.InfiniteSchedule;
import com.elvovex.lib.gear.competition.format.ItemAmount;
import com.elvovex.lib.gear.competition.format.LeagueCompetition;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.competition.format.RankedProduct;
import com.elvovex.lib.gear.competition.format.SettingFlags;
import com.elvovex.lib.gear.competition.format.SponsorConfig;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.gear.competition.format.UnknownCompetition;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.plan.PlanHandle;
import com.elvovex.lib.gear.plan.PlanMode;
import com.elvovex.lib.gear.product.editor.CoinIcons;
import com.elvovex.lib.gear.profile.view.UserLinkPanel;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Every row widget is created in the constructor and kept in a final field, so later updates can
 * reach each row without searching the view tree.
 */
public class GameInfoPanel extends GameDetailsBase {

  /**
   * Root of the whole panel, returned by getView; every row below is added to it in constructor
   * order, and that order is the order shown on screen.
   */
  final private WeightedLinearLayout content;
	
  /**
   * Copy button for the game link; it is shown only when updateDetails has a game id to copy.
   */
  final private CopyButton iconView;
  
  final private TextValue descriptionLabel;
  final private TextValue nameLabel;
  /**
   * Receives the picture passed to updateDetails and is emptied with a null Surface in
   * clearDetails.
   */
  final private DrawablePanel timeField;
  
  /**
   * Wraps the name, link and picture block; it is hidden only when name, picture and website are
   * all null.
   */
  final private WeightedLinearLayout extraRow;
  final private ActionButton websiteField;
  /**
   * Holds the "Link:" caption and websiteField, so both appear or disappear together.
   */
  final private WeightedLinearLayout websiteRow;
  
  /**
   * At most one of these four setup-kind rows is visible after updateDetails, chosen by the kind
   * returned from setup.describe().
   */
  final private Component neverEndingRow;
  final private Component singleMatchRow;
  final private Component tournamentRow;
  final private Component leaguePlayRow;
  private final Component passwordProtectedRow;
  
  final private Component ratedGameRow;
  /**
   * Rebuilt on every update; it holds the rating category line when the game is rated but not
   * ranked.
   */
  final private WeightedLinearLayout ratedGameItems;
  final private Component rankedEventRow;
  /**
   * Rebuilt on every update; it holds the rating category line when the game is both rated and
   * ranked.
   */
  final private WeightedLinearLayout rankedEventItems;
  final private Component sponsoredMapRow;
  final private Component sponsoredPrizesRow;
  /**
   * Filled with one line per sponsor amount, so a sponsor with several amounts adds several lines.
   */
  final private WeightedLinearLayout sponsoredPrizes;
  final private Component bettingRow;
  /**
   * Filled first with one line per entry fee and then with one line per ranked product.
   */
  final private WeightedLinearLayout bettingItems;
  
  /**
   * Written only when updateDetails runs without a game id; with a game id it keeps its earlier
   * text.
   */
  final TextValue playersLabel;
  long lastRefresh = Long.MIN_VALUE;
  private final Component playInTeamsRow;
  private final Component rankingRow;
  private final TextValue rankingLabel;
  private final Component ratingRow;
  private final TextValue ratingLabel;
  final private Component incognitoRow;
  final private Component publiclyViewableRow;

  /**
   * Its child is replaced on each update with an anonymous caption, a user link or nothing.
   */
  private final AlignedPanel ownerText;
  
  final private Component startDateRow;
  final private TextValue startDateLabel;

  final private Component currentRoundRow;
  final TextValue currentRoundLabel;
  long lastTurnDeadline = Long.MIN_VALUE;
  long lastTurnEnd = Long.MIN_VALUE;
  
  /**
   * Shown only for tournaments; advancingLabel holds the caption and maxLabel the counts.
   */
  final private Component advancingRow;
  final private TextValue advancingLabel;
  final private TextValue maxLabel;
  
  final private TextValue turnsLabel;
  private final Component maxTurnRow;
  private final TextValue maxTurnLabel;
  final private TextValue turnDaysLabel;
  final private TextValue turnHoursLabel;
  
  /**
   * Shows the map name as button text when the map pack is available locally, and stays hidden
   * otherwise while mapNameLabel shows the name as plain text.
   */
  final private ActionButton mapImage;
  final private TextValue mapNameLabel;
  final private Component mapScenarioRow;
  final private TextValue mapScenarioLabel;
  
  final private Component difficultyRow;
  final private TextValue difficultyLabel;

  final private Component setupRow;
  final private TextValue setupLabel;

  final private Component setupOptionsRow;
  final private TextValue setupOptionsLabel;
  
  // dynamic
  GameManager game;
  /**
   * Set to the config of the latest updateDetails call and left unchanged by clearDetails.
   */
  GameConfig gameRules;
  // dynamic
  
  // configurable
  private IconSet settingKeys;
  /**
   * Supplies the small coin icon drawn in front of every prize and entry fee amount.
   */
  private CoinIcons currencyFormat;
  // configurable
  
  @SuppressWarnings("unchecked")
  public GameInfoPanel(ViewCache viewCache, IconSet settingKeys, CoinIcons currencyFormat) {
    // The base class must be set up first, because getContext() and resolve(...) are used by every
    // widget built below.
    super(viewCache);
    
    // settingKeys supplies the icons of the labelled rows built below, so it must be stored before
    // they are created.
    this.settingKeys = settingKeys;
    this.currencyFormat = currencyFormat;
    
    // Shared width for the left column: each icon row and each empty spacer cell uses it, so
    // captions in all rows start at the same offset.
    int labelWidth = 28;  // width of the icon column
    
    // Created before any row because every following addChild goes into it.
    content = new GameStatusUpdater(this, 32);
    
    // The copy button wraps a ButtonBase obtained from the base class resolve, which maps the
    // default factory to an instance.
    iconView = new CopyButton((ButtonBase) resolve(ButtonBase.defaultFactory));
    
    // game title, name
    descriptionLabel = new TextValue(getContext().getTicker());  // game description
    // First row: the scrollable game description on the left and the copy button, grouped with its
    // translated caption, on the right.
    content.addChild(UiFactory.newSpannedRow("-.", UiFactory.newCellMiddleLeft(UiFactory.newScrollableFrom(descriptionLabel)), new GroupButton(getContext().getDecryptor(), iconView, Messages.translate("CopyToClipboardETC[i18n]: Copy to Clipboard."))));
    content.addChild(UiFactory.newCanvasHeight(5));
    // Slider3 with horizontal orientation placed between two 5-unit spacers.
    content.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    content.addChild(UiFactory.newCanvasHeight(5));
    nameLabel = new TextValue(getContext().getTicker());
    timeField = UiFactory.newPanel();
    websiteField = new ActionButton(getContext().getPreferences());
    // The link caption and websiteField sit in one column below a 5-unit spacer, so hiding
    // websiteRow removes both the spacer and the link.
    websiteRow = UiFactory.newSpannedColumn("..", UiFactory.newCanvasHeight(5), UiFactory.newSpannedRow("..", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Link[i18n]: Link") + ": ")), websiteField));
    // The name and link column sits beside the picture cell, separated by a 3-unit spacer, with a
    // 20-unit spacer underneath.
    extraRow = UiFactory.newSpannedColumn("..", 
        UiFactory.newSpannedRow("-..", UiFactory.newSpannedColumn("..", UiFactory.newFrameMedium(nameLabel), websiteRow), UiFactory.newCanvasWidth(3), UiFactory.newCellTopLeft(timeField)), 
        UiFactory.newCanvasHeight(20));
    content.addChild(extraRow);
    
    // game type
    neverEndingRow = UiFactory.newSpannedColumn("...", UiFactory.newCanvasHeight(1), 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getGameIcon())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("MatchNeverEnding[i18n]: Match (never ending)")))),
        UiFactory.newCanvasHeight(1));
    content.addChild(neverEndingRow);
    singleMatchRow = UiFactory.newSpannedColumn("...", UiFactory.newCanvasHeight(1), 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getGameIcon())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("SingleMatch[i18n]: Single Match")))),
        UiFactory.newCanvasHeight(1));
    content.addChild(singleMatchRow);
    tournamentRow = UiFactory.newSpannedColumn("...", UiFactory.newCanvasHeight(1), 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getCompetitionIcon())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Tournament[i18n]: Tournament")))),
        UiFactory.newCanvasHeight(1));
    content.addChild(tournamentRow);
    leaguePlayRow = UiFactory.newSpannedColumn("...", UiFactory.newCanvasHeight(1), 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getCompetitionIcon())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("LeaguePlay[i18n]: League Play")))),
        UiFactory.newCanvasHeight(1));
    content.addChild(leaguePlayRow);
    // extras
    content.addChild(UiFactory.newCanvasHeight(5));

    // password protected
    passwordProtectedRow = UiFactory.newSpannedColumn("..", 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getIcon6())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("PasswordProtected[i18n]: Password Protected")))),
        UiFactory.newCanvasHeight(5));
    content.addChild(passwordProtectedRow);

    // rated game
    ratedGameItems = new WeightedLinearLayout(Orientation.VERTICAL, 4);
    // The second inner row puts an empty canvas of labelWidth in front of the items, so the
    // category lines line up under the caption rather than under the icon.
    ratedGameRow = UiFactory.newSpannedColumn("...", 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getRateIcon())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("RatedGame[i18n]: Rated Game")))),
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), ratedGameItems),
        UiFactory.newCanvasHeight(5));
    content.addChild(ratedGameRow);

    // ranked event
    rankedEventItems = new WeightedLinearLayout(Orientation.VERTICAL, 4);
    rankedEventRow = UiFactory.newSpannedColumn("...", 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getDareIcon())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("RankedEvent[i18n]: Ranked Event")))),
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), rankedEventItems),
        UiFactory.newCanvasHeight(5));
    content.addChild(rankedEventRow);

    // sponsored
    sponsoredMapRow = UiFactory.newSpannedColumn("..", 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getIcon11())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("SponsoredMap[i18n]: Sponsored Map")))),
        UiFactory.newCanvasHeight(5));
    content.addChild(sponsoredMapRow);
    sponsoredPrizes = new WeightedLinearLayout(Orientation.VERTICAL, 4);
    sponsoredPrizesRow = UiFactory.newSpannedColumn("...", 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getIcon12())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("SponsoredWithPrizes[i18n]: Sponsored (coins/prizes)")))),
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), sponsoredPrizes),
        UiFactory.newCanvasHeight(5));
    content.addChild(sponsoredPrizesRow);

    // betting
    bettingItems = new WeightedLinearLayout(Orientation.VERTICAL, 4);
    bettingRow = UiFactory.newSpannedColumn("...", 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getIcon13())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("BettingCoins[i18n]: Betting (coins)")))),
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), bettingItems),
        UiFactory.newCanvasHeight(5));
    content.addChild(bettingRow);

    // extra
    content.addChild(UiFactory.newCanvasHeight(5));
    // players
    playersLabel = new TextValue(getContext().getTicker());
    // The players row is added directly and not kept in a field, so it is never hidden; only its
    // label text changes.
    content.addChild(UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newSpannedRow(".-", UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(settingKeys.getUserIcon())), UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "-")))), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Players[i18n]: Players") + ": ")), UiFactory.newScrollableFrom(playersLabel)));
    // The play-in-teams, incognito and publicly viewable rows show a fixed "yes" value, so their
    // visibility alone carries the flag.
    playInTeamsRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("PlayInTeams[i18n]: Play in Teams") + ": ")), UiFactory.newScrollableFrom(new TextValue(getContext().getTicker(), Messages.translate("yes[i18n]: yes"))));
    content.addChild(playInTeamsRow);
    // ranking
    rankingLabel = new TextValue(getContext().getTicker()); 
    rankingRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Ranking[i18n]: Ranking") + ": ")), UiFactory.newScrollableFrom(rankingLabel));
    content.addChild(rankingRow);
    // rating
    ratingLabel = new TextValue(getContext().getTicker());
    ratingRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Rating[i18n]: Rating") + ": ")), UiFactory.newScrollableFrom(ratingLabel));
    content.addChild(ratingRow);
    // incognito
    incognitoRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Incognito[i18n]: Incognito") + ": ")), UiFactory.newScrollableFrom(new TextValue(getContext().getTicker(), Messages.translate("yes[i18n]: yes"))));
    content.addChild(incognitoRow);
    // viewable
    publiclyViewableRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("PubliclyViewable[i18n]: Publicly Viewable") + ": ")), UiFactory.newScrollableFrom(new TextValue(getContext().getTicker(), Messages.translate("yes[i18n]: yes"))));    
    content.addChild(publiclyViewableRow);
    // owner
    content.addChild(UiFactory.newCanvasHeight(5));
    // The owner area starts empty; updateDetails puts a caption and either an anonymous value or a
    // user link in it.
    ownerText = new AlignedPanel(getContext().getClipboard(), HorizontalPlacement.LEFT, VerticalPlacement.MIDDLE);
    content.addChild(UiFactory.newSpannedRow(".-", UiFactory.newCanvasWidth(labelWidth), ownerText));
    // start date
    startDateLabel = new TextValue(getContext().getTicker());
    startDateRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("StartDate[i18n]: Start Date") + ": ")), UiFactory.newScrollableFrom(startDateLabel));
    content.addChild(startDateRow);
    // current round
    currentRoundLabel = new TextValue(getContext().getTicker());
    currentRoundRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("CurrentRound[i18n]: Current Round") + ": ")), UiFactory.newScrollableFrom(currentRoundLabel));
    content.addChild(currentRoundRow);
    // advancing
    advancingLabel = new TextValue(getContext().getTicker());
    maxLabel = new TextValue(getContext().getTicker());
    // Unlike the other value rows, the caption here is a TextValue kept in a field, because
    // updateDetails sets it and clears it together with the value.
    advancingRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(advancingLabel), UiFactory.newScrollableFrom(maxLabel));
    content.addChild(advancingRow);
    
    // turns
    content.addChild(UiFactory.newCanvasHeight(5));
    turnsLabel = new TextValue(getContext().getTicker());
    // The turns, turn days and turn hours rows are never hidden; only their labels change.
    content.addChild(UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Turns[i18n]: Turns") + ": ")), UiFactory.newScrollableFrom(turnsLabel)));
    // max. turn
    maxTurnLabel = new TextValue(getContext().getTicker());
    maxTurnRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("MaxTurn[i18n]: Max Turn") + ": ")), UiFactory.newScrollableFrom(maxTurnLabel));
    content.addChild(maxTurnRow);
    // turn days
    turnDaysLabel = new TextValue(getContext().getTicker());
    content.addChild(UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("TurnDays[i18n]: Turn Days") + ": ")), UiFactory.newScrollableFrom(turnDaysLabel)));
    // turn hours
    turnHoursLabel = new TextValue(getContext().getTicker());
    content.addChild(UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("TurnHours[i18n]: Turn Hours") + ": ")), UiFactory.newScrollableFrom(turnHoursLabel)));
    
    // map
    content.addChild(UiFactory.newCanvasHeight(5));
    // mapImage is an ActionButton built around a text renderer, and updateDetails gives it a
    // handler that receives this panel and the game settings.
    mapImage = new ActionButton(ViewFactory.getInstance().createTextRenderer2().setFontSize(0xffb0b0b0));
    mapNameLabel = new TextValue(getContext().getTicker());
    // The map row holds both the button and the plain name label; updateDetails makes only one of
    // them visible at a time.
    content.addChild(UiFactory.newSpannedRow("....", 
        UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), 
        UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Map[i18n]: Map") + ": ")),
        UiFactory.newScrollableFromPanel(mapImage),
        UiFactory.newScrollableFrom(mapNameLabel)));
    // map scenario
    mapScenarioLabel = new TextValue(getContext().getTicker());
    mapScenarioRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("MapScenario[i18n]: Map Scenario") + ": ")), UiFactory.newScrollableFrom(mapScenarioLabel));
    content.addChild(mapScenarioRow);
    
    // difficulty
    difficultyLabel = new TextValue(getContext().getTicker());
    difficultyRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Difficulty[i18n]: Difficulty") + ": ")), UiFactory.newScrollableFrom(difficultyLabel));
    content.addChild(difficultyRow);

    // setup 
    setupLabel = new TextValue(getContext().getTicker());
    setupRow = UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Setup[i18n]: Setup") + ": ")), UiFactory.newScrollableFrom(setupLabel));
    content.addChild(setupRow);

    // setup options
    setupOptionsLabel = new TextValue(getContext().getTicker());
    // Setup options take two lines: the caption on the first, and on the second the value under
    // the caption, offset by labelWidth.
    setupOptionsRow = UiFactory.newSpannedColumn("..", 
        UiFactory.newSpannedRow("..", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("SetupOptions[i18n]: Setup Options") + ": "))), 
        UiFactory.newSpannedRow(".-", UiFactory.newRelativeWidth(UiFactory.newCanvas(), labelWidth), setupOptionsLabel)
        );
    content.addChild(setupOptionsRow);
  }
  
  @Override
  public Component getView() {
    return content;
  }

  @Override
  public void resolve(GameManager manager) {
    this.game = manager;
    if (manager != null) {
      // Every argument to updateDetails comes from this profile: isActive is passed as the
      // password-protected flag and getSettings as the setup.
      Profile profile = manager.getStats();
      // A profile that has a plan mode other than NONE is shown with the unitRoster placeholder in
      // place of its identity, and the owner row is then cleared.
      updateDetails(manager.getCore().getContext(), profile.isActive(), (profile.getSettings() == PlanMode.NONE ? profile.getIdentity() : Permissions.unitRoster), manager.getKey(), profile.getDisplayName(manager.getCore().getAccount()), profile.getRealName(), profile.getPict(), profile.getTitle(), profile.getStatus(), profile.getStats(), profile.getBadge());
    }
    else {
      // With a null manager, game is already set to null above, so the panel and its field agree
      // that nothing is shown.
      clearDetails();
    }
  }

  @Override
  public void updateInfo(RoomGames games, PlanHandle plan, String title) {
    this.game = null;
    if (plan != null) {
      // update all with extra details
      updateDetails(games, false, Permissions.unitRoster, null, title, plan.getPlan().getName(), plan.getPlan().getPict(), plan.getPlan().getLink(), plan.getPlan().getForm(), plan.getPlan().getRule(), plan.getTarget().getState());
    }
    else {
      clearDetails();
    }
  }

  /**
   * Rewrites every row from the given data. Most rows are set in both branches of an if, so no
   * value from an earlier call remains. setup, config and settings are used without null checks
   * and must be non-null; owner, gameId, name, picture and website may be null. Example: called
   * from updateInfo with gameId null, the copy button hides, playersLabel is filled and the start
   * date row hides.
   */
  private void updateDetails(final RoomGames games, final boolean passwordProtected, final UserId owner, final String gameId, final String title, final String name, final Picture2 picture, final String website, final GameSetupBase setup, final GameConfig config, final GameSettings settings) {
    // Kept in gameRules for other code to read; it is stored before anything else, so it is
    // already updated even if the setup-kind check below throws.
    this.gameRules = config;
    
    // game description
    if ((gameId != null) && (!setup.isStarted() || com.elvovex.lib.gear.permission.Permissions.isAllowed(games.getHost()))) {
      iconView.setVisibility(Visibility.VISIBLE);
      // The copied text is made by StringUtil.link from the game id and the translated title.
      iconView.setCopyText(StringUtil.link(gameId, Messages.translate(title)));
    }
    else {
      iconView.setVisibility(Visibility.INVISIBLE_GONE);
      // Removes the listener as well as hiding the button, so a hidden button keeps no action from
      // an earlier game.
      iconView.setListener((Action)null);
    }
    // The title is translated and wrapped in TINT and FILL markup before it is appended to the summary
    // after the separator.
    descriptionLabel.setText(StringUtil.format(GameSummary.describe(setup, config.getRules(), settings, false) + GameSummary.separator + StringUtil.fill(StringUtil.tint(" " + Messages.translate(title) + " ", 0xff000000), 0xff606060)));
    nameLabel.setText(Messages.translate(name));
    timeField.setContent(picture);
    // The link is offered only when a website exists and the system reports it can open one; in
    // every other case the text is cleared and the whole link row is removed.
    if (website != null) {
      if (BootController.systemInfo.canOpen()) {
        websiteField.setText(Messages.translate("gotoWebsite[i18n]: goto Website!"));
        // The URL goes in as the action command, while the button shows only the translated "goto
        // Website!" text.
        websiteField.setActionCommand(website);
        websiteRow.setVisibility(Visibility.VISIBLE);
      }
      else {
        websiteField.setText(null);
        websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
    }
    else {
      websiteField.setText(null);
      websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
    }
    // show extra at all?
    if ((name == null) && (picture == null) && (website == null)) {
      extraRow.setVisibility(Visibility.INVISIBLE_GONE);
    }
    else {
      extraRow.setVisibility(Visibility.VISIBLE);
    }
    
    // show different setup style types
    neverEndingRow.setVisibility(Visibility.INVISIBLE_GONE);
    singleMatchRow.setVisibility(Visibility.INVISIBLE_GONE);
    tournamentRow.setVisibility(Visibility.INVISIBLE_GONE);
    leaguePlayRow.setVisibility(Visibility.INVISIBLE_GONE);
    // Kinds are compared by reference with ==, so setup.describe() must return one of these shared
    // constants for a row to be chosen.
    if (setup.describe() == InfiniteSchedule.ongoingMatchKind) {
      neverEndingRow.setVisibility(Visibility.VISIBLE);
    }
    else if (setup.describe() == DeadlineSchedule.singleMatchKind) {
      singleMatchRow.setVisibility(Visibility.VISIBLE);
    }
    else if (setup.describe() == TournamentCompetition.tournamentKind) {
      tournamentRow.setVisibility(Visibility.VISIBLE);
    }
    else if (setup.describe() == LeagueCompetition.leagueKind) {
      leaguePlayRow.setVisibility(Visibility.VISIBLE);
    }
    else if (setup.describe() == UnknownCompetition.unknownKind) {
      // left undetermined; don't display at all
    }
    else {
      // Any kind outside the five known ones aborts the update here. The rows handled above are
      // already changed, and every row below keeps its value from the previous call.
      throw new RuntimeBootException("Info not available for form " + setup);
    }

    // password protected?
    passwordProtectedRow.setVisibility(passwordProtected ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    
    // rated
    ratedGameRow.setVisibility(!config.getPlayers().isRanked() && config.getPlayers().isRated() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    // Both item lists are emptied on every call, so repeated updates never stack category lines.
    ratedGameItems.removeAllChildren();
    
    // ranked event
    rankedEventRow.setVisibility(config.getPlayers().isRanked() && config.getPlayers().isRated() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    rankedEventItems.removeAllChildren();

    // rating category
    if (config.getPlayers().isRated()) {
      // When no session exists, no category line is added, but the rated or ranked row keeps the
      // visibility chosen above and shows just its caption.
      Session session = GameClient.getGame();
      if (session != null) {
        RankPolicy rankPolicy = session.getListener().getAccount();
        // The category text comes from the rank policy of the session's account: evaluate turns
        // setup, rules and settings into a value, and getLabel maps it to a message key that is
        // translated.
        WeightedLinearLayout categoryRow = UiFactory.newSpannedRow("..", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Category[i18n]: Category") + ": ")), new TextValue(getContext().getTicker(), StringUtil.format(Messages.translate(rankPolicy.getRank().getLabel(rankPolicy.evaluate(setup, config.getRules(), settings))))));
        if (config.getPlayers().isRanked()) {
          rankedEventItems.addChild(categoryRow);
        }
        else {
          ratedGameItems.addChild(categoryRow);
        }
      }
    }
    
    // sponsor info
    SponsorConfig sponsor = config.getOpponents();
    // A sponsor that is active but has no sponsors shows the map row without the prize row.
    sponsoredMapRow.setVisibility(sponsor.isActive() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    // sponsored prizes
    sponsoredPrizesRow.setVisibility(sponsor.hasSponsors() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    // The prize list is emptied even when hasSponsors is false, so prize lines from an earlier
    // game never remain.
    sponsoredPrizes.removeAllChildren();
    if (config.getOpponents().hasSponsors()) {
      // One line per amount of each sponsor entry, each labelled with that entry's rank. Example:
      // two entries, the first with amounts 100 and 50 for place 1 and the second with 20 for
      // place 2, give three lines: two for place 1 and one for place 2.
      for (int i = 0; i < sponsor.getPlaySponsorCount(); i++) {
        long place = sponsor.getPlaySponsor(i).getRank();
        for (int k = 0; k < sponsor.getPlaySponsor(i).getAmountCount(); k++) {
          ItemAmount item = sponsor.getPlaySponsor(i).getAmount(k);

          sponsoredPrizes.addChild(UiFactory.newSpannedRow("...", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translateFormat("PrizeForXPlace[i18n]: Prize for {0}. Place", place) + ": ")), UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(currencyFormat.getSmallIcon())), new TextValue(getContext().getTicker(), String.valueOf(item.getAmount()))));
        }
      }
    }
    // betting
    bettingRow.setVisibility(sponsor.hasProductRanks() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    // The betting list is emptied every time, whether or not the row is shown.
    bettingItems.removeAllChildren();
    if (config.getOpponents().hasProductRanks()) {
      // Entry fees come first, one line per play cost, each showing its amount after the coin
      // icon.
      for (int i = 0; i < sponsor.getPlayCostCount(); i++) {
        bettingItems.addChild(UiFactory.newSpannedRow("...", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("EntryFee[i18n]: Entry Fee") + ": ")), UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(currencyFormat.getSmallIcon())), new TextValue(getContext().getTicker(), String.valueOf(sponsor.getPlayCost(i).getAmount()))));
      }
      // Then one line for each ranked product of each product group, with no group headings
      // between them.
      for (int i = 0; i < sponsor.getProductGroupCount(); i++) {
        for (int k = 0; k < sponsor.getProductGroup(i).length; k++) {
          RankedProduct rankedProduct = sponsor.getProductGroup(i)[k];
          // The factor goes through scaleToInt(100) and is shown with a percent sign after it.
          bettingItems.addChild(UiFactory.newSpannedRow("..", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translateFormat("TakeForXPlace[i18n]: Take for {0}. Place", rankedProduct.getRank()) + ": ")), new TextValue(getContext().getTicker(), rankedProduct.getFactor().scaleToInt(100) + "%")));
        }
      }
    }

    // players
    if (gameId == null) {
      String note = config.getRules().getDescription();
      String opponentStyle;
      if (note == null) {
        opponentStyle = "";
      }
      else {
        opponentStyle = " (" + note + ")";
      }
      playersLabel.setText(settings.getType() + opponentStyle);
    } 
    // play in teams
    playInTeamsRow.setVisibility(settings.hasClanSize() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    // category ranking
    if ((config.getRules().getMinRanking() == null) && (config.getRules().getMaxRanking() == null)) {
      rankingRow.setVisibility(Visibility.INVISIBLE_GONE);
      rankingLabel.setText(null);
    }
    else {
      rankingLabel.setText(config.getRules().describeRanking());
      rankingRow.setVisibility(Visibility.VISIBLE);
    }
    // category rating
    if ((config.getRules().getMinRating() == null) && (config.getRules().getMaxRating() == null)) {
      ratingRow.setVisibility(Visibility.INVISIBLE_GONE);
      ratingLabel.setText(null);
    }
    else {
      ratingLabel.setText(config.getRules().describeRating());
      ratingRow.setVisibility(Visibility.VISIBLE);
    }
    // incognito?
    incognitoRow.setVisibility(setup.isStarted() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    
    // publicly viewable?
    publiclyViewableRow.setVisibility(setup.isHidden() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

    // owner info?
    if (owner != null && !Permissions.unitRoster.equals(owner)) {
      // Uses the same host permission test as the copy button: a started game on a host that is
      // not allowed shows the owner as a translated anonymous value and not as a user link.
      if (setup.isStarted() && !com.elvovex.lib.gear.permission.Permissions.isAllowed(games.getHost())) {
        // show only required info that is needed
        ownerText.setChild(UiFactory.newSpannedRow("..", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Owner[i18n]: Owner") + ": ")), new TextValue(getContext().getTicker(), Messages.translate("anon[i18n]: anon"))));
      }
      else {    
        // show user
        ownerText.setChild(UserLinkPanel.createUserLink(games.getHost(), owner, Messages.translate("Owner[i18n]: Owner") + ": ", false));
      }
    }
    else {
      ownerText.setChild(null);
    }

    // update start date time (if any)
    if ((gameId != null) && (setup.getStartTime() != null)) {
      startDateLabel.setText(setup.getStartTime().format("{d}.{M}.{yyyy} @ {hh}:{mm}"));
      startDateRow.setVisibility(Visibility.VISIBLE);
    }
    else {
      startDateLabel.setText(null);
      startDateRow.setVisibility(Visibility.INVISIBLE_GONE);
    }
    
    // current round
    if (setup.describe().isInactive()) {
      currentRoundRow.setVisibility(gameId != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    }
    else {
      currentRoundRow.setVisibility(Visibility.INVISIBLE_GONE);
    }
    
    // update tournament
    if (setup.describe() == TournamentCompetition.tournamentKind) {
      // advancing players
      TournamentCompetition tournament = (TournamentCompetition)setup;
      advancingRow.setVisibility(Visibility.VISIBLE);
      advancingLabel.setText(Messages.translate("Advancing[i18n]: Advancing") + ": ");
      // Example: 4 advancing in a game size of 16 gives "4 / max. 16" in the translated wording.
      maxLabel.setText(tournament.getAdvancingCount() + " / " + Messages.translate("maximumABB[i18n]: max.") + " " + tournament.getGameSize());
    }
    else {
      advancingRow.setVisibility(Visibility.INVISIBLE_GONE);
      advancingLabel.setText(null);
      maxLabel.setText(null);
    }

    // update turns
    GameClockModel clock = settings.getPlayers();
    turnsLabel.setText(clock.describe(false));
    if (clock.isRuleActive()) {
      maxTurnRow.setVisibility(Visibility.INVISIBLE_GONE);
      maxTurnLabel.setText(null);
    }
    else {
      maxTurnRow.setVisibility(Visibility.VISIBLE);
      maxTurnLabel.setText(clock.getRule().describe(clock));
    }
    // Turn days and turn hours are always written, from describeDays and describeTimes of the
    // clock's term.
    turnDaysLabel.setText(clock.getTerm().describeDays());
    turnHoursLabel.setText(clock.getTerm().describeTimes());
    
    // update map image
    if (!GameClient.getGame().getDelegate().hasEntry(settings.getPack())) {
      mapImage.setVisibility(Visibility.INVISIBLE_GONE);
      mapImage.setText(null);
      mapNameLabel.setVisibility(Visibility.VISIBLE);
      mapNameLabel.setText(Messages.translate(settings.getName()));
    }
    else {
      mapImage.setVisibility(Visibility.VISIBLE);
      mapImage.setText(Messages.translate(settings.getName()));
      mapNameLabel.setVisibility(Visibility.INVISIBLE_GONE);
      mapNameLabel.setText(null);
    }
    // A new handler holding this panel and the current settings is attached on every update,
    // whichever widget is visible.
    mapImage.setHandler(new GameBrowseListener(this, settings));
    // One SettingFlags instance from the games context serves the scenario, setup and setup option
    // texts; each null result hides its row.
    SettingFlags flags = games.getContext();
    String scenario = flags.describe(settings);
    if (scenario != null) {
      mapScenarioRow.setVisibility(Visibility.VISIBLE);
      mapScenarioLabel.setText(scenario);
    }
    else {
      mapScenarioRow.setVisibility(Visibility.INVISIBLE_GONE);
      mapScenarioLabel.setText(null);
    }
    
    // difficulty
    AiLevel aiLevel = settings.getAiMode();
    if (aiLevel != null) {
      difficultyRow.setVisibility(Visibility.VISIBLE);
      difficultyLabel.setText(aiLevel.toString());
    }
    else {
      difficultyRow.setVisibility(Visibility.INVISIBLE_GONE);
      difficultyLabel.setText(null);
    }

    // setup
    String setupText = flags.describe(settings, false);
    if (setupText != null) {
      setupRow.setVisibility(Visibility.VISIBLE);
      setupLabel.setText(setupText);
    }
    else {
      setupRow.setVisibility(Visibility.INVISIBLE_GONE);
      setupLabel.setText(null);
    }

    // setup options
    String setupOptionsText = flags.describeActive(settings, false);
    if (setupOptionsText != null) {
      setupOptionsRow.setVisibility(Visibility.VISIBLE);
      setupOptionsLabel.setText(setupOptionsText);
    }
    else {
      setupOptionsRow.setVisibility(Visibility.INVISIBLE_GONE);
      setupOptionsLabel.setText(null);
    }
  }
  
  /**
   * Hides every row and clears the labels of the ones that hold text. The item lists keep their
   * children, which cannot show while their rows are hidden. gameRules keeps its last value.
   */
  private void clearDetails() {
    iconView.setVisibility(Visibility.INVISIBLE_GONE);
    descriptionLabel.setText(null);
    nameLabel.setText(null);
    // The cast to Surface picks the setContent overload that takes a Surface for this null
    // argument.
    timeField.setContent((Surface)null);
    extraRow.setVisibility(Visibility.INVISIBLE_GONE);
    websiteField.setText(null);
    websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
    neverEndingRow.setVisibility(Visibility.INVISIBLE_GONE);
    singleMatchRow.setVisibility(Visibility.INVISIBLE_GONE);
    tournamentRow.setVisibility(Visibility.INVISIBLE_GONE);
    leaguePlayRow.setVisibility(Visibility.INVISIBLE_GONE);
    passwordProtectedRow.setVisibility(Visibility.INVISIBLE_GONE);
    ratedGameRow.setVisibility(Visibility.INVISIBLE_GONE);
    rankedEventRow.setVisibility(Visibility.INVISIBLE_GONE);
    sponsoredMapRow.setVisibility(Visibility.INVISIBLE_GONE);
    sponsoredPrizesRow.setVisibility(Visibility.INVISIBLE_GONE);
    bettingRow.setVisibility(Visibility.INVISIBLE_GONE);
    ownerText.setChild(null);
    startDateLabel.setText(null);
    playersLabel.setText(null);
    playInTeamsRow.setVisibility(Visibility.INVISIBLE_GONE);
    rankingRow.setVisibility(Visibility.INVISIBLE_GONE);
    rankingLabel.setText(null);
    ratingRow.setVisibility(Visibility.INVISIBLE_GONE);
    ratingLabel.setText(null);
    incognitoRow.setVisibility(Visibility.INVISIBLE_GONE);
    publiclyViewableRow.setVisibility(Visibility.INVISIBLE_GONE);
    currentRoundRow.setVisibility(Visibility.INVISIBLE_GONE);
    currentRoundLabel.setText(null);
    advancingRow.setVisibility(Visibility.INVISIBLE_GONE);
    turnsLabel.setText(null);
    maxTurnRow.setVisibility(Visibility.INVISIBLE_GONE);
    maxTurnLabel.setText(null);
    turnDaysLabel.setText(null);
    turnHoursLabel.setText(null);
    mapScenarioRow.setVisibility(Visibility.INVISIBLE_GONE);
    mapScenarioLabel.setText(null);
    difficultyRow.setVisibility(Visibility.INVISIBLE_GONE);
    difficultyLabel.setText(null);
    setupRow.setVisibility(Visibility.INVISIBLE_GONE);
    setupLabel.setText(null);
    setupOptionsRow.setVisibility(Visibility.INVISIBLE_GONE);
    setupOptionsLabel.setText(null);
  }

}
