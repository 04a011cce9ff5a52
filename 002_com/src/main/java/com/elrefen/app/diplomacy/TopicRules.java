/*
 * Decides whether a nation may carry out a game action, with a null nation standing for a
 * privileged party. Nations whose AI level is null, or is one that AiLevel.hasLevel accepts, are
 * let through at once, and so is any action that is not a Treaty2. For a Treaty2, the packet it
 * yields is matched by type. Each packet type is then weighed against permission flags read from
 * Assets, the diplomatic relations between nations, the acting nation's vision and the ownership
 * of tiles. Any packet branch that does not return on its own falls to a closing false, so a
 * permission must be granted explicitly.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Vision;
import com.elrefen.app.core.game.board.nation.DiplomacyOffer;
import com.elrefen.app.core.game.board.nation.Topic;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.core.game.world.map.grid.Position;
import com.elrefen.app.board.Tile;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.action.Movement;
import com.elrefen.app.core.game.diplomacy.packet.action.Conquest;
import com.elrefen.app.action.Emissary;
import com.elrefen.app.action.Agreement;
import com.elrefen.app.action.OfferResponse;
import com.elrefen.app.action.PlunderEvent;
import com.elrefen.app.action.TroopTransferEvent;
import com.elrefen.app.action.RaidEvent;
import com.elrefen.app.action.PopulationEvent;
import com.elrefen.app.action.ResourceEvent;
import com.elrefen.app.core.game.diplomacy.packet.action.NationEvent;
import com.elrefen.app.action.Claim;
import com.elrefen.app.action.Guarantee;
import com.elrefen.app.action.Alliance;
import com.elrefen.app.action.Embargo;
import com.elrefen.app.action.Ceasefire;
import com.elrefen.app.core.game.diplomacy.packet.action.EndorsementRepeal;
import com.elrefen.app.action.Blockade;
import com.elrefen.app.action.Occupation;
import com.elrefen.app.action.Annexation;
import com.elrefen.app.core.game.diplomacy.packet.action.RelicEndorsement;
import com.elrefen.app.core.game.diplomacy.packet.action.MonsterAttack;
import com.elrefen.app.core.game.diplomacy.packet.action.MonsterAreaAttack;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.core.game.diplomacy.command.treaty.Treaty2;
import com.elrefen.app.core.game.diplomacy.command.Action;
import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elvovex.lib.gear.game.ai.AiLevel;

/**
 * Holds no state and only a static check, so it can be called from anywhere with the current game.
 */
public final class TopicRules {

