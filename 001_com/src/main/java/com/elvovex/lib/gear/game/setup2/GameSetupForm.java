/*
 * Builds a vertical form of game-setup controls and turns the user's choices into a game
 * definition and its rules. The constructor only creates the empty strip; setup creates every
 * control and row from the session, clock and GameSettings. After that, applySchedule, createGame,
 * createOptions and the getters read the controls back, so they need setup to have run first. A
 * control left null because GameSettings fixes its value makes the readers fall back to that
 * setting. Several choice lists pair their index with a value kept elsewhere, such as formTypes
 * beside formType and lastJoinableValues beside lastJoinable.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.boot.app.AppContext;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.app.media.spec.ImageSpec;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.image.ImageData;
import com.elvovex.lib.core.math.ratio.Percent;
import com.elvovex.lib.core.media.picture.PictureBox;
import com.elvovex.lib.core.media.picture.PictureBoxFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.text.StringUtil;
import com.elvovex.lib.core.text.TextFormat;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.time.date.week.WeekdayPattern;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.ui.context.Context;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.widget.basic.control.CheckBox;
import com.elvovex.lib.core.ui.widget.basic.control.ChoiceModel;
import com.elvovex.lib.core.ui.widget.basic.control.NoteLabel;
import com.elvovex.lib.core.ui.widget.basic.control.Separator;
import com.elvovex.lib.core.ui.widget.basic.control.TextArea;
import com.elvovex.lib.core.ui.widget.basic.control.TextField;
import com.elvovex.lib.core.ui.widget.basic.control.TextLabel;
import com.elvovex.lib.core.ui.widget.basic.control.ViewModel;
import com.elvovex.lib.core.ui.widget.panel.Panel;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.client.app.GearApp;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.common.access.check.BlacklistChecker;
import com.elvovex.lib.gear.common.role.Role;
import com.elvovex.lib.gear.common.store.CurrencyType;
import com.elvovex.lib.gear.common.store.config.SetupConfig;
import com.elvovex.lib.gear.game.settings.GameSettings;
import com.elvovex.lib.gear.game.setup.model.rules.Arena;
import com.elvovex.lib.gear.competition.format.AwardConfig;
import com.elvovex.lib.gear.game.setup.BetRules;
import com.elvovex.lib.gear.game.setup.model.rules.Custom;
import com.elvovex.lib.gear.game.setup.model.rules.FormType;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.game.setup.GameRules;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.setup.model.rules.Ladder;
import com.elvovex.lib.gear.game.setup.model.rules.League;
import com.elvovex.lib.gear.competition.format.SponsorConfig;
import com.elvovex.lib.gear.game.setup.model.rules.Tournament;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.TimeType;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.rank.elo.RatingChoiceBase;
import com.elvovex.lib.gear.ware.rank.elo.RatingChoicePanel;

/**
 * The simple game setup dialog.
 * 
 */
public class GameSetupForm extends GameSetupFormBase {

  // ROOT PANEL

  private final Panel layout;
  
  /**
   * Supplies the balance view and the coin icon used by the game-type and sponsor rows; set once
   * in the constructor.
   */
  private SetupConfig config;
  /**
   * Session passed to setup; createOptions later reads its client account to check that the
   * creator can still join.
   */
  private Session game;
  /**
   * Settings passed to setup. A null entry generally lets the user choose, which creates the
   * matching control, while a non-null entry fixes the value and leaves the control null.
   */
  private GameSettings settings;

  // MISC ROW
  
  private ChoiceModel weekdays;
  /**
   * Index 0 means the whole day; index k+1 stands for the hour window built from k in setup and
   * decoded the same way in applySchedule.
   */
  private ChoiceModel updateTimes;
  /**
   * Null when setup was told not to show the rated row; createOptions then makes the game unrated.
   */
  private CheckBox rated;
  /**
   * The selected index is the per-clan limit itself: 0 means no clans, 1 to 32 are the limits, and
   * the last item (index 33) means no limit.
   */
  private ChoiceModel clanPlayers;
  /**
   * Null when GameSettings fixes the non-clan choice; createOptions then uses that setting.
   */
  private CheckBox nonClanPlayers;
  /**
   * Null unless the map-sponsor row was shown; createOptions only sets map sponsoring when it
   * exists.
   */
  CheckBox sponsorMap;
  /**
   * The three place choices are null together when coin sponsoring is not offered.
   */
  private ChoiceModel sponsorFirst;
  private ChoiceModel sponsorSecond;
  private ChoiceModel sponsorThird;
  /**
   * Setup always leaves this null, so createOptions skips the bag-sponsor branch.
   */
  private ChoiceModel sponsorDuration;
  /**
   * Null when passwords are not allowed or the account is restricted; getPassword then returns
   * null.
   */
  TextField password;
  private CheckBox incognito;
  private CheckBox publiclyViewable;
  
  // GAME TYPE OPTIONS 
  
  // types
  final ObjectList formTypes = new ObjectList(8); 
  ChoiceModel formType;
  // standard
  private PictureBox icon;
  TextArea description;
  TextField link;
  TextField startDate;
  /**
   * Index 0 is automatic; index k (1 to 20) means starting at k * 5 percent full.
   */
  private ChoiceModel gameStart;
  private ChoiceModel lastJoinable;
  /**
   * Holds one limit per lastJoinable item at the same index: Long.MAX_VALUE for anytime, 0 for
   * setup only, then one value per offered duration or turn.
   */
  private ObjectList lastJoinableValues;
  /**
   * Item index n stands for n + 2 players, from 2 up to 10000.
   */
  private ChoiceModel maxPlayers;
  /**
   * Item index n stands for n + 1 advancing players.
   */
  private ChoiceModel advancing;
  /**
   * Index 0 is any, indexes 1 to 1000 are that rank, and the last index (1001) is unranked;
   * maxRanking uses the same layout.
   */
  private ChoiceModel minRanking;
  private ChoiceModel maxRanking;
  private RatingChoicePanel minRating;
  private RatingChoicePanel maxRating;
  
