/*
 * Represents one map province and acts as the hub for its adjacency, ownership and pieces.
 * Neighbours come from shared Border objects that connect adds to both provinces and disconnect
 * removes from both, with getNeighbor resolving the far side. Ownership can change only on
 * non-WATER tiles, and each change makes both the old and the new owner clear their caches. Pieces
 * are split by their flags into one civilization piece, moving pieces and non-moving extra pieces.
 * The strength and population queries sum troops over the moving pieces, filtered by ownership and
 * diplomatic stance. The display label is cached per locale and reset by setName.
 */
package com.brineno.app.map;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.world2.Region2;
import com.brineno.app.world2.Territory;
import com.brineno.app.world2.TileRef;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.base.util.collection.KeyedList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A province tile on the map, with its features, borders, owner, slots and pieces.
 */
public final class Province implements Identifiable {

    public final static ExtendedObjectSerializer serializer = new TileSerializer();

    ByteValue key; // Key of the tile.
    TerrainType terrain; // Tile terrain type.
    OrderedObjectSet features; // Collection of terrain feature enumerations.
    String name; // Name or label.
    /**
     * Holds Border objects shared with the neighbouring province; disconnect removes entries by
     * border key.
     */
    KeyedList borders; // The declared borders.
    /**
     * Cleared on both sides by disconnect when it points at the border being removed.
     */
    Border selectedBorder; // The selected border.
    /**
     * Stored as a short; setIndex narrows any int to this range.
     */
    short index; // Province index, -1 initially.
    Region2 tileSet; // The considered tile set.
    Player owner; // The owner.
    ObjectList/*<TileRef>*/ slots;
    /**
     * The single piece with hasCivilization set; addPiece refuses a second one.
     */
    Snapshot civPiece;
    /**
     * Pieces with hasMovement set; the strength, population and ownership queries scan only this
     * list.
     */
    ObjectList/*<Snapshot>*/ pieces;
    /**
     * Pieces without hasMovement; only hasStatPieceOf, hasPiece and the add and remove methods use
     * this list.
     */
    ObjectList/*<Snapshot>*/ extraPieces;

    /**
     * Label cache for getLabel: cachedLocale is the locale the cached strings were built for, and
     * setName resets it to force a rebuild.
     */
    private String cachedName;
    private String cachedText;
    private Locale cachedLocale;

    Province() {}

    /**
     * Starts with no name, no owner and no civ piece, with empty lists, and with index -1 until
     * setIndex assigns one.
     */
    static Province create(ByteValue key, TerrainType terrain) {
        Province result = new Province();
        result.key = key;
        result.terrain = terrain;
        result.features = new OrderedObjectSet(16);
        result.name = null;
        result.borders = new KeyedList(8);
        result.index = -1;
        result.tileSet = Region2.create();
        result.owner = null;
        result.slots = new ObjectList(8);
        result.civPiece = null;
        result.pieces = new ObjectList(16);
        result.extraPieces = new ObjectList(16);
        return result;
    }

    @Override
    public ByteValue getKey() {
        return key;
    }

    public TerrainType getTerrain() {
        return terrain;
    }

    public boolean  hasFeatures() {
        return (features.size() != 0);
    }

    public boolean hasFeature(TerrainFeature feature) {
        return features.contains(feature);
    }

    /**
     * True if any of the four FLORA_ features is present.
     */
    public boolean hasHill() {
        return features.contains(TerrainFeature.FLORA_PINE) || features.contains(TerrainFeature.FLORA_LEAF) ||
                features.contains(TerrainFeature.FLORA_PALM) || features.contains(TerrainFeature.FLORA_BUSH);
    }

    public boolean hasRiver() {
        return features.contains(TerrainFeature.RIVER);
    }

    public boolean hasBlock() {
        return features.contains(TerrainFeature.BLOCK_ROCK)  || features.contains(TerrainFeature.BLOCK_HILL) ||
                features.contains(TerrainFeature.BLOCK_FIRE);
    }

    public void addFeature(TerrainFeature feature) {
        this.features.add(feature);
    }

    public void removeFeature(TerrainFeature feature) {
        this.features.remove(feature);
    }

    public boolean hasName() {
        return name != null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Resetting the cached locale makes the next getLabel call rebuild the label from the new
        // name.
        this.cachedLocale = null;
    }

    public boolean isConnected(Province other) {
        return (findBorder(other) != null);
    }

