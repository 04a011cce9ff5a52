/*
 * Padded panel reporting the world region's global fluctuation and drought as text, beside a
 * ValueBar bound to that same region. The constructor lays out the labels and bar, then calls
 * refresh, which rereads the region on every call.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.world.World;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.ColoredText;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.clock.model.GameClock;

public class GlobalFluctuationPanel extends PaddedPanel {
	
	private GameSession game;
	private ColoredText globalLabel;
	private ColoredText droughtLabel;
	private ValueBar fluctuationPanel;
	
	// construct
	public GlobalFluctuationPanel(final GameSession game) {
		this.game = game;
		this.globalLabel = new ColoredText();
		this.droughtLabel = new ColoredText();
		this.fluctuationPanel = new ValueBar();
		// Two labels stacked with a height-4 spacer on the left, a stretching canvas between, and
		// the bar on the right.
		this.addPadded((Component)UiFactory.newSpannedRow(".-.", UiFactory.newSpannedColumn("...", this.globalLabel,
						UiFactory.newCanvasHeight(4), this.droughtLabel), UiFactory.newCanvas(), this.fluctuationPanel));
		
		this.refresh();
	}
	
	public void refresh() {
		// value
		final int fluctuation = ((World) game.getWorld()).getTiles().getRegion().getLevel();
		final int drought = ((World) game.getWorld()).getTiles().getRegion().getRank();
		this.globalLabel.setText(Messages.translateFormat("GlobalFluctuationX[i18n]: Global Fluctuation: {0}", PlainFormatter.PLAIN_TEXT.format(fluctuation)));
		// A drought of 0 reads "none"; any other count is formatted as turns by GameClock.
		this.droughtLabel.setText(Messages.translateFormat("DroughtX[i18n]: Drought: {0}", drought == 0 ? Messages.translate("none[i18n]: none") : GameClock.formatTurns(drought)));  // could be none
		// The bar is pointed at the current region again on each refresh.
		this.fluctuationPanel.setTarget(((World) game.getWorld()).getTiles().getRegion());
	}
	
	public void noop() {
		// nothing!
	}

}
