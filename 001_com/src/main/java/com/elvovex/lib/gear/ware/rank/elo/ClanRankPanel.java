package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.module.ModuleContext;
import com.elvovex.lib.base.ui.module.ModuleContexts;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.style.render.TextRenderers;
import com.elvovex.lib.advice.ButtonStyle;
import com.elvovex.lib.base.ui.style.text.format.LabelStyle;
import com.elvovex.lib.base.ui.widget.Component;
import com.elvovex.lib.base.ui.widget.container.Panel;
import com.elvovex.lib.base.ui.widget.control.basic.Label;
import com.elvovex.lib.base.ui.widget.control.basic.TextLabel;
import com.elvovex.lib.base.ui.widget.control.basic.Tooltip;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.social.account.game.Game;
import com.elvovex.lib.gear.social.account.picker.AccountPicker;
import com.elvovex.lib.gear.social.account.picker.AccountPickerModule;
import com.elvovex.lib.gear.social.clan.ClanStats;
import com.elvovex.lib.gear.ware.rank.Echelon;
import com.elvovex.lib.gear.ware.rank.Ranking;
import com.elvovex.lib.gear.ware.rank.Rating;

/**
 * Single rank row in the clan layout: echelon position, user picker and name, clan name, deadline,
 * clan picker and rating box. It is the panel that RankPanelFactory creates.
 */
public class ClanRankPanel extends RankPanel {

	private final Panel canvas;
	private final Label echelonNameLabel;
	private final Label userNameLabel;
	final Label clanNameLabel;
	private final Component deadlineLabel;
	private final Label deadlineText;
	final AccountPicker userPicker;
	private final AccountPicker clanPicker;

	final Component deadlinePanel;
	
	boolean hasDeadline = false;
	
	private final RankBox rankBox;
	private final TextLabel lastUpdateLabel;
	
	public ClanRankPanel(){
		this(ModuleContexts.DEFAULT);
	}
	
	public ClanRankPanel(ModuleContext context){
		super(context);
		
		// HighlightCanvas reads clanNameLabel, deadlinePanel, userPicker and hasDeadline from this
		// panel, so those fields are package-visible rather than private.
		canvas = new HighlightCanvas(this, 16);
		
		echelonNameLabel = new Label(new LabelStyle(new ButtonStyle(TextRenderers.getDefault(), ViewFactory.get().getHeadingStyle(), -6250336, TextDirection.POPULAR_OPPOSITE, TextDirection.POPULAR)));
		canvas.add(UiFactory.newCellMiddleLeft(UiFactory.newRelativeSized(echelonNameLabel, 45)));

		userPicker = new AccountPicker((AccountPickerModule)getModule(AccountPickerModule.TYPE));
		canvas.add(UiFactory.newCanvasWidth(5));
		canvas.add(UiFactory.newCellTopLeft(userPicker));
		
		canvas.add(UiFactory.newCanvasWidth(5));
		userNameLabel = new Label(new LabelStyle(new ButtonStyle(TextRenderers.getDefault(), ViewFactory.get().getBodyStyle(), -6250336, TextDirection.POPULAR, TextDirection.POPULAR)));
		canvas.add(UiFactory.newCellMiddleLeft(userNameLabel));
		
		clanNameLabel = new Label(new LabelStyle(new ButtonStyle(TextRenderers.getDefault(), ViewFactory.get().getBodyStyle(), -10461088, TextDirection.POPULAR, TextDirection.POPULAR)));
		canvas.addLast(UiFactory.newCellMiddleLeft(UiFactory.newLabel(clanNameLabel)));
		
		deadlineText = new Label(ViewFactory.get().getLabelStyle().withColor(-54784));
		// The deadline value sits in a fixed 130 by 27 cell with a tooltip explaining that a
		// rating penalty follows if no ranked event is entered before it.
		deadlineLabel = UiFactory.newSpannedRow("..", new Component[]{
				UiFactory.newCellMiddleRight(new Label(ViewFactory.get().getLabelStyle().withColor(-10461088), Messages.translate("Deadline[i18n]: Deadline") + ": ")), 
				UiFactory.newGrid(new Tooltip(getContext().getTooltips(), UiFactory.newMargin(-12058624, 4, UiFactory.newCellMiddleCenter(deadlineText)),
						Messages.translate("DeadlineToCompeteInRankedEventETC[i18n]: Deadline to compete in a ranked event before a rating penalty is assessed.")), 130, 27), 
				});
		// deadlinePanel wraps deadlineLabel. The canvas hides the wrapper on narrow widths, while
		// setRankData hides the inner label when there is no deadline.
		deadlinePanel = UiFactory.newSplitTop(UiFactory.newCellMiddleCenter(deadlineLabel), 8);
		canvas.add(deadlinePanel);

		clanPicker = new AccountPicker((AccountPickerModule)getModule(AccountPickerModule.TYPE));
		canvas.add(UiFactory.newCanvasWidth(5));
		canvas.add(UiFactory.newWithMargin(UiFactory.newCellTopLeft(clanPicker), 50));

		canvas.add(UiFactory.newCanvasWidth(10));
		
		rankBox = new RankBox((RankBoxModule)getModule(RankBoxModule.TYPE));

		lastUpdateLabel = new TextLabel(getContext().getTextStyle());
		// lastUpdateLabel is stacked under rankBox, so both occupy the same 140-wide line.
		canvas.add(UiFactory.newCellMiddleLeft(UiFactory.newRelativeSized(UiFactory.newSpannedColumn("...", rankBox, UiFactory.newCanvasHeight(5), 
				UiFactory.newFrameMedium(lastUpdateLabel)), 140)));
		
		
	}
	
