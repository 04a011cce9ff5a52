/*
 * Shows one player through ItemSelector with a relation text, colour and detail line. A null
 * nation clears the item and adds an empty row.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.ItemSelector;

public class DiplomacyRow extends ItemSelector
{
	public DiplomacyRow(GameSession game, DiplomacyRowOwner owner)
	{
		super(game,owner);
		
		// Starts blank until DiplomacyPanel2 assigns a player.
		setNation(null, null, -1, null);
	}
	
	public void setNation(Player nation, String relationString, int color, String detailString)
	{				
		if (nation!=null)
		{
			updateItem(nation);
			addRow(relationString, detailString, color);
		}
		else
		{
			updateItem(null);
			addRow(null, null);
		}
	}

}
