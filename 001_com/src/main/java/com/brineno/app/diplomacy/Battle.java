/*
 * Holds the result of one battle as plain data: the source and target records with their army
 * counts, the attacking and defending building types, the player, a snapshot, a province, and the
 * losses and round count. An instance is built either by create, which sets every field, or by the
 * package-private constructor that BattleSerializer uses before filling the fields from a stream.
 * The fields are package-private so the serializer can read and assign them directly.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.save.Record;

public final class Battle {

    public static final com.elvovex.lib.loader.ObjectSerializer SERIALIZER = new BattleSerializer();

    Record from;
    int fromArmies;
    Record to;
    int toArmies;
    BuildingType attacker;
    BuildingType defender;
    Player player;
    com.brineno.app.state.Snapshot kingdom;
    com.brineno.app.map.Province turn;
    int attackerLosses;
    int defenderLosses;
    int rounds;

    /**
     * Leaves every field at its default (null or 0) until the caller or the serializer fills it.
     */
    Battle() {
    }
    
    /**
     * Copies each argument into the new instance without checks, so null references and any int
     * values, negative ones included, are stored as given. BattleSerializer later writes each null
     * reference as a null key.
     */
    public static Battle create(Record from, int fromArmies, Record to, int toArmies, BuildingType attacker, BuildingType defender, Player player, com.brineno.app.state.Snapshot kingdom, com.brineno.app.map.Province turn, int attackerLosses, int defenderLosses, int rounds) {
    	Battle battle = new Battle();
        battle.from = from;
        battle.fromArmies = fromArmies;
        battle.to = to;
        battle.toArmies = toArmies;
        battle.attacker = attacker;
        battle.defender = defender;
        battle.player = player;
        battle.kingdom = kingdom;
        battle.turn = turn;
        battle.attackerLosses = attackerLosses;
        battle.defenderLosses = defenderLosses;
        battle.rounds = rounds;
        return battle;
    }

	public Record getFrom() {
		return from;
	}

	public int getFromArmies() {
		return fromArmies;
	}

	public Record getTo() {
		return to;
	}

	public int getToArmies() {
		return toArmies;
	}

	public BuildingType getAttacker() {
		return attacker;
	}

	public BuildingType getDefender() {
		return defender;
	}

	public Player getPlayer() {
		return player;
	}

	public com.brineno.app.map.Province getTurn() {
		return turn;
	}
	
	public int getAttackerLosses() {
		return attackerLosses;
	}
	
	public int getDefenderLosses() {
		return defenderLosses;
	}
	
	public int getRounds() {
		return rounds;
	}
    
}