	/**
	 * Returns true without checking when the nation is non-null and its AI level is null or known.
	 * Otherwise, for a Treaty2, it returns the verdict of the branch matching the packet type. An
	 * unknown offer topic throws a RuntimeException instead of returning.
	 */
	public static boolean isAllowed(Game2 game, Nation nation, Action action) {
		// only privileged parties and nations with an unknown ai level need to be checked
		if (nation == null || (nation.getAiLevel() != null && !AiLevel.hasLevel(nation.getAiLevel()))) {
			if (action instanceof Treaty2) {
				// The can* flags of these assets gate every category below, so the same packet can
				// pass or fail depending on what the assets allow.
				Assets assets = (Assets)AppLocator.getInstance().getAssets();
				Packet p = ((Treaty2)action).getPacket(game);

				if (p instanceof Movement) {
        			// Both flags build up over the whole path: one owned step sets owner and one
        			// visible step sets visible. For example, in a three-step path where only the
        			// last tile is visible, visible ends up true and owner stays false unless a
        			// step tile belongs to the nation.
        			boolean owner = false, visible = false;
    				Movement m = (Movement)p;
    				// A transport may have an empty path, but then owner and visible stay false
    				// for a real nation, so the at-war and other-relation transport checks below
    				// cannot pass.
    				if (m.getPath().length == 0 && !m.isTransport()) {
    					return false;  // transit without path...
    				}
    				for (int i = 0; i < m.getPath().length; i++) {
        				Position pos = m.getPath()[i];
        				if (nation == null) {  // privileged party can act always!
        					owner = true;
        					visible = true;
        				} else {
        					if (nation.equals(game.getWorld().getTile(pos).getOwnerNation())) {
        						owner = true;
        					}
        					if (nation.getVision().isVisible(pos)) {
        						visible = true;
        					}
        				}
        			}
    				
    				// The transporter is checked first and the cargo second, each with the same
    				// relation ladder. A check that grants nothing does not return false; control
    				// drops through to the ordinary movement checks further down.
    				if (m.isTransport()) {
        				if (nation == null) {
        					return assets.canTransportOwn();
        				} else {
        					if (m.getUnit(game).hasOwner()) {
        						// verify being at war or alliance (can be same nation!)
        						Nation n = m.getUnit(game).getOwner().getNation();
        						if (n != null) {
        							if (nation.equals(n)) {
        								// transporter own nation...
        								if (assets.canTransportOwn()) {
        									return true;
        								}
        							} else {
            							// ALLIANCE or PROTECTORATE needs the allied flag. AT_WAR
            							// needs the at-war flag plus a visible or owned step. Any
            							// other relation needs the other flag plus visibility.
            							Relation r = nation.getRelations().getRelation(n);
            							if (r == Relation.ALLIANCE || r == Relation.PROTECTORATE) {
            								if (assets.canTransportAllied()) {
            									return true;
            								}
            							} else if (r == Relation.AT_WAR) {
            								if (assets.canTransportAtWar() && (visible || owner)) {
            									return true;
            								}
            							} else {
            								if (assets.canTransportOther() && visible) {
                								return true;
                							}
            							}
        							}
        						} else {
        							// barbarian server...
        							if (assets.canTransportOther() && visible) {
        								return true;
        							}
        						}
        					}
        					// A null cargo or a cargo without an owner skips this block entirely.
        					if (m.getCargo(game) != null && m.getCargo(game).hasOwner()) {
        						// verify being at war or alliance (can be same nation!)
        						Nation n = m.getCargo(game).getOwner().getNation();
        						if (n != null) {
        							if (nation.equals(n)) {
        								// transportee own nation...
        								if (assets.canTransportOwn()) {
        									return true;
        								}
        							} else {
            							Relation r = nation.getRelations().getRelation(n);
            							if (r == Relation.ALLIANCE || r == Relation.PROTECTORATE) {
            								if (assets.canTransportAllied()) {
            									return true;
            								}
            							} else if (r == Relation.AT_WAR) {
            								if (assets.canTransportAtWar() && (visible || owner)) {
            									return true;
            								}
            							} else {
            								if (assets.canTransportOther() && visible) {
                								return true;
                							}
            							}
        							}
        						} else {
        							// barbarian server...
        							if (assets.canTransportOther() && visible) {
        								return true;
        							}
        						}
        					}
        				}
    				}
    				// A unit without an owner skips all movement rules and ends at the closing
    				// false.
    				if (m.getUnit(game).hasOwner()) {
        				if (nation == null) {
        					return assets.canMoveOwn();
        				} else {
        					// verify being at war (can be same nation!)
        					Nation n = m.getUnit(game).getOwner().getNation();
        					if (n != null) {
        						if (nation.equals(n)) {
        							// own nation...
        							if (assets.canMoveOwn()) {
        								return true;
        							} else if (assets.canTransportOwn()) {
        								// allow attack on tile
        								Position[] p0 = m.getPath(); if (p0 != null && p0.length >= 2) {
                					        // The last path entry is taken as the destination,
                					        // which is why at least two entries are required.
                					        Tile t2 = game.getWorld().getTile(p0[p0.length - 1]);
                					        if (t2 != null && t2.hasCity()) {
                					        	// A neutral city with a garrison of at most one
                					        	// qualifies when its owner has no nation or is at
                					        	// war with the acting nation. For example, a neutral
                					        	// city owned by a nationless owner with one defender
                					        	// allows the move even when canMoveOwn is false.
                					        	if (t2.getCity().isNeutral() && t2.getCity().getGarrison().size() <= 1 && t2.getCity().hasOwner() && (!t2.getCity().getOwner().hasNation() || nation.getRelations().getRelation(t2.getCity().getOwner().getNation()) == Relation.AT_WAR)) {
                					        		return true; // barbarian city / cult...
                					        	}
                					        }
        								}
        							}
        						} else {
        							// At war, the owned-tile flag and the visible-tile flag are
        							// tested separately, so either one is enough on its own.
        							Relation r = nation.getRelations().getRelation(n);
        							if (r == Relation.ALLIANCE || r == Relation.PROTECTORATE) {
        								if (assets.canMoveAllied()) {
        									return true;
        								}
        							} else if (r == Relation.AT_WAR) { 
        								if (assets.canMoveAtWarOwned() && owner) {
        									return true;
        								}
        								if (assets.canMoveAtWarVisible() && visible) {
            								return true;
            							}
        							} else {
        								if (assets.canMoveOther() && visible) {
        									return true;
        								}
        							}
        						}
        					} else {
        						// barbarian server...
        						if (assets.canMoveOther() && visible) {
        							return true;
        						}
        					}
        				}
    				}
				} else if (p instanceof Conquest) {  // CONQUER
					Conquest m = (Conquest)p;
					Unit2 u = m.getUnit(game);
					int turns = m.getTurns();
					
					// n iff owner is either privileged (null) or himself
					if (nation == null || nation.equals(u.getOwner().getNation())) {
						// A privileged party or the nation owning the unit gets canMoveOwn; any
						// other nation is refused outright.
						return assets.canMoveOwn();
					} else {
						return false; // must not be acting on other nation
					}

				} else if (p instanceof Agreement) {
					// The two nations named by the agreement are the parties; a party or a
					// privileged party passes only if canAgreeOwn is set.
					Agreement p2 = (Agreement) p;
					Nation np = p2.getNation(game);
					Nation nq = p2.getPartner(game);
					
					// nation stays the same...
					if (nation == null || nation.equals(np) || nation.equals(nq)) {
						if (assets.canAgreeOwn()) {
							return true;
						}
					}
					// A privileged party that failed the own-agreement check has no other route
					// and is refused.
					if (nation == null) {
						return false;
					}
					
					Vision v = nation.getVision();
					// A relation is left null for a nation that is itself a party, so only
					// relations to the other party count below.
					Relation rp = nation.equals(np) ? null : nation.getRelations().getRelation(np);
					Relation rq = nation.equals(nq) ? null : nation.getRelations().getRelation(nq);
					
					// The branches are tried in order, and a matching relation whose flag is off
					// falls to the next branch. For example, a nation at war with one party and
					// allied to the other, holding only the allied flag, lands in the allied
					// branch. Every branch that matches still requires the nation to know both
					// parties.
					if ((rp == Relation.AT_WAR || rq == Relation.AT_WAR) && assets.canAgreeAtWar()) {
						return v.knows(np) && v.knows(nq);
					} else if ((rp == Relation.ALLIANCE || rp == Relation.PROTECTOR || rp == Relation.PROTECTORATE || rq == Relation.ALLIANCE || rq == Relation.PROTECTOR || rq == Relation.PROTECTORATE) && assets.canAgreeAllied()) {
						return v.knows(np) && v.knows(nq);
					} else if (assets.canAgreeOther()) {
						return v.knows(np) && v.knows(nq);
					}
				} else if (p instanceof Emissary) {
					// Only the two parties or a privileged party can pass, and only with
					// canNegotiateOwn; everyone else reaches the closing false.
					Emissary p2 = (Emissary) p;
					Nation np = p2.getNation(game);
					Nation nq = p2.getPartner(game);
					
					// nation stays the same...
					if (nation == null || nation.equals(np) || nation.equals(nq)) {
						if (assets.canNegotiateOwn()) {
							return true;
						}
					}
					
				} else if (p instanceof OfferResponse) {
					// np is the recipient and nq the sender of the offer being answered.
					OfferResponse p2 = (OfferResponse)p;
					DiplomacyOffer offer = p2.getOffer(game);
					if (offer == null) {
						// can only be legal!
						return false;
					}
					Nation np = offer.getRecipient();
					Nation nq = offer.getSender();
					Topic t = offer.getTopic();
					if (t == null) {
						return false;
					}
					
					// stays the same, but if asked it has to be ok...
					if (nation == null) {
						// A privileged party's verdict rests only on whether the response
						// approves, and trade and support topics are always refused.
						switch (t) {
						case ALLIANCE:
						case PEACE:
						case SUBMIT_OFFER:
						case SUBMIT_DEMAND:
						case CEASE_FIRE_2:
						case CEASE_FIRE_3:
						case CEASE_FIRE_4:
						case CEASE_FIRE_5:
						case CEASE_FIRE_6:
						case CEASE_FIRE_7:
							return p2.isApproved();
						case TRADE_SELL:  // not investigated enough...
						case TRADE_CALL:
						case SUPPORT_QUERY:
						case SUPPORT_OFFER:
							return false;
						case JOIN_WAR:
							return p2.isApproved();
						default:
							throw new RuntimeException("Topic not implemented: " + t);
						}
					} else if (nation.equals(np)) {
						// it is a response by the nation being asked... (must accept in any case, yes/no!)
						switch (t) {  // any approval/disapproval is generally ok!
						case ALLIANCE:
						case PEACE:
						case SUBMIT_OFFER:
						case SUBMIT_DEMAND:
						case CEASE_FIRE_2:
						case CEASE_FIRE_3:
						case CEASE_FIRE_4:
						case CEASE_FIRE_5:
						case CEASE_FIRE_6:
						case CEASE_FIRE_7:
							return assets.canNegotiateOwn();
						case TRADE_SELL:  // not investigated enough...
						case TRADE_CALL:
						case SUPPORT_QUERY:
						case SUPPORT_OFFER:
							return assets.canTradeOwn();
						case JOIN_WAR:
							if (assets.canAgreeOwn() || assets.canNegotiateOwn()) {
								return true;
							} else {
								return false;
							}
						default:
							throw new RuntimeException("Topic not implemented: " + t);
						}
					} else {
						// Here the nation is neither a privileged party nor the recipient, so it
						// is a third party or the sender.
						if (t == Topic.JOIN_WAR) {
							if (p2.isApproved()) {
								// nr is the enemy named in the terms, and for JOIN_WAR the sender
								// and that enemy play the roles the two parties play in Agreement.
								Nation nr = offer.getTerms().getEnemy();
								if (nation.equals(np) || nation.equals(nq) || nation.equals(nr)) {
									if (assets.canAgreeOwn()) {
										return true;
									}
								}
								
								Vision v = nation.getVision();
								Relation rq = nation.equals(nq) ? null : nation.getRelations().getRelation(nq);
								// The relation to the recipient is not consulted here; only
								// relations to the sender and the enemy pick the branch, while all
								// three nations must be known.
								Relation rr = nation.equals(nr) ? null : nation.getRelations().getRelation(nr);
								
								if ((rq == Relation.AT_WAR || rr == Relation.AT_WAR) && assets.canAgreeAtWar()) {
									return v.knows(np) && v.knows(nq) && v.knows(nr);
								} else if ((rq == Relation.ALLIANCE || rq == Relation.PROTECTOR || rq == Relation.PROTECTORATE || rr == Relation.ALLIANCE || rr == Relation.PROTECTOR || rr == Relation.PROTECTORATE) && assets.canAgreeAllied()) {
									return v.knows(np) && v.knows(nq) && v.knows(nr);
								} else if (assets.canAgreeOther()) {
									return v.knows(np) && v.knows(nq) && v.knows(nr);
								}
								
							}
							return false;
						} else {
							// Third-party responses on other topics are examined only while
							// recipient and sender are at war; otherwise the branch is left and
							// the closing false applies.
							if (np.getRelations().getRelation(nq) == Relation.AT_WAR) {
								if (p2.isApproved()) {
									// approved...
									switch (t) {
									case ALLIANCE:
									case PEACE:
									case SUBMIT_DEMAND:
									case SUBMIT_OFFER:
									case CEASE_FIRE_2:
									case CEASE_FIRE_3:
									case CEASE_FIRE_4:
									case CEASE_FIRE_5:
									case CEASE_FIRE_6:
									case CEASE_FIRE_7:
										// np was handled earlier, so in practice only the sender
										// can pass this own-approval test.
										if (nation.equals(np) || nation.equals(nq)) {
											if (assets.canApproveOwn()) {
												return true;
											}
										}
										
										Vision v = nation.getVision();
										Relation rp = nation.equals(np) ? null : nation.getRelations().getRelation(np);
										Relation rq = nation.equals(nq) ? null : nation.getRelations().getRelation(nq);
										
										if ((rp == Relation.AT_WAR || rq == Relation.AT_WAR) && assets.canApproveAtWar()) {
											return v.knows(np) && v.knows(nq);
										} else if ((rp == Relation.ALLIANCE || rp == Relation.PROTECTOR || rp == Relation.PROTECTORATE || rq == Relation.ALLIANCE || rq == Relation.PROTECTOR || rq == Relation.PROTECTORATE) && assets.canApproveAllied()) {
											return v.knows(np) && v.knows(nq);
										} else if (assets.canApproveOther()) {
											// With no break after this chain, a topic whose flags
											// match none of the branches falls through into the
											// trade cases below and returns false.
											return v.knows(np) && v.knows(nq);
										}
										
										// check topic is fine, and still during war for other nations (only see at that moment of offer)...
										
									case TRADE_SELL:  // not investigated enough...
									case TRADE_CALL:
									case SUPPORT_QUERY:
									case SUPPORT_OFFER:
										return false;
									default:
										throw new RuntimeException("Topic not implemented: " + t);
									}
								} else {
									return false;  // disapproved, all fine...
								}
							}
						}
					}
					
				} else if (p instanceof TroopTransferEvent) {
					// private nation matches...
					if (nation != null) {
						// A real nation needs only to know the nation named in the transfer; a
						// privileged party always passes.
						return nation.getVision().knows(((TroopTransferEvent) p).getNation(game));
					} else {
						return true;
					}
					
				} else if (p instanceof PopulationEvent) {
					// This event type and the next four are allowed only for the nation named in
					// the event. A privileged party gets no true here and reaches the closing
					// false.
					if (nation != null) {
						return nation.equals(((PopulationEvent) p).getNation(game));
					}
					
				} else if (p instanceof ResourceEvent) {
					if (nation != null) {
						return nation.equals(((ResourceEvent) p).getNation(game));
					}
					
				} else if (p instanceof RaidEvent) {
					if (nation != null) {
						return nation.equals(((RaidEvent) p).getNation(game));
					}
				} else if (p instanceof PlunderEvent) {
					if (nation != null) {
						return nation.equals(((PlunderEvent) p).getNation(game));
					}
				} else if (p instanceof NationEvent) {
					if (nation != null) {
						return nation.equals(((NationEvent) p).getNation(game));
					}
					
				} else if (p instanceof Claim) {
        			// A unit with no owner, or an owner without a nation, leaves the claim to the
        			// closing false.
        			Unit2 u = ((Claim)p).getUnit(game);
    				if (u.hasOwner() && u.getOwner().hasNation()) {
    					return u.getOwner().getNation().equals(nation);
    				}
					
				} else if (p instanceof Alliance) {
					if (nation != null) {
						// The unit's owner or, when one exists, the named ally may act.
						Alliance p2 = (Alliance) p;
						Unit2 unit = p2.getUnit(game);
						Nation ally = p2.getAlly(game);  // null for first ally!
						if (nation.equals(unit.getOwner().getNation())) {
							return true;
						}
						if (ally != null && ally.equals(nation)) {
							return true;
						}
					} else {
						return true;
					}
					
				} else if (p instanceof Guarantee) {
					if (nation != null) {
						// Only the nation owning the guaranteeing unit passes.
						return nation.equals(((Guarantee) p).getUnit(game).getOwner().getNation());
					}
										
				} else if (p instanceof RelicEndorsement) {  // endorsement of relic
					// Endorsing a relic is permitted for every checked party without further
					// conditions.
					return true;
					
				} else if (p instanceof Ceasefire) {  // must be at war with the one to agree to ceasefire with...
					// The verdict depends only on the world phase being active, not on who acts.
					return game.getWorld().getPhase().isActive(game, true);

				} else if (p instanceof Blockade) {
					// Like the ceasefire, this ignores the acting nation and asks only whether
					// blockades are active.
					return Blockade.isActive(game);

				} else if (p instanceof Occupation) {
					Occupation p2 = (Occupation)p;
					// A privileged party is refused here, unlike most other branches.
					return nation != null && nation.equals(p2.getNation(game));

				} else if (p instanceof Annexation) {
					return nation != null && nation.canAnnex();

				} else if (p instanceof MonsterAttack) {  // attacking monster within anyone's fow!
					if (assets.canFightMonsters()) {
						// A target of zero does not count as a target, so such an attack reaches
						// the closing false.
						if (((MonsterAttack)p).getTarget() != 0) {
							return true;  // all fine...
						}
					}
					
				} else if (p instanceof MonsterAreaAttack) {  // attacking monster within anyone's fow!
					if (assets.canFightMonsters()) {
						MonsterAreaAttack p2 = (MonsterAreaAttack) p;
						if (nation == null) {
							// A privileged party needs at least one position. A real nation needs
							// one position that it sees or owns, so an empty list always fails.
							return p2.getPositionCount() > 0;  
						} else {
		    				Vision v = nation.getVision();
		    				for (int i = 0; i < p2.getPositionCount(); i++) {
		    					Position pos = p2.getPosition(i);
		    					// visible or in own city...
		    					if (v.isVisible(pos)) {
		    						return true;
		    					}
		    					if (nation.equals(game.getWorld().getTile(pos).getOwnerNation())) {
		    						return true;
		    					}
		    				}
						}
					}	
				} else if (p instanceof Embargo) {
					// Embargoes need both the asset flag and an active embargo packet.
					if (assets.canEmbargo()) {
						if (((Embargo)p).isActive()) {
							return true;
						}
					}	
				} else if (p instanceof EndorsementRepeal) {  // repeal endorsement
					return true;
				}
				
				// Reached by every packet branch that granted nothing, including packet types not
				// matched above.
				return false;
			} else {
				// Actions other than Treaty2 are not restricted for checked nations.
				return true;
			}
		} else {
			// Nations whose AI level is null, or is recognized by AiLevel.hasLevel, are never
			// restricted.
			return true;
		}
	}

}
