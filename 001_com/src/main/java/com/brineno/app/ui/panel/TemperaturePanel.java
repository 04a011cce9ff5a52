/*
 * Padded panel showing one two-line label of temperature averages: the global line comes from the
 * tile-value average over the world and the nation line from the session player's resource A
 * average, both formatted in degrees. The constructor builds the label and fills it at once, and
 * refresh recomputes both values on each call.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.world.World;

import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.text.Messages;

public class TemperaturePanel extends PaddedPanel {
	
	private GameSession game;
	private ColoredText temperatureLabel;
	
	// construct
	public TemperaturePanel(final GameSession game) {
		this.game = game;
		this.temperatureLabel = new ColoredText();
		this.addPadded(this.temperatureLabel);
		
		this.refresh();
	}
	
	public void refresh() {
		final int temperatureGlobal = com.brineno.app.game.world.map.stats.UnitStats.averageTileValue(((World) game.getWorld()));
		final int temperatureNation = com.brineno.app.analysis.UnitStats.averageResourceA((World) game.getWorld(), (Player)game.getData());
		
		// Both lines live in one translated string split by a newline, so a single label shows
		// them.
		this.temperatureLabel.setText(Messages.translateFormat("TemperatureInfoETC[i18n]: Temperature Global: {0}\nTemperature Nation: {1}", 
				SuffixedFormat.degreeFormat.format(temperatureGlobal), SuffixedFormat.degreeFormat.format(temperatureNation)));
	}
	
	public void noop() {
		// nothing!
	}

}
