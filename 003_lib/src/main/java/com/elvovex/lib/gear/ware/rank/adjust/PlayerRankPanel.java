/*
 * Shows rank details and the game's player list in one column. The constructor builds a header
 * with AFK, Expected Rank and Win Probability labels, a horizontal slider, and a scroll view that
 * stacks an info text box over a RankModel. The model starts hidden, and showPlayerList swaps it
 * in for the info box. Player lookups, updates and removals all go straight to the model, and
 * entry events come back through PlayerRankListener to the RankPanelCallbacks set with
 * setListener.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.RankStanding;

/**
 * The player rank panel shows the rank information and the list of players.
 * 
 */
public class PlayerRankPanel extends RankPanelBase {

	private final WeightedLinearLayout layout;
	
	/**
	 * Fills the scroll view until showPlayerList hides it.
	 */
	private final TextBox infoPanel = new TextBox(getContext().getSerializer());
	
	// player list
	private final RankModel playerList;
	
	// listener
	RankPanelCallbacks listener;

	public PlayerRankPanel() {
		this(Environment.DEFAULT);
	}
	
	/**
	 * Builds the layout in three stacked parts: the framed header inside a scrollable split, a
	 * horizontal Slider3, and then the scroll view holding the info box over the player list.
	 */
	public PlayerRankPanel(ViewCache resolver) {
		super(resolver);
		
		// The table is resolved from the view cache by RankTableBase.KIND, so the resolver chooses
		// its implementation, and a resolved object of another type fails the cast with a
		// ClassCastException.
		this.playerList = new RankModel((RankTableBase)resolve(RankTableBase.KIND));
		// PlayerRankListener reads this panel's listener field only when each event fires, so
		// setListener may be called after construction.
		this.playerList.setListener(new PlayerRankListener(this));
		// Hidden from the start, and showPlayerList is the only method here that sets it to
		// VISIBLE.
		this.playerList.setVisibility(Visibility.INVISIBLE_GONE);
		
		// default layout
		layout = UiFactory.newSpannedColumn("..-",
		
				UiFactory.newScrollable(
						UiFactory.newSplitWith(
								
								UiFactory.newSpannedRow("....",
										UiFactory.newCanvasWidth(55), 
										UiFactory.newScaledBorder(UiFactory.newSpannedColumn("..",
												UiFactory.newSpannedRow(".-", new Component[] {
														new TextValue(getContext().getTicker(), Messages.translate("AwayFromKeyboardABB[i18n]: AFK") + ": "),
														UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Inactive[i18n]: Inactive"))))
												}),
												UiFactory.newCanvas()
										), 150),
										UiFactory.newCanvasWidth(10),
										UiFactory.newSpannedColumn("..",
												UiFactory.newSpannedRow(".-", new Component[] {
														UiFactory.newScaledBorder(UiFactory.newCellTopRight(new TextValue(getContext().getTicker(), Messages.translate("ExpectedRankABB[i18n]: ER") + ": ")), 60),
														UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("ExpectedRank[i18n]: Expected Rank"))))
												}),
												UiFactory.newSpannedRow(".-", new Component[] {
														UiFactory.newScaledBorder(UiFactory.newCellTopRight(new TextValue(getContext().getTicker(), Messages.translate("WinProbabilityABB[i18n]: WP") + ": ")), 60),
														UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("WinProbability[i18n]: Win Probability"))))
												})
										)
								),
								5
						)
					),
				new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),
				new ScrollView(getContext().getGestureDetector(), UiFactory.newSpannedColumn("--", infoPanel, playerList))
    	);
	}
	
	@Override
	public Component getView() {
		return layout;
	}

	@Override
	public void setListener(RankPanelCallbacks listener) {
		this.listener = listener;
	}

	@Override
	public void showPlayerList() {
		infoPanel.setVisibility(Visibility.INVISIBLE_GONE);
		playerList.setVisibility(Visibility.VISIBLE);
	}

	@Override
	public boolean addPlayer(UserId user) {
		// Answers with the model's isPending for the user, since the panel keeps no player state
		// of its own.
		return playerList.isPending(user);
	}

	@Override
	public UserId getPlayer(int index) {
		return playerList.getEntry(index);
	}

	@Override
	public int getPlayerCount() {
		return playerList.getCount();
	}
	
	@Override
	public void updateRank(Account record, Permissions permissions, Account rank, RankStanding standing, double expectedRank, double winProbability, boolean isLive, boolean isRankable, boolean isPlayer) {
		// All nine values pass to the model unchanged, and this panel neither checks nor stores
		// them.
		playerList.update(record, permissions, rank, standing, expectedRank, winProbability, isLive, isRankable, isPlayer);
	}

	@Override
	public void removePlayer(UserId user) {
		playerList.remove(user);		
	}

	@Override
	public void setGame(UserManager game) {
		playerList.setStyle(game);		
	}

}
