/*
 * Builds, checks and replays a diplomatic request from one player to another. create validates the
 * sender, the target, the world settings and both ledger slots, and only if every check passes
 * does it store each referenced object as a key. ArmyOrderCodec serializes those keys. onApply
 * resolves them against the World and passes them to dispatch. dispatch clears the two ledger
 * slots, charges gold and unit bonus, and sends the request with a Battle payload through Mailbox.
 * onNotify does nothing, so every effect happens on apply.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Battle;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Mailbox;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.messages.Message;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ArmyOrder extends Message {

    /**
     * Shared serializer for this message; the wire field order is fixed in ArmyOrderCodec.
     */
    public final static AbstractSerializer CODEC = new ArmyOrderCodec();

    @Override
    protected final int getTypeId() {
        // Fixed type id for this message kind; ProvinceTakeover uses 909 and RequestOrder 502.
        return 501;
    }


    // diplomacy part

    ByteValue fromPoint;
    /**
     * Together with fromPoint, these are the ledger ids for the sender and the target; create
     * rejects the order if either id is already taken, and dispatch clears both before sending.
     */
    ByteValue toPoint;

    /**
     * Despite their names, these hold player keys, which are resolved with getPlayerByKey; unlike
     * the optional keys below, they are always set by create.
     */
    ByteValue sourceProvince;
    ByteValue targetProvince;

    ActionKind type;

    ByteValue sourceUnit;

    /**
     * Unit bonus the sender invests; create keeps it non-negative, and for SUPPORT_OFFER dispatch
     * may lower it.
     */
    int amount;

    ByteValue targetUnit;

    /**
     * Non-negative when built by create; passed unchanged into the Battle payload.
     */
    int count;

    ByteValue card1;
    ByteValue card2;

    ByteValue province;
    ByteValue army;
    ByteValue route;

    /**
     * These three values are not checked and are passed straight into the Battle payload.
     */
    int valueA;
    int valueB;
    int valueC;

    /**
     * Package-private, so instances come only from create or from the codec.
     */
    ArmyOrder() {
    }

    public ByteValue getFromPoint() {
        return fromPoint;
    }

    public ByteValue getToPoint() {
        return toPoint;
    }

    public final Player getSourceProvince(World world) {
        return world.getPlayerByKey(sourceProvince);
    }

    public final Player getTargetProvince(World world) {
        return world.getPlayerByKey(targetProvince);
    }

    public final ActionKind getType() {
        return type;
    }

    /**
     * Optional references return null when no key was stored, so dispatch and Battle.create must
     * accept null for them.
     */
    public final Record getSourceUnit(World world) {
        return sourceUnit != null ? world.getMatter(sourceUnit) : null;
    }

    public final int getAmount() {
        return amount;
    }

    public final Record getTargetUnit(World world) {
        return targetUnit != null ? world.getMatter(targetUnit) : null;
    }

    public final int getCount() {
        return count;
    }

    public final BuildingType getCard1(World world) {
        return card1 != null ? world.getInvent(card1) : null;
    }

    public final BuildingType getCard2(World world) {
        return card2 != null ? world.getInvent(card2) : null;
    }

    public final Player getProvince(World world) {
        return province != null ? world.getPlayerByKey(province) : null;
    }

    public final Snapshot getArmy(World world) {
        return army != null ? world.getPieceListByKey(army) : null;
    }

    public final Province getRoute(World world) {
        return route != null ? world.getTiles().findItem(route) : null;
    }

    public final int getValueA() {
        return valueA;
    }

    public final int getValueB() {
        return valueB;
    }

    public final int getValueC() {
        return valueC;
    }


    @Override
    protected final void onApply(World world) {
        // Keys are resolved again here against the world given at apply time, then handed to the
        // shared dispatch logic.
        dispatch(world, getFromPoint(), getToPoint(), getSourceProvince(world), getTargetProvince(world), getType(), getSourceUnit(world), getAmount(), getTargetUnit(world), getCount(), getCard1(world), getCard2(world), getProvince(world), getArmy(world), getRoute(world), getValueA(), getValueB(), getValueC());
    }


    /**
     * Notify has no effect; the request is sent during apply.
     */
    @Override
    protected final void onNotify(World world) {
        // nothing
    }


    /**
     * Returns null instead of throwing when any check fails; the checks run in order and the first
     * failure ends the method, so only self may act as sender, and the sender and target must be
     * distinct living players.
     */
    public final static ArmyOrder create(Player self, World world, Searcher searcher, ByteValue fromPoint, ByteValue toPoint, Player sourceProvince, Player targetProvince, ActionKind type, Record sourceUnit, int amount, Record targetUnit, int count, BuildingType card1, BuildingType card2, Player province, Snapshot army, Province route, int valueA, int valueB, int valueC) {
        // check to be actor
        if (!self.equals(sourceProvince)) {
            return null;
        }
        // both sides alive?
        if (sourceProvince == null || !sourceProvince.isAlive()) {
            return null;
        }
        if (targetProvince == null || !targetProvince.isAlive()) {
            return null;
        }

        // request to self?
        if (sourceProvince.equals(targetProvince)) {
            return null;
        }

        // action type selected?
        if (type == null) {
            return null;
        }

        // payments enabled?
        if (type.isMonetary() && !world.getSettings().isPaymentEnabled()) {
            return null;
        }

        // does have open request that would be overwritten?
        if (type.isMonetary() && sourceProvince.getEconomy().hasPendingRequest(targetProvince, world.getClock().getTurn())) {
            return null;
        }

        // check amount
        if (amount < 0) {
            return null;
        }

        // check invest
        if (amount != 0 && type != ActionKind.SUPPORT_OFFER && sourceProvince.getUnitBonus(sourceUnit) < amount) {
            return null;
        }
        if (amount != 0 && type == ActionKind.SUPPORT_OFFER && sourceProvince.getUnitBonus(sourceUnit) <= 0) {
            return null;
        }

        // check count
        if (count < 0) {
            return null;
        }

        // check cannot target
        if (!sourceProvince.getMissions().hasRecipient(targetProvince)) {
            return null;
        }

        // check require gold
        if (world.getSettings().isActionPointsEnabled() && self.getGold() < world.getTiles().getSettings().getCost(type)) {
            return null;
        }

        // Trade settings gate the support and trade types, and the next check gates the placement
        // types the same way.
        if (!world.getSettings().isTradeEnabled() && (type == ActionKind.SUPPORT_OFFER || type == ActionKind.SUPPORT_QUERY || type == ActionKind.TRADE_CALL || type == ActionKind.TRADE_SELL)) {
            return null;
        }

        if (!world.getSettings().isPlacementEnabled() && (type == ActionKind.PLACE_CALL || type == ActionKind.PLACE_SELL)) {
            return null;
        }

        // check the source has no entry under the from id yet
        if (sourceProvince.getEconomy().findEntry(fromPoint) != null) {
            return null;
        }

        // check the target has no entry under the to id yet
        if (targetProvince.getEconomy().findEntry(toPoint) != null) {
            return null;
        }

        // Only keys are stored, so the message can be serialized and resolved again when it is
        // applied.
        ArmyOrder message = new ArmyOrder();
        message.fromPoint = fromPoint;
        message.toPoint = toPoint;
        message.sourceProvince = sourceProvince.getKey();
        message.targetProvince = targetProvince.getKey();
        message.type = type;
        message.sourceUnit = sourceUnit != null ? sourceUnit.getKey() : null;
        message.amount = amount;
        message.targetUnit = targetUnit != null ? targetUnit.getKey() : null;
        message.count = count;
        message.card1 = card1 != null ? card1.getKey() : null;
        message.card2 = card2 != null ? card2.getKey() : null;
        message.province = province != null ? province.getKey() : null;
        message.army = army != null ? army.getKey() : null;
        message.route = route != null ? route.getKey() : null;
        message.valueA = valueA;
        message.valueB = valueB;
        message.valueC = valueC;
        return message;
    }

    // diplomacy part

    public static void dispatch(World world, ByteValue fromPoint, ByteValue toPoint, Player sourceProvince, Player targetProvince, ActionKind type, Record sourceUnit, int amount, Record targetUnit, int count, BuildingType card1, BuildingType card2, Player province, Snapshot army, Province route, int valueA, int valueB, int valueC) {
        // update our economy
        sourceProvince.getEconomy().removeFromLedger(fromPoint);
        // Both ledger slots are cleared before the new request is sent under the same ids, even
        // when type is null.
        targetProvince.getEconomy().removeFromLedger(toPoint);

        // A null type stops after the ledger slots are cleared; no gold or bonus is touched.
        if (type != null) {
            // charge
            if (world.getSettings().isActionPointsEnabled()) {
                sourceProvince.setGold(sourceProvince.getGold() - world.getTiles().getSettings().getCost(type));
            }

            // invest
            if (amount != 0) {
                if (type == ActionKind.SUPPORT_OFFER) {
                    // only invest as much as the sender can
                    amount = MathUtil.min(amount, sourceProvince.getUnitBonus(sourceUnit));
                }
                // Example for SUPPORT_OFFER: amount 250 with bonus 200 is clamped to 200, so the
                // bonus drops to 0; other types subtract the full amount, which create checked
                // against the bonus.
                sourceProvince.setUnitBonus(sourceUnit, sourceProvince.getUnitBonus(sourceUnit) - amount);
                if (type == ActionKind.SUPPORT_OFFER) {
                    // Integer arithmetic: 200 becomes 180, while an amount of 9 keeps back
                    // 9*10/100 = 0 and stays 9.
                    amount -= amount * 10 / 100; // keep back ten percent
                }
            }

            // send messages out
            Mailbox.sendRequest(fromPoint, toPoint, world.getClock().getTurn(), sourceProvince, targetProvince, type, Battle.create(sourceUnit, amount, targetUnit, count, card1, card2, province, army, route, valueA, valueB, valueC));
        }

    }

}
