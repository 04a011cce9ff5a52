/*
 * Builds the join panel for one game and keeps it current: status labels, join and disjoin
 * buttons, a start-early panel and a share panel. bindGame creates every widget and lays them out
 * in the refresher container. refresh, called from that container's update, then picks which label
 * each status row shows and which buttons are visible, from the game's stats, details and binding.
 * Click listeners in the same package read the shared button and panel fields and call join or
 * disjoin, which hand a task to a controller. bindGame with a non-null game must run before
 * refresh can touch any widget.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.CountdownBase;
import com.elvovex.lib.app.clipboard.Mode;
import com.elvovex.lib.app.clipboard.ModeElement;
import com.elvovex.lib.app.clipboard.ModeText;
import com.elvovex.lib.app.clipboard.TimerPanel;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.competition.format.LeagueCompetition;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.gear.game.GameManager;

public class GameJoinView2 extends GameViewBase {
	
	/**
	 * Root component returned by getView. Because it is a JoinViewUpdater, each of its updates
	 * calls refresh after its own update, so the panel is recomputed on every update. The 8 goes
	 * to its VerticalBox constructor.
	 */
	private final WeightedLinearLayout refresher = new JoinViewUpdater(this, 8);
	/**
	 * Session and game are set together by bindGame. They are package-visible because tasks and
	 * callbacks reach them through the view.
	 */
	Session session;
	GameManager gameInfo;
	
	/**
	 * Package-visible so the click listeners and StartEarlyConfirmListener can disable the
	 * buttons; refresh sets them back to enabled.
	 */
	Component joinButton;
	Component disjoinButton;
	
	private Component countdown;
	private Component waitingLabel;
	private Component inProgressLabel;
	private Component completedLabel;
	private Component deletedLabel;

	private Component notEnrolledLabel;
	private Component statusNaLabel;
	private Component enrolledLabel;
	private Component advancedLabel;
	private Component eliminatedLabel;
	private Component playingLabel;
	private Component winnerLabel;
	private Component finishedLabel;

	private AlignedPanel joinStatusRow;
	private AlignedPanel statusRow;
	
	private AlignedPanel actionRow;
	
	/**
	 * Holds the start-early controls. Click listeners disable it while a request runs, and refresh
	 * shows it only to the owner or when getCore().isMatchOpen() is true.
	 */
	WeightedLinearLayout actionPanel;

	
	public GameJoinView2() {
		this(Environment.DEFAULT);
	}

	public GameJoinView2(ViewCache cache) {
		super(cache);
	}
	
	@Override
	public Component getView() {
		return refresher;
	}
	
	@Override
	public void bindGame(Session session, GameManager gameInfo) {
		this.session = session;
		this.gameInfo = gameInfo;
		
		// Clears the widgets of any earlier binding so a rebind does not stack a second set. With
		// a null game the container stays empty and refresh does nothing.
		refresher.removeAllChildren();
		
		if (gameInfo != null) {
			// game info known
			
			// join
			Handle joinAction = new Handle(getContext().getHandleView(), Messages.translate("Join[i18n]: Join"));
			joinAction.propagateState(Enablement.ENABLED_HIGHLIGHTED);
			joinAction.setListener(new JoinClickListener(this, gameInfo));
			joinButton = UiFactory.newRelativeWidth(joinAction, 120);
			
			// disjoin
			Handle disjoinAction = new Handle(getContext().getHandleView(), Messages.translate("Disjoin[i18n]: Disjoin"));
			disjoinAction.setListener(new DisjoinClickListener(this));
			disjoinButton = UiFactory.newRelativeWidth(disjoinAction, 120);

			// status labels
			joinStatusRow = UiFactory.newLayoutCell();
			// Countdown whose value comes from TimeLeftSupplier: the time until the start time, or
			// 0 while no start time is set.
			countdown = new TimerPanel((CountdownBase) resolve(CountdownBase.FACTORY), new TimeLeftSupplier(this, gameInfo), true, false);
			waitingLabel = new TextValue(getContext().getTicker(), StringUtil.format(Messages.translate("Waiting[i18n]: Waiting") + StringUtil.defaultText()));
			inProgressLabel = new TextValue(getContext().getTicker(), StringUtil.format(Messages.translate("inProgress[i18n]: in Progress") + StringUtil.defaultText()));
			completedLabel = new TextValue(getContext().getTicker(), Messages.translate("Completed[i18n]: Completed"));
			deletedLabel = new TextValue(getContext().getTicker(), Messages.translate("Deleted[i18n]: Deleted"));
			
			// status labels
			statusRow = UiFactory.newLayoutCell();
			notEnrolledLabel = new ModeText((ModeElement) resolve(ModeElement.factory), Mode.NONE, Messages.translate("notEnrolled[i18n]: not enrolled"));
			statusNaLabel = new ModeText((ModeElement) resolve(ModeElement.factory), Mode.NONE, Messages.translate("statusNA[i18n]: status n/a"));
			enrolledLabel = new ModeText((ModeElement) resolve(ModeElement.factory), Mode.MODE, Messages.translate("enrolled[i18n]: enrolled"));
			advancedLabel = new ModeText((ModeElement) resolve(ModeElement.factory), Mode.MODE, Messages.translate("advanced[i18n]: advanced"));
			eliminatedLabel = new ModeText((ModeElement) resolve(ModeElement.factory), Mode.MODE_NEGATIVE, Messages.translate("eliminated[i18n]: eliminated"));
			playingLabel = new ModeText((ModeElement) resolve(ModeElement.factory), Mode.MODE, Messages.translate("playing[i18n]: playing") + "...");
			winnerLabel = new ModeText((ModeElement) resolve(ModeElement.factory), Mode.MODE_POSITIVE, Messages.translate("winner[i18n]: winner"));
			finishedLabel = new ModeText((ModeElement) resolve(ModeElement.factory), Mode.MODE_POSITIVE, Messages.translate("finished[i18n]: finished"));

			// join panel
			WeightedLinearLayout joinRow = UiFactory.newHorizontalStripSized(8);
			refresher.addChild(joinRow);
			
			joinRow.addWeighted(UiFactory.newSpannedColumn(
					".....",
					UiFactory.newCanvasHeight(5),  // padding
					joinStatusRow,
					UiFactory.newCanvasHeight(3),  // padding
					statusRow,
					UiFactory.newCanvasHeight(5))  // padding
			);
			
			// join/disjoin buttons only for large competitions that are still waiting
			if (gameInfo.getStats().getStatus().describe().isInactive() && gameInfo.getStats().getPlate().isInit()) {
				// The buttons are created for every bound game. They are placed only when, at bind
				// time, the status describes itself as inactive and the plate is in its initial
				// state; refresh does not re-check this.
				joinRow.addChild(UiFactory.newCanvasWidth(10));
				joinRow.addChild(UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(UiFactory.newSpannedColumn("--", joinButton, disjoinButton)), 140));
			}
			
			// share panel
			actionRow = UiFactory.newLayoutCell();
			refresher.addChild(actionRow);

			// start game early...
			Handle earlyStart = new Handle(getContext().getHandleView(), Messages.translate("Start[i18n]: Start"));
			earlyStart.setListener(new StartEarlyClickListener(this, gameInfo));
			
			// Column with a horizontal Slider3, then a row holding the right-aligned "Start
			// Early:" label and the start handle scaled to 140.
			actionPanel = UiFactory.newSpannedColumn("..", new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), UiFactory.newSpannedRow("-.", UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("StartEarly[i18n]: Start Early") + ": ")))), UiFactory.newScaledBorder(earlyStart, 140)));
			refresher.addChild(actionPanel);
		}
	}
	
	/**
	 * The password is null when JoinClickListener finds the game's stats not active. JoinTask
	 * keeps the password and sends it on confirm.
	 */
	void join(String password) {
		GameActionListener handler = new JoinTask(this, password);
		GameJoinController.show(handler, session, gameInfo);
	}
	
	/**
	 * Nothing is sent here; DisjoinTask issues the request only when its onConfirm runs.
	 */
	final void disjoin() {
		GameActionListener handler = new DisjoinTask(this);
		GameRefundController.show(handler, session, gameInfo);
	}
	
	/**
	 * Does nothing until bindGame has stored a game. It runs on every update of the refresher, so
	 * each branch sets its visibilities and labels afresh instead of relying on the previous pass.
	 */
	final void refresh() {
		if (gameInfo != null) {
			// update
			if (gameInfo.isReady()) {
				// game has been deleted
				joinButton.setVisibility(Visibility.INVISIBLE_GONE);
				// When isReady() is true the game is shown as deleted. Both buttons and the
				// start-early panel are hidden, the deleted and status n/a labels are shown, and
				// no refresh of the game is requested.
				disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
				joinStatusRow.setChild(deletedLabel);
				statusRow.setChild(statusNaLabel);
				actionPanel.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				// refresh
				gameInfo.refreshIfStale(!gameInfo.getStats().getPlate().isInit());
				Profile info = gameInfo.getStats();
				PlayState info2 = gameInfo.getDetails();

				// Both buttons are re-enabled on every pass, so a DISABLED state set by a click
				// listener lasts only until the next refresh.
				joinButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
				disjoinButton.receiveEvent(Enablement.ENABLED);
				
				// Waiting game: the buttons follow isBound, so a bound user sees only disjoin and
				// an unbound user only join.
				if (info.getPlate().isInit()) {
					// game is waiting
					if (gameInfo.isBound()) {
						// enrolled
						joinButton.setVisibility(Visibility.INVISIBLE_GONE);
						disjoinButton.setVisibility(Visibility.VISIBLE);
						statusRow.setChild(enrolledLabel);
					} else {
						// not enrolled
						joinButton.setVisibility(Visibility.VISIBLE);
						disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
						statusRow.setChild(notEnrolledLabel);
					}

					// status update
					if (info.getStatus().getStartTime() != null) {
						// The countdown is shown only once a start time is set; until then the
						// static waiting label is shown.
						joinStatusRow.setChild(countdown);
					} else {
						joinStatusRow.setChild(waitingLabel);
					}
					
				} else if (info.getPlate().isOver()) {
					// game is completed
					joinButton.setVisibility(Visibility.INVISIBLE_GONE);
					disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);

					// status update						
					if (gameInfo.isBound()) {
						// A completed tournament counts as won when total time is at least best
						// time. Without details it counts as finished.
						if (info.getStatus().describe() == TournamentCompetition.tournamentKind && info2 != null && info2.getTotalTime() >= info2.getBestTime()) {
							statusRow.setChild(winnerLabel);
						} else {
							statusRow.setChild(finishedLabel);
						}
					} else {
						// not enrolled
						statusRow.setChild(notEnrolledLabel);
					}

					joinStatusRow.setChild(completedLabel);
				} else {
					// game is active
					joinButton.setVisibility(Visibility.INVISIBLE_GONE);
					disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);

					// Active game: advanced or eliminated is chosen only for an inactive-described
					// tournament with details. The league branch and every other bound case show
					// playing.
					if (gameInfo.isBound()) {
						if (info.getStatus().describe().isInactive()) {
							if (info.getStatus().describe() == TournamentCompetition.tournamentKind) {
								if (info2 != null) {
									// Example: best 100 and total 100 give advanced, because
									// equality counts; total 99 gives eliminated.
									long targetScore = info2.getBestTime();
									long currentScore = info2.getTotalTime();
									if (currentScore >= targetScore) {
										statusRow.setChild(advancedLabel);										
									} else {
										statusRow.setChild(eliminatedLabel);
									}
								} else {
									statusRow.setChild(statusNaLabel);
								}
							} else if (info.getStatus().describe() == LeagueCompetition.leagueKind) {
								statusRow.setChild(playingLabel);
							} else {
								statusRow.setChild(playingLabel);
							}
						} else {
							statusRow.setChild(playingLabel);
						}
					} else {
						// not enrolled
						statusRow.setChild(notEnrolledLabel);
					}
					
					joinStatusRow.setChild(inProgressLabel); 
				}
				
				// start game early...?
				actionPanel.receiveEvent(Enablement.ENABLED);
				// The start-early panel is enabled and hidden on every pass. It is shown only
				// while the game is waiting and either the account equals the stats' identity or
				// isMatchOpen() is true. With a null account, only the isMatchOpen() test applies.
				actionPanel.setVisibility(Visibility.INVISIBLE_GONE);
				if (info.getPlate().isInit()) {
					// waiting for players
					UserId ownerId = gameInfo.getAccount();
					// Shown to the owner, or to an admin of the match (GameSession.isMatchOpen).
					if ((ownerId != null && ownerId.equals(info.getIdentity()))  // IF creator...
							|| gameInfo.getCore().isMatchOpen() /* OR match admin... */) {
						// show start early panel
						actionPanel.setVisibility(Visibility.VISIBLE);
					}
				}
				
				// share game panel
				if (GameShareSupport.canShare(gameInfo) && actionRow.getChildWidget() == null) {
					// The getChildWidget check means the share panel is built once; later passes
					// leave it in place.
					actionRow.setChild(UiFactory.newSpannedColumn("..", new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), new GameShareSupport(gameInfo)));
				}
			}
		}
	}

}