    /**
     * Linear scan of this province's borders, matching the far side by identity through getOther.
     * It returns null for a null argument or for this province itself.
     */
    public Border findBorder(Province other) {
        if (other == null || this == other) {
            return null;
        }
        for (int b=0; b < borders.size(); b++) {
            Border border = (Border) borders.get(b);
            if (border.getOther(this) == other) {
                return border;
            }
        }
        return null;
    }

    public Border getBorder(int index) {
        return (Border) borders.get(index);
    }

    public int getBorderSize() {
        return borders.size();
    }

    /**
     * True if any neighbour's owner equals aOwner. aOwner must not be null, because equals is
     * called on it. A province with no borders returns false.
     */
    public boolean hasOwnerOf(Player aOwner) {
        for (int index = 0; index < getBorderCount(); index++) {
            Province other = getNeighbor(index);
            final Player oOwner = other.getOwner();
            if (aOwner.equals(oOwner)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCoastal() {
        // True as soon as one neighbour's terrain reports isWater; false when there are no
        // borders.
        for (int index = 0; index < getBorderCount(); index++) {
            final Province neighbor = getNeighbor(index);
            final TerrainType terrain = neighbor.getTerrain();
            if (terrain.isWater()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasBorderWith(Province other) {
        return isConnected(other);
    }

    /**
     * The index is into the border list, and the result is the far side of that border.
     */
    public Province getNeighbor(int index) {
        return ((Border) borders.get(index)).getOther(this);
    }

    public int getBorderCount() {
        return borders.size();
    }

    public void connect(Province other) {
        // Ignore matches and null values.
        if (other == null || this == other) {
            return;
        }

        // ! Already connected?
        if (hasBorderWith(other)) {
            return;
        }

        // Connect, add the borders.
        Border border = Border.create(this, other);
        borders.add(border);
        other.borders.add(border);
    }

    public void disconnect(Province other) {
        // Ignore matches and null values.
        if (other == null || this == other) {
            return;
        }

        // Connected?
        if (hasBorderWith(other)) {
            // ! Remove the border from both tiles.
            Border border = findBorder(other);
            // Removal is by key, and the shared border has the same key in both lists.
            this.borders.remove(border.getKey());
            // Remove the selected border.
            if (this.selectedBorder == border) {
                this.selectedBorder = null;
            }
            other.borders.remove(border.getKey());
            // Remove the selected border.
            if (other.selectedBorder == border) {
                other.selectedBorder = null;
            }
        }
    }

    public int getIndex() {
        return this.index;
    }

    void setIndex(int index) {
        // The cast keeps only the low 16 bits, so values outside the short range wrap.
        this.index = (short) index;
    }

    public Region2 getTileSet() {
        return this.tileSet;
    }

    public boolean isLand() {
        // Any terrain other than WATER counts as land.
        return this.terrain != TerrainType.WATER;
    }

    public boolean isOwner(Player aOwner) {
        // A null argument asks whether the province is unowned.
        if (aOwner == null) {
            return this.owner == null;
        }
        return aOwner.equals(this.owner);
    }

    public boolean hasOwner() {
        return (this.owner != null);
    }

    public Player getOwner() {
        return this.owner;
    }

    public void setOwner(Player newOwner) {
        // No change? Ignore.
        if (newOwner == this.owner) {
            return;
        }

        // Only land provinces can have an owner.
        if (this.terrain == TerrainType.WATER) {
            throw new RuntimeBootException("We cannot assign an owner to a water tile.");
        }

        // Remove old owner.
        if (this.owner != null) {
            // The old owner drops its cached values because it loses this province.
            this.owner.clearCache();
            this.owner.clearCachedTotal();
            this.owner.clearCachedIncome();
        }

        // Change.
        this.owner = newOwner;

        // Inform new owner.
        if (this.owner != null) {
            // The new owner drops its cached values too because it gains this province.
            this.owner.clearCache();
            this.owner.clearCachedTotal();
            this.owner.clearCachedIncome();
        }
    }

    // Slots.

    public boolean hasTerritory(Territory territory) {
        // Slots are matched by calling equals on their territory, so each slot must have a
        // non-null territory.
        for (int s=0; s < this.slots.size(); s++) {
            TileRef slot = (TileRef) this.slots.get(s);
            if (slot.getTerritory().equals(territory)) {
                return true;
            }
        }
        return false;
    }

    public TileRef getSlot(int index) {
        return (TileRef) this.slots.get(index);
    }

    public int getSlotCount() {
        return this.slots.size();
    }

    public void addSlot(TileRef slot) {
        this.slots.add(slot);
    }

    public void removeSlot(TileRef slot) {
        this.slots.remove(slot);
    }

    public void removeSlotAt(int i) {
        this.slots.removeAt(i);
    }

    public void removeTerritory(Territory territory) {
        int s = 0;
        // The index advances only when nothing was removed, because removeAt shifts the next slot
        // into position s. For example, with slots [A, B, A] and territory A: at s=0 the first A
        // is removed, giving [B, A]; B is kept and s becomes 1; that A is removed, leaving [B].
        while (s < this.slots.size()) {
            TileRef slot = (TileRef) this.slots.get(s);
            if (slot.getTerritory().equals(territory)) {
                this.slots.removeAt(s);
            } else {
                s++;
            }
        }
    }

    // Pieces.

    public boolean  hasArmyAt(final World world) {
        // True if any piece in the world has a generator that can build at this province; the
        // world is asked for each piece by index.
        for (int pieceIndex = 0; pieceIndex < world.getPieceTotal(); pieceIndex++) {
            final SnapshotData piece = world.getPiece(pieceIndex);
            if (this.hasArmyAt(world, piece)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when the piece has no generator, so generator is not read then.
     */
    public boolean hasArmyAt(final World world, final SnapshotData piecePiece) {
        if (piecePiece.hasGenerator == false) {
            return false;
        }
        return (piecePiece.generator.canBuildAt(world, this));
    }

    public boolean hasCivPiece() {
        return (getCivPiece() != null);
    }

    public boolean  isCivOwner(Player owner) {
        if (this.hasCivPiece()) {
            // A null owner matches a civ piece whose ownership has no owner.
            final Player player = this.getCivPiece().ownership.getOwner();
            if ((owner == null && player == null) || (owner != null && owner.equals(player))) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    public Snapshot getCivPiece() {
        return this.civPiece;
    }

    /**
     * True if a commando piece of the given owner stands on the province.
     */
    public boolean hasCommandoUnit(Player owner) {
        // Ownership is read only for pieces whose hasOwnership is set.
        for (int index = 0; index < this.pieces.size(); index++) {
            final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
            if (piecePiece.hasOwnership && piecePiece.ownership.isCommando() && piecePiece.ownership.isOwnedBy(owner)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPieces() {
        return (pieces.size() > 0);
    }

    /**
     * True if a piece of another owner at war with the given player stands on the province.
     */
    public boolean isContestedBy(Player player) {
        for (int index = 0; index < this.pieces.size(); index++) {
            final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
            // Pieces without ownership or without an owner are skipped. The player's own pieces
            // never count, and another owner counts only if its stance towards player is AT_WAR.
            if (piecePiece.hasOwnership && piecePiece.ownership.hasOwner()) {
                final Player other = piecePiece.ownership.getOwner();
                if (!other.equals(player) && other.militaryState.getRelation(player) == Stance.AT_WAR) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first check already skips pieces without ownership, so the inner check always holds.
     */
    public boolean  hasResourcePieceOf(Player owner) {
        if (this.hasPieces()) {
            for (int index = 0; index < this.pieces.size(); index++) {
                final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
                if (piecePiece.hasOwnership == false) {
                    continue;
                }
                if (piecePiece.hasOwnership) {
                    final Player player = piecePiece.ownership.getOwner();
                    // A null owner matches pieces whose ownership has no owner.
                    if ((owner == null && player == null) || (owner != null && owner.equals(player))) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public Snapshot getPiece(int index) {
        return (Snapshot) this.pieces.get(index);
    }

    public int getPieceCount() {
        return this.pieces.size();
    }

    public int getPopulation() {
        int total = 0;
        for (int index = 0; index < this.pieces.size(); index++) {
            final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
            // Only pieces with hasBattle add their troops value, whoever owns them.
            if (piecePiece.hasBattle == false) {
                continue;
            }
            total += piecePiece.troops.getValue();
        }
        return total;
    }

    public boolean  hasOwnedCity(Player owner) {
        for (int index = 0; index < this.pieces.size(); index++) {
            final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
            // Ownership is read here without a hasOwnership check, so pieces with hasBattle must
            // carry ownership.
            if (piecePiece.hasBattle == false) {
                continue;
            }
            if ((piecePiece.ownership.isOwnedBy(owner)) && piecePiece.ownership.isCommando()) {
                return true;
            }
        }
        return false;
    }

    public int getPopulationOf(Player owner, boolean excludeHasLostPopulation) {
        int total = 0; // Accumulated count.
        for (int index = 0; index < this.pieces.size(); index++) {
            final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
            if (piecePiece.hasBattle == false) {
                continue;
            }
            if (piecePiece.ownership.isOwnedBy(owner)) {
                // With excludeHasLostPopulation set, owned pieces whose reachability is selected
                // are left out. For example, owned troops of 30 and 50 with the 50 selected give
                // 80 without the flag and 30 with it.
                if (excludeHasLostPopulation && piecePiece.reachability.isSelected()) {
                    continue;
                }
                total += piecePiece.troops.getValue();
            }
        }
        return total;
    }

    public boolean  hasCityAtWarWith(Player player) {
        for (int index = 0; index < this.pieces.size(); index++) {
            final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
            if (piecePiece.hasBattle == false) {
                continue;
            }
            // Source must exist then.
            if (piecePiece.ownership.hasOwner() == false) {
                continue;
            }
            // Only evaluate pieces owned by others.
            if (piecePiece.ownership.isOwnedBy(player)) {
                continue;
            }
            // Only commando pieces count here, whereas getEnemyStrength also adds the troops of
            // non-commando pieces.
            if (piecePiece.ownership.isCommando() == false) {
                continue;
            }
            final Player owner = piecePiece.ownership.getOwner();
            if (owner.militaryState.getRelation(player) == Stance.AT_WAR) {
                return true;
            }
        }
        return false;
    }

    public boolean  hasEnemyForces(Player owner) {
        // True only when the summed strength is above zero, so at-war pieces with zero troops and
        // no bonus do not count.
        return getEnemyStrength(owner) > 0;
    }

    /**
     * Every at-war city adds its troops value. Active ones also add battle percent of it,
     * e.g. troops 200 and index 50 add 200 + 100 = 300. The division truncates.
     */
    public int getEnemyStrength(Player owner) {
        int total = 0;
        for (int index = 0; index < this.pieces.size(); index++) {
            final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
            if (piecePiece.hasBattle == false) {
                continue;
            }
            // Source must exist then.
            if (piecePiece.ownership.hasOwner() == false) {
                continue;
            }
            // Only evaluate pieces owned by others.
            if (piecePiece.ownership.isOwnedBy(owner)) {
                continue;
            }
            final Player owner2 = piecePiece.ownership.getOwner();
            if (owner2.militaryState.getRelation(owner) != Stance.AT_WAR) {
                continue;
            }
            // Troops are added before the commando check, so a non-commando piece counts only its
            // troops.
            total += piecePiece.troops.getValue();
            if (piecePiece.ownership.isCommando() == false) {
                continue;
            }
            // Integer division truncates: an effect of 33 with 10 troops adds 330 / 100 = 3.
            total += (piecePiece.battle.getCommandEffect() * piecePiece.troops.getValue()) / 100;
        }
        return total;
    }

    /**
     * Same sum as getEnemyStrength, but over pieces whose owner is NEUTRAL towards owner. For
     * example, 80 troops without commando add 80, and a commando with 80 troops and effect 25 adds
     * 80 + 20 = 100.
     */
    public int getNeutralStrength(Player owner) {
        int total = 0;
        for (int index = 0; index < this.pieces.size(); index++) {
            final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
            if (piecePiece.hasBattle == false) {
                continue;
            }
            // Source must exist then.
            if (piecePiece.ownership.hasOwner() == false) {
                continue;
            }
            // Only evaluate pieces owned by others.
            if (piecePiece.ownership.isOwnedBy(owner)) {
                continue;
            }
            final Player owner2 = piecePiece.ownership.getOwner();
            if (owner2.militaryState.getRelation(owner) != Stance.NEUTRAL) {
                continue;
            }
            total += piecePiece.troops.getValue();
            if (piecePiece.ownership.isCommando() == false) {
                continue;
            }
            total += (piecePiece.battle.getCommandEffect() * piecePiece.troops.getValue()) / 100;
        }
        return total;
    }

    public boolean hasExtraPieces() {
        return (extraPieces.size() > 0);
    }

    public Snapshot getExtraPiece(int index) {
        return (Snapshot) this.extraPieces.get(index);
    }

    public int getExtraPieceCount() {
        return this.extraPieces.size();
    }

    /**
     * The extra pieces and the main pieces are both searched.
     */
    public boolean  hasStatPieceOf(Player owner) {
        // The guard returns false early only when both lists are empty. Extra pieces are searched
        // before the main pieces, and in both lists a piece needs hasOutput and an ownership whose
        // owner matches; a null owner matches an unowned piece.
        if (this.hasPieces() || this.hasExtraPieces()) {
            for (int indext = 0; indext < this.extraPieces.size(); indext++) {
                final Snapshot piecePiece = (Snapshot) this.extraPieces.get(indext);
                if (piecePiece.hasOutput == false) {
                    continue;
                }
                if (piecePiece.hasOwnership == false) {
                    continue;
                }
                final Player player = piecePiece.ownership.getOwner();
                if ((owner == null && player == null) || (owner != null && owner.equals(player))) {
                    return true;
                }
            }
            for (int index = 0; index < this.pieces.size(); index++) {
                final Snapshot piecePiece = (Snapshot) this.pieces.get(index);
                if (piecePiece.hasOutput == false) {
                    continue;
                }
                if (piecePiece.hasOwnership) {
                    final Player player = piecePiece.ownership.getOwner();
                    if ((owner == null && player == null) || (owner != null && owner.equals(player))) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * hasCivilization picks the single civPiece slot; otherwise hasMovement picks pieces or
     * extraPieces. The final branch is never reached.
     */
    public boolean hasPiece(Snapshot piece) {
        if (piece.hasCivilization) {
            return piece.equals(this.civPiece);
        } else if (piece.hasMovement) {
            return pieces.contains(piece);
        } else if (piece.hasMovement == false) {
            return extraPieces.contains(piece);
        } else {
            return false;
        }
    }

    public void addPiece(Snapshot piece) {
        if (piece == null) {
            throw new RuntimeBootException("Piece cannot be null.");
        }
        if (piece.hasCivilization) {
            // Only one civ piece fits; adding a second throws until removePiece clears the first.
            if (this.civPiece != null) {
                throw new RuntimeBootException("PieceCiv already exists.");
            }
            this.civPiece = piece;
        } else {
            // Non-civ pieces are routed by hasMovement, the same split that hasPiece and
            // removePiece use.
            if (piece.hasMovement) {
                this.pieces.add(piece);
            } else if (!piece.hasMovement) {
                this.extraPieces.add(piece);
            } else {
                throw new RuntimeBootException("Piece cannot be placed.");
            }
        }
    }

    public void removePiece(Snapshot piece) {
        if (piece == null) {
            throw new RuntimeBootException("Piece cannot be null.");
        }
        // A civilization piece that is not the current civPiece falls through to the list checks
        // below. Any piece not found in the list its hasMovement flag points to throws.
        if (piece.hasCivilization && piece.equals(this.civPiece)) {
            this.civPiece = null;
        } else {
            if (piece.hasMovement && this.pieces.contains(piece)) {
                this.pieces.remove(piece);
            } else if ((!piece.hasMovement) && this.extraPieces.contains(piece)) {
                this.extraPieces.remove(piece);
            } else {
                throw new RuntimeBootException("Piece already removed from tile: " + piece);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashing and equality use only the key, as in Border.
        return key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof Province) {
            Province other = (Province) obj;
            return key.equals(other.key);
        } else {
            return false;
        }
    }

    public String getLabel(Locale locale) {
        // The cache is keyed on locale identity, so a different Locale object rebuilds the label
        // even if it is equal.
        if (locale != this.cachedLocale) {
            this.cachedLocale = locale;
            this.cachedName = this.getName();
            // Without a name, a translated "Province {0}" text filled with the key value is used;
            // the terrain's localized name is the fallback when that translation returns null.
            if (this.cachedName == null) {
                this.cachedName = Messages.translateInFormat(locale, "ProvinceX[i18n]: Province {0}", this.key.getValue());
            }
            if (this.cachedName == null) {
                this.cachedName = this.terrain.localize(locale);
            }
            // The chosen name is translated once more, and that result is what callers receive.
            this.cachedText = Messages.translateIn(locale, this.cachedName);
        }
        return this.cachedText;
    }

    @Override
    public String toString() {
        // Uses the default locale, so calling it replaces the label cached for any other locale.
        return getLabel(Locale.getDefault());
    }

    @Override
    public Object getKeyObject() {
        return getKey();
    }

}
