/*
 * Builds the header row and the viewer panels for one game round inside a room, and keeps them up
 * to date. enter must run first: it finds the round's active game and the player's result in the
 * given lists, replaces the whole strip under the BoardLayout, creates the buttons whose steps
 * hold this view, and seeds the status, clock and score labels. BoardLayout calls refresh on every
 * render, and refresh rewrites those labels only when the shown second, score or player state
 * changes. round and listener are package-visible because the selection and name handlers read
 * them.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.clipboard.Mode;
import com.elvovex.lib.app.clipboard.ModeText;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.display.decor.WrapperDecoration;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale.clock.TimeFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextFieldStyle;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.gui.container.AbstractContainer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.SpacedLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.room.join.PlayerState;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.competition.format.EntryRestriction;
import com.elvovex.lib.gear.competition.format.SettingFlags;
import com.elvovex.lib.core.math.version.compat.VersionGuard;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public class GameRoundView extends RoomView {

  /**
   * Fixed outer layout returned by getView; enter swaps only its child, so callers keep one view
   * object across calls.
   */
  final BoxMarginLayout layout;
  
  private final Icons theme;
  private final IconSet resources;

  /**
   * Copy of enter's started flag; refresh counts down only when this holds and the round is
   * active, or when a result exists.
   */
  private boolean playable;
  /**
   * When set, the counter drops the player total, the players description is shortened, and the
   * rank/rating, settings and most status icons are left out.
   */
  private boolean compact;
  
  /**
   * Round shown by this view; GameSelectHandler, GameSelectCallback, NameCallback and
   * SelectConfirmAction read it, so enter must set it before any of those act.
   */
  Profile round;
  /**
   * Game from enter's list whose play equals the round's owner copy, or null if there is none or
   * the round is not active.
   */
  GameInfo currentGame;
  /**
   * Player's result for currentGame, matched by game view; null when there is no game or no match.
   * A non-null value alone is enough for refresh to show the countdown.
   */
  private com.elvovex.lib.gear.identity.GameSession currentResult;

  /**
   * Player state and deadline come as a pair from PlayerState.statusOfTurn; refresh treats the
   * state as null while the round is flagged.
   */
  private PlayerState roundState;
  private TextValue statusLabel;
  /**
   * Last state written to statusLabel, compared by reference so that the label is rebuilt only
   * when the state changes.
   */
  private PlayerState lastState;

  private CalendarTime clock;
  private TextValue timeLabel;
  /**
   * Whole seconds last shown; Long.MIN_VALUE makes the first refresh write the time.
   */
  private long lastSeconds;

  private TextValue scoreLabel;
  /**
   * Last turn number considered for scoreLabel; it is reset to Long.MIN_VALUE whenever the label
   * is cleared, so the next real value is written again.
   */
  private long lastScore; 

  /**
   * Room-level callbacks: NameCallback reports leaving through it and SelectConfirmAction reports
   * entering with a game. It stays null until setListener is called.
   */
  RoomEventListener listener;
  
  public GameRoundView(ViewCache cache, Icons theme, IconSet resources) {
    super(cache);
    this.theme = theme;
    this.resources = resources;
    // Margins follow the constructor's top, left, bottom, right order; the context scroller is the
    // child until enter replaces it with the strip.
    this.layout = new BoardLayout(this, getContext().getScroller(), 4, 0, 0, 3);
  }

  @Override
  public Component getView() {
    return layout;
  }
  
  @Override
  public void setListener(RoomEventListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void enter(Session sessionContext, GameSession roomContext, Profile profile, PlayState currentState, 
      KeyedList games, KeyedList gamesResults, boolean noHeader, boolean started, boolean compact) {
    // Game and result are cleared first because enter is public and can run again for another
    // profile; without this a match from the previous round would survive.
    this.playable = started;
    this.compact = compact;
    this.round = profile;
    this.currentGame = null;
    this.currentResult = null;

    // find game type 
    if (round.getStatus().describe().isActive() && (games != null)) {
      for (long g=0; g<games.size(); g++) {
        GameInfo game = (GameInfo) games.get(g);
        if (game.getPlay().equals(round.getOwnerCopy())) {
          this.currentGame = game;
          break;
        }
      }
      
      // find game result
      if ((this.currentGame != null) && (gamesResults != null)) {
        for (long r=0; r<gamesResults.size(); r++) {
          com.elvovex.lib.gear.identity.GameSession userContext = (com.elvovex.lib.gear.identity.GameSession) gamesResults.get(r);
          if (userContext.getGame().equals(this.currentGame.getGameView())) {
            this.currentResult = userContext;
            break;
          }
        }
      }
    }
    
    // show summary
    WeightedLinearLayout sliceView = UiFactory.newVerticalStripSized(4 + ((games != null) ? (int) games.size()*2 : 0));
    this.layout.setChild(sliceView);
    int headerWidth = 520;

    // header: icons
    Surface icon = theme.iconFor(round.getStatus().describe());
    if (!compact && !started && (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP)) {
      PackId icon1_packId = round.getBadge().getPack();
      PackHandle icon1Handle = sessionContext.getDelegate().findEntry(icon1_packId);
      WrapperDecoration icon1_scaled;
      if (icon1Handle != null) {
        icon1_scaled = GuiFactory.createMargin(icon1Handle.getPack().getDetails().getDate(), 10, 2, 40, 40);
      } else {
        if (round.getBadge().isDuel()) {
          icon1_scaled = GuiFactory.createOffset(theme.getRepeatIcon(), 40, 40);
        } else {
          icon1_scaled = GuiFactory.createOffset(theme.getFirstIcon(), 40, 40);
        }
      }
      icon = GuiFactory.createGroup(new Surface[] { 
          GuiFactory.createMargin(icon1_scaled, 25, 0, 0, 0), 
          // without an installed pack there is no previous icon to show
          GuiFactory.createMargin(GuiFactory.createOffset(icon1Handle != null ? theme.getPreviousIcon() : GuiFactory.createEmpty(), 40, 40), 25, 0, 0, 0), 
          GuiFactory.createMargin(GuiFactory.createOffset(icon, 40, 40), 0, 25, 0, 0)    
      });
    }
    // Width is taken after any grouping; the viewer panels below are indented by it so they start
    // past the icon column.
    int iconWidth = icon.getWidth();
    
    // With noHeader the buttons and labels are not built in this call, so statusLabel, timeLabel
    // and scoreLabel keep their earlier values and refresh relies on its null checks.
    if (!noHeader) {
      // header: name
      ActionButton nameLabel = new ActionButton(new TextRenderer2(new TextFieldStyle(Insets.none(), ViewFactory.getInstance().getSecondaryUpdatable(), ViewFactory.getInstance().getNormalFont(), 0xFFB0B0B0, 0xFFB0B0B0, 0xFF009FDB, 0xFF009FDB, 0xFFF26522, 0xFFF26522, 0xFF808080, KerningMode.POPULAR, KerningMode.POPULAR)));
      nameLabel.setText((CharSequence) Messages.translate(round.getDisplayName(roomContext.getAccount())));
      nameLabel.setHandler(new NameInputHandler(this, roomContext, nameLabel, sessionContext));
      
      // header: start/resume 
      UserId userId = roomContext.getAccount();
      MenuButton closeButton = null, resetButton = null;
      // Close and reset need a started round and a known user. Either the user owns the round and
      // the plate is still in its initial step, or the plate is not over and the rights permit it
      // (Step has only these state tests: isInit, isLive, isOver).
      if ((started) && (userId != null) && ((round.getPlate().isInit() && userId.equals(round.getIdentity()) || (!round.getPlate().isOver() && Permissions.isAllowed(roomContext.getHost()))))) {
        // The inner test is implied by the outer one: a permitted host passes both, and so does an
        // owner whose plate is in its initial step. Both buttons therefore exist exactly in the
        // cases described above.
        if ((userId.equals(round.getIdentity()) && round.getPlate().isInit()) || Permissions.isAllowed(roomContext.getHost())) {
          // close
          closeButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.KILL);
          // reset
          resetButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.PLAY_AGAIN);
          // Only one of the pair is visible at a time: close while the round is not flagged, reset
          // while it is. Each step receives both buttons.
          closeButton.setVisibility(round.isFlagged() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
          closeButton.setAction(new JoinRoomStep(this, closeButton, resetButton, sessionContext, roomContext));
          resetButton.setVisibility(round.isFlagged() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
          resetButton.setAction(new RestoreStep(this, roomContext, closeButton, resetButton));
        }
      }
      // handle states
      MenuButton playButton = null; 
      // With a known state, inactive rounds get VIEW and other rounds get PLAY only if enter found
      // their game. With no state, LoadStep offers JOIN, or VIEW when the round is inactive.
      if (currentState != null) {
        if (round.getStatus().describe().isInactive()) {
          // view (viewer)
          playButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.VIEW);
          playButton.setAction(new OpenWareStep(this, sessionContext, roomContext));
        } else {
          if (this.currentGame != null) {
            playButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.PLAY);
            playButton.setAction(new ReloadStep(this, sessionContext, roomContext));  
          }
        }
      } else {
        // join/view 
        MenuButtonStyle buttonStyle = round.getStatus().describe().isInactive() ? MenuButtonStyle.VIEW : MenuButtonStyle.JOIN;
        playButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), buttonStyle);
        playButton.setAction(new LoadStep(this, roomContext, sessionContext));  
      }
      
      // header: player status
      roundState = null;
      statusLabel = new TextValue(getContext().getTicker());
      lastState = null;
      clock = null;
      // The time style reuses statusLabel's text color, so statusLabel has to be created first.
      timeLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), ViewFactory.getInstance().getNormalFont(), ((ItemStyleDef) statusLabel.getModel()).getTextColor(), KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR)), "*");
      lastSeconds = Long.MIN_VALUE;
      scoreLabel = new TextValue(getContext().getTicker());
      lastScore = Long.MIN_VALUE;
      // The pair carries the player state first and the deadline second. Calling refresh right
      // away means the labels hold real values before the first render.
      Pair timeScore = PlayerState.statusOfTurn(round, currentGame, currentResult);
      roundState = (PlayerState) timeScore.getFirst();
      clock = (CalendarTime) timeScore.getSecond();
      refresh();
      
      // header: counter
      String counterText = compact ? String.valueOf(round.getCounter()) : round.getCounter() + " / " + round.getStatus().getPlayerCount();
      
      // header: rank & rating
      AbstractContainer statsLabels = null;
      FooterView footview = null; 
      
      // In compact mode statsLabels and footview stay null, so the header row falls back to empty
      // canvases in their cells.
      if (!compact) {
        final int tickerColor = 0xFF606060;
        final int tickerColorDark = 0xFF000000;
        EntryRestriction stats = round.getStats().getRules();
        
        // A ranking limit takes precedence; the rating line appears only when no ranking bound is
        // set. With neither bound set, HeaderView wraps a null row.
        if ((stats.getMinRanking() != null) || (stats.getMaxRanking() != null)) {
          CharSequence tickerPrompt = StringUtil.wrapText(StringUtil.fill(StringUtil.tint(" TOP ", tickerColorDark), tickerColor));
          statsLabels = UiFactory.newSpannedRow("..", new Component[] {
              new TextValue(getContext().getTicker(), tickerPrompt),
              new TextValue(getContext().getTicker(), " " + stats.describeRanking()),
          });
        } else if ((stats.getMinRating() != null) || (stats.getMaxRating() != null)) {
          CharSequence tickerPrompt = StringUtil.wrapText(StringUtil.fill(StringUtil.tint(" ELO ", tickerColorDark), tickerColor));
          statsLabels = UiFactory.newSpannedRow("..", new Component[] {
              new TextValue(getContext().getTicker(), tickerPrompt),
              new TextValue(getContext().getTicker(), " " + stats.describeRating()),
          });
        }
        statsLabels = new HeaderView(this, statsLabels);
      
        // header: settings
        SettingFlags settings = roomContext.getContext().getContext();
        // Joining rule: default "A" and extra "B" give "A -- B"; when only one is present it
        // stands alone; when neither is present the cell is empty.
        String settingsText = "";
        String defaultSetting = settings.describe(round.getBadge(), false);
        String extraSetting = settings.describeActive(round.getBadge(), true);
        if (defaultSetting != null) {
          settingsText = defaultSetting;
        }
        if (extraSetting != null) {
          if (settingsText.length() > 0) {
            settingsText += " -- ";
          }
          settingsText += extraSetting;
        }
        SpacedLayout settingsLabel = UiFactory.newFrameMedium(UiFactory.newCell(new TextValue(getContext().getTicker(), settingsText)));
        footview = new FooterView(this, settingsLabel);
      }
      
      // slice view
      sliceView.addChild(UiFactory.newSpannedRow(".-...",
        UiFactory.newCellMiddleCenter(UiFactory.newSplitFour(UiFactory.newIconLabel(icon), -4, 4, 0, 0)),
        UiFactory.newSplitFour(
          UiFactory.newSpannedColumn("...",
            UiFactory.newSpannedRow("-..............",
              UiFactory.newCellMiddleLeft(UiFactory.newCell(nameLabel)),   
              UiFactory.newCanvasWidth(12),
              statsLabels != null ? statsLabels : UiFactory.newCanvas(),
              UiFactory.newCanvasWidth(12),
              !compact && round.getStats().getOpponents().hasSponsors() ? UiFactory.newCellTopCenter(UiFactory.newIconLabel(resources.getIcon12())) : UiFactory.newCanvas(),
              !compact && round.getStats().getOpponents().hasProductRanks() ? UiFactory.newCellTopCenter(UiFactory.newIconLabel(resources.getIcon13())) : UiFactory.newCanvas(),
              !compact && round.getBadge().isDuel() ? UiFactory.newCellTopCenter(UiFactory.newIconLabel(resources.getIcon14())) : UiFactory.newCanvas(),
              !compact && (round.getStats().getPlayers().isRated() || round.getStats().getPlayers().isRanked()) ? UiFactory.newCellTopCenter(UiFactory.newIconLabel(round.getStats().getPlayers().isRanked() ? resources.getDareIcon() : resources.getRateIcon())) : UiFactory.newCanvas(),    // rate/dare icon
              UiFactory.newCanvasWidth(8),
              !compact && round.isActive() ? UiFactory.newCellTopCenter(UiFactory.newIconLabel(resources.getIcon15())) : UiFactory.newCanvas(),
              !compact && round.getStatus().isHidden() ? UiFactory.newSplitTop(UiFactory.newCellTopCenter(UiFactory.newIconLabel(resources.getIcon4())), 1) : UiFactory.newCanvas(), 
              !compact && round.isActive() ? UiFactory.newSplitTop(UiFactory.newCellTopCenter(UiFactory.newIconLabel(resources.getIcon6())), 1) : UiFactory.newCanvas(),     // password icon: Profile.active is the password flag (GameInfoPanel passes it as passwordProtected)
              UiFactory.newCellTopCenter(UiFactory.newIconLabel(resources.getUserIcon())),     // user icon
              UiFactory.newCanvasWidth(3),
              new TextValue(getContext().getTicker(), counterText)
            ),
            UiFactory.newCanvasSized(0, 3), 
            UiFactory.newSpannedRow("....-...",
              UiFactory.newRelativeWidth(statusLabel, 100),     // status 
              UiFactory.newCanvasWidth(10),
              !compact ? (new TextValue(getContext().getTicker(), StringUtil.format(GameSummary.describe(round.getStatus(), round.getStats().getRules(), round.getBadge(), true)))) : UiFactory.newCanvas(),
              UiFactory.newCanvasWidth(5),
              (footview != null) ? footview : UiFactory.newCanvas(),    // settings
              UiFactory.newCanvasWidth(10),
              VersionGuard.isAppCompatible(round.getBadge()) ? 
                UiFactory.newFrameMedium(UiFactory.newCellTopLeft(UiFactory.newGrid(timeLabel, 120, timeLabel.getPreferredHeight()))) 
              : new ModeText(Mode.MODE_NEGATIVE, " " + Messages.translate("incompatible[i18n]: incompatible") + " "),  // clock/incompatible
              UiFactory.newFrameMedium(UiFactory.newCellTopLeft(scoreLabel))    // score 
            )
          ),
          0, 7, 6, 5
        ),
        UiFactory.newCellMiddleRight(resetButton != null ? resetButton : UiFactory.newCanvas()),     // reset button
        UiFactory.newCellMiddleRight(closeButton != null ? closeButton : UiFactory.newCanvas()),    // close button 
        UiFactory.newCellMiddleRight(playButton != null ? playButton : UiFactory.newCanvasWidth(closeButton == null ? 46 : 0))    // play button  
      ));
    }
    
    // handle specifics (viewer)
    if (round.getStatus().describe().isInactive()) {
      // Viewer rounds add one PlayerGroupPanel for every listed game that matches the owner copy,
      // not just the first. All the panels share one selection handler.
      if (games != null) {
        GameSelectHandler gameSelectListener = new GameSelectHandler(this, sessionContext, roomContext);
        for (long g=0; g<games.size(); g++) {
          GameInfo game = (GameInfo) games.get(g);
          if (game.getPlay().equals(round.getOwnerCopy())) {
            com.elvovex.lib.gear.identity.GameSession userResult = null;
            if (gamesResults != null) {
              for (long r=0; r<gamesResults.size(); r++) {
                com.elvovex.lib.gear.identity.GameSession result = (com.elvovex.lib.gear.identity.GameSession) gamesResults.get(r);
                if (result.getGame().equals(game.getGameView())) {
                  userResult = result;
                  break;
                }
              }
            }
            // empty is true only when a result exists and belongs to another account; a missing
            // result counts as not empty.
            boolean empty = (userResult != null) && !userResult.getUser().equals(roomContext.getAccount());
            // icon indentation 
            int baseIndent = noHeader ? 0 : iconWidth;
            PlayerGroupPanel group = new PlayerGroupPanel((GamePanel) resolve(GamePanel.TYPE), baseIndent, round, game, userResult, empty);
            group.setListener(gameSelectListener);
            sliceView.addChild(UiFactory.newSplitLeft(group, baseIndent));
          }
        }
      }
    }
  }

  /**
   * Called from enter and on every BoardLayout render. It rewrites the countdown and score only
   * when the shown second, turn or state changes, which keeps the per-frame work small.
   */
  final void refresh() {
    if (round != null) {
      // A flagged round shows no player state; a null state also selects the flagged-for-deletion
      // text in the status block below.
      PlayerState state = round.isFlagged() ? null : roundState; 
  
      // update state & time
      if ((timeLabel != null)) {
        // With no deadline, a flagged round or an unlimited clock, the schedule description replaces
        // the countdown. The score is also cleared and reset so it is rewritten later.
        if ((clock == null) || round.isFlagged() || round.getBadge().getPlayers().isUnlimited()) { 
          // flagged for deletion, no way of determining flow of time
          timeLabel.setText(round.getBadge().getPlayers().describe(compact));
          scoreLabel.setText((CharSequence) null);
          lastScore = Long.MIN_VALUE;
        } else if ((playable && round.getStatus().describe().isActive()) || (currentResult != null)) {
          // remaining time
          long remaining = clock.getTime() - CalendarTime.now();
          if (remaining < 0) {
            remaining = 0;
          }
          long seconds = remaining/1000;
          if (lastSeconds != seconds) {
            lastSeconds = seconds;
            timeLabel.setText(TimeFormat.formatMinSec(remaining)); 
          }
          
          // score
          if (currentGame != null) {
            // A READY player in a round that is not inactive has not started yet, so no turn is
            // shown.
            if ((state == PlayerState.READY) && !round.getStatus().describe().isInactive()) {
              // not started 
              scoreLabel.setText((CharSequence) null);
              lastScore = Long.MIN_VALUE;
            } else {
              // The turn comes from the game's config, or is -1 without a config. Values below 1
              // clear the label; for example, turn 3 shows " [3]".
              long score = (currentGame != null ? (currentGame.getConfig() != null ? currentGame.getConfig().getTurn() : -1L) : -1L);
              if (lastScore != score) {
                lastScore = score;
                if (score >= 1L) {
                  scoreLabel.setText(" [" + score + "]");
                } else {
                  scoreLabel.setText((CharSequence) null);
                }
              }
            }
          } else {
            scoreLabel.setText((CharSequence) null);
            lastScore = Long.MIN_VALUE;
          }
        } else {
          // Neither countdown condition holds, so the players description is shown as in the
          // flagged case, with the score cleared.
          timeLabel.setText(round.getBadge().getPlayers().describe(compact));
          scoreLabel.setText((CharSequence) null);
          lastScore = Long.MIN_VALUE;
        }
      }
      
      // status
      if ((statusLabel != null)) {
        // A null text also forces a rewrite. This covers the first call after enter, when state
        // and lastState can both be null.
        if ((state != lastState) || (statusLabel.getText() == null)) { 
          lastState = state;
          if (state != null) {
            int styleChange = 0;
            String selcolor = null;
            String statusText = null;
            // READY gets special text: the round name for inactive rounds, or the config's
            // description tinted in the state color when the game and its config are known.
            if (state == PlayerState.READY) {
              if (round.getStatus().describe().isInactive()) {
                styleChange = 1;
                selcolor = null;
                statusText = Messages.translateFormat("RoundX[i18n]: Round {0}", round.getDefaultDisplayName());
              } else {
                if ((currentGame != null) && (currentGame.getConfig() != null)) {
                  styleChange = 1;
                  selcolor = ArgbColors.toHexString(state.color());
                  statusText = currentGame.getConfig().describe(round.getBadge().getPlayers());
                }
              }
            }
            // styleChange stays 0 for every other state, and also for READY without a config, so
            // those cases use the translated state label in the state color.
            if (styleChange == 0) {
              selcolor = ArgbColors.toHexString(state.color());
              statusText = Messages.translate(state.label());
            }
            // The text is wrapped in a TINT span carrying the hex color; with no color, as for an
            // inactive READY round, it is left untinted.
            statusLabel.setText(StringUtil.wrapText(selcolor != null ? "{TINT:" + selcolor + "}" + statusText + "{/TINT}" : statusText));
          } else {
            statusLabel.setText(StringUtil.wrapText("{TINT:0xffff6000}" + Messages.translate("FlaggedForDeletion[i18n]: Flagged for Deletion") + "{/TINT}"));
          }
        }
      }
    }
  }


}
