/*
 * Holds a piece's combat stance: a strength bounded by its army's value, defending, attacking and
 * retreating flags, a move bonus and a hit chance. The owning snapshot's army supplies points,
 * costs, cards and hosting flags, and this class combines them with its own flags. canDefend and
 * canAttack run the same sequence of checks, one with defense values and one with offense values.
 * The setters clamp or reject input, so values stay in range except where the serializer assigns
 * fields directly.
 */
package com.brineno.app.component;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.numeric.PlainFormatter;

@Deprecated
public final class StanceComponent extends Component {

    public static final ObjectSerializer serializer = new StanceComponentSerializer();

    /**
     * These are the lower bounds of move bonus tiers 1, 2 and 3, and getMoveBonusTier compares
     * against them from the highest down.
     */
    private static final int[] THRESHOLDS = {125, 175, 225};

    int strength;

    boolean defending;
    boolean attacking;
    boolean retreating;

    int moveBonus;

    byte hitChance;
    private int seed = -1330;

    StanceComponent() {
    }

    public static StanceComponent create(final SnapshotData owner) {
        final StanceComponent stance = new StanceComponent();
        // defending starts false, so this call finds no change and never reads owner.
        stance.setDefending(false);
        // Strength starts at the given owner's army value, which is full strength.
        stance.strength = owner.army.getValue();
        stance.defending = false;
        stance.attacking = false;
        stance.retreating = false;
        stance.moveBonus = 100;
        stance.hitChance = 0;
        return stance;
    }

    public ArmComponent getType() {
        return owner.army;
    }

    public String getStrengthText() {
        return PlainFormatter.PLAIN.formatRatio(getStrength(), 10L);
    }

