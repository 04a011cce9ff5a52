/*
 * Describes a diplomatic action between two players, with an optional third player, focus records,
 * building types, a snapshot and a province, and works out each party's cost when the order is
 * created. create stores every participant as a key and fills firstScore, secondScore and
 * thirdScore from computeValue. The public value helpers run the same computation without a third
 * party or province, so callers can preview costs. At run time doStatic and createResult look up
 * every key again and pass all fields to ArmyOrder.dispatch or ArmyOrder.create. The order accepts
 * only ORDER_STATIC and never reports itself finished.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.messages.Message;
import com.brineno.app.action.ArmyOrder;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.save.Record;
import com.brineno.app.map.MapSettings;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class DiplomacyOrder extends Order {
	
	/**
	 * Codec instance that writes and reads this order's fields in a fixed order.
	 */
	public static final AbstractSerializer codec = new DiplomacyOrderCodec();
	
	// created orders
	
	public static DiplomacyOrder create(World world, Player first, Player second, ActionKind topic, Record firstFocus, int firstY, Record secondFocus, int secondY, BuildingType firstCity, BuildingType secondCity, Player third, Snapshot snapshot, Province province) {
		// The id is the current turn, as with the other orders in this package.
		DiplomacyOrder order = new DiplomacyOrder(world.getClock().getTurn());
		
		order.firstRef = first.getEconomy().ledgerKeyFor(world, first);
		order.secondRef = second.getEconomy().ledgerKeyFor(world, first);
		order.firstEntityRef = first.getKey();
		order.secondEntityRef = second.getKey();
		order.topic = topic;
		// Optional inputs are stored as null keys, and the matching getters return null for them
		// instead of looking anything up.
		order.firstFocusRef = (firstFocus != null? firstFocus.getKey() : null);
		order.firstValue = firstY;
		order.secondFocusRef = (secondFocus != null? secondFocus.getKey() : null);
		order.secondValue = secondY;
		order.firstCityRef = (firstCity != null? firstCity.getKey() : null);
		order.secondCityRef = (secondCity != null? secondCity.getKey() : null);
		order.thirdEntityRef = (third != null? third.getKey() : null);
		order.mapRef = (snapshot != null? snapshot.getKey() : null);
		order.contextRef = (province != null? province.getKey() : null);			
		
		// Scores are computed once, at creation, from the relation at that moment, and are not
		// worked out again when the order runs.
		order.firstScore = computeValue(world, first, second, topic, third, province, first);
		order.secondScore = computeValue(world, first, second, topic, third, province, second);
		// With no third player, s is null and thirdScore is 0.
		order.thirdScore = computeValue(world, first, second, topic, third, province, third);
		
		return order;
	}
	
	// id
	
	@Override
	protected int getType() {
		return 501;
	}	
	
	// values
	
	public static int firstPartyValue(World world, Player first, Player second, ActionKind topic) {
		// These helpers pass a null third party and province, so they suit topics that need
		// neither. JOIN_WAR dereferences the third player, and the place topics dereference the
		// province.
		return computeValue(world, first, second, topic, null, null, first);
	}
	
	public static int secondPartyValue(World world, Player first, Player second, ActionKind topic) {
		return computeValue(world, first, second, topic, null, null, second);
	}
	
	/**
	 * The place helpers fix the topic and require a non-null province, because computeValue calls
	 * hasOwnerOf on it.
	 */
	public static int placeCallFirstValue(World world, Player first, Player second, Province province) {
		return computeValue(world, first, second, ActionKind.PLACE_CALL, null, province, first);
	}
	
	public static int placeCallSecondValue(World world, Player first, Player second, Province province) {
		return computeValue(world, first, second, ActionKind.PLACE_CALL, null, province, second);
	}
	
	public static int placeSellFirstValue(World world, Player first, Player second, Province province) {
		return computeValue(world, first, second, ActionKind.PLACE_SELL, null, province, first);
	}
	
	public static int placeSellSecondValue(World world, Player first, Player second, Province province) {
		return computeValue(world, first, second, ActionKind.PLACE_SELL, null, province, second);
	}
	
	/**
	 * Returns the cost for party s under the given topic. A null s or null topic gives 0, and a
	 * topic whose target stance already holds breaks out to the final 0. When the current relation
	 * can be cancelled, the first party pays CancelRelationOrder's minimum cost and any other
	 * party pays the maximum.
	 */
	private static int computeValue(World world, Player first, Player second, ActionKind topic, Player third, Province province, Player s) {
		if (s != null) {
			MapSettings settings = world.getTiles().getSettings();
			// A missing first or second player is treated as NEUTRAL, so the switch still sees a
			// stance.
			Stance current = ((first != null) && (second != null)? first.militaryState.getRelation(second) : Stance.NEUTRAL);
			if (topic != null) {
				switch (topic) {
				case SUBMIT_DEMAND:
					// SUBMIT_DEMAND is free (0) when first already holds PROTECTORATE towards
					// second. In the other branches s is compared to first and second, so both
					// must be non-null.
					if (current != Stance.PROTECTORATE) {
						if (current.isCancelable()) {
							if (first.equals(s)) {
								return CancelRelationOrder.computeMinCost(world, first, second);
							} else {
								return CancelRelationOrder.computeMaxCost(world, first, second);
							}
						} else {
							// For a non-cancellable relation, the first party pays the submit cost
							// and the second pays high tribute if it already has a protector and
							// low tribute otherwise. A party that is neither gets 0.
							if (first.equals(s)) {
								return settings.getSubmitCost();
							} else if (second.equals(s)) {
								if (s.militaryState.hasProtector()) {
									return settings.getHighTribute();
								} else {
									return settings.getLowTribute();
								}
							}
						}
					}
					break;
				case SUBMIT_OFFER:
					// SUBMIT_OFFER mirrors SUBMIT_DEMAND with the roles swapped: here the first
					// party pays tribute and the second pays the submit cost.
					if (current != Stance.PROTECTOR) {
						if (current.isCancelable()) {
							if (first.equals(s)) {
								return CancelRelationOrder.computeMinCost(world, first, second);
							} else {
								return CancelRelationOrder.computeMaxCost(world, first, second);
							}
						} else {
							if (first.equals(s)) {
								if (s.militaryState.hasProtector()) {
									return settings.getHighTribute();
								} else {
									return settings.getLowTribute();
								}
							} else if (second.equals(s)) {
								return settings.getSubmitCost();
							}
						}
					}
					break;
				case PEACE:
					// When the relation is not cancellable, peace costs both parties the same
					// createPeace amount.
					if (current != Stance.AT_PEACE) {
						if (current.isCancelable()) {
							if (first.equals(s)) {
								return CancelRelationOrder.computeMinCost(world, first, second);
							} else {
								return CancelRelationOrder.computeMaxCost(world, first, second);
							}
						} else {
							if (first.equals(s)) {
								return settings.getCreatePeace();
							} else if (second.equals(s)) {
								return settings.getCreatePeace();
							}
						}
					}
					break;
				case ALLIANCE:
					if (current != Stance.ALLIANCE) {
						// AT_PEACE is left out of the cancel branch, so an alliance from peace is
						// priced by the formula below.
						if ((current.isCancelable()) && (current != Stance.AT_PEACE)) {
							if (first.equals(s)) {
								return CancelRelationOrder.computeMinCost(world, first, second);
							} else {
								return CancelRelationOrder.computeMaxCost(world, first, second);
							}
						} else {
							if (first.equals(s)) {
								int count = first.militaryState.countThreats(second);
								// For example, with createAlliance 10, createAllianceEnemies 3,
								// two counted threats and createPeace 4, starting from AT_PEACE
								// gives 10 + 3*2 - 4 = 12, and the same numbers from another
								// stance give 16.
								return settings.getCreateAlliance() + settings.getCreateAllianceEnemies() * count - (current == Stance.AT_PEACE? settings.getCreatePeace() : 0); 
							} else if (second.equals(s)) {
								// The second party's count is taken from its own view of threats
								// relative to the first party.
								int count = second.militaryState.countThreats(first);
								return settings.getCreateAlliance() + settings.getCreateAllianceEnemies() * count - (current == Stance.AT_PEACE? settings.getCreatePeace() : 0); 
							}
						}
					}
					break;
				case CEASE_FIRE_2:
				case CEASE_FIRE_3:
				case CEASE_FIRE_4:
				case CEASE_FIRE_5:
				case CEASE_FIRE_6:
				case CEASE_FIRE_7:
					// Every cease-fire variant is priced alike, without checking whether the
					// stance already holds.
					if (current.isCancelable()) {
						if (first.equals(s)) {
							return CancelRelationOrder.computeMinCost(world, first, second);
						} else {
							return CancelRelationOrder.computeMaxCost(world, first, second);
						}
					} else {
						// A non-cancellable relation makes a cease-fire free for every party.
						return 0;
					}				
				case TRADE_CALL:
				case TRADE_SELL:
				case SUPPORT_OFFER:
				case SUPPORT_QUERY:
					// These topics cost nothing for any party.
					return 0;
				case PLACE_CALL:
					// The first party pays the own-call cost and every other party pays the
					// other-call cost.
					int call = 0;
					if (first.equals(s)) {
						call = settings.getCallOwnCost();
					} else {
						call = settings.getCallOtherCost();
					}
					// extra cost when the first party does not own the place
					if (!province.hasOwnerOf(first)) {
						call += settings.getPlaceExtraCost();
					}
					return call;
				case PLACE_SELL:
					int sell = 0;
					if (first.equals(s)) {
						sell += settings.getSellOwnCost();
					} else {
						sell += settings.getSellOtherCost();						
					}
					// The surcharge applies only when a second player exists and does not own the
					// province. With no second player, only the base sell cost is charged.
					if (second != null) {
						if (!province.hasOwnerOf(second)) {
							sell += settings.getPlaceExtraCost();
						}
					}
					return sell;
				case JOIN_WAR:
					// JOIN_WAR charges the second party per war of the third, and charges the
					// third party a flat amount. The first party falls through to break and pays
					// 0.
					if (second.equals(s)) {
						// For example, joinBase 5, joinPerAlly 2 and a third player with three
						// AT_WAR relations gives 5 + 2*3 = 11.
						int allies = third.militaryState.countRelations(Stance.AT_WAR);
						return settings.getJoinBase() + settings.getJoinPerAlly() * allies;
					} else if (third.equals(s)) {
						return settings.getJoinOther();
					}
					break;
				default:
					// An ActionKind with no case here fails at creation time, before the order is
					// stored.
					throw new RuntimeBootException("Topic not implemented: " + topic);
				}
			}
		}
		// Reached when s or topic is null, or when a case breaks out without returning.
		return 0;
	}
	
	// members
	
	ByteValue firstRef;
	ByteValue secondRef;
	ByteValue firstEntityRef;
	ByteValue secondEntityRef;

	ActionKind topic;
	
	ByteValue firstFocusRef;
	int firstValue;
	
	ByteValue secondFocusRef;
	int secondValue;
	
	ByteValue firstCityRef;
	ByteValue secondCityRef;
	
	ByteValue thirdEntityRef;
	
	ByteValue mapRef;
	
	ByteValue contextRef;
	
	/**
	 * Costs for the first, second and third party as computed by create; the codec writes them
	 * last.
	 */
	int firstScore, secondScore, thirdScore;
	
	// construction
	
	DiplomacyOrder(long id) {
		super(id);
	}

	// methods
	
	public ByteValue getFirstRef() {
		return firstRef;
	}
	
	public ByteValue getSecondRef() {
		return secondRef;
	}
	
	public Player getFirstEntity(World world) {
		return world.getPlayerByKey(firstEntityRef);
	}
	
	public Player getSecondEntity(World world) {
		return world.getPlayerByKey(secondEntityRef);
	}
	
	public ActionKind getTopic() {
		return topic;
	}
	
	public Record getFirstFocus(World world) {
		if (firstFocusRef != null) {
			// Each optional getter looks up its key again on every call, so the result follows the
			// World's current contents.
			return world.getMatter(firstFocusRef);
		} else {
			return null;
		}
	}
	
	public int getFirstValue() {
		return firstValue;
	}
	
	public Record getSecondFocus(World world) {
		if (secondFocusRef != null) {
			return world.getMatter(secondFocusRef);
		} else {
			return null;
		}
	}
	
	public int getSecondValue() {
		return secondValue;
	}
	
	public BuildingType getFirstCity(World world) {
		if (firstCityRef != null) {
			return world.getInvent(firstCityRef);
		} else {
			return null;
		}
	}	
	
	public BuildingType getSecondCity(World world) {
		if (secondCityRef != null) {
			return world.getInvent(secondCityRef);
		} else {
			return null;
		}
	}	
	
	public Player getThirdEntity(World world) {
		if (thirdEntityRef != null) {
			return world.getPlayerByKey(thirdEntityRef);
		} else {
			return null;
		}
	}
	
	public Snapshot getMap(World world) {
		if (mapRef != null) {
			return world.getPieceListByKey(mapRef);
		} else {
			return null;
		}
	}	

	public Province getContext(World world) {
		if (contextRef != null) {
			// The province is found through the tile set, not through a world-level table.
			return world.getTiles().findItem(contextRef);
		} else {
			return null;
		}
	}		

	public int getFirstScore() {
		return firstScore;
	}

	public int getSecondScore() {
		return secondScore;
	}

	public int getThirdScore() {
		return thirdScore;
	}
	
	// order methods

	@Override
	protected void doStatic(World world) {
		// Every stored key is looked up again here, and the scores are passed unchanged from
		// creation time.
		ArmyOrder.dispatch(world, getFirstRef(), getSecondRef(), getFirstEntity(world), getSecondEntity(world), getTopic(), getFirstFocus(world), getFirstValue(), getSecondFocus(world), getSecondValue(), getFirstCity(world), getSecondCity(world), getThirdEntity(world), getMap(world), getContext(world), getFirstScore(), getSecondScore(), getThirdScore());
	}

	@Override
	protected void doActive(World world) {
		// nothing to do
	}
	
	@Override
	public boolean isOrderable(World world, OrderType type) {
		// Accepted only in the static phase, whatever the topic.
		return (type == OrderType.ORDER_STATIC);
	}

	@Override
	public boolean isFinished(World world) {
		// Never reports itself finished.
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		// Uses the same argument list as doStatic, so the result message reflects exactly what
		// dispatch received.
		return ArmyOrder.create(player, world, searcher, getFirstRef(), getSecondRef(), getFirstEntity(world), getSecondEntity(world), getTopic(), getFirstFocus(world), getFirstValue(), getSecondFocus(world), getSecondValue(), getFirstCity(world), getSecondCity(world), getThirdEntity(world), getMap(world), getContext(world), getFirstScore(), getSecondScore(), getThirdScore());

	}
	
}
