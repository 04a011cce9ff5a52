/*
 * Resizable window that sorts the living players, other than the ballot's partner, into Yay and
 * Nay columns according to the world's current negotiation. The constructor builds two framed
 * vertical strips inside a SplitPanel, and refreshVotes empties and refills them with one
 * CardSelector per qualifying player. Every card reports selections to one internal
 * DetailsDialogBallotListener, which forwards them to the optional external listener; without that
 * listener the cards are disabled, so the window can only be viewed.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.CardSelector;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.layout.widget.control.panel.SplitPanel;
import com.elvovex.lib.layout.widget.control.panel.SplitThreshold;

// displays the ballot detailed info
public class BallotDetailsDialog extends ResizablePanel {

	private GameSession game;
	/**
	 * Optional external listener; DetailsDialogBallotListener reads this field directly to forward
	 * selections.
	 */
	BallotListener listener2;  // is null if not assigned
	/**
	 * Shared by every card this dialog creates, so all selections pass through one place.
	 */
	private BallotListener internalListener = new DetailsDialogBallotListener(this);
	private WeightedLinearLayout yayPanel;
	private WeightedLinearLayout nayPanel;

	// construct
	public BallotDetailsDialog(final GameSession game, final BallotListener listener) {
		super(null, 700, 400, Messages.translate("BallotDetails[i18n]: Ballot Details"));
		this.setCompactSize(460, 600);
		this.game = game;
		this.listener2 = listener;

		final SplitPanel box1 = new SplitPanel(4, new SplitThreshold(600));
		this.setContent(box1);
		
		// Each strip is presized to the world's player count, the most cards either column can
		// hold.
		this.yayPanel = UiFactory.newVerticalStripSized(game.getWorld().count());
		box1.addLeft((Component)(new FramedPanel(Messages.translate("YayVotes[i18n]: Yay Votes"), new VerticalBox(this.yayPanel))), true);

		this.nayPanel = UiFactory.newVerticalStripSized(game.getWorld().count());
		box1.addRight(new FramedPanel(Messages.translate("NayVotes[i18n]: Nay Votes"), new VerticalBox(this.nayPanel)), true);
	}
	
	// refresh the shown vote decisions
	public void refreshVotes() {
		final World world = ((World) game.getWorld());
		final Negotiation ballot = world.getTiles().getNegotiation();
		// Both columns are emptied first; otherwise each refresh would append a second set of
		// cards.
		this.yayPanel.removeAllChildren();
		this.nayPanel.removeAllChildren();
		// go through each player
		for (int i = 0; i < world.count(); i++) {
			final Player player = world.getPlayerAt(i);
			// Dead players and the ballot's partner get no card, so the two columns together can
			// hold fewer entries than the world has players.
			if (player.isAlive() && !player.equals(ballot.getPartner())) {
				final CardSelector card = new CardSelector(game, internalListener);
				// Without an external listener the cards are disabled, leaving the window
				// read-only.
				if (listener2 == null) {  // not enabled when no listener is given
					card.setEnabled(false);
				}
				card.updateCard(player);
				// Players the negotiation counts as offered go to Yay; every other qualifying
				// player lands in Nay.
				if (ballot.isOffered(world, player)) {
					this.yayPanel.addChild(card);
				} else {
					this.nayPanel.addChild(card);
				}
			}
		}
	}

}
