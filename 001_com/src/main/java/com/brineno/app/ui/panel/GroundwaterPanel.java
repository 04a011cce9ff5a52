/*
 * Padded panel showing one two-line label of groundwater averages: the global line comes from the
 * flagged-tile average over the world and the nation line from the session player's resource B
 * average, both as percentages. The constructor builds the label and fills it at once, and refresh
 * recomputes both values on each call.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.world.World;

import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.text.Messages;

public class GroundwaterPanel extends PaddedPanel {
	
	private GameSession game;
	private ColoredText groundwaterLabel;
	
	// construct
	public GroundwaterPanel(final GameSession game) {
		this.game = game;
		this.groundwaterLabel = new ColoredText();
		this.addPadded(this.groundwaterLabel);
		
		this.refresh();
	}
	
	public void refresh() {
		final int groundwaterGlobal = com.brineno.app.game.world.map.stats.UnitStats.averageFlaggedTileValue(((World) game.getWorld()));
		final int groundwaterNation = com.brineno.app.analysis.UnitStats.averageResourceB((World) game.getWorld(), (Player)game.getData());
		
		// Both lines live in one translated string split by a newline, so a single label shows
		// them.
		this.groundwaterLabel.setText(Messages.translateFormat("GroundwaterInfoETC[i18n]: Groundwater Global: {0}\nGroundwater Nation: {1}", 
				SuffixedFormat.percentFormat.format(groundwaterGlobal), SuffixedFormat.percentFormat.format(groundwaterNation)));
	}
	
	public void noop() {
		// nothing!
	}

}
