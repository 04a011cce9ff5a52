/*
 * Builds and updates one horizontal row for a ranked entry: a version label, a user profile picker
 * and name, a clan name, an optional deadline box, a clan profile picker, and a rating column with
 * its last-update date. The constructor assembles all children into a HighlightCanvas once, and
 * setRankData then only swaps texts, profiles and visibility. A null rank record clears the row.
 * The canvas reads clanNameLabel, deadlinePanel, userPicker and hasDeadline back from this panel
 * on each update and render, so those fields stay package-visible. addListener and setGame pass
 * the same listener or session to both pickers.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.profile.view.ProfilePresenter;
import com.elvovex.lib.gear.profile.view.UserInfoPanel;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.adjust.RankDisplayBase;

public class ClanRankPanel extends RankPanel {

	private final HighlightCanvas canvas;
	private final TextValue echelonNameLabel;
	private final TextValue userNameLabel;
	final TextValue clanNameLabel;
	private final Component deadlineLabel;
	private final TextValue deadlineText;
	final UserInfoPanel userPicker;
	private final UserInfoPanel clanPicker;

	final Component deadlinePanel;
	
	/**
	 * Tracks whether the current rank record has a date; HighlightCanvas.render draws its blinking
	 * brackets only while this is true, so both branches of setRankData assign it.
	 */
	boolean hasDeadline = false;
	
	/**
	 * Fully qualified because this class's own superclass is also named RankPanel; it shows the
	 * rating settings passed to setRankData.
	 */
	private final com.elvovex.lib.gear.ware.rank.adjust.RankPanel rankBox;
	private final TextValue lastUpdateLabel;
	
	public ClanRankPanel(){
		this(Environment.DEFAULT);
	}
	
	public ClanRankPanel(ViewCache context){
		super(context);
		
		// The canvas gets this panel as its owner so its update and render can read the fields
		// above; children appear left to right in the order they are added below.
		canvas = new HighlightCanvas(this, 16);
		
		echelonNameLabel = new TextValue(ViewFactory.getInstance().createItemStyleDef().withTextRenderer(ViewFactory.getInstance().getLargeFont()).withGravity(-6250336).withHorizontalAlign(KerningMode.POPULAR_OPPOSITE).withVerticalAlign(KerningMode.POPULAR));
		canvas.addChild(UiFactory.newCellMiddleLeft(UiFactory.newRelativeWidth(echelonNameLabel, 45)));

		userPicker = new UserInfoPanel((ProfilePresenter)resolve(ProfilePresenter.FACTORY));
		canvas.addChild(UiFactory.newCanvasWidth(5));
		canvas.addChild(UiFactory.newCellTopLeft(userPicker));
		
		canvas.addChild(UiFactory.newCanvasWidth(5));
		userNameLabel = new TextValue(ViewFactory.getInstance().createItemStyleDef().withTextRenderer(ViewFactory.getInstance().getNormalFont()).withGravity(-6250336).withHorizontalAlign(KerningMode.POPULAR).withVerticalAlign(KerningMode.POPULAR));
		canvas.addChild(UiFactory.newCellMiddleLeft(userNameLabel));
		
		clanNameLabel = new TextValue(ViewFactory.getInstance().createItemStyleDef().withTextRenderer(ViewFactory.getInstance().getNormalFont()).withGravity(-10461088).withHorizontalAlign(KerningMode.POPULAR).withVerticalAlign(KerningMode.POPULAR));
		// The only child added with addWeighted, so it is the child the weighted layout gives
		// extra width to.
		canvas.addWeighted(UiFactory.newCellMiddleLeft(UiFactory.newLabel(clanNameLabel)));
		
		deadlineText = new TextValue(ViewFactory.getInstance().createItemStyleDef().withGravity(-54784));
		deadlineLabel = UiFactory.newSpannedRow("..", new Component[]{
				UiFactory.newCellMiddleRight(new TextValue(ViewFactory.getInstance().createItemStyleDef().withGravity(-10461088), Messages.translate("Deadline[i18n]: Deadline") + ": ")), 
				UiFactory.newGrid(new GroupButton(UiFactory.newMargin(-12058624, 4, UiFactory.newCellMiddleCenter(deadlineText)),
						Messages.translate("DeadlineToCompeteInRankedEventETC[i18n]: Deadline to compete in a ranked event before a rating penalty is assessed.")), 130, 27), 
				});
		// deadlinePanel wraps deadlineLabel: HighlightCanvas toggles the outer panel by row width,
		// while setRankData toggles the inner label by deadline, so the deadline shows only when
		// both allow it.
		deadlinePanel = UiFactory.newSplitTop(UiFactory.newCellMiddleCenter(deadlineLabel), 8);
		canvas.addChild(deadlinePanel);

		clanPicker = new UserInfoPanel((ProfilePresenter)resolve(ProfilePresenter.FACTORY));
		canvas.addChild(UiFactory.newCanvasWidth(5));
		canvas.addChild(UiFactory.newWithMargin(UiFactory.newCellTopLeft(clanPicker), 50));

		canvas.addChild(UiFactory.newCanvasWidth(10));
		
		// Resolved through the view context, in the same way the two pickers resolve their
		// presenters; the cast assumes resolve returns a RankDisplayBase for that key.
		rankBox = new com.elvovex.lib.gear.ware.rank.adjust.RankPanel((RankDisplayBase)resolve(RankDisplayBase.TYPE));

		lastUpdateLabel = new TextValue(getContext().getTicker());
		canvas.addChild(UiFactory.newCellMiddleLeft(UiFactory.newRelativeWidth(UiFactory.newSpannedColumn("...", rankBox, UiFactory.newCanvasHeight(5), 
				UiFactory.newFrameMedium(lastUpdateLabel)), 140)));
		
		
	}
	
	@Override
	public Component getView() {
		return canvas;
	}

	@Override
	public void addListener(RankAccountListener listener){
		// Both pickers forward selected UserIds to the same listener, each through its own adapter
		// class.
		userPicker.setListener(new ClanChangeListener(this, listener));
		clanPicker.setListener(new UserChangeListener(this, listener));
	}
	
	@Override
	public void setRankData(RankRecord rank, RankData rankUser, Account user, Permissions clanStats, Account clan){
		// A null rank record takes the else branch, which resets every label, picker, flag and the
		// rank box, so a reused row keeps no stale data.
		if (rank != null){
			userPicker.setProfile(user, clanStats);
			// The user picker also receives the clan's user, or null when there is no clan;
			// HighlightCanvas reads the picker's user back through getUser() and checks its type
			// before drawing the brackets.
			userPicker.setUser(clan != null ? clan.getUser() : null);
			clanPicker.setProfile(clan);

			// Example: a version of 3 gives the text "3.".
			echelonNameLabel.setText(rank != null ? rank.getVersion() + "." : null);
			userNameLabel.setText(user != null ? user.getLocalizedAlias() : null);
			// Example: a clan alias that translates to Wolves is shown as " @Wolves".
			clanNameLabel.setText(clan != null ? " @" + Messages.translate(clan.getAlias()) : null);
			// Visibility and hasDeadline are both taken from (rank.getDate() != null), keeping the label
			// and the blinking brackets in step.
			if ((rank.getDate() != null)){
				CharSequence date = rank.getDate().format("{MMM} {D}, {hh}:{mm}");
				deadlineText.setText(date);
				deadlineLabel.setVisibility(Visibility.VISIBLE);
			} else {
				deadlineText.setText(null);
				deadlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			
			hasDeadline = (rank.getDate() != null);
			rankBox.setSettings(rankUser != null ? rankUser.getSettings() : null);
			// The date comes from the same settings object that rankBox shows, formatted as
			// {YYYY}-{MM}-{DD} inside the translated "Last" text.
			lastUpdateLabel.setText(rankUser != null ? Messages.translateFormat("LastX[i18n]: Last: {0}", rankUser.getSettings().getDate().format("{YYYY}-{MM}-{DD}")) : null);
		} else {
			userPicker.clear();
			clanPicker.clear();
			echelonNameLabel.setText(null);
			userNameLabel.setText(null);
			clanNameLabel.setText(null);
			deadlineText.setText(null);
			deadlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			
			hasDeadline = false;
			rankBox.setSettings((RankStanding)null);
			lastUpdateLabel.setText(null);
		}
	}
	
	@Override
	public void setGame(UserManager game){
		// Both pickers share the same UserManager session.
		userPicker.setSession(game);
		clanPicker.setSession(game);
	}
	
	
}