    public String getMaxStrengthText() {
        return PlainFormatter.PLAIN.formatRatio(getMaxStrength(), 10L);
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(final int strength) {
        // Example: with a maximum of 80, a value of 95 becomes 80 and a value of -5 becomes 0.
        this.strength = MathUtil.clamp(strength, 0, getMaxStrength());
    }

    public boolean isFullStrength() {
        // The comparison uses the army's current value, and strength is not re-clamped when that
        // value changes.
        return getStrength() == getMaxStrength();
    }

    public int getMaxStrength() {
        return owner.army.getValue();
    }

    public boolean canDefend() {
        // Refusals come in this order: already defending or no defense points, then hosted defense
        // while detection is present, then the restore hosted flag while the owner is not hosted.
        if (defending || !owner.army.hasDefensePoints()) {
            return false;
        }
        
        if (owner.army.isDefenseHosted() && owner.detection.isPresent()) {
            return false;
        }
        
        if (owner.army.isRestoreHostedFlag() && !owner.map.isHosted()) {
            return false;
        }

        // This local variable shadows the owner field. this.owner is the snapshot, while owner
        // here is the deciding player.
        final Player owner;
        if (this.owner.hasOwnership) {
            owner = this.owner.ownership.getPlayer();
        }
        else {
            // Without ownership, the owner of the current province decides; a null province would
            // throw here.
            owner = this.owner.map.getLocation().getOwner();
        }

        // A missing player refuses. Otherwise a null defense card allows, and a set card must have
        // been researched by that player.
        if (owner == null) {
            return false;
        }
        final BuildingType card = getDefenseCard();
        return card == null || owner.hasResearched(card);

    }

    public boolean isDefending() {
        return defending;
    }

    public void setDefending(final boolean defend) {
        // Only a change in value does anything. Turning defense on needs defense points and throws
        // without them, while turning it off is always accepted.
        if (defending != defend) {
            if (defend && !owner.army.hasDefensePoints()) {
                throw new RuntimeBootException("Setting defense is not possible for " + owner.getData() + ".");
            }
            else {
                defending = defend;
            }
        }
    }

    public int getDefenseBonus() {
        // Returns zero when not defending, otherwise the army's defense points.
        if (defending) {
            return owner.army.getDefensePoints();
        }
        return 0;
    }

    public void addDefense(final Player player) {
        owner.army.payDefense(player);
    }

    public boolean hasDefense(final Player player) {
        return owner.army.canPayDefense(player);
    }

    public int getDefenseCost(final Record current) {
        return owner.army.getDefenseCost(current);
    }

    public boolean hasDefenseBonus() {
        return owner.army.isDefenseHosted();
    }

    public int getDefenseLevel() {
        return owner.army.getDefenseBonus();
    }

    public BuildingType getDefenseCard() {
        return owner.army.getDefenseCard();
    }

    public void setAttacking(final boolean attack) {
        if (attacking != attack) {
            if (attack && !owner.army.hasOffensePoints()) {
                throw new RuntimeBootException("Setting offense is not possible for " + owner.getData() + ".");
            }
            else {
                attacking = attack;
            }
        }
    }

    public int getAttackBonus() {
        if (attacking) {
            return owner.army.getOffensePoints();
        }
        return 0;
    }

    public void addAttack(final Player player) {
        owner.army.payOffense(player);
    }

    public boolean hasAttack(final Player player) {
        return owner.army.canPayOffense(player);
    }

    public int getOffenseCost(final Record current) {
        return owner.army.getOffenseCost(current);
    }

    public boolean canAttack() {
        // These are the same checks as canDefend with offense values, although the third check
        // still uses the restore hosted flag.
        if (attacking || !owner.army.hasOffensePoints()) {
            return false;
        }
        
        if (owner.army.isOffenseHosted() && owner.detection.isPresent()) {
            return false;
        }
        
        if (owner.army.isRestoreHostedFlag() && !owner.map.isHosted()) {
            return false;
        }
        
        final Player owner;
        if (this.owner.hasOwnership) {
            owner = this.owner.ownership.getPlayer();
        }
        else {
            owner = this.owner.map.getLocation().getOwner();
        }
        
        if (owner == null) {
            return false;
        }
        final BuildingType card = getAttackCard();
        return card == null || owner.hasResearched(card);
    }

    public boolean isAttacking() {
        return attacking;
    }

    public boolean hasAttackBonus() {
        return owner.army.isOffenseHosted();
    }

    public int getAttackLevel() {
        return owner.army.getOffenseBonus();
    }

    public BuildingType getAttackCard() {
        return owner.army.getOffenseCard();
    }

    public boolean canRetreat() {
        // Retreat needs restore points and strength below the maximum. After that, hosted restore
        // under detection refuses, and so does the restore hosted flag while the owner is not
        // hosted.
        if (owner.army.hasRestorePoints() && strength < getMaxStrength()) {

            if (owner.army.isRestoreHosted() && owner.detection.isPresent()) {
                return false;
            }

            if (owner.army.isRestoreHostedFlag() && !owner.map.isHosted()) {
                return false;
            }

            return true;
        }
        else {
            return false;
        }
    }

    public int getRetreatAmount() {
        final int points = owner.army.getRestorePoints();

        // return min. of missing strength points or maximum amount allowed
        if (getMaxStrength() - strength < points) {
            // Example: with a maximum of 100, strength 70 and 50 points, the result is the missing
            // 30. With strength 90 and 5 points, the result is 5.
            return getMaxStrength() - strength;
        }
        else {
            return points;
        }
    }

    public void retreat(final Player player) {
        // Pays the army for getRetreatAmount, and strength itself is not changed here.
        owner.army.payRestore(player, getRetreatAmount());
    }

    public boolean canRetreatWith(final Player player) {
        return owner.army.canPayRestore(player, getRetreatAmount());
    }

    public int retreatBy(final Record current) {
        return owner.army.getRestoreCost(current, getRetreatAmount());
    }

    public boolean hasRetreatBonus() {
        return owner.army.isRestoreHosted();
    }

    public boolean isRetreating() {
        return retreating;
    }

    public void setRetreating(final boolean retreat) {
        this.retreating = retreat;
    }

    public int getMoveBonus() {
        return moveBonus;
    }

    public void setMoveBonus(final int moveBonus) {
        // Example: 300 becomes 250 and 50 becomes 100. create sets 100 directly.
        this.moveBonus = MathUtil.clamp(moveBonus, 100, 250);
    }

    /**
     * The tier of the move bonus: 0 below the first threshold, up to 3 from the last one.
     */
    public int getMoveBonusTier() {
        int tier = 0;
        // Example: 200 is below 225 but at least 175, so it is tier 2. A bonus of 100 gives tier 0
        // and 250 gives tier 3.
        if (moveBonus >= THRESHOLDS[2]) tier = 3;
        else if (moveBonus >= THRESHOLDS[1]) tier = 2;
        else if (moveBonus >= THRESHOLDS[0]) tier = 1;
        return tier;
    }

    public String getHitChanceText() {
        if (hitChance == 0) {
            // A value of zero shows translated text instead of "0%".
            return Messages.translate("none[i18n]: none");
        }
        else {
            return hitChance + "%";
        }
    }

    public int getHitChanceValue() {
        return hitChance;
    }

    public void setHitChanceValue(final int targets) {
        // Clamping to 0..100 before the cast keeps the value within a byte, so the text never goes
        // above 100%.
        this.hitChance = (byte) MathUtil.clamp(targets, 0, 100);
    }

}
