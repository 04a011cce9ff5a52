package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Diplomatic inquiries for a nation player.
 */
public final class Inquiry extends Topic {
	
	/** Inquiry serialization. */
	public static final ObjectSerializer SERIALIZER2 = new InquirySerializer();
	
	EventType topic;
	InquiryStatus status;
	
	/*
	 * Package private constructor. Use static factory method
	 * in order to create new instances of Inquiry.
	 */
	Inquiry() {
		// Placeholder values; the topic serializer sets key, time and requirement afterwards.
		super(null, 0, null);
	}
	
	private Inquiry(ByteValue key, long time, Order requirement) {
		super(key, time, requirement);
	}
	
	static Inquiry create(ByteValue key, long time, EventType action, Order requirement) {
		Inquiry instance = new Inquiry(key, time, requirement);
		instance.topic = action;
		instance.status = InquiryStatus.INQUIRY;
		return instance;
	}
	
	/**
	 * Returns true if an inquiry is allowed to perform based on rules.
	 */
	public static boolean isAllowed(World world, Player player, EventType topic, Order order) {
		// For every topic, the cost is checked against what the player holds of the order's target
		// record.
		Record record = order.getTarget();
		int amount = order.getCost();
		
		switch (topic) {
		case ACQUIRE_RESEARCH:
			// check if the cost can be paid and the invent is not obtained yet
			BuildingType invent = order.getBuildingType();
			// Research is refused if it is already known or currently being researched.
			return !(player.hasResearched(invent) || (invent.equals(player.getResearch()))) && player.getUnitBonus(record) >= amount;
		case INCREASE_HAPPINESS:
			// check if the cost can be paid
			return player.getUnitBonus(record) >= amount;
		case INCREASE_EXPERIENCE:
			// check if the cost can be paid
			return player.getUnitBonus(record) >= amount;
		case TRADE_ITEM_CALL: 
			// check if the cost can be paid
			return player.getUnitBonus(record) >= amount;
		case TRADE_ITEM_SELL:
			// check if the cost can be paid
			return player.getUnitBonus(record) >= amount;
		case ACQUIRE_TROOPS:
			// check if the cost can be paid
			return player.getUnitBonus(record) >= amount;
		default:
			throw new RuntimeBootException("Topic not implemented: " + topic);
		}
	}
	
	/**
	 * Returns true if inquiry can be performed and paid down.
	 * Still needs to be executed by apply() method.
	 */
	public boolean isAllowed(World world, Player player) {
		return isAllowed(world, player, this.topic, getRequirement());
	}
	
	/**
	 * Applies the world state modifications of this inquiry.
	 */
	public void apply(World world, Player player, boolean accepted) {
		// apply quid-pro-quo
		Record subject = getRequirement().getSource();
		int income = getRequirement().getGain();
		Record future = getRequirement().getTarget();
		int payment = getRequirement().getCost();
		
		if (accepted) {
			// Gain and cost are applied before the topic effect, and only when accepted; a
			// rejected inquiry changes nothing.
			player.setUnitBonus(subject, player.getUnitBonus(subject) + income);
			player.setUnitBonus(future, player.getUnitBonus(future) - payment);
			
			// apply topic effect
			switch (getTopic()) {
			case ACQUIRE_RESEARCH:
				BuildingType invent = getRequirement().getBuildingType();
				if (invent != null) {
					player.addResearch(invent);
					// if currently researching stop it
					if (invent.equals(player.getResearch())) {
						// Clears ongoing research of the gained invention so it is not researched
						// twice.
						player.setResearch((BuildingType)null);
					}
				} else {
					throw new RuntimeBootException("No invent available to complete!");
				}
				break;
			case INCREASE_HAPPINESS:
				player.addBonus(world, getRequirement().getHappiness());
				break;
			case INCREASE_EXPERIENCE:
				for (int q=0; q<world.getPieceListTotal(); q++) {
					Snapshot snapshot = world.getPieceSnapshot(q);
					// Only provinces the scoreboard assigns to the player get experience; map
					// ownership alone does not count.
					if (snapshot.hasOwnership && snapshot.hasArmy && 
							player.equals(snapshot.ownership.getOwner())) {
						snapshot.stance.setMoveBonus(snapshot.stance.getMoveBonus() + getRequirement().getExperience());
					}
				}
				break;
			case TRADE_ITEM_CALL:
			case TRADE_ITEM_SELL:
				// Trade items have no extra effect beyond the gain and cost exchange.
				break;
			case ACQUIRE_TROOPS:
				Province group = getRequirement().getProvince();
				world.addSnapshot(getRequirement().getId(), getRequirement().getData(), group);
				break;
			default:
				throw new RuntimeBootException("Topic not implemented: " + getTopic());
			}
		}
	}

	/**
	 * Returns the topic of this inquiry.
	 */
	public EventType getTopic() {
		return topic;
	}

	/**
	 * Returns the status of this diplomatic inquiry.
	 */
	public InquiryStatus getStatus() {
		return status;
	}
	
	/**
	 * Sets a new status of this diplomacy topic.
	 */
	void setStatus(InquiryStatus status) {
		this.status = status;
	}
	
	@Override
	public String describe(World world, Locale locale) {
		return topic.getLabel(locale);
	}

	@Override
	public String describeFully(World world, Locale locale) {
		// An inquiry has no more to say than its kind's text.
		return topic.getLabel(locale);
	}
	
	@Override
	public Object getKeyObject() {
		return super.getKey();
	}
}
