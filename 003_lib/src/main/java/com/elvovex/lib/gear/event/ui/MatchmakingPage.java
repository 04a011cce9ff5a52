/*
 * Matchmaking screen whose fields hold the session, pool and widgets that its package helpers read
 * and write directly. The constructor builds the whole layout inside a PoolStatusRefresher, which
 * is also the returned view; on each update it polls the pool, updates the player count and
 * switches between the waiting, preparing and error labels. LeavePoolListener handles the leave
 * button, ElapsedTimeProvider feeds the timer, and GameJoinTask, GameDataCallback and
 * GameRetryTask open the matched game or rejoin after a failure. The leaving flag coordinates
 * them: while it is set the pool is not refreshed and no second join is started.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.TimerPanel;
import com.elvovex.lib.app.clipboard.CountdownBase;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.autosetup.AutoSetupPool;
import com.elvovex.lib.gear.clock.model.TimeControl;

public class MatchmakingPage extends MatchmakingPageBase {
  
  // session data
  /* package */ Session session;
  /* package */ long poolStartTime = Long.MIN_VALUE;
  /* package */ TimeControl matchmakingRoom;
  /* package */ TimeControl matchmakingFilter;
  /* package */ AutoSetupPool pool;
  /* package */ long lastPlayerCount = Long.MIN_VALUE;

  // ui data
  private final FlexLayout refresher;
  /* package */ final Component waitingLabel;
  /* package */ final Component preparingLabel;
  /* package */ final TextValue errorLabel;
  /* package */ final TextValue playerCountLabel;
  /**
   * Timer whose value comes from ElapsedTimeProvider reading this page's poolStartTime.
   */
  private final TimerPanel elapsedTimeLabel;
  /**
   * Empty layout cell that ends up in the trailing fill area after the main frame.
   */
  private final AlignedPanel spacer;
  /* package */ final Handle leaveButton;

  // events
  /* package */ MatchmakerListener matchmaker;
  /* package */ boolean leaving = false;
  
  /**
   * Uses the default environment as the view cache.
   */
  public MatchmakingPage() {
    this(Environment.DEFAULT);
  }

  /**
   * Every widget is created before the nested layout that references it. Session, pool, room,
   * filter and matchmaker are left unset here and are assigned from package code.
   */
  public MatchmakingPage(ViewCache cache) {
    super(cache);
    
    // create page: main page layout for flexible growth
    refresher = new PoolStatusRefresher(this, getContext().getIconSet(), 8, new MinSizeWrap(600));

    // Example of that order: the spacer exists here so that the trailing fill cell added at the
    // end can hold it.
    spacer = UiFactory.newLayoutCell();

    // create status panels
    waitingLabel = UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), StringUtil.format(Messages.translate("ConnectedToPool[i18n]: Connected to pool") + StringUtil.defaultText())));
    // All three status labels start hidden, and PoolStatusRefresher decides which one to show once
    // a pool exists.
    waitingLabel.setVisibility(Visibility.INVISIBLE_GONE);
    preparingLabel = new TextValue(getContext().getTicker(), StringUtil.format(Messages.translate("PreparingGame[i18n]: Preparing game") + StringUtil.defaultText()));
    preparingLabel.setVisibility(Visibility.INVISIBLE_GONE);
    ItemStyleDef style = ViewFactory.getInstance().createItemStyleDef();
    style.setGravity(-40960);
    errorLabel = new TextValue(style);
    errorLabel.setVisibility(Visibility.INVISIBLE_GONE);
    // Starts empty; the refresher writes the pool version here whenever it changes, or "-" when
    // the value is negative.
    playerCountLabel = new TextValue(this.getContext().getTicker());
    
    // The timer reads the elapsed time from an ElapsedTimeProvider bound to this page.
    elapsedTimeLabel = new TimerPanel((CountdownBase)resolve(CountdownBase.FACTORY), new ElapsedTimeProvider(this), false, false);
    
    leaveButton = new Handle(getContext().getHandleView(), Messages.translate("LeaveMatchmaker[i18n]: Leave Matchmaker") + " " + (char)10162);
    // Other code also changes this button: the refresher disables it when a match is found and
    // highlights it on a pool error, and the retry task enables it again.
    leaveButton.setListener(new LeavePoolListener(this));
    // The framed column holds, in order, the leave button, the players-in-pool row, the status
    // area with the three labels above the auto-setup notice, and the elapsed timer.
    refresher.addChild(new FramedPanel(this.getContext().getColorScheme(), 
      UiFactory.newSpannedColumn("..-.", 
        UiFactory.newRelativeSized(leaveButton, 0, 60),
        UiFactory.newSplitFour(
          UiFactory.newCellMiddleCenter(UiFactory.newSpannedRow("..",
            UiFactory.newSplitLeft(UiFactory.newFrameMedium(new TextValue(
              this.getContext().getTicker(),
              Messages.translate("PlayersInPool[i18n]: Players in Pool") + ": ")), 10),
            playerCountLabel)),
          0, 0, 10, 30),
        UiFactory.newSpacerSized(536870912,
          UiFactory.newSpannedColumn(".-.",
            UiFactory.newCellTopLeft(UiFactory.newSplitLeft(UiFactory.newSpannedColumn("...", waitingLabel, preparingLabel, errorLabel), 5)), 
            UiFactory.newCanvas(), 
            UiFactory.newCellTopLeft(
              UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("GamesWillBeAutoSetupETC[i18n]: Games will be auto setup. Please wait until enough players are in the matchmaking pool.")))))), 
        UiFactory.newRelativeSized(UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(elapsedTimeLabel)), 0, 42))), 
      true);
    // The trailing fill cell holding the spacer comes after the framed panel.
    refresher.addTrailingChild(UiFactory.newFillSpacer(UiFactory.newSplitLeft(spacer, 3)), true);
  }
  
  @Override
  public Component getView() {
    // Because the refresher is the view, pool polling is tied to its update calls.
    return refresher;
  }
}