	@Override
	public Component getView() {
		return canvas;
	}

	@Override
	public void addListener(RankAccountListener listener){
		// The user picker gets a ClanChangeListener and the clan picker a UserChangeListener. Both
		// simply forward the selection, so the swapped names change nothing.
		userPicker.addListener(new ClanChangeListener(this, listener));
		clanPicker.addListener(new UserChangeListener(this, listener));
	}
	
	@Override
	public void setRankData(Echelon rank, Ranking rankUser, Account user, ClanStats clanStats, Account clan){
		if (rank != null){
			userPicker.setAccount(user, clanStats);
			userPicker.setClan(clan);
			clanPicker.setProfile(clan);

			echelonNameLabel.setText(rank != null ? rank.getPosition() + "." : null);
			userNameLabel.setText(user != null ? user.getLocalizedAlias() : null);
			clanNameLabel.setText(clan != null ? " @" + Messages.translate(clan.getAlias()) : null);
			// Visibility and hasDeadline are both taken from rank.hasDeadline(), keeping the label
			// and the blinking brackets in step.
			if (rank.hasDeadline()){
				CharSequence date = StringUtil2.toCharSequence(rank.getDeadline().format("{MMM} {D}, {hh}:{mm}"));
				deadlineText.setText(date);
				deadlineLabel.setVisibility(Visibility.VISIBLE);
			} else {
				deadlineText.setText(null);
				deadlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			
			// The canvas reads this flag on every render to decide whether to draw the brackets.
			hasDeadline = rank.hasDeadline();
			rankBox.setRating(rankUser != null ? rankUser.getRating() : null);
			// When rankUser is non-null its rating and last update must also be non-null, or this
			// line throws.
			lastUpdateLabel.setText(rankUser != null ? Messages.format("LastX[i18n]: Last: {0}", rankUser.getRating().getLastUpdate().format("{YYYY}-{MM}-{DD}")) : null);
		} else {
			userPicker.clear();
			clanPicker.clear();
			echelonNameLabel.setText(null);
			userNameLabel.setText(null);
			clanNameLabel.setText(null);
			deadlineText.setText(null);
			deadlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			
			// Reset here as well so the brackets stop blinking once the data is cleared.
			hasDeadline = false;
			rankBox.setRating((Rating)null);
			lastUpdateLabel.setText(null);
		}
	}
	
	@Override
	public void setGame(Game game){
		userPicker.setGame(game);
		clanPicker.setGame(game);
	}
	
	
}
