/*
 * Holds one participant's state within a World: account links, move timing, money with per-record
 * bonus tables, rates, research inventory, statistics counters and lazily cached scores.
 * Player.create is the way to get a usable instance, because the constructor leaves every map and
 * the inventory unset. Identity rests only on key, which equals and hashCode compare. The cached
 * scores use -1 to mean stale. Each cached getter computes its value through UnitStats on first
 * use and keeps it until the matching clear method resets it, or until applyBonus or
 * applyPercentBonus does.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.core.common.id.model.Identifiable;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.save.Record;
import com.brineno.app.messages.Message;
import com.brineno.app.action.ProvinceTakeover;
import com.brineno.app.map.MapState;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.ai.PlayState;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.GameClock;

public final class Player implements GearHandle, Identifiable {
	
	public final static ExtendedObjectSerializer SERIALIZER = new RecordSerializer();
	
	/**
	 * Only this value decides equality and hash, so two instances with equal keys count as the
	 * same player in maps and in the ownership checks further down.
	 */
	ByteValue key;  //per-player id
	
    UserId account; //current account
    UserId pendingAccount;
    boolean active;
    
    /**
     * setLastMove writes lastMove and lastTurn together; a null lastMove means the player has
     * never moved, which isWithinMoveWindow and hasMovedIn each treat in their own way.
     */
    CalendarTime lastMove;
	long lastTurn;
	
    byte[] extraData;
    
	Province nation;
    String customName;
    
    boolean alive;
    /**
     * Long.MAX_VALUE is the sentinel for no deadline, which is what hasDeadline tests.
     */
    long deadline;
    Player successor;
    
    Province2 capital;
    
	int gold;
	int cash;
	
	OrderedMap unitBonuses;  //the current money bonus per unit
	int baseBonus;
	OrderedMap unitDefenses;  //the current defense boosts per unit
	OrderedMap unitSpeeds;
	OrderedMap unitRanges;  //the current range boosts per unit
	
	boolean ready;

	PercentLevel taxRate;
	PercentLevel scienceRate;
	@Deprecated
	PercentLevel oldTaxRate;
	@Deprecated
	PercentLevel oldScienceRate;
	short fleetCount;
	
	PercentLevel luxuryRate;
	short armyCount;
	
	long lastBuildTurn;
	long lastSpyTurn;
	
	byte morale;
	
	OrderedMap unitCounts; 
	
	BuildingType pendingResearch;
	OrderedObjectSet inventory;	
	
	Notification diplomacy;
	public Diplomacy militaryState;
	Mailbox economy;
	ResearchRules stats;
	VisibilityTracker missions;
	
	int warCount;
	int raidCount;
	long goldEarned;
	long goldSpent;
	long tributeTaken;	
	
	long gainedTotal;
	long lossTotal;
	
	/**
	 * cachedRank and cachedPoints are filled together by refreshCache and reset together by
	 * clearCache; each other cache has its own getter and clear pair.
	 */
	private int cachedRank = -1;
	private int cachedPoints = -1;
	private int cachedTotal = -1;
	private int cachedBonus = -1;
	private int cachedIncome = -1;
	private int cachedCost = -1;
	private int cachedUpkeep = -1;
	private int cachedStrength = -1;
	
	/**
	 * Leaves every field at its default, so the per-record maps and the inventory stay null until
	 * create, or whoever uses this constructor, fills them.
	 */
	Player() {
	}
	
	//constructors
	public static Player create(World world, ByteValue key, Province nation) {		
		Player player = new Player();
		player.key = key;
		
    	//setting stuff
        player.pendingAccount = null;
        player.account = null;
        player.active = true;
 
        player.lastMove = null;
      	player.lastTurn = 0L;
      
        player.extraData = null;
      
        player.nation = nation;
        player.customName = null;
        
        player.alive = true; 
        player.deadline = Long.MAX_VALUE; //never
        player.successor = null;
        
        player.capital = null;

        //resources stuff
        player.gold = 0;
        player.cash = 0;
        
        // initialize my unit bonuses
        player.unitBonuses = new OrderedMap(world.getLastPlayerIndex());
        // Every per-unit map gets one int[1] slot per record after the terrain, keyed by the record
        // itself as the getters look it up, so they can cast and index without a null check.
        for (int ii=0; ii<world.getLastPlayerIndex(); ii++) {
        	player.unitBonuses.put(world.getPlayer(ii), new int[1]);
        	((int[])player.unitBonuses.get(world.getPlayer(ii)))[0] = 0;
        }
        
        player.unitDefenses = new OrderedMap(world.getLastPlayerIndex());
        for (int ii=0; ii<world.getLastPlayerIndex(); ii++) {
        	player.unitDefenses.put(world.getPlayer(ii), new int[1]);
        	((int[])player.unitDefenses.get(world.getPlayer(ii)))[0] = 0;
        }
        
        player.unitSpeeds = new OrderedMap(world.getLastPlayerIndex());
        for (int ii=0; ii<world.getLastPlayerIndex(); ii++) {
        	player.unitSpeeds.put(world.getPlayer(ii), new int[1]);
        	((int[])player.unitSpeeds.get(world.getPlayer(ii)))[0] = 0;
        }
        
        player.unitRanges = new OrderedMap(world.getLastPlayerIndex());
        for (int ii=0; ii<world.getLastPlayerIndex(); ii++) {
        	player.unitRanges.put(world.getPlayer(ii), new int[1]);
        	((int[])player.unitRanges.get(world.getPlayer(ii)))[0] = 0;
        }

        player.setReady(true);
        
        player.setTaxRate(PercentLevel.VAL_050);
    	player.setScienceRate(PercentLevel.VAL_100);
    	player.setOldTaxRate(PercentLevel.VAL_100);
    	player.setOldScienceRate(PercentLevel.VAL_100);

    	// fleetCount and armyCount store the integer value of the 100% level as a short, not the
    	// PercentLevel itself.
    	player.setFleetCount(PercentLevel.VAL_100.getValue());

    	player.setLuxuryRate(PercentLevel.VAL_100);    		

    	player.setArmyCount(PercentLevel.VAL_100.getValue());
    	
        // -1 marks never built or never spied, which canBuild and canSpy accept at once.
        player.lastBuildTurn = -1;
        player.lastSpyTurn = -1;
        
        player.morale = 10;
        
        player.unitCounts = new OrderedMap(world.getLastPlayerIndex());
        // unitCounts has one more slot than the other maps, under the null key, holding the
        // player's overall count for getUnitCount and setUnitCount.
        player.unitCounts.put(null, new int[1]);
        ((int[])player.unitCounts.get(null))[0] = 0;
    	for (int ii=0; ii<world.getLastPlayerIndex(); ii++) {
    		player.unitCounts.put(world.getPlayer(ii), new int[1]);
    		((int[])player.unitCounts.get(world.getPlayer(ii)))[0] = 0; 
    	}
        
        player.setResearch(null);
        
        player.setInventory(new OrderedObjectSet(64));
        
        player.setDiplomacy(null);
        player.setMilitaryState(Diplomacy.create(player));
        player.setEconomy(Mailbox.create());
    	player.setStats(ResearchRules.create());
    	
    	player.setMissions(VisibilityTracker.create(player));
    	
        // Order matters: setNation first reads this.nation to remove its armies from the
        // inventory, so nation must already be set and the inventory already created. Here it
        // removes and then re-adds the same nation's armies, which leaves those armies in the
        // inventory.
        player.setNation(nation); //research set here too

        player.warCount = 0;
        player.raidCount = 0;
        player.goldEarned = 0;
        player.goldSpent = 0;
        player.tributeTaken = 0;
        
        player.gainedTotal = 0L;
        player.lossTotal = 0L;
        
        return player;
    }	
		
	//getter/setter
	@Override
	public ByteValue getKey() {
		return key;
	}

	/** The key of this handle (Source). */
	@Override
	public ByteValue getSource() {
		return getKey();
	}

    /**
     * Counts as having an account only when one is set and AiLevel does not mark it as an AI
     * player.
     */
    public boolean hasAccount() {
    	if (account == null) {
    		return false;
    	}

    	if (AiLevel.isAiPlayer(account)) {
    		return false;
    	}

    	return true;
    }

    @Override
    public UserId getConfig() {
    	return account;
    }
	
    @Override
    public String getName() {
		// The name is the capital's key in hex, so a player with no capital has none here;
		// readable text comes from getDisplayName.
		if (capital != null) {
			return capital.getKey().hex(); 
		} else {
			return null;
		}    	
    }
    
    public void setAccount(UserId account) {
    	this.account = account;
    }
    
    public boolean isActive() {
    	return active;
    }
    
    public void setActive(boolean active) {
    	this.active = active;
    }
	    
    public UserId getPendingAccount() {
        return pendingAccount;
    }
    
    public void setPendingAccount(UserId pendingAccount) {
        this.pendingAccount = pendingAccount;        
    }
    
    /**
     * The window is 3 turns, or 8 when isActive is true. With no recorded move on either side, the
     * player counts as inside it.
     */
    public boolean isWithinMoveWindow(GameClock curTurn, GameClockModel settings, boolean isActive) {
    	long off = 3L;
    	if (isActive) {
    		off = 8L;
    	}
    	
    	if (lastMove != null && curTurn.getLastMove() != null) {
        	// Turn test first: with off 3 and current turn 20, a lastTurn of 17 or later passes.
        	// Failing that, the time test accepts a lastMove up to span*off before the clock's
        	// last move; for example, span 60 and off 8 allow 480 earlier.
        	if (curTurn.getTurn() >= 0 && curTurn.getTurn() <= Long.MAX_VALUE && lastTurn >= curTurn.getTurn() - off) {
        		return true;
        	}
        	return lastMove.getTime() >= curTurn.getLastMove().getTime() - (settings.getSpan()*off);
    	} else {
    		return true; //has never moved
    	}
    }	

    /**
     * True once the player has moved in the given turn (or a later one).
     */
    public boolean hasMovedIn(long turn) {
    	return lastMove != null && lastTurn >= turn;
    }

    public void setLastMove(GameClock curTurn) {
    	// A null clock leaves both fields unchanged, so lastMove and lastTurn always describe the
    	// same move.
    	if (curTurn != null) {
	    	lastMove = (CalendarTime)CalendarTime.SERIALIZER.copy(curTurn.getLastMove());
	    	lastTurn = curTurn.getTurn();
    	}
    }

    public byte[] getExtraData() {
    	return extraData;
    }

    public void setExtraData(byte[] data) {
    	extraData = data;
    }
	    
	public Province getNation() {
		return nation;
	}

	public void setNation(Province nation) {
		int ii;
		
		// this.nation must be non-null here. Each of the old nation's army types is dropped from
		// the inventory, even one gained some other way, before the new nation's armies are added.
		for (ii=0; ii<this.nation.getArmies().length; ii++) {
			removeResearch(this.nation.getArmies()[ii]);
		}
		
		this.nation = nation;
		
		for (ii=0; ii<this.nation.getArmies().length; ii++) {
			addResearch(this.nation.getArmies()[ii]);
		}
	}

	public void setCustomName(String name) {
		customName = name;
	}

	/**
	 * A dead player is never takeable. A living one is takeable unless a ProvinceTakeover among
	 * the world's events resolves to this player; with no event array at all, it is takeable.
	 */
	public boolean isTakeable(World world) {
		if (isAlive()) {
	        Message[] events = world.getEvents();
	        if (events != null) {
		        boolean flag = true;
		        
		        for (int ii=0; flag && ii<events.length; ii++) {
		        	if (events[ii] instanceof ProvinceTakeover) {
		        		ProvinceTakeover pe = (ProvinceTakeover)events[ii];
		        		Player player2 = pe.getProvince(world);
		        		
		        		// Turns false at the first takeover naming this player, which also ends
		        		// the loop.
		        		flag = !equals(player2);
		        	}
		        }
	        
		        return flag;
	        } else {
	        	return true;
	        }
		} else {
			return false;			
		}
	}
	
	@Override
	public PlayState getOptions() {
		if (alive) {
			return PlayState.PLAY;
		} else {
			return PlayState.DEAD;
		}
	}
    
    public boolean isAlive() {
    	return alive;
    }
    
    public void setAlive(boolean value) {
    	this.alive = value;
    }

    public boolean hasDeadline() {
    	return (deadline != Long.MAX_VALUE);
    }
    
    public long getDeadline() {
    	return deadline;
    }
    
    public void setDeadline(long deadline) {
    	this.deadline = deadline;
    }    

    public Player getSuccessor() {
    	return successor;
    }
    
    public void setSuccessor(Player successor) {
    	this.successor = successor;
    }    

    public boolean isCapital(Province2 province) {
    	if (capital == province) {
    		return true;
    	} else if (capital != null) {
    		return capital.equals(province);
    	} else {
    		return false;
    	}
    }
    
    public Province2 getCapital() {
    	return capital;
    }
    
    public void setCapital(Province2 capital) {
    	// Keeps both sides linked: this player is removed from the old capital's units and added
    	// to the new one's. Passing the current capital again does nothing.
    	if (this.capital != capital) {
    		if (this.capital != null) {
    			this.capital.removeUnit(this);
    		}
    		
	        this.capital = capital;
	        
    		if (this.capital != null) {
    			this.capital.addUnit(this);    			
    		}
    	}
    }
    
	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}
	
	public int getCash() {
		return cash;
	}

	public void setCash(int value) {
		// Clamps to ±10,000,000 and books the change into the running totals. For example, cash
		// 500 set to 200 adds 300 to lossTotal, and 0 set to 20,000,000 stores 10,000,000 and adds
		// that much to gainedTotal.
		int cash2 = MathUtil.clamp(value, -10000000, 10000000);
		
		//record total cash earned/spend
		long dif = cash2 - cash;
		if (dif >= 0) {
			gainedTotal += dif;
		} else {
			lossTotal += -dif;
		}
		
		this.cash = cash2;
	}

	/**
	 * Uses the per-record slot only when record is non-null and its isValid() returns false; every
	 * other case, null included, falls back to the overall cash.
	 */
	public int getUnitBonus(Record record) {
		//get unit bonus -> return global cash bonus if not exist
		if (record != null && !record.isValid()) {
			return ((int[])unitBonuses.get(record))[0];
		} else {
			return getCash();
		}
	}
	
	public void setUnitBonus(Record record, int value) {
		// The fallback goes through setCash, so it updates gainedTotal or lossTotal. A write to a
		// per-record slot is clamped the same way but touches no totals.
		if (record != null && !record.isValid()) {
			((int[])unitBonuses.get(record))[0] = MathUtil.clamp(value, -10000000, 10000000);
		} else {
			setCash(value);
		}
	}

	public int getBaseBonus() {
		return baseBonus;
	}
	
	/**
	 * Uses the same record test as getUnitBonus, with baseBonus as the fallback.
	 */
	public int getUnitDefense(Record record) {
		//get unit defense -> return global base defense if not exist
		if (record != null && !record.isValid()) {
			return ((int[])unitDefenses.get(record))[0];
		} else {
			return getBaseBonus();
		}
	}
	
	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
	
	public static boolean hasCompletedTurn(World world) {
		return isTurnComplete(world, false);
	}
	
	/**
	 * Compares the world date's month with its month count. For example, with a count of 5, month
	 * 5 completes when me is false; when me is true it takes month 6.
	 */
	public static boolean isTurnComplete(World world, boolean me) {
		int total = world.getTiles().getDate().getMonthCount();
		int completed = world.getTiles().getDate().getMonth();
		
		if (me) {
			total = total + 1;
		}
		
		return total == completed;
	}
	
	public PercentLevel getTaxRate() {
		return taxRate;
	}
	
	public void setTaxRate(PercentLevel level) {
		taxRate = level;
	}
	
	public PercentLevel getScienceRate() {
		return scienceRate;
	}
	
	public void setScienceRate(PercentLevel level) {
		scienceRate = level;
	}
	
	@Deprecated
	public PercentLevel getOldTaxRate() {
		return oldTaxRate;
	}
	
	@Deprecated
	public void setOldTaxRate(PercentLevel level) {
		oldTaxRate = level;
	}
	
	@Deprecated
	public PercentLevel getOldScienceRate() {
		return oldScienceRate;
	}
	
	@Deprecated
	public void setOldScienceRate(PercentLevel level) {
		oldScienceRate = level;
	}

	public int getFleetCount() {
		return fleetCount;
	}
	
	public void setFleetCount(int trade) {
		// The short cast keeps only the low 16 bits, so 40000 would be stored as -25536.
		this.fleetCount = (short)trade;
	}

	public PercentLevel getLuxuryRate() {
		return luxuryRate;
	}
	
	public void setLuxuryRate(PercentLevel level) {
		luxuryRate = level;
	}
	
	public int getArmyCount() {
		return armyCount;
	}
	
	public void setArmyCount(int count) {
		this.armyCount = (short)count;
	}
	
	public boolean canBuild(World world) {
		// Allows one build per turn: after building in turn 10, building is possible again from
		// turn 11.
		if (lastBuildTurn == -1 || (lastBuildTurn + 1) <= world.getClock().getTurn()) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setLastBuildTurn(long turn) {
		lastBuildTurn = turn;
	}

	public boolean canSpy(World world) {
		// Requires six turns between spy actions: after spying in turn 10, spying is possible
		// again from turn 16.
		if (lastSpyTurn == -1 || (lastSpyTurn + 6) <= world.getClock().getTurn()) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setLastSpyTurn(long turn) {
		lastSpyTurn = turn;
	}
	
	public int getMorale() {
		return morale;
	}
	
	public void setMorale(int value) {
		// Clamping to 0..100 first keeps the value within byte range.
		this.morale = (byte)(MathUtil.clamp(value, 0, 100));
	}

	public int getUnitCount() {
		return getUnitCountFor(null);
	}
	
	public int getUnitCountFor(Record record) {
		// record must be one of the keys create added, or null for the total.
		return ((int[])unitCounts.get(record))[0];
	}
	
	public void setUnitCount(int count) {
		setUnitCountFor(null, count);
	}
	
	public void setUnitCountFor(Record record, int count) {		
		((int[])unitCounts.get(record))[0] = count;
	}
	
	public boolean hasResearch() {
		return (pendingResearch != null);
	}
	
	public BuildingType getResearch() {
		return pendingResearch;
	}
	
	public void setResearch(BuildingType type) {
		pendingResearch = type;
	}
	
	public boolean isInRangeOfAny(World world) {
        int count = 0;
        Player player2;
        boolean isRange = false;
        
        // Checks the world's players in index order and stops at the first one that
        // hasBlockingItem reports for this player.
        while (count<world.getInventCount() && !isRange) {
        	player2 = world.getPlayerAt(count);

        	isRange = hasBlockingItem(world, player2);
        	
        	count++;
        }
        
        return isRange;
	}
	
	public boolean hasBlockingItem(World world, Player player2) {
        MapState tiles = world.getTiles();
        boolean isRange = false;
        
        // Walks the map items from last to first and stops at the first one owned by this player
        // that also has player2 as an owner.
        int count = tiles.getItemCount()-1;
        while (count>=0 && !isRange) {
            com.brineno.app.map.Province item = tiles.getItem(count);

            if (item.isOwner(this) && item.hasOwnerOf(player2)) {
                isRange = true;
            }
        	
            count--;
        }
        return isRange;
	}
	
	/**
	 * Counts the commando (ruler) pieces this player owns; a scenario needs exactly one per player.
	 */
	public int countCommandos(World world) {
		int count = 0;
		for (int i = 0; i < world.getPieceListTotal(); i++) {
			Snapshot snapshot = world.getPieceSnapshot(i);
			if (snapshot.hasOwnership && snapshot.ownership.isCommando() && equals(snapshot.ownership.getOwner())) {
				count++;
			}
		}
		return count;
	}

	public int getCachedIncome(World world) {
		// The value is cached only if it is non-negative; a negative result from UnitStats would
		// be recomputed on every call.
		if (cachedIncome < 0) {
			cachedIncome = UnitStats.countUnits(world, this);
		}
		
		return cachedIncome;
	}
	
	public void clearCachedIncome() {
		cachedIncome = -1;
	}
	
	public int getCachedCost(World world) {
		if (cachedCost < 0) {
			cachedCost = UnitStats.countHidden(world, this);
		}
		
		return cachedCost;
	}
	
	public void clearCachedCost() {
		cachedCost = -1;
	}

	public int getCachedUpkeep(World world) {
		if (cachedUpkeep < 0) {
			cachedUpkeep = UnitStats.sumCapacity(world, this);
		}
		
		return cachedUpkeep;
	}
	
	public void clearCachedUpkeep() {
		cachedUpkeep = -1;
	}
	
	public int getCachedStrength(World world) {
		if (cachedStrength < 0) {
			cachedStrength = UnitStats.countUnassigned(world, this);
		}
		
		return cachedStrength;
	}
	
	public void clearCachedStrength() {
		cachedStrength = -1;
	}
	
	public int getWarCount() {
		return warCount;
	}

	public void incrementWarCount() {
		warCount++;
	}

	public int getRaidCount() {
		return raidCount;
	}

	public void incrementRaidCount() {
		raidCount++;
	}

	public long getGoldEarned() {
		return goldEarned;
	}

	public void addGoldEarned(long value) {
		goldEarned += value;
	}

	public long getGoldSpent() {
		return goldSpent;
	}

	public void addGoldSpent(long value) {
		goldSpent += value;
	}

	public long getTributeTaken() {
		return tributeTaken;
	}

	public void setTributeTaken(long tribute) {
		tributeTaken = tribute;
	}
	
	public long getGainedTotal() {
		return gainedTotal;
	}

	public long getLossTotal() {
		return lossTotal;
	}

	public void resetTotals() {
		gainedTotal = 0;
		lossTotal = 0;
	}

	public boolean hasResearched(BuildingType type) {
		return inventory.contains(type);
	}
	
	public boolean canResearch(World world, BuildingType type) {
		if (type.isAvailable()) {
			//not yet researched and all requirements met
			return !hasResearched(type) && hasAllResearched(type.getRequirements());
		} else {
			return false;
		}
	}
	
	public boolean hasAllResearched(BuildingType[] inventory) {
		boolean flag = true;
		int count = 0;
		while (flag && count<inventory.length) {
			if (!hasResearched(inventory[count])) {
				flag = false;
			}
			
			count++;
		}
		
		return flag;
	}
	
	public int getInventorySize() {
		return inventory.size();
	}

	public void addResearch(BuildingType type) {
		if (!hasResearched(type)) {
			inventory.add(type);
		}		
	}
	
	public void removeResearch(BuildingType type) {
		if (hasResearched(type)) {
			inventory.remove(type);
		}
	}
	
	public void clearInventory() {
		inventory.clear();
	}
	
	private void setInventory(OrderedObjectSet set) {
		inventory = set;
	}
	
	public Notification getDiplomacy() {
		return diplomacy;
	}

	public void setDiplomacy(Notification table) {
		this.diplomacy = table;
	}

	private void setMilitaryState(Diplomacy diplomacy) {
		militaryState = diplomacy;
	}
	
	public Mailbox getEconomy() {
		return economy;
	}

	private void setEconomy(Mailbox rules) {
		this.economy = rules;
	}
	
	public ResearchRules getStats() {
		return stats;
	}

	private void setStats(ResearchRules record) {
		this.stats = record;
	}
	
	public VisibilityTracker getMissions() {
		return missions;
	}

	private void setMissions(VisibilityTracker missions) {
		this.missions = missions;
	}

	public int getCachedPoints(World world) {
		refreshCache(world);
		return cachedPoints;
	}
	
	public int getCachedRank(World world) {
		refreshCache(world);
		return cachedRank;
	}
	
	private void refreshCache(World world) {
		// Recomputes rank and points together whenever either is stale, so the two always come
		// from the same pass.
		if (cachedRank < 0 || cachedPoints < 0) {
			cachedRank = UnitStats.averageStrength(world, this);
			cachedPoints = UnitStats.minStrength(world, this);		
		}
	}
	
	public void addBonus(World world, int count) {
		applyBonus(world, count, null);
	}

	public void applyBonus(World world, int count, ObjectList keys) {
		// Does nothing when count is zero or happiness is disabled. keys limits the loyalty change
		// to the listed pieces; null means every piece. In both cases only pieces owned by this
		// player that have civilization data are changed.
		if (count != 0 && world.getSettings().isHappinessEnabled()) {
			if (keys != null) {
				for (int ii=0; ii<keys.size(); ii++) {
					Snapshot snapshot = world.getPieceListByKey((ByteValue)keys.get(ii));
					
					if (snapshot != null && snapshot.hasOwnership && snapshot.hasCivilization && 
							equals(snapshot.ownership.getOwner())) 
					{ 	
						snapshot.province.setLoyalty(snapshot.province.getLoyalty() + count);
					}
				}				
			} else {
				for (int ii=0; ii<world.getPieceListTotal(); ii++) {
					Snapshot snapshot = world.getPieceSnapshot(ii);
					
					if (snapshot != null && snapshot.hasOwnership && snapshot.hasCivilization &&
							equals(snapshot.ownership.getOwner())) 
					{ 	
						snapshot.province.setLoyalty(snapshot.province.getLoyalty() + count);
					}
				}		
			}
			
			// Resets only rank and points; the other cached values stay as they were.
			clearCache();
		}
	}
	
	public void clearCache() {
		cachedRank = -1;
		cachedPoints = -1;		
	}
		
	public int getCachedTotal(World world) {
		if (cachedTotal < 0) {
			cachedTotal = UnitStats.countMatching(world, this);
		}
		
		return cachedTotal;
	}
	
	public void clearCachedTotal() {
		cachedTotal = -1;
	}
	
	public int getCachedBonus(World world) {
		if (cachedBonus < 0) {
			cachedBonus = UnitStats.sumCount(world, this);
		}
		
		return cachedBonus;
	}
	
	public void applyPercentBonus(World world, int percents, ObjectList keys) {
		if (percents != 0) {
			if (keys != null) {
				for (int ii=0; ii<keys.size(); ii++) {
					Snapshot snapshot = world.getPieceListByKey((ByteValue)keys.get(ii));
					
					if (snapshot != null && snapshot.hasOwnership && snapshot.hasCivilization && 
							equals(snapshot.ownership.getOwner())) 
					{ 	
						// The product is taken in long so a large population cannot overflow. For
						// example, population 250 at 10 percent gains 25. Any result at or below
						// zero, including one from negative percents, becomes 1, so each matching
						// province grows by at least one.
						int bonus = (int)((long)snapshot.province.getPopulation() * percents/100);
						if (bonus <= 0) bonus = 1;
						snapshot.province.setPopulation(null, snapshot.province.getPopulation() + bonus);
					}
				}	
			} else {
				for (int ii=0; ii<world.getPieceListTotal(); ii++) {
					Snapshot snapshot = world.getPieceSnapshot(ii);
					
					if (snapshot != null && snapshot.hasOwnership && snapshot.hasCivilization &&
							equals(snapshot.ownership.getOwner()))
					{ 	
						int bonus = (int)((long)snapshot.province.getPopulation() * percents/100);
						if (bonus <= 0) bonus = 1;
						snapshot.province.setPopulation(null, snapshot.province.getPopulation() + bonus);
					}
				}		
			}
			
			// Population changed, so both this player's cached bonus and the tile cache are marked
			// stale.
			clearCachedBonus();
			world.getTiles().invalidateCachedA();
		}
	}
	
	public void clearCachedBonus() {
		cachedBonus = -1;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Equality follows hashCode in resting on key alone; other fields are ignored.
		if (o == this) {
			return true;
		} else if (o instanceof Player) {
			Player p2 = (Player)o;
			return key.equals(p2.key);
		} else {
			return false;
		}
	}
	
    public String describe(GameSession session) {
    	// Starts from the translated nation name and adds "(AI)" for an AI account or the
    	// account's localized alias otherwise. There is no suffix when there is no account or the
    	// session finds none.
    	String s = Messages.translate(getNation().getName());

    	if (getConfig() != null) {
    		Account acc = session.getAvatar(getConfig());
        	if (acc != null && 
        			AiLevel.isAiPlayer(acc.getUserRef())) 
        	{			    			
    			s += " (" + Messages.translate("AI[i18n]: AI") + ")";
    		} else if (acc != null) {
    			s += " (" + acc.getLocalizedAlias() + ")";
    		}			    		
    	}
    	
    	return s;
    }
    
    public String getDisplayName(Locale loc) {
    	// A custom name, when set, replaces the nation's localized name.
    	if (customName != null) {
    		return customName;
    	} else {
    		return nation.getLocalizedName(loc);
    	}
    }
    
    @Override
    public String toString() {
    	return getDisplayName(Locale.getDefault());
    }
    
    @Override
    public Object getKeyObject() {
    	return getKey();
    }
}
