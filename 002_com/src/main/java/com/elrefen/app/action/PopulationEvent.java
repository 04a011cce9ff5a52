package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Overlay;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.ResearchBudget;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.rules.Ranking;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.id.ObjectId;

/**
 * Event that changes the source nation's morale by a computed amount; zero changes produce no
 * event.
 */
public final class PopulationEvent extends Packet {

	/* some factory and serialization methods */
	
	public static PopulationEvent create(Game2 game, Nation source) {
		// check if should generate
		Overlay overlay = game.getBoard().getOverlay();
		if (game.getRandom().nextInt(10000) < overlay.getPopulationChance()) {
			int x = overlay.getPopulationMin();
		
			// check if valid
			if (!source.isAlive()) {
				// invalid
				source = null;
			} else {
				ResearchBudget research = ResearchBudget.forNation(game, source);
				// dice roll between min and max
				int r = game.getRandom().nextInt(overlay.getPopulationMax() - overlay.getPopulationMin() + 1);
				int base = research.getBase();
				int bonus = research.getBonus();
				
				// scale by base and bonus percentage
				x = ((x + r) * (base + bonus)) / 100;
				
				// adjust by the ranking percentage for positive and negative
				if (game.getSettings().hasRanking()) {
					Ranking economy = Ranking.create(game.getRankingSource());
					int percent = economy.percentOf(source);
					if (x >= 0) {
						// increase by the factor on the base stock
						x = x + (x * percent / 100);
					} else {
						// decrease by less as country is better ranked
						x = x * (100 - percent) / 100;
					}
				}
				
				// check for stock cannot go below zero
				int happiness = source.getMorale();
				// Clamps a loss so morale stops at zero: morale 5 and x=-8 gives x=-5.
				if (happiness+x < 0) {
					x = -happiness;
				}
					
				// check if we have a change
				if (x == 0) {
					// no change
					source = null;
				}
			}
			
			// create the population packet
			if (source != null) {
				PopulationEvent event = new PopulationEvent();
				event.source = source.getId();
				event.amount = x;
				return event;
			}
		}
		return null;
	}
	
	public static final ObjectCodec SERIALIZER = new PopulationEventSerializer();
	
	
	/* attributes */
	
	ObjectId source;
	int amount;
	
	/* getters/setters */

	public Nation getSource(Game2 game) { return game.getNation(source); }

	public int getAmount() { return amount; }
	
	/* packet business logic */

	@Override
	protected int getType() {
		// Packet type id; it must differ from the ids of the sibling events.
		return 910;
	}

	@Override
	protected void onUpdate(Game2 game) {
		// do nothing
	}

	@Override
	protected void onFinish(Game2 game) {
		final Nation source = getSource(game);
		
		// apply amount to morale
		source.setMorale(source.getMorale() + amount);
	}

}
