/*
 * A request from a nation to sell part of its resource holding back to a province's market. create
 * accepts it only for the owning player with a positive amount no larger than both the holding and
 * the market's sell limit. onUpdate then calls apply, which lowers the holding, pays the price and
 * returns the amount to the market stock.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.economy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.id.EntityId;

public final class ResourceWithdrawal extends Packet {

    /** The serializer for this class. */
    public static final ObjectCodec codec = new ResourceWithdrawalSerializer();
    
    //--------------//
    
	EntityId ownerRef;
	EntityId townRef;
	int amount;
    
	//--------------//
	
	ResourceWithdrawal() {
	}
	
    public static ResourceWithdrawal create(Nation player, Game2 game, PathFinder pathFinder,
    		Nation owner, Province town, int value1) {
    	// player must be owner
    	if (!player.equals(owner)) {
    		return null;
    	}
    	
    	// player's resource sufficient?
    	if (player.getAmount(town) < value1) {
    		return null;
    	}
    	
    	// amount positive?
    	if (value1 <= 0) {
    		return null;
    	}
    	
    	// not more than the allowed maximum
    	if (value1 > game.getEconomy().getMarket().getLimit(town, player, false)) {
    		return null;
    	}
    	
    	//--------------//
    	
    	ResourceWithdrawal withdrawal = new ResourceWithdrawal();
    	
    	withdrawal.ownerRef = owner.getId();
    	withdrawal.townRef = town.getId();
    	withdrawal.amount = value1;
    	
        return withdrawal;
    }
	    
    //--------------//
    
    @Override
    protected final int getType() {
        return 516;
    }
    
    public Nation getOwner(Game2 game) {
    	return game.getNation(ownerRef);
    }

    public Province getTown(Game2 game) {
    	return game.getProvince(townRef);
    }
    
    public int getAmount() {
    	return amount;
    }
    
    //--------------//
    
    public static void apply(Game2 game, Nation owner, Province town, int amount) {
    	// owner
    	owner.setAmount(town, owner.getAmount(town) - amount);
    	// The price is looked up with the flag false, the opposite of a deposit, and only after
    	// the holding has already been reduced. Example: selling 5 of 12 units at a price of 30
    	// leaves 7 units and adds 30 to money.
    	int cost = game.getEconomy().getMarket().getPrice(town, false, amount);
    	owner.setMoney(owner.getMoney() + cost);

    	// market stock
    	game.getEconomy().getMarket().changeStock(town, owner, amount);
    }
    
    @Override
    protected void onUpdate(Game2 game) {
    	apply(game, getOwner(game), getTown(game), getAmount());
    }

    @Override
    protected void onFinish(Game2 game) {
    }
    
}
