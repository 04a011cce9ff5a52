/*
 * Side panel showing a finished ballot: its translated mode name as a title, the Yay and Nay
 * totals, a list of vote choices and, outside help mode, a Details button that opens a
 * BallotDetailsDialog. The constructor assembles the layout and calls refresh, which fills the
 * labels only while the world's negotiation reports a follow-up as due and then calls
 * configureBallotWindow. That method clears every selection on the shared MapPanel, switches it to
 * BALLOT display and attaches the voteChoices checkbox, so the map and this panel share that
 * control.
 */
package com.brineno.app.ui.panel;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.brineno.app.world.World;

import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;

public class BallotPanel extends WeightedLinearLayout {
	
	private GameSession game;
	private TextValue titleLabel;
	private TextValue yayVotesLabel;
	private TextValue nayVotesLabel;
	private HighlightCheckbox detailsButton;
	/**
	 * Stays null in help mode, which refreshDetails guards against.
	 */
	BallotDetailsDialog ballotDetails;
	private Checkbox voteChoices;
	/**
	 * Shared map view; configureBallotWindow overwrites its selections and display mode.
	 */
	private MapPanel mapPanel;
	
	// construct
	public BallotPanel(final GameSession game, final BallotSelectionListener listener, final MapPanel mapPanel, final boolean help) {
		super(Orientation.VERTICAL, 8);
		
		this.game = game;
		
		// subtitle box
		this.addChild(UiFactory.newCanvasHeight(10));
		// The three value labels share one style and differ only in colour: grey title, green Yay
		// total, red Nay total.
		this.titleLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), Music2.getInputPlayer(), 0xFFB0B0B0, KerningMode.POPULAR, KerningMode.POPULAR)));
		this.addChild(UiFactory.newCellMiddleCenter(this.titleLabel));
		this.addChild(UiFactory.newCellMiddleCenter(new ColoredText(Messages.translate("VotesInInfoETC[i18n]: All votes are now in & counted."), 0xFF989898, true)));
		this.addChild(UiFactory.newCanvasHeight(10));

		this.yayVotesLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), Music2.getInputPlayer(), 0xFF36EB00, KerningMode.POPULAR, KerningMode.POPULAR)));
		this.nayVotesLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), Music2.getInputPlayer(), 0xFFFF0000, KerningMode.POPULAR, KerningMode.POPULAR)));
		// In help mode neither the button nor the details dialog is built, so both fields stay
		// null.
		if (!help) {  // details button + dialog only outside of help
			this.detailsButton = new HighlightCheckbox(Messages.translate("Details[i18n]: Details") + "...");
			this.detailsButton.setListener(new BallotDetailsAction(this));
			
			// create details dialog
			this.ballotDetails = new BallotDetailsDialog(game, listener);
		}

		this.mapPanel = mapPanel;
		final Component list;
		// Help mode uses a bare Checkbox built with null and false; otherwise the checkbox is
		// wrapped in a LegendPanel whose entries reuse the green and red of the total labels.
		if (help) {
			this.voteChoices = new Checkbox(null, false);
			list = voteChoices;
		} else {
			this.voteChoices = new Checkbox();
			final LegendPanel teams = new LegendPanel(voteChoices);
			final TerrainLegend terrainBorder = new TerrainLegend();
			terrainBorder.addEntry(0xFF36EB00, Messages.translate("Yay[i18n]: Yay"));
			terrainBorder.addEntry(0xFFFF0000, Messages.translate("Nay[i18n]: Nay"));
			teams.addEntry(terrainBorder);
			list = teams;
		}
		// A top row of two margined boxes (Yay and Nay, each with a caption on the left and its
		// total on the right) plus the Details button at width 140, or an empty canvas when the
		// button is null, sits above the vote list, which fills the bottom horizontally.
		this.addWeighted(UiFactory.newSpannedColumn(".-", UiFactory.newSpannedRow("--.", UiFactory.newSplitFour(UiFactory.newMargin(0x10FFFFFF, 
				UiFactory.newSpannedRow("-.", new Component[]{
						UiFactory.newCellMiddleLeft(new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), Music2.getInputPlayer(), 0x80FFFFFF, KerningMode.POPULAR, KerningMode.POPULAR)), Messages.translate("Yay[i18n]: Yay"))), 
						UiFactory.newCellMiddleRight(this.yayVotesLabel)
				})
		), 2, 2, 6, 6), UiFactory.newSplitFour(UiFactory.newMargin(0x10FFFFFF, 
				UiFactory.newSpannedRow("-.", new Component[]{
						UiFactory.newCellMiddleLeft(new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), Music2.getInputPlayer(), 0x80FFFFFF, KerningMode.POPULAR, KerningMode.POPULAR)), Messages.translate("Nay[i18n]: Nay"))), 
						UiFactory.newCellMiddleRight(this.nayVotesLabel)
				})
		), 2, 2, 6, 6), this.detailsButton != null ? UiFactory.newRelativeWidth(this.detailsButton, 140) : UiFactory.newCanvas()), UiFactory.newCellBottomFillX(list)));
		
		// Fills the labels and prepares the map right away, so the panel never shows without its
		// texts once a follow-up is due.
		this.refresh();
	}
	
	// refresh
	public void refresh() {
		final Negotiation ballot = ((World) game.getWorld()).getTiles().getNegotiation();
		// When no follow-up is due the labels keep their previous text and the map is left
		// untouched.
		if (ballot.isFollowUpDue(((World) game.getWorld()))) {
			// title
			titleLabel.setText(StringUtil.format("{LINE}" + Messages.translate(ballot.getMode().getName()) + "{/LINE}"));  // current subtitle
			// votes total
			yayVotesLabel.setText(String.valueOf(ballot.countOffered(((World) game.getWorld()))));
			// The Nay total comes from countOthers on the negotiation, not from subtracting the
			// Yay count.
			nayVotesLabel.setText(String.valueOf(ballot.countOthers(((World) game.getWorld()))));
			
			// configureBallotWindow checks the same condition again, so it can also be called on
			// its own without a prior check.
			configureBallotWindow();
		}
	}
	
	// set up the map for the ballot
	public void configureBallotWindow() {
		// Every selection, filter and hover on the map is cleared before BALLOT mode is set, so no
		// earlier nation or tile stays marked.
		if (((World) game.getWorld()).getTiles().getNegotiation().isFollowUpDue(((World) game.getWorld()))) {
			mapPanel.setSelectedNation((Player)null);
			mapPanel.setTargetNation((Player)null);
			mapPanel.setRelatedNation((Player)null);
			mapPanel.setSelectedTile((Province)null);
			mapPanel.setFilter((Record)null);
			mapPanel.setHoveredTile((Province)null);
			mapPanel.setDisplayMode(DisplayMode.BALLOT);
			// The map receives the same voteChoices control that this panel shows in its list.
			mapPanel.attachTo(voteChoices);
		}
	}
	
	// details dialog
	public void refreshDetails() {
		// Calls the dialog's inherited refresh; the card lists themselves are rebuilt only by
		// refreshVotes, which the Details action runs.
		if (ballotDetails != null) {
			ballotDetails.refresh();
		} 
	}

}
