/*
 * Holds one diplomatic proposal: a PolicyType action, its TopicDetails and an InquiryStatus that
 * create sets to INQUIRY. canPerform checks that a nation can pay the offer and meets the action's
 * extra conditions. apply runs only on acceptance; it moves resources first and then runs the
 * action's effect. Display text comes from the action, and TopicSerializer saves the action and
 * state.
 */
package com.elrefen.app.core.game.board.nation;

import com.brineno.app.diplomacy.InquiryStatus;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.data.geo.Position;
import com.elrefen.app.economy.Province;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.core.game.board.unit.UnitType;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.core.text.LocaleContext;
import com.elvovex.lib.core.util.id.Participant;

public final class Topic2 extends TopicBase {

    /**
     * Writes and reads only action and state, so a restored topic keeps the null, 0 and null that
     * the no-argument constructor passes to TopicBase.
     */
    public final static PairCodec SERIALIZER = new TopicSerializer();


    PolicyType action;
    InquiryStatus state;


    Topic2() {
        super(null, 0, null);
    }

    private Topic2(Participant inquirer, long inquiree, TopicDetails details) {
        super(inquirer, inquiree, details);
    }

    static Topic2 create(Participant inquirer, long inquiree, PolicyType action, TopicDetails details) {
        Topic2 t = new Topic2(inquirer, inquiree, details);
        t.action = action;
        t.state = InquiryStatus.INQUIRY;
        return t;
    }

    /**
     * Every case first requires the nation to hold at least the offered amount of the offer
     * resource; holding 5 against an offer of 8 returns false. An action with no case here falls
     * through to the exception.
     */
    public static boolean canPerform(Game2 game, Nation nation, PolicyType action, TopicDetails details) {

        Province province = details.getOfferType();
        int amount = details.getOfferAmount();

        switch (action) {
        case ACQUIRE_RESEARCH: {
            Building building = details.getBuilding();
            // A building that is already owned, or is already the research goal, is refused even
            // when the nation can afford it.
            if (!nation.hasBuilding(building) && !building.equals(nation.getResearchGoal())) {
                return nation.getResource(province) >= amount;
            } else { // already have it (or working on it)
                return false;
            }
        }
        case INCREASE_EXPERIENCE:
            return nation.getResource(province) >= amount;
        case INCREASE_HAPPINESS:
            return nation.getResource(province) >= amount;
        case TRADE_ITEM_CALL:
            return nation.getResource(province) >= amount;
        case TRADE_ITEM_SELL:
            return nation.getResource(province) >= amount;
        case ACQUIRE_TROOPS: {
            if (nation.getResource(province) >= amount) {

                // The tile may hold no secondary unit, so the null check must stay before the
                // owner lookup.
                Unit2 unit = game.getBoard().getTile(details.getPosition()).findSecondaryUnit();
                if (unit != null && nation.equals(unit.getControl().getOwner())) {
                    UnitType unitType = details.getUnitType();
                    // Needs a cargo type that accepts this unit type and a free slot: with
                    // capacity 4, a load count of 3 passes and a load count of 4 fails.
                    return unit.getCargo().getCargoType().canLoad(unitType) && unit.getCargo().getLoadCount() < unit.getCargo().getCargoType().getCapacity();
                }
                return false;

            }
            return false;
        }
        }

        throw new RuntimeException("Topic not implemented: " + action);
    }

    public boolean isPerformable(Game2 game, Nation nation) {
        return canPerform(game, nation, action, getDetails());
    }

    /**
     * A rejected answer changes nothing. On acceptance the gain is added and the offer subtracted
     * before the action's own effect. Nothing here rechecks that the nation can pay, so canPerform
     * is the separate check.
     */
    public void apply(Game2 game, Nation nation, boolean accept) {

        Province toGain = getDetails().getGainType();
        int toGainAmount = getDetails().getGainAmount();
        Province toOffer = getDetails().getOfferType();
        int toOfferAmount = getDetails().getOfferAmount();

        if (accept) {
            nation.setResource(toGain, nation.getResource(toGain) + toGainAmount);
            // If gain and offer are the same province, both updates apply in turn, so holding 10
            // with gain 3 and offer 5 leaves 8.
            nation.setResource(toOffer, nation.getResource(toOffer) - toOfferAmount);

            switch (getAction()) {
            case ACQUIRE_RESEARCH: {
                Building building = getDetails().getBuilding();
                if (building != null) {
                    nation.addBuilding(building);
                    // Finishing the current goal clears it, so the nation is not left researching
                    // a building it now owns.
                    if (building.equals(nation.getResearchGoal())) {
                        nation.setResearchGoal((Building) null); // reset our research goal
                    }
                } else { // should not happen... check earlier!
                    throw new RuntimeException("No invent available to complete!");
                }
                break;
            }
            case INCREASE_HAPPINESS:
                nation.increaseHappiness(game, getDetails().getHappiness());
                break;

            case INCREASE_EXPERIENCE: {
                // Walks every game unit and raises experience only for those that have control,
                // are active and are owned by this nation.
                for (int u = 0; u < game.getUnitCount(); u++) {
                    Unit2 unit = game.getUnit(u);
                    if (unit.hasControl()) {
                        if (unit.isActive()) { // increase experience if owned and active
                            if (nation.equals(unit.getControl().getOwner())) {

                                unit.getTraining().setExperience(unit.getTraining().getExperience() + getDetails().getExperience());
                            }
                        }
                    }
                }
                break;
            }
            // For trade actions the resource exchange above is the whole effect.
            case TRADE_ITEM_CALL:
            case TRADE_ITEM_SELL:
                break;
            case ACQUIRE_TROOPS: { // place the troops at the given position
                Position pos = getDetails().getPosition();
                game.placeTroops(getDetails().getTroops(), getDetails().getUnitType(), pos.getX(), pos.getY());
                break;
            }
            default:
                throw new RuntimeException("Topic not implemented: " + getAction());
            }
        }

    }

    public PolicyType getAction() {
        return action;
    }

    public InquiryStatus getState() {
        return state;
    }

    void setState(InquiryStatus state) {
        this.state = state;
    }

    @Override
    public String describe(Game2 game, LocaleContext locale) {
        return this.action.describe(game, locale, this);
    }

    @Override
    public String describeShort(Game2 game, LocaleContext locale) {
        return this.action.describeShort(game, locale, this);
    }


}
