/*
 * Gives paintMap each player's opinion ledger; null results are tolerated.
 */
package com.brineno.app.map.edit;

import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.diplomacy.Player;

public interface OpinionSource {

	Ledger getOpinions(Player player);
	
}
