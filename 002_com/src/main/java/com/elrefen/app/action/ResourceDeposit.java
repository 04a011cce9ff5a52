/*
 * A request from a nation to buy a resource at a province's market. create accepts it only for the
 * owning player, a positive amount within the market limit and enough money for the price.
 * onUpdate then calls apply, which charges the price, adds the amount to the owner's holdings and
 * removes it from the market stock.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.economy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.id.EntityId;

public final class ResourceDeposit extends Packet {

    /** The serializer for this class. */
    public static final AbstractSerializer codec = new ResourceDepositSerializer();
    
    //--------------//
    
	EntityId ownerRef;
	EntityId townRef;
	int amount;
    
	//--------------//
	
	ResourceDeposit() {
	}
	
    public static ResourceDeposit create(Nation player, Game2 game, PathFinder pathFinder,
    		Nation owner, Province town, int value1) {
    	// player must be owner
    	if (!player.equals(owner)) {
    		return null;
    	}
    	
    	// enough money for the price?
    	if (player.getMoney() < game.getEconomy().getMarket().getPrice(town, true, value1)) {
    		return null;
    	}
    	
    	// amount positive?
    	if (value1 <= 0) {
    		return null;
    	}
    	
    	// not more than the allowed maximum
    	if (value1 > game.getEconomy().getMarket().getLimit(town, player, true)) {
    		return null;
    	}
    	
    	//--------------//
    	
    	ResourceDeposit deposit = new ResourceDeposit();
    	
    	deposit.ownerRef = owner.getId();
    	deposit.townRef = town.getId();
    	deposit.amount = value1;
    	
        return deposit;
    }
	    
    //--------------//
    
    @Override
    protected final int getType() {
        return 515;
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
    	// The price is recomputed at apply time, so it matches the check in create only if the
    	// market has not changed in between. Example: with a price of 40 for 5 units and money
    	// 100, the owner ends with money 60, holdings raised by 5 and market stock lowered by 5.
    	int cost = game.getEconomy().getMarket().getPrice(town, true, amount);

    	// owner
    	owner.setMoney(owner.getMoney() - cost);
    	owner.setAmount(town, owner.getAmount(town) + amount);

    	// market stock
    	game.getEconomy().getMarket().changeStock(town, owner, -amount);
    }
    
    @Override
    protected void onUpdate(Game2 game) {
    	apply(game, getOwner(game), getTown(game), getAmount());
    }

    @Override
    protected void onFinish(Game2 game) {
    }
    
}
