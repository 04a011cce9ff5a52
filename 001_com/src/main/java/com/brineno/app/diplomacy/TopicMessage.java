/*
 * Holds one diplomatic proposal of an ActionKind from owner to target, with a Battle value,
 * target2, that supplies records and army counts, a third player and a province. isAllowed tests
 * whether the proposal can still take effect against current unit bonuses, stances and province
 * ownership. apply then either carries it out or, when it is refused or a player is dead, credits
 * the source's armies back. Each stance change is written on both players' militaryState.
 * TopicMessageCodec stores topic, status and target2, while MessageCodec stores the Structure
 * fields.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.map.Province;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.save.Record;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class TopicMessage extends Structure {

    /**
     * Serializer for the fields this subclass adds; MessageCodec calls it after writing type id 2.
     */
    public static final ObjectSerializer codec = new TopicMessageCodec();
    
    // instance

    ActionKind topic;
    /**
     * Set to REQUEST by create; it changes only through setStatus or when TopicMessageCodec
     * assigns it on load.
     */
    RequestStatus status;
    /**
     * isAllowed and apply call methods on it without a null check, so both need a non-null
     * target2.
     */
    Battle target2;

    /**
     * Empty instance for TopicMessageCodec to fill; the Structure fields stay null or 0 until
     * MessageCodec reads them.
     */
    TopicMessage() {
        super(null, null, 0, null, null);
    }

    private TopicMessage(ByteValue key, ByteValue linkedKey, long turn, Player owner, Player target) {
        super(key, linkedKey, turn, owner, target);
    }
    
    /**
     * Factory for new proposals: status always starts as REQUEST, and topic and target2 are stored
     * as given without checks.
     */
    static TopicMessage create(ByteValue key, ByteValue linkedKey, long turn, Player owner, Player target, ActionKind topic, Battle target2) {
        TopicMessage m = new TopicMessage(key, linkedKey, turn, owner, target);
        m.topic = topic;
        m.status = RequestStatus.REQUEST;
        m.target2 = target2;
        return m;
    }
    
    // status
    
    public boolean isAllowed(World world, Player attacker) {
        // Returns true when the proposal could take effect now. First comes the army check on
        // target2's to side: a count of 0 skips it, a negative count fails, and otherwise target
        // must hold at least that bonus at the to record, so 5 armies against a bonus of 3 returns
        // false. The topic then decides, and any topic without a case throws.
        Player source = getOwner();
        Player target = getTarget();
        Record from = getTarget2().getTo();
        int fromArmies = getTarget2().getToArmies();
        Player player = target2.getPlayer();
        Province city = target2.getTurn();
        
        // make sure we have enough units
        if (fromArmies != 0 && (target.getUnitBonus(from) < fromArmies || fromArmies < 0)) return false;
        
        // Stance topics pass only when source does not already hold that stance toward target;
        // PEACE while already AT_PEACE returns false. The stance is read from source's side only.
        switch (topic) {
        case ALLIANCE:
            return (source.militaryState.getRelation(target) != Stance.ALLIANCE);
        case PEACE:
            return (source.militaryState.getRelation(target) != Stance.AT_PEACE);
        case SUBMIT_DEMAND:
            return (source.militaryState.getRelation(target) != Stance.PROTECTORATE);
        case SUBMIT_OFFER:
            return (source.militaryState.getRelation(target) != Stance.PROTECTOR);
            
        // The cease-fire topics and the support and trade topics below pass as soon as the army
        // check has passed.
        case CEASE_FIRE_2:
        case CEASE_FIRE_3:
        case CEASE_FIRE_4:
        case CEASE_FIRE_5:
        case CEASE_FIRE_6:
        case CEASE_FIRE_7:
            return true;
            
        case SUPPORT_OFFER:
            return true;
        case SUPPORT_QUERY:
            return true;
            
        case TRADE_CALL:
            return true;
        case TRADE_SELL:
            return true;
            
        // apply moves city from target to source for PLACE_CALL, so here target must own it and
        // hasEnemyForces(target) must be false.
        case PLACE_CALL:
            // check if the player owns the city and if valid blockades are in place
            if (city.getOwner() == null || !city.getOwner().equals(target)) {
                return false;
            } else {
                if (city.hasEnemyForces(target)) {
                    // valid blockade was set up
                    return false;
                } else {
                    // owned and no blockade was set up
                    return true;
                }
            }
        // PLACE_SELL moves city from source to target, so source must own it; no forces check is
        // made for this direction.
        case PLACE_SELL:
            // check if player owns the city
            if (city.getOwner() == null || !city.getOwner().equals(source)) {
                return false;
            } else {
                return true;
            }
            
        // Allowed when target's stance toward the third player is cancelable, in which case apply
        // sets a cease fire, or NEUTRAL, in which case apply declares war; any other stance, or a
        // null player, fails.
        case JOIN_WAR: {
            // target must be able to end its treaty with or go to war with the third player
            if (player != null) {
                Stance stance = target.militaryState.getRelation(player);
                if (stance.isCancelable()) {
                    return true;
                } else if (stance == Stance.NEUTRAL) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // no third player
                return false;
            }
        }
        
        // Reached only by kinds not listed above, so a new ActionKind constant needs a case here
        // and in apply.
        default:
            throw new RuntimeBootException("Topic not implemented: " + topic);
        }
    }

    /**
     * Carries out the proposal only if allowed is true, owner and target exist and are alive, and
     * the third player, if there is one, is alive; otherwise allowed is forced false. A refused
     * message only credits fromArmies back to source at the from record. An accepted one moves
     * armies: with fromArmies 3 and toArmies 2, target gains 3 at from, target loses 2 at to and
     * source gains 2 at to. Battle values are then added as bonuses and the topic's stance effect
     * follows.
     */
    public void apply(World world, boolean allowed) {
        Player source = getOwner();
        Player target = getTarget();
        Record from = getTarget2().getFrom();
        int fromArmies = getTarget2().getFromArmies();
        Record to = getTarget2().getTo();
        int toArmies = getTarget2().getToArmies();
        Player player = target2.getPlayer();
        Province city = target2.getTurn();
        
        // check for source and target player alive
        if (source == null || !source.isAlive() || target == null || !target.isAlive()) {
            // message invalid -> return units (normal rule)
            allowed = false;
        }
        // A dead third player voids the message even when owner and target are fine; a null third
        // player does not.
        if (player != null && !player.isAlive()) {
            allowed = false; // message invalid
        }
        
        // handle declined topics
        if (!allowed) {
            // message was not accepted -> return units
            if (source != null) {
                // source can be null on this path, since a null source forces it; in that case
                // nothing is credited.
                source.setUnitBonus(from, source.getUnitBonus(from) + fromArmies);
            }
        } else {
            // implement accepted topics
            
            // exchange units
            {
                // gift target units
                target.setUnitBonus(from, target.getUnitBonus(from) + fromArmies);
                
                // take target units
                target.setUnitBonus(to, target.getUnitBonus(to) - toArmies);
                
                // gift source units
                source.setUnitBonus(to, source.getUnitBonus(to) + toArmies);
            }
            
            // Captured once, after the unit exchange and before any stance is written, so the
            // ALLIANCE, PEACE and SUBMIT guards compare against the stance as it was before this
            // call.
            Stance previousStance = source.militaryState.getRelation(target);
            
            // military points for this battle
            source.addBonus(world, getTarget2().getAttackerLosses());
            // Each side gets its own battle value: source has just received the attacker losses,
            // target gets the defender losses, and the third player, if present, the rounds.
            target.addBonus(world, getTarget2().getDefenderLosses());
            if (player != null) {
                player.addBonus(world, getTarget2().getRounds());
            }
    
            // A null topic skips the switch, so the unit and bonus changes above still happen but
            // no stance changes.
            ActionKind kind = getTopic();
            if (kind != null) {
                switch (kind) {
                case ALLIANCE:
                    // Skipped when the stance already holds, so applying an alliance again does
                    // not reset either side's bonus to 0.
                    if (previousStance != Stance.ALLIANCE) {
                        source.militaryState.setRelation(target, Stance.ALLIANCE, false);
                        source.militaryState.setBonus(target, 0);
                        target.militaryState.setRelation(source, Stance.ALLIANCE, true);
                        target.militaryState.setBonus(source, 0);
                    }
                    break;
                case PEACE:
                    if (previousStance != Stance.AT_PEACE) {
                        source.militaryState.setRelation(target, Stance.AT_PEACE, false);
                        source.militaryState.setBonus(target, 0);
                        target.militaryState.setRelation(source, Stance.AT_PEACE, true);
                        target.militaryState.setBonus(source, 0);
                    }
                    break;
                // target submits to source: source records target as PROTECTORATE and target
                // records source as PROTECTOR.
                case SUBMIT_DEMAND:
                    if (previousStance != Stance.PROTECTORATE) {
                        
                        // the former protector of target goes to war with target
                        Player protector = target.militaryState.getProtector();
                        // protector is read before the new stances are written, so this acts on
                        // target's protector from before the submission; if there is none, no war
                        // starts.
                        if (protector != null) {
                            target.militaryState.setRelation(protector, Stance.AT_WAR, false);
                            target.militaryState.setBonus(protector, 0);
                            protector.militaryState.setRelation(target, Stance.AT_WAR, true);
                            protector.militaryState.setBonus(target, 0);
                        }

                        // make submit effect
                        source.militaryState.setRelation(target, Stance.PROTECTORATE, false);
                        source.militaryState.setBonus(target, 0);
                        target.militaryState.setRelation(source, Stance.PROTECTOR, true);
                        target.militaryState.setBonus(source, 0);

                        // ending wars depends on the setting
                        if (world.getSettings().isSubmissionEndsWars()) {
                            // With the setting on, the new protectorate's wars with players that
                            // share its protector end. If target is AT_WAR with C and C's
                            // protector is source, both sides become NEUTRAL with bonus 0. source
                            // itself is never matched, because target's stance toward it is now
                            // PROTECTOR, not AT_WAR.
                            Player protector2 = source;
                            Player protectorate = target;
                            
                            // end wars with other players under the same protector
                            for (int i = 0; i < world.count(); i++) {
                                Player p = world.getPlayerAt(i);
                                if (!protectorate.equals(p)) {
                                    if (protectorate.militaryState.getRelation(p) == Stance.AT_WAR) {
                                        // check if the player is protected by our protector
                                        if (protector2.equals(p.militaryState.getProtector())) {
                                            // end war (no penalty)
                                            protectorate.militaryState.setRelation(p, Stance.NEUTRAL, false);
                                            protectorate.militaryState.setBonus(p, 0);
                                            p.militaryState.setRelation(protectorate, Stance.NEUTRAL, false);
                                            p.militaryState.setBonus(protectorate, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case SUBMIT_OFFER:
                    // Mirror of SUBMIT_DEMAND with the roles swapped: source submits to target,
                    // source's former protector goes to war with source, and target acts as
                    // protector2 when wars are ended.
                    if (previousStance != Stance.PROTECTOR) {
                        
                        // the former protector of source goes to war with source
                        Player protector = source.militaryState.getProtector();
                        if (protector != null) {
                            source.militaryState.setRelation(protector, Stance.AT_WAR, false);
                            source.militaryState.setBonus(protector, 0);
                            protector.militaryState.setRelation(source, Stance.AT_WAR, true);
                            protector.militaryState.setBonus(source, 0);
                        }

                        // make submit effect
                        source.militaryState.setRelation(target, Stance.PROTECTOR, false);
                        source.militaryState.setBonus(target, 0);
                        target.militaryState.setRelation(source, Stance.PROTECTORATE, true);
                        target.militaryState.setBonus(source, 0);

                        // ending wars depends on the setting
                        if (world.getSettings().isSubmissionEndsWars()) {
                            Player protector2 = target;
                            Player protectorate = source;
                            
                            // end wars with other players under the same protector
                            for (int i = 0; i < world.count(); i++) {
                                Player p = world.getPlayerAt(i);
                                if (!protectorate.equals(p)) {
                                    if (protectorate.militaryState.getRelation(p) == Stance.AT_WAR) {
                                        // check if the player is protected by our protector
                                        if (protector2.equals(p.militaryState.getProtector())) {
                                            // end war (no penalty)
                                            protectorate.militaryState.setRelation(p, Stance.NEUTRAL, false);
                                            protectorate.militaryState.setBonus(p, 0);
                                            p.militaryState.setRelation(protectorate, Stance.NEUTRAL, false);
                                            p.militaryState.setBonus(protectorate, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                
                // Cease fires are set whatever the previous stance was, and the bonus on both
                // sides is minus the number in the topic name, so CEASE_FIRE_4 gives -4 to each.
                case CEASE_FIRE_2:
                    source.militaryState.setRelation(target, Stance.CEASE_FIRE, false);
                    source.militaryState.setBonus(target, -2);
                    target.militaryState.setRelation(source, Stance.CEASE_FIRE, true);
                    target.militaryState.setBonus(source, -2);
                    break;
                case CEASE_FIRE_3:
                    source.militaryState.setRelation(target, Stance.CEASE_FIRE, false);
                    source.militaryState.setBonus(target, -3);
                    target.militaryState.setRelation(source, Stance.CEASE_FIRE, true);
                    target.militaryState.setBonus(source, -3);
                    break;
                case CEASE_FIRE_4:
                    source.militaryState.setRelation(target, Stance.CEASE_FIRE, false);
                    source.militaryState.setBonus(target, -4);
                    target.militaryState.setRelation(source, Stance.CEASE_FIRE, true);
                    target.militaryState.setBonus(source, -4);
                    break;
                case CEASE_FIRE_5:
                    source.militaryState.setRelation(target, Stance.CEASE_FIRE, false);
                    source.militaryState.setBonus(target, -5);
                    target.militaryState.setRelation(source, Stance.CEASE_FIRE, true);
                    target.militaryState.setBonus(source, -5);
                    break;
                case CEASE_FIRE_6:
                    source.militaryState.setRelation(target, Stance.CEASE_FIRE, false);
                    source.militaryState.setBonus(target, -6);
                    target.militaryState.setRelation(source, Stance.CEASE_FIRE, true);
                    target.militaryState.setBonus(source, -6);
                    break;
                case CEASE_FIRE_7:
                    source.militaryState.setRelation(target, Stance.CEASE_FIRE, false);
                    source.militaryState.setBonus(target, -7);
                    target.militaryState.setRelation(source, Stance.CEASE_FIRE, true);
                    target.militaryState.setBonus(source, -7);
                    break;
                    
                // Support and trade topics change no stance; only the unit exchange and bonuses
                // above apply to them.
                case SUPPORT_OFFER:
                    break;
                case SUPPORT_QUERY:
                    break;
                    
                case TRADE_CALL:
                    break;
                case TRADE_SELL:
                    break;
                    
                // PLACE_CALL gives city to source; isAllowed required target to own it, but
                // ownership is not checked again here.
                case PLACE_CALL:
                    // optionally release the pieces in the city first
                    if (world.getSettings().isReleasePiecesEnabled()) {
                        // Pieces are removed from the last index down; the loop ends only if
                        // world.removePiece takes each piece out of city and lowers getPieceCount.
                        while (city.getPieceCount() > 0) {
                            world.removePiece(city.getPiece(city.getPieceCount() - 1));
                        }
                    }
                    // The owner is set after the optional release, and a civ piece, if present, is
                    // then handed to the same player.
                    city.setOwner(source);
                    if (city.hasCivPiece()) city.getCivPiece().ownership.setOwner(source); // the town goes with its province
                    break;
                case PLACE_SELL:
                    // optionally release the pieces in the city first
                    if (world.getSettings().isReleasePiecesEnabled()) {
                        while (city.getPieceCount() > 0) {
                            world.removePiece(city.getPiece(city.getPieceCount() - 1));
                        }
                    }
                    // PLACE_SELL hands city to target, the reverse of PLACE_CALL, with the same
                    // release and civ piece steps.
                    city.setOwner(target);
                    if (city.hasCivPiece()) city.getCivPiece().ownership.setOwner(target); // the town goes with its province
                    break;
                    
                // Repeats isAllowed's stance test at apply time; a stance that is neither
                // cancelable nor NEUTRAL, or a null player, changes nothing.
                case JOIN_WAR: {
                    if (player != null) {
                        // check target against the third player
                        Stance stance = target.militaryState.getRelation(player);
                        // penalty is the current stance's cancel penalty negated, so a cancel
                        // penalty of 3 sets the bonus to -3 on both sides of the new cease fire.
                        if (stance.isCancelable()) {
                            // check cancel penalty
                            int penalty = - (target.militaryState.getRelation(player).getCancelPenalty());
                            
                            // set cease fire
                            target.militaryState.setRelation(player, Stance.CEASE_FIRE, false);
                            target.militaryState.setBonus(player, penalty);
                            player.militaryState.setRelation(target, Stance.CEASE_FIRE, true);
                            player.militaryState.setBonus(target, penalty);
                        } else if (stance == Stance.NEUTRAL) {
                            // set the state to war
                            target.militaryState.setRelation(player, Stance.AT_WAR, false);
                            target.militaryState.setBonus(player, 0);
                            player.militaryState.setRelation(target, Stance.AT_WAR, true);
                            // Once both stances read AT_WAR, a DeclareWarOrder from target against
                            // player is created and executed at once with this world.
                            player.militaryState.setBonus(target, 0);
                            
                            // declare war to player
                            DeclareWarOrder.create(world, target, player).execute(world);
                        }
                    }
                    // This break sits inside the case block and still leaves the switch, so
                    // JOIN_WAR never falls into default.
                    break;
                }

                // Throws for an ActionKind without a case, after units and bonuses have already
                // changed, so a new kind needs a case here too.
                default:
                    throw new RuntimeBootException("Topic not implemented: " + kind);
                }
            }
        }
    }

    public ActionKind getTopic() {
        return topic;
    }

    public RequestStatus getStatus() {
        return status;
    }

    /**
     * Package-private, so only code in this package moves a request to an accepted or rejected
     * state.
     */
    void setStatus(RequestStatus status) {
        this.status = status;
    }

    public Battle getTarget2() {
        return target2;
    }
    
    // read

    @Override
    public String getLocalizedName(Locale locale) {
        // The topic's label, localized.
        return topic.getLabel(locale);
    }
    
    // copy
    
    @Override
    public Object copy() {
        // Delegates to Structure.duplicate; whether topic, status and target2 carry over depends
        // on that method.
        return super.duplicate();
    }
}
