/*
 * Lays out one player's ranking row: a user info panel, then a name button with delete and AFK
 * controls above the rank text, then labelled expected-rank and win-probability values. update
 * fills all of these from an account and a standing and decides which controls are visible. Clicks
 * on the name open the profile window. Clicks on the buttons and profile choices in the user panel
 * go through small listener classes to the RankListener stored by setListener. That listener must
 * be set before any such event fires, because those classes call it directly.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import static com.elvovex.lib.dialog.UiFactory.newCanvasHeight;
import static com.elvovex.lib.dialog.UiFactory.newCanvasWidth;
import static com.elvovex.lib.dialog.UiFactory.newCellMiddleFillX;
import static com.elvovex.lib.dialog.UiFactory.newCellMiddleLeft;
import static com.elvovex.lib.dialog.UiFactory.newCellMiddleRight;
import static com.elvovex.lib.dialog.UiFactory.newCellTopLeft;
import static com.elvovex.lib.dialog.UiFactory.newFrameMedium;
import static com.elvovex.lib.dialog.UiFactory.newHorizontalStripSized;
import static com.elvovex.lib.dialog.UiFactory.newLabel;
import static com.elvovex.lib.dialog.UiFactory.newScaledBorder;
import static com.elvovex.lib.dialog.UiFactory.newSpannedColumn;
import static com.elvovex.lib.dialog.UiFactory.newSpannedRow;

import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.profile.view.ProfilePresenter;
import com.elvovex.lib.gear.profile.view.UserInfoPanel;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RatingLevel;

public class RankDetailView extends RankDetailBase {

	private final WeightedLinearLayout panel;
	/**
	 * Package-visible so the listener classes can read the user currently shown.
	 */
	final UserInfoPanel playerPanel;
	private final ActionButton nameText;
	private final TextValue rankText;
	/**
	 * update shows or hides these buttons and afkText according to enabled, editable and
	 * addButton.
	 */
	private final ActionButton deleteButton, afkButton;
	private final TextValue afkText;
	private final TextValue expectedRankText, winProbText;
	
	/**
	 * Read directly by the remove, AFK and profile listener classes; it is null until setListener
	 * is called.
	 */
	RankListener listener;
	
	public RankDetailView() {
		this(Environment.DEFAULT);
	}
	
	public RankDetailView(ViewCache environment) {
		super(environment);
		
		/* view layout */
		WeightedLinearLayout column = newHorizontalStripSized(4);
		// The strip is filled below, in order, with a spacer, the user panel, a spacer, the name
		// column, a spacer, the prompt column and the value column. The strip is placed in a
		// column together with a horizontal Slider3.
		panel = newSpannedColumn("..", column, new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		/* user box */
		playerPanel = new UserInfoPanel((ProfilePresenter) resolve(ProfilePresenter.FACTORY));
		// Choosing a profile in this panel reports it to the listener as an add.
		playerPanel.setListener(new RankDetailOwnerListener(this));
		
		column.addChild(newCanvasWidth(5));
		column.addChild(newCellTopLeft(playerPanel));
		column.addChild(newCanvasWidth(5));
		
		/* player info column */
		this.nameText = new ActionButton(ViewFactory.getInstance().createTextRenderer2());
		this.nameText.setHandler(new RankDetailJoinListener(this));
		((TextRenderer2) this.nameText.getModel()).setFontSize(0xFFB0B0B0);

		this.rankText = new TextValue(getContext().getTicker());
		
		deleteButton = new ActionButton(ViewFactory.getInstance().createTextRenderer2(), Messages.translate("DeleteABB[i18n]: DEL"));
		// The delete and AFK buttons both report the shown user to the listener as a removal.
		deleteButton.setHandler(new RankDetailRemoveListener(this));
		((TextRenderer2) deleteButton.getModel()).setFontSize(0xFFB0B0B0);
		afkButton = new ActionButton(ViewFactory.getInstance().createTextRenderer2(), Messages.translate("AwayFromKeyboardABB[i18n]: AFK"));
		afkButton.setHandler(new RankDetailAfkListener(this));
		((TextRenderer2) afkButton.getModel()).setFontSize(0xFFFF000A);
		// A plain AFK label, shown instead of the AFK button when the row is not both enabled and
		// editable (see update).
		afkText = new TextValue(ViewFactory.getInstance().createItemStyleDef(), Messages.translate("AwayFromKeyboardABB[i18n]: AFK"));
		((ItemStyleDef) afkText.getModel()).setGravity(0xFFFF000A);
		
		this.expectedRankText = new TextValue(getContext().getTicker());
		this.winProbText = new TextValue(getContext().getTicker());

		// The name row holds the name, a spacer, then the delete button, AFK button and AFK label,
		// of which update shows at most one. The rank text sits under the name row, after a spacer
		// of 4.
		Component nameAndActions = newSpannedColumn("...", newSpannedRow("-....", newCellMiddleLeft(newLabel(this.nameText)), newCanvasWidth(8), deleteButton, afkButton, afkText), newCanvasHeight(4), newLabel(this.rankText));
		
		column.addWeighted(newCellMiddleFillX(nameAndActions));
		column.addChild(newCanvasWidth(10));
		
		/* rank info column */
		Component prompts = newSpannedColumn("...",
				newCellMiddleRight(newFrameMedium(newLabel(new TextValue(getContext().getTicker(), Messages.translate("ExpectedRankABB[i18n]: ER") + " = ")))),
				newCanvasHeight(4),
				newCellMiddleRight(newFrameMedium(newLabel(new TextValue(getContext().getTicker(), Messages.translate("WinProbabilityABB[i18n]: WP") + " = "))))
		);
		column.addChild(newCellMiddleRight(prompts));

		// The values are stacked in the same order and spacing as the prompts, so expected rank
		// lines up with ER and win probability with WP.
		Component values = 
			newScaledBorder(newSpannedColumn("...",
			expectedRankText,
			newCanvasHeight(4),
			winProbText
		), 70);
		column.addChild(newCellMiddleRight(values));
	}

	@Override
	public Component getView() {
		return panel;
	}
	
	@Override
	public void setListener(RankListener listener) {
		this.listener = listener;
	}
	
	@Override
	public UserId getPlayer() {
		return playerPanel.getUser();
	}

	@Override
	public void update(Account player, Permissions permissions, Account owner, RankStanding rank, double rating, double probability, boolean enabled, boolean editable, boolean addButton) {
		// The shown user comes from player and becomes null when player is null.
		this.playerPanel.setProfile(player, permissions);
		// The name, delete and AFK handlers read this user, so after a null player they pass null
		// on.
		this.playerPanel.setUser(player != null ? player.getUser() : null);
		this.nameText.setText(player != null ? player.getLocalizedAlias() : "");
		if (rank != null) {
			RatingLevel level = rank.toView();
			// The rank text is the standing's default format, tinted with the colour of its rating
			// level.
			this.rankText.setText(StringUtil.format(StringUtil.tint(rank.formatDefault(), level.getColor())));
			
			// With a standing present, at most one control shows. An enabled and editable row gets
			// the AFK button when addButton is set and the delete button otherwise. Every other
			// row gets only the AFK label, and only when addButton is set.
			if (enabled) {
				if (editable) {
					deleteButton.setVisibility(addButton ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
					afkButton.setVisibility(addButton ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					afkText.setVisibility(Visibility.INVISIBLE_GONE);
				} else {
					deleteButton.setVisibility(Visibility.INVISIBLE_GONE);
					afkButton.setVisibility(Visibility.INVISIBLE_GONE);
					afkText.setVisibility(addButton ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
				}
			} else {
				deleteButton.setVisibility(Visibility.INVISIBLE_GONE);
				afkButton.setVisibility(Visibility.INVISIBLE_GONE);
				afkText.setVisibility(addButton ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			}
			
			// Truncates to one decimal: a rating of 1523.75 becomes 15237 over 10, dropping the
			// last 0.05.
			this.expectedRankText.setText(PlainFormatter.PLAIN.formatRatio((long) (10 * rating), 10));
			// Scales the probability to hundredths of a percent and truncates: 0.25 becomes 2500
			// over 100 for the percent format.
			this.winProbText.setText(SuffixedFormat.percentFormat.formatRatio((long) (100 * 100 * probability), 100));

		} else {
			// Without a standing, every control is hidden and all three texts show a dash,
			// whatever enabled, editable and addButton say.
			this.rankText.setText("-");
			deleteButton.setVisibility(Visibility.INVISIBLE_GONE);
			afkButton.setVisibility(Visibility.INVISIBLE_GONE);
			afkText.setVisibility(Visibility.INVISIBLE_GONE);
			this.expectedRankText.setText("-");
			this.winProbText.setText("-");
		}
	}
	
	@Override
	public void setContext(UserManager manager) {
		// The user manager becomes the user panel's session.
		this.playerPanel.setSession(manager);
	}

	
}