  /**
   * Controls and rows are created later in setup, which fills this strip; until then the layout is
   * empty.
   */
  public GameSetupForm(Context context, SetupConfig config) {
    super(context);
    this.config = config;

    // create section
    layout = UiFactory.newVerticalStripSized(32);    
  }
  
  @Override
  public Component getLayout() {
    return layout;
  }
  
  @Override
  public void setup(final Session game, PackId pack, GameClockModel turnSetting, GameSettings gameSettings, long lastJoinableTurn, long advancingCount, boolean showClanAndFriends, boolean showRated) {
    // set defaults
    this.game = game;
    this.settings = gameSettings;
    // A game counts as realtime when its clock is real time or its turn time is set and no larger
    // than 14400000; this decides the default clan limit below.
    boolean realtimeGame = (turnSetting.getTimeControl().isRealTime()) || (gameSettings.getTurnTime() != null && gameSettings.getTurnTime() <= 14400000L);

    // restricted accounts cannot set a password or choose the game type
    boolean restricted = AppContext.instance.getPlatform().getSettings().isChildSafe() && !BlacklistChecker.isAllowed(game.getClient().getAccount());

    // WEEKDAYS
    if (gameSettings.getTurnTime() != null && gameSettings.getTurnTime() >= 86400000L) {
      // Items are added in the order of WeekdayPattern.options(), so applySchedule can map the
      // selected index straight back to a pattern.
      this.weekdays = new ChoiceModel(getSkin().getChoiceStyle(), WeekdayPattern.options().length + 1);
      for (int i = 0; i < WeekdayPattern.options().length; i++) {
        weekdays.addItem(WeekdayPattern.options()[i].toString());
      }
      weekdays.setSelectedIndex(0);
      Panel weekdaysRow = UiFactory.newSpannedRow("-...", 
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("Weekdays[i18n]: Weekdays")))), 
        new ViewModel(getSkin().getInfoStyle(), Messages.translate("WeekdaysUpdateETC[i18n]: The game can be set to only update on certain days. For example a game with daily turn set to update on weekends will have new turns appear on Saturday and Sunday only.")), 
        UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(weekdays), 255));
      layout.add(weekdaysRow);
    }

    // UPDATE TIMES
    if (gameSettings.getTurnTime() != null && gameSettings.getTurnTime() >= 86400000L) {
      // The capacity passed here is only an initial size; 97 items are added, the whole-day item
      // plus 96 windows.
      this.updateTimes = new ChoiceModel(getSkin().getChoiceStyle(), WeekdayPattern.options().length + 1);
      updateTimes.addItem(Messages.translate("wholeDay[i18n]: whole day"));
      // Each i gives a start hour h = i % 24 and a length of 1 + i / 24 hours, so the 96 items
      // cover every start hour for lengths 1 to 4; for example i = 30 gives "2h/day: 06:00 -
      // 08:00".
      for (int i = 0; i < 24*4; i++) {
        int h = i % 24;
        int len = 1 + i / 24;
        String from = TextFormat.padZeros(h, 2);
        // The end hour wraps past midnight, so i = 23 gives "1h/day: 23:00 - 00:00".
        String to = TextFormat.padZeros((h + len) % 24, 2);
        updateTimes.addItem(len + "h/day: " + from + ":00 - " + to + ":00");
      }
      updateTimes.setSelectedIndex(0);
      Panel updateTimesRow = UiFactory.newSpannedRow("-...", 
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("UpdatePeriod[i18n]: Update Period")))), 
        new ViewModel(getSkin().getInfoStyle(), Messages.translate("UpdateTimesETC[i18n]: A game that is set to e.g. 5min/turn can be made to update only between 18:00-19:00 every day. That means you would be able to play 12 turns every day during those hours. Please note the time you select is relative to your local time and will be different for people in other time zones (will be mapped to UTC). Also note that the time will change +/-1 if your local time observes summer/winter time.")), 
        UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(updateTimes), 255));
      layout.add(updateTimesRow);
    }
    
    // RATED
    if (showRated) {
      this.rated = new CheckBox(getSkin().getCheckBoxStyle());
      // A null rated setting selects the box, as does an explicit true.
      rated.setSelected(gameSettings.getRated() == null || gameSettings.getRated().booleanValue()); // default to true
      Panel ratedRow = UiFactory.newSpannedRow("-...", 
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("Rated[i18n]: Rated")))), 
        new ViewModel(getSkin().getInfoStyle(), Messages.translate("RatedETC[i18n]: A rated game will update each players global ELO-Rating at the end of the game.")), 
        UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(rated), 255));
      layout.add(ratedRow);
    } else {
      this.rated = null;
    }
    
    // REQUIRED RANKING
    minRanking = new ChoiceModel(getSkin().getChoiceStyle(), 1000);
    minRanking.addItem(Messages.translate("any[i18n]: any"));
    for (int i = 1; i <= 1000L; i++) {
      minRanking.addItem("\u2265 " + i + ".");      
    }
    // Unranked is the last item, which createOptions detects by comparing against getItemCount() -
    // 1.
    minRanking.addItem(Messages.translate("unranked[i18n]: unranked"));
    minRanking.refresh();
    maxRanking = new ChoiceModel(getSkin().getChoiceStyle(), 1000);
    maxRanking.addItem(Messages.translate("any[i18n]: any"));
    for (int i = 1; i <= 1000L; i++) {
      maxRanking.addItem("\u2264 " + i + ".");      
    }
    maxRanking.addItem(Messages.translate("unranked[i18n]: unranked"));
    maxRanking.refresh();
    
    Panel rankingRow = UiFactory.newSpannedRow("-.", 
      UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("RequiredRanking[i18n]: Required Ranking")))), 
      UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(
        UiFactory.newSpannedRow("-.-", minRanking, 
        UiFactory.newCellMiddleLeft(UiFactory.newFrame(new TextLabel(getSkin().getLabelStyle(), " - "))), maxRanking)), 255));
    layout.add(rankingRow);
    
    // REQUIRED RATING
    minRating = new RatingChoicePanel((RatingChoiceBase) lookup(RatingChoiceBase.DESCRIPTOR), true);
    maxRating = new RatingChoicePanel((RatingChoiceBase) lookup(RatingChoiceBase.DESCRIPTOR), false);
    Panel ratingRow = UiFactory.newSpannedRow("-.", 
      UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("RequiredRating[i18n]: Required Rating")))), 
      UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(
        UiFactory.newSpannedRow("-.-", minRating, 
        UiFactory.newCellMiddleLeft(UiFactory.newFrame(new TextLabel(getSkin().getLabelStyle(), " - "))), maxRating)), 255));
    layout.add(ratingRow);
    
    // INCOGNITO MODE
    if (settings.getIncognito() == null) {
      this.incognito = new CheckBox(getSkin().getCheckBoxStyle());
      incognito.setSelected(false); // default to false!
      Panel incognitoRow = UiFactory.newSpannedRow("-...", 
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("IncognitoMode[i18n]: Incognito Mode")))), 
        new ViewModel(getSkin().getInfoStyle(), Messages.translate("IncognitoModeInformationETC[i18n]: Players usernames will be anonymized while playing incognito mode games.")), 
        UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(incognito), 255));
      layout.add(incognitoRow);
    } else {
      this.incognito = null;
    }
    
    // PUBLIC
    if (settings.getPubliclyViewable() == null) {
      this.publiclyViewable = new CheckBox(getSkin().getCheckBoxStyle());
      publiclyViewable.setSelected(false); // default to false!
      Panel publicRow = UiFactory.newSpannedRow("-...", 
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("PubliclyViewable[i18n]: Publicly Viewable")))), 
        new ViewModel(getSkin().getInfoStyle(), Messages.translate("PubliclyViewableInformationETC[i18n]: Everyone can watch the game unless they joined it.")), 
        UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(publiclyViewable), 255));
      layout.add(publicRow);
    } else {
      this.publiclyViewable = null;
    }
    
    // CLAN PLAYERS
    this.clanPlayers = new ChoiceModel(getSkin().getChoiceStyle(), 64);
    clanPlayers.addItem(Messages.translate("noClansOrFriends[i18n]: no clans (or friends)"));
    for (int i = 1; i <= 32; i++) {
      clanPlayers.addItem(Messages.translateFormat("maxDOTXPerClan[i18n]: max. {0} / clan", String.valueOf(i)));
    }
    clanPlayers.addItem(Messages.translate("noLimit[i18n]: no limit"));

    // select default option
    if (settings.getClanPlayers() == null) {
      // choose mixed clans... but check for its current account status
      if (game.getClient().getAccount().isSuperSupporter()) {
        // SUPER SUPPORTER: has no restrictions anyway...
        this.clanPlayers.setSelectedIndex(showClanAndFriends ? 4 : 2);
      } else if (!realtimeGame && !(game.getClient().getAccount().getProfile().getRoles().contains(Role.GANG))) {
        // max 1 per clan for non-realtime games of players outside a gang
        this.clanPlayers.setSelectedIndex(1);
      } else {
        // default to max 2 per clan
        this.clanPlayers.setSelectedIndex(2);
      }
    } else {
      // determine small limit in case the player has no mixed clan access
      if (game.getClient().getAccount().isSuperSupporter() || game.getClient().getAccount().getProfile().getRoles().contains(Role.GANG)) {
        // The stored setting is used directly as the item index; any value at or above the item
        // count falls back to the last item, "no limit".
        int selected = settings.getClanPlayers().intValue();
        if (selected >= clanPlayers.getItemCount()) selected = clanPlayers.getItemCount() - 1; // default to "no limit" in case of unsupported choices
        this.clanPlayers.setSelectedIndex(selected);
      } else {
        // non-supporter: choose no mixed-clans option
        this.clanPlayers.setSelectedIndex(0);
      }
    }
    // show
    Panel clanPlayersRow = UiFactory.newSpannedRow("-...", 
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("ClanPlayers[i18n]: Clan Players")))), 
        new ViewModel(getSkin().getInfoStyle(), Messages.translate("ClanPlayersETC[i18n]: Please change this option depending if you want to allow or not a allow a certain number of players per clan to be able to join the game.")), 
        UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(clanPlayers, 255));
    layout.add(clanPlayersRow);
    
    // NON-CLAN PLAYERS
    if (settings.getNonClanPlayers() == null) {
      this.nonClanPlayers = new CheckBox(getSkin().getCheckBoxStyle());
      nonClanPlayers.setSelected(true); // default is true
      Panel clanPlayersNonCRow = UiFactory.newSpannedRow("-...", 
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("ClanPlayersNon[i18n]: Non-Clan Players")))), 
        new ViewModel(getSkin().getInfoStyle(), Messages.translate("ClanPlayersNonCETC[i18n]: If selected, non-clan players can join the game. If unselected, ONLY clan players can play.")), 
        UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(nonClanPlayers), 255));
      layout.add(clanPlayersNonCRow);
    } else {
      this.nonClanPlayers = null;
    }
    
    // - PASSWORD -
    
    if (gameSettings.getPasswordAllowed() == null || gameSettings.getPasswordAllowed()) {
      // ONLY SHOW AND ALLOW password setup if not under age/restricted
      if (!restricted) {

        // password
        this.password = new TextField(32);
        this.password.setHint(Messages.translate("public[i18n]: public"));
        this.password.setText("");
        Panel passwordInputRow = UiFactory.newSpannedRow("-...", 
          UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("Password[i18n]: Password")))), 
          new ViewModel(getSkin().getInfoStyle(), Messages.translate("PasswordOptionalETC[i18n]: Setting a password is optional. If you setup a password, make sure to distribute it to players you would like to play with, otherwise no one will be able to join.")), 
          UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(password), 255));
        layout.add(passwordInputRow);
        
        // a note on password protected games and higher fee
        Panel notePasswordRow = UiFactory.newSpannedRow("-.",
            UiFactory.createEmpty(),
            UiFactory.newScaledBorder(UiFactory.newCapped(
                UiFactory.newFrame(UiFactory.createWrapped(new NoteLabel(getSkin().getNoteStyle(), Messages.translate("NOTEPasswordProtectedGamesHaveAHigherSetupFeeETC[i18n]: NOTE: password protected games have a higher setup fee.")), 8)), 255)
            , 255));
        layout.add(notePasswordRow);
        layout.add(UiFactory.newCanvasHeight(5));

      }      
    }
    
    // - ADVANCED -
    
    // separator
    layout.add(new Separator(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));

    // game icon
    icon = new PictureBox(
        (PictureBoxFactory) lookup(PictureBoxFactory.FACTORY), ImageSpec.of(80, 80).withLimit(256).withFixed(true), true);
    icon.setFolder(GearApp.getInstance().getStorage().getUserFiles().getFolder("pict"));
    Panel gameIconSubRow = UiFactory.newSpannedRow("-.",
        UiFactory.newCellTopLeft(UiFactory.newSplit(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("GameIcon[i18n]: Game Icon"))), 0, 0, 10, 0)),
        UiFactory.newScaledBorder(UiFactory.newSpannedRow("..-", icon,
            UiFactory.newCanvasWidth(5),
            UiFactory.newCellMiddleLeft(UiFactory.newFrame(new TextLabel(getSkin().getLabelStyle(), Messages.translateFormat("DimensionXY[i18n]: Dimension: {0}x{1}px", 80, 80)))))
        , 255));
    
    // descriptions
    description = new TextArea(8192);
    description.setHint("Write description...");
    description.setText("");
    Panel descriptionRow = UiFactory.newSpannedRow("-.", 
        UiFactory.newCellTopLeft(UiFactory.newSplit(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("Description[i18n]: Description"))), 0, 0, 10, 0)), 
        UiFactory.newGrid(description, 255, 80));
    
    // link
    this.link = new TextField(64);
    link.setHint("http://...");
    link.setText("");
    Panel linkRow = UiFactory.newSpannedRow("-...", 
      UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("LinkOptional[i18n]: Link (Optional)")))), 
      new ViewModel(getSkin().getInfoStyle(), Messages.translate("LinkOptionalETC[i18n]: An optional HTTP link to your website. Leave empty if not used.")), 
      UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(link), 255));

    // start date
    this.startDate = new TextField(32);
    startDate.setHint("YYYY-MM-DD hh:mm");
    startDate.setText("");
    Panel startDateRow = UiFactory.newSpannedRow("-...", 
      UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("StartDate[i18n]: Start Date")))), 
      new ViewModel(getSkin().getInfoStyle(), Messages.translate("StartDateETC[i18n]: The date and time the game will be started automatically. Make sure to use the following format for date and time: \"YYYY-MM-DD hh:mm\" (relative to your local time).")), 
      UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(startDate), 255));
    
    // game start trigger (automatic or 5%-100% full)
    this.gameStart = new ChoiceModel(getSkin().getChoiceStyle(), 64);
    gameStart.addItem(Messages.translate("automatic[i18n]: automatic"));
    for (int i = 5; i <= 100; i = i + 5) {
      gameStart.addItem(Messages.translateFormat("whenXPercentFull[i18n]: when {0}% full", i));
    }
    
    // to make realtime games enforce 100% fill to start
    if (turnSetting.getTimeControl().isTurnBased()) {
      gameStart.setSelectedIndex(0);
    } else {
      gameStart.setSelectedIndex(gameStart.getItemCount() - 1);
    }

    // show
    Panel gameStartRow = UiFactory.newSpannedRow("-...", 
      UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("GameStart[i18n]: Game Start")))), 
      new ViewModel(getSkin().getInfoStyle(), Messages.translate("GameStartETC[i18n]: Determines at which point the game should be auto-started. The game owner can start the game at any time also.")), 
      UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(gameStart), 255));
    
    // last joinable
    this.lastJoinable = new ChoiceModel(getSkin().getChoiceStyle(), 64);
    // The two fixed items at indexes 0 and 1 are why the loops below select index i + 1 for the
    // i-th duration or turn.
    this.lastJoinableValues = new ObjectList(44);
    lastJoinable.addItem(Messages.translate("anytime[i18n]: anytime"));
    lastJoinableValues.add(Long.MAX_VALUE);
    lastJoinable.addItem(Messages.translate("atSetupONLY[i18n]: at setup ONLY"));
    lastJoinableValues.add(0l);
    lastJoinable.setSelectedIndex(0);
    // Real-time games offer 1 to 30 minutes, each stored as the number of turns that fit: i *
    // 60000 / span. For example a span of 15000 gives 8 for 2 minutes. The item whose value equals
    // lastJoinableTurn is selected, and with integer division the last equal one wins.
    if (turnSetting.getTimeControl().isRealTime()) {
      // by time
      for (int i = 1; i <= 30; i++) {
        long min = i * 60 * 1000L / turnSetting.getSpan();
        lastJoinable.addItem(Messages.translateFormat("forXMinutes[i18n]: for {0} minutes", i));
        lastJoinableValues.add(min);
        if (min == lastJoinableTurn) this.lastJoinable.setSelectedIndex(i + 1);
      }
    } else {
      // by turn
      for (int i = 1; i <= 50; i++) {
        long val = i;
        lastJoinable.addItem(Messages.translateFormat("untilTurnX[i18n]: until turn {0}", i));
        lastJoinableValues.add(val);
        if (val == lastJoinableTurn) this.lastJoinable.setSelectedIndex(i + 1);
      }
    }

    // show
    Panel lastJoinableRow = UiFactory.newSpannedRow("-...", 
          UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("LastJoinable[i18n]: Last Joinable")))), 
          new ViewModel(getSkin().getInfoStyle(), Messages.translate("LastJoinableETC[i18n]: Determines until which point players can join the game. Once the duration has elapsed, the game becomes locked for new players, i.e. no one can join anymore.")),
          UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(lastJoinable), 255));

    // max. number of players (2 to 10000)
    this.maxPlayers = new ChoiceModel(getSkin().getChoiceStyle(), 10000);
    for (long i = 2; i <= 10000; i++) {
      this.maxPlayers.addItem(Messages.translateFormat("XPlayers[i18n]: {0} Players", i));
    }

    // Index 9998 stands for 10000 players.
    this.maxPlayers.setSelectedIndex(this.maxPlayers.getItemCount() - 1); // default to the largest value

    // show
    Panel maxPlayersRow = UiFactory.newSpannedRow("-...", 
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("MaxPlayers[i18n]: Max. Players")))), 
        new ViewModel(getSkin().getInfoStyle(), Messages.translate("MaxPlayersETC[i18n]: The maximum number of players that can sign up for the tournament or league play.")),
        UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(maxPlayers), 255));

    // advancing
    this.advancing = new ChoiceModel(getSkin().getChoiceStyle(), (int) advancingCount);
    advancing.addItem(Messages.translate("1player[i18n]: 1 Player"));
    for (int i = 2; i < advancingCount; i++) {
      advancing.addItem(Messages.translateFormat("Xplayers[i18n]: {0} Players", String.valueOf(i)));
    }
    // default is 1st place
    advancing.setSelectedIndex(0);
    Panel advancingRow = UiFactory.newSpannedRow("-...", 
          UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("Advancing per Game[i18n]: Advancing per Game")))), 
          new ViewModel(getSkin().getInfoStyle(), Messages.translate("AdvancingPerGameETC[i18n]: The number of top-ranked players in each game that advance to the next round.")),
          UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(advancing), 255));
 
    // form type
    formType = new ChoiceModel(getSkin().getChoiceStyle(), 8);
    if (gameSettings.allows(Tournament.FORM)) {
      formTypes.add(Tournament.FORM);
      formType.addItem(Tournament.FORM.toString());
    }
    if (gameSettings.allows(League.FORM)) {
      formTypes.add(League.FORM);
      formType.addItem(League.FORM.toString());
    }
    if (gameSettings.allows(Ladder.FORM)) {
      formTypes.add(Ladder.FORM);
      formType.addItem(Ladder.FORM.toString());
    }
    // The listener receives the option rows built above before they are added to the layout.
    formType.setListener(new GameTypeListener(GameSetupForm.this, 
        gameIconSubRow, 
        descriptionRow, 
        linkRow, 
        startDateRow, 
        gameStartRow, 
        lastJoinableRow, 
        maxPlayersRow,
        advancingRow
      ));

    formType.setSelectedIndex(0);
    formType.getListener().changed();
    formType.getListener().changed(); // do it twice to have the required controls show
    // Restricted accounts get no game-type row, so they keep the first allowed type selected
    // above.
    if (!restricted) {
      // GAME TYPE SELECTION ROW
      Panel gameTypeRow = UiFactory.newSpannedRow("-.",
          UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("GameType[i18n]: Game Type")))),
          UiFactory.newScaledBorder(
              UiFactory.newSpannedRow("....",
                  UiFactory.newScaledBorder(formType, 185),
                  UiFactory.newCanvasWidth(5),
                  UiFactory.newCellMiddleLeft(UiFactory.newLabel(config.getBalanceView())),
                  UiFactory.newCellMiddleLeft(new GameTypeHelp(this, getSkin().getLabelStyle(), game))
              ), 255));
      layout.add(gameTypeRow);
    }
        
    // attach all custom game option rows
    layout.add(gameIconSubRow);
    layout.add(descriptionRow);
    layout.add(linkRow);
    layout.add(startDateRow);
    layout.add(gameStartRow);
    layout.add(lastJoinableRow);
    layout.add(maxPlayersRow);
    layout.add(advancingRow);

    // - SPONSOR MAP -
    
    if ((gameSettings.getMapSponsoring() == null || gameSettings.getMapSponsoring())
        && (pack != null && !game.getToolbar().contains(pack))) {
      layout.add(new Separator(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));
      Panel sponsorInfoRow = UiFactory.newSpannedRow("...", UiFactory.newCanvasWidth(5), 
              UiFactory.newCellMiddleLeft(UiFactory.newLabel(config.getBalanceView())),
              UiFactory.newCellMiddleLeft(new GameTypeHelpButton(this, getSkin().getLabelStyle(), game))
          );
      this.sponsorMap = new CheckBox(getSkin().getCheckBoxStyle());
      Panel sponsorMapRow = UiFactory.newSpannedRow("-...", 
          UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translate("SponsorMap[i18n]: Sponsor Map")))), 
          new ViewModel(getSkin().getInfoStyle(), StringUtil.markup(Messages.translate("SponsorMapETC[i18n]: By sponsoring the map, players which do not own the map can join the game also.\n\n{LINE}IMPORTANT{/LINE}: you don't need to sponsor maps that are currently FREE."))), 
          UiFactory.newCanvasWidth(2), 
          UiFactory.newScaledBorder(UiFactory.newSpannedRow("..", 
              UiFactory.newCellMiddleLeft(sponsorMap),
              new SponsorMapAction(this, sponsorInfoRow)), 255));
      layout.add(sponsorMapRow);
    } else {
      this.sponsorMap = null;
    }
    
    // - COIN SPONSOR -
    if ((gameSettings.getCoinSponsoring() == null || gameSettings.getCoinSponsoring())
        && (!restricted || game.getWindow().isOpen())) {
      layout.add(new Separator(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));

      // show sponsoring options
      this.sponsorFirst = new ChoiceModel(getSkin().getChoiceStyle(), SponsorConfig.COIN_AMOUNTS.length);
      this.sponsorSecond = new ChoiceModel(getSkin().getChoiceStyle(), SponsorConfig.COIN_AMOUNTS.length);
      this.sponsorThird = new ChoiceModel(getSkin().getChoiceStyle(), SponsorConfig.COIN_AMOUNTS.length);
      
      // add initial N/A option if not forced
      if (gameSettings.getCoinSponsoring() == null) {
        sponsorFirst.addItem(Messages.translate("NA[i18n]: N/A"));
        sponsorSecond.addItem(Messages.translate("NA[i18n]: N/A"));
        sponsorThird.addItem(Messages.translate("NA[i18n]: N/A"));
      }

      // fill with options
      for (int i = 0; i < SponsorConfig.COIN_AMOUNTS.length; i++) {
        this.sponsorFirst.addItemWithIcon(Messages.translateFormat("XCoins[i18n]: {0} Coins", SponsorConfig.COIN_AMOUNTS[i]), config.getCoinIcon());
        this.sponsorSecond.addItemWithIcon(Messages.translateFormat("XCoins[i18n]: {0} Coins", SponsorConfig.COIN_AMOUNTS[i]), config.getCoinIcon());
        this.sponsorThird.addItemWithIcon(Messages.translateFormat("XCoins[i18n]: {0} Coins", SponsorConfig.COIN_AMOUNTS[i]), config.getCoinIcon());
      }
      sponsorFirst.setSelectedIndex(0);
      sponsorSecond.setSelectedIndex(0);
      sponsorThird.setSelectedIndex(0);

      // show
      Panel sponsor1Row = UiFactory.newSpannedRow("-...", 
          UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translateFormat("SponsorXPlace[i18n]: Sponsor: {0}. Place", 1)))),
          new ViewModel(getSkin().getInfoStyle(), Messages.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")),
          UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(sponsorFirst), 255));
      layout.add(sponsor1Row);

      Panel sponsor2Row = UiFactory.newSpannedRow("-...", 
          UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translateFormat("SponsorXPlace[i18n]: Sponsor: {0}. Place", 2)))), 
          new ViewModel(getSkin().getInfoStyle(), Messages.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")), 
          UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(sponsorSecond), 255));
      layout.add(sponsor2Row);

      Panel sponsor3Row = UiFactory.newSpannedRow("-...", 
          UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextLabel(getSkin().getLabelStyle(), Messages.translateFormat("SponsorXPlace[i18n]: Sponsor: {0}. Place", 3)))),
          new ViewModel(getSkin().getInfoStyle(), Messages.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")), 
          UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(sponsorThird), 255));
      layout.add(sponsor3Row);
    } else {
      this.sponsorFirst = null;
      this.sponsorSecond = null;
      this.sponsorThird = null;
    }
    
    // - SPONSOR DURATION -
    // no duration options are shown
    sponsorDuration = null;
  }
  
  @Override
  public void applySchedule(GameClockModel turnSetting) {
    turnSetting.getTerm().reset();
    if (weekdays != null) turnSetting.getTerm().setDays(WeekdayPattern.options()[weekdays.getSelectedIndex()].getMask());
    else turnSetting.getTerm().setDays(WeekdayPattern.EVERYDAY.getMask());
    
    // update times..
    if (updateTimes != null && updateTimes.getSelectedIndex() >= 1) {
      // Reverses the item formula from setup: index 31 gives selected 30, so the window starts at
      // minute 360 (06:00) and lasts 120 minutes.
      int selected = updateTimes.getSelectedIndex() - 1;
      int startMinute = (selected % 24) * 60;
      int durationMinutes = (1 + selected / 24) * 60;
      
      turnSetting.getTerm().clearHours();
      turnSetting.getTerm().addHours(startMinute, durationMinutes);
    } // else: anytime!!
    
    // an unlimited turn span is replaced by a weekly span with the fast turn types
    if (turnSetting.getSpan() == Long.MAX_VALUE) {
      turnSetting.setSpan(604800000L); // not "MAX_VALUE" anymore
      if (turnSetting.getTimeControl() == TimeType.TB_CONCURRENT) {
        turnSetting.setTimeControl(TimeType.TB_CONCURRENT_FAST);
      }
      if (turnSetting.getTimeControl() == TimeType.TB_SEQUENTIAL) {
        turnSetting.setTimeControl(TimeType.TB_SEQUENTIAL_FAST);        
      }
    }      
  }

  @Override
  public String getPassword() {
    if (password != null) {
      if (password.getText().length() > 0) {
        return password.getText().toString();
      } else {
        return null;
      }
    } else {
      return null;
    }
  }
  
  @Override
  public String getDescription() throws FullException {
    if (description.getText().length() > 32) {
      return description.getText().toString();
    } else {
      if (description.getText().length() >= 1) {
        // descriptions need more than 32 characters
        throw new FullException("DescriptionIsTooShort[i18n]: Description is too short.");
      } else {
        return null;
      }
    }
  }
  
  @Override
  public ImageData getIcon() {
    if (getFormType() != Tournament.FORM) {
      return icon.getImage();
    } else {
      return null; // no icon for tournaments (!)
    }
  }
  
  @Override
  public String getLink() {
    if (link.getText().length() > 0) {
      return link.getText().toString();
    } else {
      return null;
    }
  }
  
  @Override
  public int getColor() {
    FormType formType = getFormType();
    if (formType == Tournament.FORM) {
      return -16776961; // blue
    } else if (formType == Arena.FORM) {
      return -16776961; // blue
    } else if (formType == League.FORM) {
      return -65536; // red
    } else if (formType == Ladder.FORM) {
      return -16711936; // green
    } else if (formType == Custom.FORM) {
      return -65536; // red
    } else {
      throw new RuntimeBootException("Form type not implemented: " + formType);
    }
  }
  
  @Override
  public FormType getFormType() { 
    return (FormType) formTypes.get(formType.getSelectedIndex());
  }
  
  @Override
  public GameSetupBase createGame(long turn, Long period, long gameDuration) throws FullException {
    FormType formType = getFormType();
    
    GameSetupBase game;
    
    // - CREATE GAME OPTION -
    
    if (formType == Tournament.FORM) {
      // The joinable limit comes from the list paired with lastJoinable, so "anytime" passes
      // Long.MAX_VALUE and "at setup ONLY" passes 0.
      long joinLimit = ((Long) lastJoinableValues.get(lastJoinable.getSelectedIndex())).longValue();
      game = Tournament.create(joinLimit, turn, period);
    } else if (formType == League.FORM) {
      // Index n of maxPlayers stands for n + 2 players, so index 0 gives 2 players.
      long max = 2 + maxPlayers.getSelectedIndex();
      
      // advancing values: choice 0 means the 1st place only
      int choice = advancing.getSelectedIndex();
      
      // scale the period to the number of players
      if (period != null) {
        // The product is formed before the division to limit truncation: max 8, period 1000 and
        // turn 300 give 8000 / 300 = 26.
        period = max * period / turn;
      }      
      game = League.create(max, period, turn, choice + 1);
      
    } else if (formType == Ladder.FORM) {
      // Same player mapping and period scaling as the league branch.
      long max = 2 + maxPlayers.getSelectedIndex();
      
      // scale the period to the number of players
      if (period != null) {
        period = max * period / turn;
      }      

      game = Ladder.create(max, period, gameDuration);
    } else {
      throw new FullException("Form not implemented: " + formType + "."); 
    }
    
    // start date
    CalendarTime startTime; 
    // The text must match "{yyyy}-{MM}-{dd} {hh}:{mm}"; any parse exception is rethrown as a
    // FullException with a translated message.
    if (startDate.getText().length() > 0) {
      try {
        startTime = CalendarTime.parse("{yyyy}-{MM}-{dd} {hh}:{mm}", startDate.getText().toString());
      } catch (Exception e) {
        throw new FullException("ErrorParsingTheStartTimeETC[i18n]: Error parsing the start time.");
      }
    } else {
      // An empty date is only accepted when the form type does not require a start date.
      if (formType.requiresStartDate()) {
        throw new FullException("NoStartDateSetETC[i18n]: No start date set.");
      } else {
        startTime = null;
      }
    }
    game.setStartTime(startTime);

    // a set start time starts the game at that time only, regardless of how full it is
    if (startTime != null) {
      game.setAutoStartPlayers((Long) null);
    } else {
      // otherwise the game starts once enough players have joined
      long startCount;
      // Automatic start takes 69% of max players clamped to 4..8: 10 players give 690 / 100 = 6,
      // and 100 players give 69, cut to 8.
      if (gameStart.getSelectedIndex() == 0) {
        // automatic: 69% of the players, between 4 and 8
        long autoStartPercentage = 69;
        startCount = game.getMaxPlayers() * autoStartPercentage / 100;
        if (startCount < 4) {
          startCount = 4;
        }
        if (startCount > 8) {
          startCount = 8;
        }        
      } else {
        // percentage of the players chosen by the user
        startCount = game.getMaxPlayers() * (gameStart.getSelectedIndex() * 5) / 100;
      }
     
      // at least 2 players, at most all players
      if (startCount < 2) {
        startCount = 2;
      } else if (startCount > game.getMaxPlayers()) {
        startCount = game.getMaxPlayers();
      }
      game.setAutoStartPlayers(startCount);
    }

    game.setOpen(true);
    game.setStarted(false);
    
    // A null checkbox means GameSettings fixed the value in setup, so the setting is non-null and
    // is used here.
    game.setIncognito(incognito != null ? incognito.isSelected() : settings.getIncognito().booleanValue());
    game.setPubliclyViewable(publiclyViewable != null ? publiclyViewable.isSelected() : settings.getPubliclyViewable().booleanValue());

    return game;
  }

  @Override
  public GameConfig createOptions() throws FullException {    
    // define game rules
    GameRules rules = GameRules.create();
    
    // min/max ranking
    if (minRanking.getSelectedIndex() <= 0) {
      rules.setMinRanking((Long) null); // element 0 defaults to 'any'
    } else if (minRanking.getSelectedIndex() < minRanking.getItemCount() - 1) {
      // select rank (one too much because of any at [0])
      rules.setMinRanking((long) minRanking.getSelectedIndex());
    } else {
      // last element: unranked
      rules.setMinRanking(Long.MAX_VALUE);
    }
    if (maxRanking.getSelectedIndex() <= 0) {
      rules.setMaxRanking((Long) null); // element 0 defaults to 'any'
    } else if (maxRanking.getSelectedIndex() < maxRanking.getItemCount() - 1) {
      // select rank (one too much because of any at [0])
      rules.setMaxRanking((long) maxRanking.getSelectedIndex());
    } else {
      // last element: unranked
      rules.setMaxRanking(Long.MAX_VALUE);
    }
    
    // min/max rating
    rules.setMinRating(minRating.getRating());
    rules.setMaxRating(maxRating.getRating());
    rules.setMinLevel(null);
    rules.setMaxLevel(null);

    // clan players
    if (clanPlayers.getSelectedIndex() >= clanPlayers.getItemCount() - 1) {
      rules.setMaxClanPlayers(null); // last element: no limit
    } else {
      rules.setMaxClanPlayers((long) clanPlayers.getSelectedIndex());
    }
    
    // non-clan players
    if (nonClanPlayers != null) {
      rules.setNonClanPlayers(nonClanPlayers.isSelected());
    } else {
      // nonClanPlayers is only null when the setting is non-null, so this read follows from setup.
      rules.setNonClanPlayers(settings.getNonClanPlayers().booleanValue());
    }

    // make sure the creator is still able to join the game
    if (!AppContext.instance.isPrivileged() && !BlacklistChecker.isAllowed(game.getClient().getAccount()) && !rules.allowsOnePerClan()) {
      // super supporters need at least 1 player per clan
      if (game.getClient().getAccount().isSuperSupporter()) {
        throw new FullException("InvalidClanAndFriendsConfigurationXETC[i18n]: You have chosen an invalid clan & friends configuration which would not allow you to join the game. Needs to have {0} or more clan members per clan.", 1L);
      }
    }
    if (!AppContext.instance.isPrivileged() && !BlacklistChecker.isAllowed(game.getClient().getAccount()) && !rules.allowsTwoPerClan()) {
      // gang members need at least 2 players per clan
      if (game.getClient().getAccount().getProfile().getRoles().contains(Role.GANG)) {
        throw new FullException("InvalidClanAndFriendsConfigurationXETC[i18n]: You have chosen an invalid clan & friends configuration which would not allow you to join the game. Needs to have {0} or more clan members per clan.", 2L);
      }
    }
    if (!AppContext.instance.isPrivileged() && !BlacklistChecker.isAllowed(game.getClient().getAccount()) && !rules.allowsNonClanPlayers()) {
      // everyone but super supporters needs non-clan players to be allowed
      if (!game.getClient().getAccount().isSuperSupporter()) {
        throw new FullException("InvalidClanOnlyConfigurationETC[i18n]: You have chosen the clan-only option which would not allow you to join the game.");
      }
    }
    
    // rated games update the players' rating
    AwardConfig award = AwardConfig.create().setRated(rated != null && rated.isSelected());
    
    // - SPONSOR -
    
    SponsorConfig sponsor = SponsorConfig.create();
    // Without the map-sponsor row the sponsor config is left as created.
    if (sponsorMap != null) {
      sponsor.setMapSponsored(sponsorMap.isSelected());
    }
    
    // - COIN SPONSOR -
    if (settings.getCoinSponsoring() == null || settings.getCoinSponsoring()) {
      if (sponsorFirst != null) {
        // With N/A present, index 0 gives -1 and adds no prize while index 3 gives
        // COIN_AMOUNTS[2]; when sponsoring is forced there is no N/A, so index 0 gives
        // COIN_AMOUNTS[0].
        int s = sponsorFirst.getSelectedIndex() - (settings.getCoinSponsoring() == null ? 1 : 0); // first being N/A mostly
        if (s >= 0) {
          sponsor.addPrize(1L, CurrencyType.COIN, SponsorConfig.COIN_AMOUNTS[s]);
        }
      }
      if (sponsorSecond != null) {
        int s = sponsorSecond.getSelectedIndex() - (settings.getCoinSponsoring() == null ? 1 : 0); // first being N/A mostly
        if (s >= 0) {
          sponsor.addPrize(2L, CurrencyType.COIN, SponsorConfig.COIN_AMOUNTS[s]);
        }
      }
      if (sponsorThird != null) {
        int s = sponsorThird.getSelectedIndex() - (settings.getCoinSponsoring() == null ? 1 : 0); // first being N/A mostly
        if (s >= 0) {
          sponsor.addPrize(3L, CurrencyType.COIN, SponsorConfig.COIN_AMOUNTS[s]);
        }
      }
    }
    
    // - BAG SPONSOR -
    if ((settings.getBagSponsoring() == null || settings.getBagSponsoring()) && sponsorDuration != null) {
      int s = sponsorDuration.getSelectedIndex() - (settings.getBagSponsoring() == null ? 1 : 0); // first being N/A mostly
      if (s >= 0) {
        // Indexes below the POOL_AMOUNTS length pick a single pool amount, and the first place
        // gets all of it.
        if (s < SponsorConfig.POOL_AMOUNTS.length) {
          sponsor.setPool(CurrencyType.COIN, SponsorConfig.POOL_AMOUNTS[s]);
          sponsor.addShare(1L, CurrencyType.COIN, Percent.ALL);
        } else {
          // split the pool among the top places
          int ds = s - SponsorConfig.POOL_AMOUNTS.length;
          
          long jack = 0;
          for (int i = 0; i < SponsorConfig.POOL_SPLITS[ds].length; i++) {
            jack = jack + (long) SponsorConfig.POOL_SPLITS[ds][i];
          }
          sponsor.setPool(CurrencyType.COIN, jack);

          for (int i = 0; i < SponsorConfig.POOL_SPLITS[ds].length; i++) {
            sponsor.addShare(1 + i, CurrencyType.COIN, Percent.of(100L * SponsorConfig.POOL_SPLITS[ds][i] / jack));
          }
        }
      }
    }
    
    // Betting rules are always created with their defaults; no control here sets them.
    return GameConfig.create(rules, award, sponsor, BetRules.create());
  }
  
}
