/*
 * Shows one ranking entry in an OptionSelector: the selectable option for the entry's province,
 * plus a row with the rank, the formatted total points and a percentage. A null entry clears the
 * option and writes an empty row. The panel starts cleared, and the owner fills it by calling
 * setEntry or setEntryHighlighted.
 */
package com.brineno.app.settings;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.objective.RankEntry;
import com.brineno.app.objective.VictoryPoints;
import com.brineno.app.ui.dialog2.OptionSelector;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class PlayerEntryPanel extends WeightedLinearLayout {
	
	// UI
	private OptionSelector entryView;
	
	public PlayerEntryPanel(GameSession game, PlayerEntryHost host){
		super(Orientation.VERTICAL, 1);
		
		this.entryView = new OptionSelector(game, host);
		this.addChild(entryView);
				
		// Starting from a null entry shows the cleared state until the owning list assigns a real
		// entry.
		this.setEntry(null);
	}
	
	public void setEntry(RankEntry entry){
		// The highlight is only on when an entry exists and the selector reports that its province
		// can be selected; a null entry is never highlighted.
		this.setEntryHighlighted(entry, entry != null && entryView.canSelect(entry.getProvince()));
	}
	
	public void setEntryHighlighted(RankEntry entry, boolean highlighted){
		if(entry != null){
			// update player
			entryView.updateOption(entry.getProvince(), highlighted);
			// Eliminated provinces get a skull glyph before their points; living ones get no prefix.
			entryView.addRow(entry.getRank() + ".", (entry.getProvince().isAlive()? "": "\u2620 ") + VictoryPoints.formatPoints(entry.getPoints().getTotalPoints()), entry.getPoints().getPercent());
		} else {
			// empty
			entryView.updateOption((Player)null);
			// The empty row has null rank and text and a percentage of 0.
			entryView.addRow(null, null, 0);
		}
	}

}
