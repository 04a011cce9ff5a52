package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Overlay;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.engine.game.board.nation.ResourceModifier;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.rules.Ranking;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.id.ObjectId;

/**
 * Event that changes the source nation's stock of the game's resource type; zero changes produce
 * no event.
 */
public final class ResourceEvent extends Packet {

	/* some factory and serialization methods */
	
	public static ResourceEvent create(Game2 game, Nation source) {
		// resources must be enabled
		if (!game.hasResources()) return null;
		
		// check if should generate
		Overlay overlay = game.getBoard().getOverlay();
		// Chance is in hundredths of a percent, as in the other events.
		if (game.getRandom().nextInt(10000) < overlay.getResourceChance()) {
			int x = overlay.getResourceMin();
		
			// check if valid
			if (!source.isAlive()) {
				// invalid
				source = null;
			} else {
				ResourceModifier level = ResourceModifier.forNation(game, source);
				// dice roll between min and max
				int r = game.getRandom().nextInt(overlay.getResourceMax() - overlay.getResourceMin() + 1);
				int base = level.getMultiplier();
				
				// scale by the multiplier percentage
				x = ((x + r) * base) / 100;
				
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
				int stock = source.getResource(game.getResourceType());
				// Clamps a loss so the stock stops at zero: a stock of 3 and x=-7 gives x=-3.
				if (stock+x < 0) {
					x = -stock;
				}
					
				// check if we have a change
				if (x == 0) {
					// no change
					source = null;
				}
			}
			
			// create the resource packet
			if (source != null) {
				ResourceEvent event = new ResourceEvent();
				event.source = source.getId();
				event.amount = x;
				return event;
			}
		}
		return null;
	}
	
	public static final ObjectCodec SERIALIZER = new ResourceEventSerializer();
	
	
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
		return 911;
	}

	@Override
	protected void onUpdate(Game2 game) {
		// do nothing
	}

	@Override
	protected void onFinish(Game2 game) {
		final Nation source = getSource(game);
		
		// apply amount to resources repository
		source.setResource(game.getResourceType(), source.getResource(game.getResourceType()) + amount);
	}

}
