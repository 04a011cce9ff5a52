/*
 * Holds the whole state of one game instance. That state is made of ordered catalogues of
 * reference entries keyed by ByteValue, and keyed lists of players, provinces, notifications and
 * pieces, each list with its own IdGenerator. It also holds the map state, clock, settings,
 * objective and pending events. Instances come from the static create(...) that builds a fresh
 * world from a Realm, from create(Scenario, ...) that copies a scenario's world through registry,
 * or from restore(...) that deserializes saved data; the last two then attach owner data, settings
 * and objective. Adding and removing players, provinces and pieces also updates the other objects
 * that refer to them, and the visibility methods share the transient pieceSet, which each pass
 * fills and then clears.
 */
package com.brineno.app.world;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.elvovex.lib.util.Store;
import com.brineno.app.messages.Message;
import com.brineno.app.action.EventStateContinue;
import com.brineno.app.action.TradeCommand;
import com.brineno.app.action.TurnEnd;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.world2.Climate;
import com.brineno.app.world2.Region2;
import com.brineno.app.world2.Sector;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.map.GameDate;
import com.brineno.app.world2.Location;
import com.brineno.app.world2.Territory;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Notification;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.diplomacy.VisibilityTracker;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Label;
import com.brineno.app.data.Unit;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.objective.History;
import com.brineno.app.objective.Objective;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.base.util.collection.KeyedList;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.game.setup.GameFlag;
import com.elvovex.lib.gear.competition.format.SettingFlags;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * The full world information for a game instance.
 */
public final class World implements MapAccess, GearServer {

    // our registry
    public static final AbstractSerializer registry = new WorldSerializer();

    // our standard ruleset
    public static final SettingFlags ruleSet = new WorldDigester(new GameFlag(0, "randomABB[i18n]: rnd", "random[i18n]: random"),
            new GameFlag(1, "nokingABB[i18n]: nK", "noking[i18n]: no king"),
            new GameFlag(4, "nokingcapturesABB[i18n]: nKC", "nokingcaptures[i18n]: no king captures"),
            new GameFlag(14, "watchtowersABB[i18n]: WT", "watchtowers[i18n]: watch towers"),
            new GameFlag(5, "nodiplomacyABB[i18n]: nD", "nodiplomacy[i18n]: no diplomacy"),
            new GameFlag(13, "noassettradingABB[i18n]: nTA", "noassettrading[i18n]: no asset trading"),
            new GameFlag(8, "noprovincetradingABB[i18n]: nTP", "noprovincetrading[i18n]: no province trading"),
            new GameFlag(7, "noelectionsABB[i18n]: nE", "noelections[i18n]: no elections"),
            new GameFlag(6, "nofogofwarABB[i18n]: nF", "nofogofwar[i18n]: no fog of war"),
            new GameFlag(2, "opentravelABB[i18n]: OT", "opentravel[i18n]: open travel"),
            new GameFlag(3, "happinessOFFABB[i18n]: nH", "happinessOFF[i18n]: happiness OFF"),
            new GameFlag(9, "setuptotalwarABB[i18n]: TW", "setuptotalwar[i18n]: total war"),
            new GameFlag(10, "setuptotalpeaceABB[i18n]: TP", "setuptotalpeace[i18n]: total peace"),
            new GameFlag(11, "setupallalliesABB[i18n]: TA", "setupallallies[i18n]: all allies"),
            new GameFlag(12, "setupceasefireABB[i18n]: TC", "setupceasefirestart[i18n]: ceasefire start"),
            new GameFlag(15, "militaryupkeepABB[i18n]: MU", "militaryupkeep[i18n]: military upkeep"));

    /**
     * Returned both by getCore and by getKey, so this object also serves as the world's key for
     * the GearServer side.
     */
    Game core;

    // the ware we are an instance of
    PackInfo ware;

    /**
     * Set only by the static create(...) from its snapshotData argument; the setter is private, so
     * nothing outside this class changes it.
     */
    Level kind;

    String title;

    // account of the owner of a world
    UserId owner;
    // the owner name
    String ownerName;

    // a free text description
    String description;

    Picture2 picture;

    // is this world active
    boolean active;

    /**
     * Left null by the static create(...); while it is null, updateTileValues does nothing and
     * getState returns null when no event overrides it.
     */
    GameClock clock;

    /**
     * The static create(...) seeds this with 0, so two freshly created worlds start from the same
     * random sequence.
     */
    SeededRandom random;

    /**
     * Read by createConfig and by every visibility pass (fog of war, animations, watch tower
     * mode), so those methods need it to be non-null.
     */
    GameSettings settings;

    /**
     * Changed only through setObjective, which keeps the objective's back-reference to this world
     * in step with this field.
     */
    Objective objective;

    History history;

    /**
     * The static create(...) sets this to null; only setVersion gives it a value.
     */
    String version;

    // key (hex) of the creator of the scenario this world was made from; not saved
    String founder;

    /**
     * Province storage: removePlayer, updateUnitStates and updateTileValues walk its items by
     * index, and updateSnapshot invalidates its caches.
     */
    MapState tiles;

    // the first entry is the terrain
    OrderedMap matters;

    /**
     * Label entries in insertion order; setTileType adds or replaces by key.
     */
    OrderedMap combats;

    /**
     * BuildingType entries, looked up by index, by key (getAlliance and getInvent) and scanned by
     * hasAvailableInvent.
     */
    OrderedMap invents;

    /**
     * Estate entries keyed by their own key; setEstate adds them.
     */
    OrderedMap estates;

    /**
     * Unit entries keyed by their own key; setDecree adds them.
     */
    OrderedMap decrees;

    /**
     * Territory entries; setNature refuses a key that is already present.
     */
    OrderedMap natures;

    // the first entry is the base entry
    OrderedMap nations;

    // the first entry is the base entry
    OrderedMap leagues;

    /**
     * Notice entries; getNotice and getBelief read the same map.
     */
    OrderedMap beliefs;

    /**
     * SnapshotData entries whose order matters: setPieces keeps all built-in entries
     * (hasCivilization) in a block ahead of the first other entry.
     */
    OrderedMap schemas;

    /**
     * Generator for player ids: addPlayer reserves from it, and getNextPieceId,
     * setLastDiplomacyIndex and getLastDiplomacyIndex read or move it.
     */
    IdGenerator diplomacyIds;

    /**
     * Player objects; their positions here are the indexes used by getPlayerAt, getGroup and the
     * per-player visibility loop.
     */
    KeyedList playerList;
    /**
     * Province2 ids: addProvince2 reserves from it, and getNextProvinceId, setNextProvinceId and
     * getNextCityId read or move it.
     */
    IdGenerator provinceIds;
    KeyedList provinceList;

    /**
     * Notification ids, read and moved through getNextTileId and setNextTileId.
     */
    IdGenerator notificationIds;
    KeyedList notifications;

    /**
     * Piece ids: addSnapshot, addSnapshotFromHost and removeNextArmyId reserve ids; getNextFleetId
     * and getNextDiplomacyId ask it for ids by slot.
     */
    IdGenerator pieceIds;
    KeyedList pieceList;

    /**
     * Cleared by setEvents, so storing a new event array drops any queued orders.
     */
    OrderQueueList orderQueues;

    // our current events
    Message[] events;

    // a temporary set of provinces used while updating visibility (not saved)
    private OrderedObjectSet pieceSet;

    /**
     * Sets only core; every other field stays at its default until restore, create(Scenario, ...)
     * or the static create(...) fills it.
     */
    World(Game core) {
        this.core = core;
    }

    /**
     * Loads the world from the saved data, then attaches runtime-only fields. Settings and objective are
     * applied only when given.
     */
    public static World restore(Store entry, UserId owner, String ownerName, String description, Picture2 picture,
            GameSettings settings, Objective objective) throws IoException {
        // Fields that are not saved (founder, pieceSet) come back null; the owner-side fields are
        // then overwritten from the arguments.
        World world = (World) registry.deserialize(entry.getData());
        world.owner = owner;
        world.ownerName = ownerName;
        world.description = description;
        world.picture = picture;
        // applyTo receives the whole world, so the settings object decides which fields it
        // changes.
        if (settings != null) {
            settings.applyTo(world);
        }
        if (objective != null) {
            world.setObjective(objective);
        }
        return world;
    }

    /**
     * Creates the world of a new game from a scenario: a copy of the scenario's world with the
     * owner, title, description and picture of the new game. Settings and objective are applied only
     * when given, as in restore.
     */
    public static World create(Scenario scenario, UserId owner, String title, String description, Picture2 picture,
            GameSettings settings, Objective objective) {
        // The fields set below apply to the object that registry.copy returns. Unlike restore,
        // ownerName is not set here, so it keeps whatever value the copy carries.
        World world = (World) registry.copy(scenario.getGame());
        world.owner = owner;
        world.title = title;
        world.description = description;
        world.picture = picture;
        if (settings != null) {
            settings.applyTo(world);
        }
        if (objective != null) {
            world.setObjective(objective);
        }
        return world;
    }

    /**
     * Also the value behind getKey.
     */
    public Game getCore() {
        return core;
    }
    void setCore(Game core) {
        this.core = core;
    }
    public Level getKind() {
        return kind;
    }
    /**
     * Private, so only the static create(...) sets kind.
     */
    private void setKind(Level kind) {
        this.kind = kind;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public UserId getOwner() {
        return owner;
    }
    public void setOwner(UserId owner) {
        this.owner = owner;
    }
    public String getOwnerName() {
        return ownerName;
    }
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public Picture2 getPicture() {
        return picture;
    }
    public void setPicture(Picture2 picture) {
        this.picture = picture;
    }

    public boolean isActive() {
        return active;
    }
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Builds the library config from ware, settings and objective, so all three must be non-null.
     * The player count passed is countPlayersWithFlag, the number of active players. The province
     * total is passed only when at least one Province2 has an active unit, and null otherwise. The
     * allowed flag needs this world to be active and the objective type to allow it. The theme is
     * passed only when invert axis is on. The digest and flags come from ruleSet cast to
     * WorldDigester.
     */
    public com.elvovex.lib.gear.competition.format.GameSettings createConfig(String name) {
        return com.elvovex.lib.gear.competition.format.GameSettings.create(ware.getName(), ware.getPack(), ware.getAddress(), ware.getValidFrom(), ware.getValidTo(),
                ware.getSize(), ware.getTag(), null, getSettings().getCache(),
                countPlayersWithFlag(), (countActiveProvince2() != 0 ? Long.valueOf(getProvince2Total()) : null),
                isActive() && getObjective().getType().isAllowed(), getSettings().getSoundEnabled().booleanValue(),
                getSettings().getInvertAxis().booleanValue() ? getSettings().getTheme() : null,
                ((WorldDigester) ruleSet).digest(this), ((WorldDigester) ruleSet).buildFlags(this), name);
    }

    public PackInfo getWare() {
        return ware;
    }
    public void setWare(PackInfo ware) {
        this.ware = ware;
    }

    @Override
    public void addListener(CalendarTime listener) {
        // The listener is not stored; the call only logs a warning.
        Log.warn("World.addListener(...): not used in old system.");
    }

    /**
     * The last event decides the state: a pending continue or trade event supplies its own state,
     * and otherwise clock is used.
     */
    @Override
    public GameClock getState() {
        // A null or empty event array both fall back to clock.
        if ((events == null)||(events.length <= 0)) {
            // no event: default state
            return clock;
        } else {
            // the last event decides the state
            Message event = events[events.length - 1];
            // A finished turn leaves no owner state, so the plain clock applies.
            if (event instanceof TurnEnd) {
                return clock;
            } else if (event instanceof EventStateContinue) {
                return ((EventStateContinue) event).getOwner();
            } else if (event instanceof TradeCommand) {
                return ((TradeCommand) event).getOwner();
            } else {
                // some other event??
                Log.warn("Invalid event type found: " + event + " (we return default).");
                // Unknown event types are logged and treated like a finished turn.
                return clock;
            }
        }
    }

    public GameClock getClock() {
        return clock;
    }
    public void setClock(GameClock clock) {
        this.clock = clock;
    }

    public SeededRandom getRandom() {
        return random;
    }
    public void setRandom(SeededRandom random) {
        this.random = random;
    }

    public GameSettings getSettings() {
        return settings;
    }
    private void setSettings(GameSettings settings) {
        this.settings = settings;
    }

    public Objective getObjective() {
        return objective;
    }
    /**
     * The old objective is detached first. A null argument detaches the old objective but leaves the field
     * pointing at it.
     */
    public void setObjective(Objective objective) {
        // Detaching first lets the old objective drop its link to this world even when the same
        // object is set again: it is then re-linked just below.
        if (this.objective != null) {
            this.objective.setGame((World) null);
        }
        if (objective != null) {
            this.objective = objective;
            this.objective.setGame(this);
        }
    }

    public History getHistory() {
        return history;
    }
    private void setHistory(History history) {
        this.history = history;
    }

    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    public String getFounder() {
        return founder;
    }
    public void setFounder(String founder) {
        this.founder = founder;
    }

    public MapState getTiles() {
        return tiles;
    }

    public boolean hasCapital() {
        return getCapital() != null;
    }
    /**
     * Scans matters from index 0, including the terrain slot, and returns the first locked entry;
     * hasCapital relies on this same scan.
     */
    public Record getCapital() {
        for (int i = 0; i < matters.size(); i++) {
            if (((Record) matters.valueAt(i)).isLocked()) {
                return (Record) matters.valueAt(i);
            }
        }
        // none
        return null;
    }

    @Override
    public Record getTerrain() {
        // Index 0 holds the terrain only if one was put there first; when the static create(...)
        // got a Realm without a terrain, the first matter sits at index 0 instead.
        return (Record) matters.valueAt(0);
    }
    /**
     * Shifted by one past the terrain slot: getPlayer(0) reads matters index 1.
     */
    public Record getPlayer(int index) {
        // index 0 is the terrain
        return (Record) matters.valueAt(index + 1);
    }
    /**
     * Equals the number of entries after slot 0, for example 3 when matters holds the terrain and
     * three other entries.
     */
    public int getLastPlayerIndex() {
        return matters.size() - 1;
    }
    @Override
    public Record getMatter(ByteValue id) {
        return (Record) matters.get(id);
    }

    @Override
    public Label getCombat(int index) {
        return (Label) combats.valueAt(index);
    }
    @Override
    public int getCombatCount() {
        return combats.size();
    }
    @Override
    public Label getCombat(ByteValue id) {
        return (Label) combats.get(id);
    }
    /**
     * Keyed by the entry's own key, so the map holds one entry per key.
     */
    public void setTileType(Label tileType) {
        combats.put(tileType.getKey(), tileType);
    }

    /**
     * True as soon as one BuildingType reports isAvailable; an empty map gives false.
     */
    public boolean hasAvailableInvent() {
        for (int i = 0; i < invents.size(); i++) {
            if (((BuildingType) invents.valueAt(i)).isAvailable()) {
                return true;
            }
        }
        return false;
    }
    public BuildingType getInvent(int index) {
        return (BuildingType) invents.valueAt(index);
    }
    public int getInventCount() {
        return invents.size();
    }
    /**
     * getInvent(ByteValue) delegates here, so both names read the same invents map.
     */
    public BuildingType getAlliance(ByteValue id) {
        return (BuildingType) invents.get(id);
    }
    @Override
    public BuildingType getInvent(ByteValue id) {
        return getAlliance(id);
    }
    public void setInvent(BuildingType invent) {
        invents.put(invent.getKey(), invent);
    }

    public Estate getEstate(int index) {
        return (Estate) estates.valueAt(index);
    }
    public int getEstateCount() {
        return estates.size();
    }
    @Override
    public Estate getEstate(ByteValue id) {
        return (Estate) estates.get(id);
    }
    public void setEstate(Estate ruin) {
        estates.put(ruin.getKey(), ruin);
    }

    public Unit getDecree(int index) {
        return (Unit) decrees.valueAt(index);
    }
    public int getDecreeCount() {
        return decrees.size();
    }
    @Override
    public Unit getDecree(ByteValue id) {
        return (Unit) decrees.get(id);
    }
    public void setDecree(Unit decree) {
        decrees.put(decree.getKey(), decree);
    }

    public Territory getNature(int index) {
        return (Territory) natures.valueAt(index);
    }
    public int getNatureCount() {
        return natures.size();
    }
    @Override
    public Territory getNature(ByteValue id) {
        return (Territory) natures.get(id);
    }
    /**
     * Only new keys are accepted; an existing key throws instead of replacing the entry.
     */
    public void setNature(Territory city) {
        if (natures.containsKey(city.getKey())) {
            throw new RuntimeBootException("not implemented.");
        } else {
            natures.put(city.getKey(), city);
        }
    }

    /**
     * Index 0 is the base entry, which getNationAt, getNationCount and indexOfNation skip. For
     * example, with nations [base, A, B], getNationCount is 2, getNationAt(1) is B and
     * indexOfNation(B) is 1.
     */
    public com.brineno.app.diplomacy.Province getFirstNation() {
        return (com.brineno.app.diplomacy.Province) nations.valueAt(0);
    }
    public com.brineno.app.diplomacy.Province getNationAt(int index) {
        return (com.brineno.app.diplomacy.Province) nations.valueAt(index + 1);
    }
    public int getNationCount() {
        // we subtract the base entry
        return nations.size() - 1;
    }
    /**
     * Subtracting one keeps this in the same index space as getNationAt, so the base entry maps to
     * -1.
     */
    public int indexOfNation(com.brineno.app.diplomacy.Province nation) {
        // -1 as the base entry is at 0
        return nations.indexOf(nation.getKey()) - 1;
    }
    public com.brineno.app.diplomacy.Province getNationByKey(ByteValue id) {
        return (com.brineno.app.diplomacy.Province) nations.get(id);
    }
    /**
     * For a known key the stored object is kept and updated through copyFrom, so anything already
     * holding that object sees the new values; a new key is appended.
     */
    public void setNation(com.brineno.app.diplomacy.Province nation) {
        if (nations.containsKey(nation.getKey())) {
            ((com.brineno.app.diplomacy.Province) nations.get(nation.getKey())).copyFrom(nation);
        } else {
            nations.put(nation.getKey(), nation);
        }
    }
    public void removeNation(com.brineno.app.diplomacy.Province nation) {
        nations.remove(nation.getKey());
    }
    /**
     * Calls getNation().equals on each player, so every player needs a non-null nation.
     */
    public boolean isNationUnused(com.brineno.app.diplomacy.Province nation) {
        // true if no player uses it
        for (int i = 0; i < playerList.size(); i++) {
            if (((Player) playerList.get(i)).getNation().equals(nation)) {
                return false;
            }
        }
        return true;
    }

    public ProvinceType getFirstLeague() {
        return (ProvinceType) leagues.valueAt(0);
    }
    public ProvinceType getLeagueAt(int index) {
        return (ProvinceType) leagues.valueAt(index + 1);
    }
    public int getLeagueCount() {
        // we subtract the base entry
        return leagues.size() - 1;
    }
    public ProvinceType getLeagueByKey(ByteValue id) {
        return (ProvinceType) leagues.get(id);
    }
    /**
     * Same update-in-place rule as setNation: an existing key copies into the stored object, and a
     * new key is appended.
     */
    public void setLeague(ProvinceType provinceType) {
        if (leagues.containsKey(provinceType.getKey())) {
            ((ProvinceType) leagues.get(provinceType.getKey())).copyFrom(provinceType);
        } else {
            leagues.put(provinceType.getKey(), provinceType);
        }
    }
    public void removeLeague(ProvinceType provinceType) {
        leagues.remove(provinceType.getKey());
    }
    /**
     * The opposite of hasProvinceTypeMatch: this returns false as soon as a province has the type.
     */
    public boolean hasProvinceType(ProvinceType tradeList) {
        // true if no province uses it
        for (int i = 0; i < provinceList.size(); i++) {
            if (((Province2) provinceList.get(i)).getType().equals(tradeList)) {
                return false;
            }
        }
        return true;
    }

    public Notice getNotice(int index) {
        return (Notice) beliefs.valueAt(index);
    }
    public int getBeliefCount() {
        return beliefs.size();
    }
    public Notice getNotice(ByteValue id) {
        return (Notice) beliefs.get(id);
    }
    /**
     * Delegates to getNotice, so both names read beliefs.
     */
    @Override
    public Notice getBelief(ByteValue id) {
        return getNotice(id);
    }
    public void setNotice(Notice p) {
        beliefs.put(p.getKey(), p);
    }

    /**
     * True when any schema has hasBattle set; hasMilitary below does the same for hasOutput.
     */
    public boolean hasCompanion() {
        for (int i = 0; i < schemas.size(); i++) {
            if (((SnapshotData) schemas.valueAt(i)).hasBattle) {
                return true;
            }
        }
        return false;
    }
    public boolean hasMilitary() {
        for (int i = 0; i < schemas.size(); i++) {
            if (((SnapshotData) schemas.valueAt(i)).hasOutput) {
                return true;
            }
        }
        return false;
    }
    public SnapshotData getPiece(int index) {
        return (SnapshotData) schemas.valueAt(index);
    }

    public int getPieceTotal() {
        return schemas.size();
    }

    public SnapshotData getPieceByKey(ByteValue id) {
        return (SnapshotData) schemas.get(id);
    }

    /**
     * Rebuilds schemas so that a built-in entry sits right after the existing built-in block and
     * before the first non-built-in entry. Any other entry is appended at the end.
     */
    public void setPieces(SnapshotData p) {
        // Example: with schemas [A*, B*, C, D] where * marks built-in entries, a built-in E gives
        // [A*, B*, E*, C, D], and a non-built-in E gives [A*, B*, C, D, E]. If E has the same key
        // as C, E takes C's place. If every entry is built-in, E is appended. The rebuild shifts
        // the positions that getPiece(int) returns.
        boolean standardPieceLevel = false; // flag showing if this is already placed
        // Room for one more entry than the current map.
        OrderedMap tmp = new OrderedMap(schemas.size() + 1);
        for (int i = 0; i < schemas.size(); i++) {
            SnapshotData piece = (SnapshotData) schemas.valueAt(i);
            if (piece.hasCivilization) {
                // copy
                tmp.put(piece.getKey(), piece);
            } else if (!standardPieceLevel && p.hasCivilization) {
                // insert in front of the first non built-in entry
                tmp.put(p.getKey(), p);
                standardPieceLevel = true;

                // check for same
                if (!p.getKey().equals(piece.getKey())) {
                    tmp.put(piece.getKey(), piece);
                }
            } else {
                // copy
                tmp.put(piece.getKey(), piece);
            }
        }
        if (!standardPieceLevel) {
            // not placed yet -> add at the end
            tmp.put(p.getKey(), p);
        }

        // The map is replaced, not edited, so the order is set exactly by the rebuild above.
        schemas = tmp;
    }

    public int indexOfPlayer(Player player) {
        return playerList.indexOf(player.getKey());
    }
    /**
     * Needs a player that has an account and is also active; countActivePlayers counts active
     * players with or without an account.
     */
    public boolean hasActivePlayer() {
        for (int i = 0; i < playerList.size(); i++) {
            Player player = (Player) playerList.get(i);
            if (player.hasAccount()) {
                if (player.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int countActivePlayers() {
        int sum = 0;
        for (int i = 0; i < playerList.size(); i++) {
            Player player = (Player) playerList.get(i);
            if (player.isActive()) {
                sum++;
            }
        }
        return sum;
    }

    public Player getPlayerAt(int index) {
        return (Player) playerList.get(index);
    }

    @Override
    public int count() {
        return playerList.size();
    }

    /**
     * Compares the player count with the active count, so it is true only when every player is
     * active, and also when there are no players (0 == 0).
     */
    public boolean isAllDiplomacyVisible() {
        return (count() == countPlayersWithFlag());
    }

    /**
     * Uses the same test as countActivePlayers, one count per active player.
     */
    public int countPlayersWithFlag() {
        int sum = 0;
        for (int i = 0; i < playerList.size(); i++) {
            Player player = (Player) playerList.get(i);
            if (player.isActive()) {
                sum++;
            }
        }
        return sum;
    }

    public boolean hasUnownedPlayer() {
        return (countUnownedPlayers() > 0);
    }

    /**
     * Counts players whose capital is null, for example players whose capital was cleared by
     * removeProvince2 or removePlayer.
     */
    public int countUnownedPlayers() {
        int sum = 0;
        for (int i = 0; i < playerList.size(); i++) {
            Player player = (Player) playerList.get(i);
            if (player.getCapital() == null) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * Returns true when some player already plays this nation; addPlayer uses it to refuse a
     * second player for the same nation. The nation must be non-null, since its equals is called.
     */
    public boolean isInRangeOfAny(com.brineno.app.diplomacy.Province nation) {
        // ask each player
        for (int i = 0; i < playerList.size(); i++) {
            if (nation.equals(((Player) playerList.get(i)).getNation())) {
                return true;
            }
        }
        return false;
    }

    public Player getPlayerByKey(ByteValue id) {
        return (Player) playerList.find(id);
    }

    public boolean hasAccount(UserId account) {
        return getCachedAccount(account) != null;
    }

    /**
     * Linear scan matching account against each player's getConfig; the first match wins, and a
     * null account finds nobody, so hasAccount(null) is false.
     */
    public Player getCachedAccount(UserId account) {
        if ((account == null)) {
            return null;
        } else {
            for (int i = 0; i < playerList.size(); i++) {
                Player player = (Player) playerList.get(i);
                if (account.equals(player.getConfig())) {
                    return (Player) playerList.get(i);
                }
            }
            // not found
            return null;
        }
    }

    /**
     * Reads diplomacyIds, the generator that addPlayer reserves player ids from.
     */
    public ByteValue getNextPieceId() {
        return diplomacyIds.getCurrent();
    }
    public void setLastDiplomacyIndex(ByteValue lastIndex) {
        diplomacyIds.setCurrent(lastIndex);
    }
    public ByteValue getLastDiplomacyIndex() {
        return diplomacyIds.getLast();
    }

    public Player addPlayer(ByteValue id, com.brineno.app.diplomacy.Province nation) {
        // The check runs before reserve, so a refused call leaves diplomacyIds unchanged.
        if (isInRangeOfAny(nation)) {
            throw new RuntimeBootException("Already exists: "+ nation);
        }
        // ok add it
        diplomacyIds.reserve(id);
        // Reserving marks the id as used before the player is created with it.
        Player player = Player.create(this, id, nation);
        // After the list grows, every player's mission tracker is reset against this world,
        // including the new player's and all the older ones.
        playerList.add(player);
        // then we reload ALL
        for (int i = 0; i < playerList.size(); i++) {
            ((Player) playerList.get(i)).getMissions().reset(this);
        }
        return player;
    }

    public void removePlayer(Player player) {
        // The player leaves the list first, so the loop below only visits the remaining players.
        playerList.remove(player.getKey());
        tiles.getNegotiation().remove(player);

        // remove from the other players
        for (int i = 0; i < playerList.size(); i++) {
            Player testPlayer = (Player) playerList.get(i);
            testPlayer.getMissions().removeRecipient(player);
            testPlayer.getEconomy().removeEntriesOf(player);
            testPlayer.militaryState.clearRelation(player);
        }
        // clear province ownership
        for (int i = 0; i < tiles.getItemCount(); i++) {
            Province province = tiles.getItem(i);
            if (player.equals(province.getOwner())) {
                province.setOwner((Player) null);
            }
        }
        // The removed player's own capital is cleared as well.
        player.setCapital((Province2) null);
        // also drop notification
        for (int i = 0; i < notifications.size(); i++) {
            if (player.equals(((Notification) notifications.get(i)).getPlayer())) {
                ((Notification) notifications.get(i)).setPlayer(null);
            }
        }
        // also remove it from all pieces
        int i = 0;
        // Owned pieces that can move are deleted. removePiece can also delete hosted children and
        // change positions, so the scan restarts at 0. Pieces that cannot move stay, with no
        // owner. The restart ends because every piece matched once is either gone or no longer
        // owned by this player.
        while (i < pieceList.size()) {
            Snapshot piece = (Snapshot) pieceList.get(i);
            if (piece.hasOwnership && player.equals(piece.ownership.getOwner())) {
                if (piece.hasMovement) {
                    // removed (restart as the list has changed)
                    removePiece(piece);
                    i = 0;
                    continue;
                }
                piece.ownership.setOwner(null);
                i++;
                continue;
            }
            i++;
        }
    }

    /**
     * Index into provinceList, which holds Province2 entries, not the map provinces in tiles.
     */
    public Province2 getProvince2(int index) {
        return (Province2) provinceList.get(index);
    }
    public int getProvince2Total() {
        return provinceList.size();
    }
    /**
     * Counts entries whose hasActiveUnit is true; createConfig sends the total only when this is
     * non-zero.
     */
    public int countActiveProvince2() {
        int sum = 0;
        for (int i = 0; i < provinceList.size(); i++) {
            if (((Province2) provinceList.get(i)).hasActiveUnit()) {
                sum++;
            }
        }
        return sum;
    }
    /**
     * addProvince2 uses this to allow at most one Province2 per type.
     */
    public boolean hasProvinceTypeMatch(ProvinceType tradeList) {
        for (int i = 0; i < provinceList.size(); i++) {
            if (tradeList.equals(((Province2) provinceList.get(i)).getType())) {
                return true;
            }
        }
        return false;
    }
    public Province2 getProvince2ByKey(ByteValue id) {
        return (Province2) provinceList.find(id);
    }

    public ByteValue getNextProvinceId() {
        return provinceIds.getCurrent();
    }
    public void setNextProvinceId(ByteValue nextId) {
        provinceIds.setCurrent(nextId);
    }
    public ByteValue getNextCityId() {
        return provinceIds.getLast();
    }

    public Province2 addProvince2(ByteValue id, ProvinceType tradeList) {
        // The duplicate check comes before reserve, so a refused type leaves provinceIds
        // unchanged.
        if (hasProvinceTypeMatch(tradeList)) {
            throw new RuntimeBootException("Already exists: "+ tradeList);
        }
        // ok add it
        provinceIds.reserve(id);
        Province2 province = Province2.create(id, tradeList);
        provinceList.add(province);
        return province;
    }

    /**
     * Any player whose capital was this province has it cleared, so no capital points at a removed
     * entry.
     */
    public void removeProvince2(Province2 province) {
        provinceList.remove(province.getKey());
        for (int i = 0; i < playerList.size(); i++) {
            if (province.equals(((Player) playerList.get(i)).getCapital())) {
                ((Player) playerList.get(i)).setCapital((Province2) null);
            }
        }
    }

    public Notification getNotification(int index) {
        return (Notification) notifications.get(index);
    }
    public int getNotificationTotal() {
        return notifications.size();
    }
    public Notification getNotificationByKey(ByteValue id) {
        return (Notification) notifications.find(id);
    }

    /**
     * Reads notificationIds.
     */
    public ByteValue getNextTileId() {
        return notificationIds.getCurrent();
    }
    public void setNextTileId(ByteValue nextId) {
        notificationIds.setCurrent(nextId);
    }

    public Snapshot getPieceSnapshot(int index) {
        return (Snapshot) pieceList.get(index);
    }

    public int getPieceListTotal() {
        return pieceList.size();
    }

    public Snapshot getPieceListByKey(ByteValue id) {
        return (Snapshot) pieceList.find(id);
    }

    public ByteValue getNextArmyId() {
        return pieceIds.getCurrent();
    }

    public void setNextArmyId(ByteValue nextId) {
        pieceIds.setCurrent(nextId);
    }

    /**
     * Reserves id in pieceIds, the same step addSnapshot takes before it adds a piece.
     */
    public void removeNextArmyId(ByteValue id) {
        pieceIds.reserve(id);
    }

    /**
     * Asks for the next id in the slot that comes after all nations (the nation count plus one),
     * sub-slot 0.
     */
    public ByteValue getNextFleetId() {
        // The slot after all nations: with three nations (base excluded) the slot is 4 and the
        // sub-slot is 0.
        int playerIndex = getNationCount() + 1;
        int pieceIndex = 0;
        return pieceIds.nextIndex(playerIndex, pieceIndex);
    }

    /**
     * Same slot as getNextFleetId, with the sub-slot taken from the player's nation position plus
     * one. With nations [base, A, B], a player of B gets sub-slot 2, which keeps sub-slot 0 for
     * getNextFleetId.
     */
    public ByteValue getNextDiplomacyId(Player player) {
        int playerIndex = getNationCount() + 1;
        int pieceIndex = indexOfNation(player.getNation()) + 1;
        return pieceIds.nextIndex(playerIndex, pieceIndex);
    }

    public Snapshot addSnapshot(ByteValue id, SnapshotData ps, Province personCache) {
        // A duplicate id is only logged with its schema and owner; the method still goes on to
        // create and add the piece.
        if (getPieceListByKey(id) != null) {
            Snapshot piece = getPieceListByKey(id);
            Log.error(new IllegalArgumentException("World/Piece ID already exists: "+ id + " (Schema="+
                    piece.getData().toString() + ", CompOwn="+ (piece.hasOwnership ? "Y;"+ piece.ownership.getOwner() : "N") +")"), "Duplication Bug");
        }
        // ok add it
        pieceIds.reserve(id);
        Snapshot piece = Snapshot.create(id, ps);
        pieceList.add(piece);

        // take over the owner of the province
        if (piece.hasOwnership && !piece.detection.isEmpty()) {
            if (personCache.hasOwner()) {
                piece.ownership.setOwner(personCache.getOwner());
            }
        }

        try {
            // On failure the piece is taken out of pieceList again before the error is rethrown;
            // the id reserved above stays reserved.
            piece.map.place(this, personCache);
        } catch (Exception e) {
            pieceList.remove(piece.getKey());
            throw new RuntimeBootException(e, "Error during newPiece(tile).");
        }
        // process snapshot
        updateSnapshot(piece);
        return piece;
    }

    public Snapshot addSnapshotFromHost(ByteValue id, SnapshotData snapshotData, Snapshot hostSnapshot) {
        // As in addSnapshot, a duplicate id is logged but not refused.
        if (getPieceListByKey(id) != null) {
            String msg = "Piece ID already exists: " + id;
            Log.error(new IllegalArgumentException(msg), msg);
        }
        // ok add it
        pieceIds.reserve(id);
        Snapshot snapshot = Snapshot.create(id, snapshotData);
        pieceList.add(snapshot);

        // The owner comes from the host when the host is owned, and otherwise from the owner of
        // the province the host is on.
        if (snapshot.hasOwnership && !snapshot.detection.isEmpty()) {
            if (hostSnapshot.hasOwnership && hostSnapshot.ownership.hasOwner()) {
                // host had an owner -> keep it
                snapshot.ownership.setOwner(hostSnapshot.ownership.getOwner());
            } else {
                // host had no owner -> use the owner of the host's province
                snapshot.ownership.setOwner(hostSnapshot.map.getLocation().getOwner());
            }
        }

        try {
            // Same rollback as addSnapshot: a failed entry removes the piece from pieceList and
            // rethrows.
            snapshot.map.enterHost(hostSnapshot);
        } catch (Exception e) {
            pieceList.remove(snapshot.getKey());
            throw new RuntimeBootException(e, "Error during newPiece(host).");
        }
        // process snapshot
        updateSnapshot(snapshot);
        return snapshot;
    }

    public void removePiece(Snapshot piece) {
        // Caches are invalidated first, while the piece still has its owner and position.
        updateSnapshot(piece);

        // remove all children first
        if (piece.hasHosting) {
            // Hosted pieces are removed recursively, always taking the last one, before the parent
            // leaves the map.
            while (piece.hosting.size() > 0) {
                removePiece(piece.hosting.getHosted(piece.hosting.size() - 1));
            }
        }

        // Detaches from the map before the piece leaves pieceList.
        piece.map.detach();
        pieceList.remove(piece.getKey());
    }

    /**
     * Civilization pieces invalidate map caches A and B and the owner's total and income. Moving
     * pieces invalidate cache C and the owner's cost and strength. Any owned piece clears the
     * owner's upkeep. Unowned pieces only touch the map caches.
     */
    private void updateSnapshot(Snapshot piece) {
        if (piece.hasCivilization) {
            tiles.invalidateCachedA();
            tiles.invalidateCachedB();
            if (piece.hasOwnership && piece.ownership.hasOwner()) {
                piece.ownership.getOwner().clearCachedTotal();
                piece.ownership.getOwner().clearCachedIncome();
            }
        }
        if (piece.hasMovement) {
            tiles.invalidateCachedC();
            if (piece.hasOwnership && piece.ownership.hasOwner()) {
                piece.ownership.getOwner().clearCachedCost();
                piece.ownership.getOwner().clearCachedStrength();
            }
        }

        if (piece.hasOwnership && piece.ownership.hasOwner()) {
            piece.ownership.getOwner().clearCachedUpkeep();
        }
    }

    public OrderQueueList getOrderQueues() {
        return orderQueues;
    }

    /**
     * The trade event is the last event when it is a TradeCommand (the event that decides
     * getState); an empty array gives none.
     */
    public TradeCommand getEventSource() {
        // Only the last event is checked, the same event that getState uses.
        if (events == null) {
            return null;
        }
        if ((events.length > 0) && (events[events.length - 1] instanceof TradeCommand)) {
            return (TradeCommand) events[events.length - 1];
        } else {
            // not a trade state
            return null;
        }
    }

    public Message[] getEvents() {
        return events;
    }
    /**
     * Orders queued for earlier events are dropped here.
     */
    public void setEvents(Message[] events) {
        this.events = events;
        orderQueues.clear();
    }

    /**
     * Processes events in array order. A failing event is logged and the rest still run.
     */
    public void applyEvents() {
        if (events != null) {
            for (int i = 0; i < events.length; i++) {
                Message event = events[i];
                try {
                    event.process(this);
                } catch (Exception exc) {
                    Log.error("Error applying event.", exc);
                }
            }
        }
        // and then clear out
        events = null;
    }

    /**
     * The OrderedObjectSet is created lazily because it is transient and absent after a restore. Nothing
     * is done unless scanning or enemy visibility is enabled.
     */
    public void updateVisibility(Province province, boolean observation) {
        // Both settings are read on every call. The civilization piece is handled first, then the
        // regular pieces, then the extra pieces.
        boolean enemyVisible = settings.isFogOfWar();
        boolean scanning = settings.getAnimationsEnabled().booleanValue();
        if (pieceSet == null) {
            pieceSet = new OrderedObjectSet(256);
        }
        if (scanning|enemyVisible) {
            if (province.hasCivPiece()) {
                updateVisibility(province, observation, province.getCivPiece());
            }
            for (int j = 0; j < province.getPieceCount(); j++) {
                updateVisibility(province, observation, province.getPiece(j));
            }
            for (int j = 0; j < province.getExtraPieceCount(); j++) {
                updateVisibility(province, observation, province.getExtraPiece(j));
            }
        }
    }

    /**
     * Null pieces are skipped. Hosted pieces are handled before their host, from the last one
     * back.
     */
    private void updateVisibility(Province province, boolean observation, Snapshot piece) {
        // make sure we have a piece
        if (piece != null) {
            // process children first of all
            if (piece.hasHosting) {
                // run backward
                for (int j = piece.hosting.size() - 1; j >= 0; j--) {
                    updateVisibility(province, observation, piece.hosting.getHosted(j));
                }
            }
            // process piece
            if (piece.hasOwnership && piece.ownership.hasOwner()) {
                boolean enemyVisible = settings.isFogOfWar();
                boolean scanning = settings.getAnimationsEnabled().booleanValue();
                Player myPlayer = piece.ownership.getOwner();
                int range;
                int height;
                // In watch tower mode, civilization and output pieces get range and height 0, so
                // their budget is 0 and they see only their own province. All other pieces get 1
                // and 1, a budget of 1.
                if (settings.isWatchTowerMode()) {
                    if (piece.hasCivilization || piece.hasOutput) {
                        range = 0;
                        height = 0;
                    } else {
                        range = 1;
                        height = 1;
                    }
                } else {
                    // Outside watch tower mode, the piece's detection values are used: the land
                    // range becomes range and the water range becomes height.
                    range = piece.detection.getRangeEarth();
                    height = piece.detection.getRangeWater();
                }
                // The budget for the neighbourhood walk, for example range 2 and height 3 give 6.
                int maxHeightBonus = range*height;
                // the owner first, then protected and close allies
                for (int j = 0; j < (1 + count()); j++) {
                    Player player;
                    if (j == 0) {
                        player = myPlayer;
                    } else {
                        player = getPlayerAt(j - 1);
                        if (player == myPlayer) {
                            // skip
                            continue;
                        }
                        Stance diplomacy = myPlayer.militaryState.getRelation(player);
                        // Other players share the view only when the owner's relation toward them
                        // is PROTECTOR, or ALLIANCE with a bonus of at least 5.
                        boolean forceUpdate = (diplomacy == Stance.PROTECTOR)||((diplomacy == Stance.ALLIANCE)&&(myPlayer.militaryState.getBonus(player) >= 5));
                        if (!forceUpdate) {
                            // skip
                            continue;
                        }
                    }
                    // Updating requires both fog of war and the observation flag, and own marks
                    // the owner's own tracker.
                    updateVisibility(province, scanning, enemyVisible && observation, player == myPlayer,
                            player.getMissions(), range, height, maxHeightBonus);
                }
            }
        }
    }

    /**
     * pieceSet is shared by all calls and must be empty on entry. It is cleared at the end of each
     * call.
     */
    private void updateVisibility(Province province, boolean scanning, boolean updating, boolean own, VisibilityTracker createView, int range, int height, int heightBonus) {
        pieceSet.add(province);

        // collect the provinces in range (up to four levels deep; land costs height, water costs range)
        if (heightBonus > 0) {
            // Entering each province costs height on land and range on water, starting with the
            // piece's own province. Example: budget 6, height 3, range 2, start on land: 6-3=3
            // adds all neighbours. A water neighbour leaves 1, so its neighbours are added. A land
            // province there leaves -2, so the walk stops. At most four rings are collected,
            // whatever the budget.
            int levelHeight = heightBonus - (province.getTerrain().land ? height : range);
            if (levelHeight >= 0) {
                int neighborCount = province.getBorderCount();
                for (int i = 0; i < neighborCount; i++) {
                    Province neighbourProvince = province.getNeighbor(i);
                    pieceSet.add(neighbourProvince);
                    int neighbourHeight = levelHeight - (neighbourProvince.getTerrain().land ? height : range);
                    if (neighbourHeight >= 0) {
                        int neighbourNeighborCount = neighbourProvince.getBorderCount();
                        for (int j = 0; j < neighbourNeighborCount; j++) {
                            Province neighbourNeighborProvince = neighbourProvince.getNeighbor(j);
                            // avoid processing again
                            if (!pieceSet.contains(neighbourNeighborProvince)) {
                                pieceSet.add(neighbourNeighborProvince);
                                int preNeighborHeight = neighbourHeight - (neighbourNeighborProvince.getTerrain().land ? height : range);
                                if (preNeighborHeight >= 0) {
                                    int preNeighborNeighborCount = neighbourNeighborProvince.getBorderCount();
                                    for (int k = 0; k < preNeighborNeighborCount; k++) {
                                        Province preNeighborNeighborProvince = neighbourNeighborProvince.getNeighbor(k);
                                        // avoid processing again
                                        if (!pieceSet.contains(preNeighborNeighborProvince)) {
                                            pieceSet.add(preNeighborNeighborProvince);
                                            int preNeighborNeighborHeight = preNeighborHeight - (preNeighborNeighborProvince.getTerrain().land ? height : range);
                                            if (preNeighborNeighborHeight >= 0) {
                                                int preNeighborNeighborNeighborCount = preNeighborNeighborProvince.getBorderCount();
                                                for (int l = 0; l < preNeighborNeighborNeighborCount; l++) {
                                                    Province preNeighborNeighborNeighborProvince = preNeighborNeighborProvince.getNeighbor(l);
                                                    // avoid processing again
                                                    if (!pieceSet.contains(preNeighborNeighborNeighborProvince)) {
                                                        pieceSet.add(preNeighborNeighborNeighborProvince);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // apply to all collected provinces
        boolean scan = scanning && own;
        int count = pieceSet.size();
        for (int i = 0; i < count; i++) {
            Province visibleProvince = (Province) pieceSet.get(i);
            if (scan) {
                createView.reveal(this, visibleProvince);
            }
            // Allies only refresh provinces their tracker already counts as seen, while the owner
            // marks every collected province.
            if (updating && (own || createView.isSeen(this, visibleProvince))) {
                createView.setSeen(true, this, visibleProvince);
            }
        }
        // Clearing here lets the next call, for another player or piece, start from an empty set.
        pieceSet.clear();
    }

    /**
     * Every player's tracker first gets the inverse of the fog-of-war setting. The province pass
     * follows only when scanning or fog of war is on.
     */
    public void updateUnitStates() {
        boolean enemyVisible = settings.isFogOfWar();
        boolean scanning = settings.getAnimationsEnabled().booleanValue();
        for (int i = 0, m = playerList.size(); i < m; i++) {
            Player player = (Player) playerList.get(i);
            VisibilityTracker ledger = player.getMissions();
            ledger.setSeenFlag(!enemyVisible);
        }

        if (scanning||enemyVisible) {
            for (int i = 0, m = tiles.getItemCount(); i < m; i++) {
                Province tile = tiles.getItem(i);
                updateVisibility(tile, true);
            }
        }
    }

    /**
     * For each piece with hasBattle, friendlyPresent ends false as soon as another player with no
     * relation or a hostile relation toward the owner can see it. For an unowned piece the
     * relation is null, so any player that sees it counts.
     */
    public void updatePieceStates() {
        int playerTotal = playerList.size();
        for (int i = 0, m = pieceList.size(); i < m; i++) {
            Snapshot piece = (Snapshot) pieceList.get(i);
            if (piece.hasBattle) {
                Player myPlayer = piece.hasOwnership ? piece.ownership.getOwner() : null;
                boolean friendlyPresent = true;
                for (int j = 0; j < playerTotal; j++) {
                    Player testPlayer = (Player) playerList.get(j);
                    if (!testPlayer.equals(myPlayer)) {
                        // The relation is read from the other player's side toward the owner.
                        Stance diplomacy = myPlayer != null ? testPlayer.militaryState.getRelation(myPlayer) : null;
                        if (((diplomacy == null)||(diplomacy.isHostile())) && testPlayer.getMissions().canSee(this, piece)) {
                            // seen by a hostile player
                            friendlyPresent = false;
                            break;
                        }
                    }
                }
                piece.troops.setHosted(friendlyPresent);
            }
        }
    }

    /**
     * Sorting changes the positions returned by tiles.getItem, so earlier province indexes no
     * longer hold.
     */
    public void refreshPieces() {
        tiles.sortItems();
    }

    /**
     * Ages the weather entries, then updates every province's temperature, stability and storm
     * flag. Nothing happens while clock is null, which is the state create() leaves it in.
     */
    public void updateTileValues() {
        // Nothing runs while clock is null.
        if (clock != null) {
            Sector climate = tiles.getRegion();
            GameDate date = tiles.getDate();
            Sector weatherType = tiles.getRegion();
            // age and drop the weather entries
            int i = 0;
            // An entry is kept while the turn is below getStartTime plus getEndTime, and its
            // radius drops by one on every second turn after the start, never below 0. Example:
            // start 10 and duration 5 keep it through turns 10 to 14, weaken it at 12 and 14, and
            // remove it at 15.
            while (i < weatherType.getLocationCount()) {
                Location weatherTile = weatherType.getLocation(i);
                long weatherStartTime = weatherTile.getStartTime();
                long weatherDuration = weatherTile.getEndTime();
                if (clock.getTurn() < weatherStartTime + weatherDuration) {
                    if (clock.getTurn() >= weatherStartTime && clock.getTurn() > weatherStartTime
                            && (clock.getTurn() - weatherStartTime) % 2L == 0L) {
                        // weaken every second turn
                        int newIntensity = weatherTile.getRadius() - 1;
                        if (newIntensity < 0) {
                            newIntensity = 0;
                        }
                        weatherTile.setRadius(newIntensity);
                    }
                    // keep tile
                    i++;
                    continue;
                }
                // remove tile
                weatherType.removeLocation(i);
            }
            int weatherIntensity = weatherType.getLevel();
            for (int j = 0; j < tiles.getItemCount(); j++) {
                Province province = tiles.getItem(j);
                Region2 tileType = province.getTileSet();
                Climate model = tileType.getHemisphere();
                // A 1:4 weighted average of the previous offset and the climate temperature plus
                // the weather level, using integer division. Example: offset 10, climate 20 and
                // level 0 give (10+80)/5 = 18.
                int temperature = (1 * tileType.getOffset() + 4 * (model.temperatureFor(date) + weatherIntensity)) / 5;
                tileType.setOffset(temperature);

                int temperatureLevel = model.rainfallFor(temperature);
                int durability;
                // Base durability depends on terrain. Any other terrain throws and stops the
                // update partway, leaving the provinces before it already changed.
                switch (province.getTerrain()) {
                    case WATER:
                        durability = 1;
                        break;
                    case EARTH_PLAIN:
                        durability = 4;
                        break;
                    case EARTH_GRASS:
                        durability = 2;
                        break;
                    case EARTH_GRASS_THUNDRA:
                        durability = 3;
                        break;
                    default:
                        throw new RuntimeBootException("Tile type not implemented: "+ province.getTerrain());
                }
                // Only non-negative temperatures add to durability: 18 adds 4, so plain terrain
                // reaches 8.
                if (temperature >= 0) {
                    durability += temperature/4;
                }
                // Rainfall adds one stability point per 7, for example 15 gives 2, and ranked
                // weather also adds the region rank.
                int levelBonus = temperatureLevel / 7;
                int stability = tileType.getStrength() - durability + levelBonus;
                if (weatherType.isRanked()) {
                    stability += climate.getRank();
                }
                tileType.setStrength(stability);

                // average the weather affecting this province
                int regionCount = 0;
                int sizeOfChange = 0;
                for (int k = 0; k < weatherType.getLocationCount(); k++) {
                    Location weatherTile = weatherType.getLocation(k);
                    if (clock.getTurn() >= weatherTile.getStartTime() && weatherTile.touches(province)) {
                        regionCount++;
                        sizeOfChange += weatherTile.getBonus();
                    }
                }
                if (regionCount > 0) {
                    tileType.setOffset(tileType.getOffset() + sizeOfChange/regionCount);
                    tileType.setStrength(tileType.getStrength() + 25);
                    tileType.setActive(true);
                } else {
                    tileType.setActive(false);
                }
            }
        }
    }

    /**
     * Builds a fresh world from a Realm with no owner, no clock, seed 0, default settings and
     * empty player, province, notification and piece lists. The version and time arguments are
     * copied through their serializers before going into PackInfo.
     */
    public static World create(PackId mySnapshotSchema, SemanticVersion myProvinceData, CalendarTime unitWareId, CalendarTime alterWareId,
                               long gameTime, String currencyNameSingular, Level snapshotData, String name, String title,
                               Realm level, boolean clearWeather) {
        // new instance
        World instance = new World(new Game());
        // create PackInfo
        instance.ware = PackInfo.of(name, mySnapshotSchema, (SemanticVersion) SemanticVersion.SERIALIZER14.copy(myProvinceData),
                (CalendarTime) CalendarTime.serializer.copy(unitWareId),
                (CalendarTime) CalendarTime.serializer.copy(alterWareId), gameTime, currencyNameSingular);

        // set these
        instance.setKind(snapshotData);
        instance.setTitle(title);
        instance.setOwner(null);
        instance.setOwnerName(null);
        instance.setDescription(null);
        instance.setPicture(null);
        instance.setClock(null);
        instance.setRandom(new SeededRandom(0L));
        instance.setSettings(GameSettings.createDefault());
        instance.setObjective(Objective.create());
        instance.setHistory(History.create());
        instance.version = null;
        // The clearWeather flag only goes to MapState.create.
        instance.tiles = MapState.create(clearWeather);
        instance.matters = new OrderedMap(16);
        // Without a terrain, the first matter takes slot 0, which getTerrain then returns.
        if (level.getTerrain() != null) {
            instance.matters.put(level.getTerrain().getKey(), level.getTerrain());
        }
        for (int i = 0; i < level.matterCount(); i++) {
            instance.matters.put(level.matter(i).getKey(), level.matter(i));
        }
        instance.combats = new OrderedMap(16);
        for (int i = 0; i < level.getCombatCount(); i++) {
            instance.combats.put(level.getCombat(i).getKey(), level.getCombat(i));
        }

        instance.invents = new OrderedMap(64);
        for (int i = 0; i < level.inventCount(); i++) {
            instance.invents.put(level.invent(i).getKey(), level.invent(i));
        }
        instance.estates = new OrderedMap(128);
        for (int i = 0; i < level.estateCount(); i++) {
            instance.estates.put(level.estate(i).getKey(), level.estate(i));
        }
        instance.decrees = new OrderedMap(32);
        for (int i = 0; i < level.decreeCount(); i++) {
            instance.decrees.put(level.decree(i).getKey(), level.decree(i));
        }
        instance.natures = new OrderedMap(64);
        for (int i = 0; i < level.natureCount(); i++) {
            instance.natures.put(level.nature(i).getKey(), level.nature(i));
        }
        instance.nations = new OrderedMap(64);
        // A null first nation leaves no base entry, so slot 0 is taken by the first regular
        // nation; leagues below follow the same rule.
        if (level.firstNation() != null) {
            instance.nations.put(level.firstNation().getKey(), level.firstNation());
        }
        for (int i = 0; i < level.nationCount(); i++) {
            instance.nations.put(level.nation(i).getKey(), level.nation(i));
        }
        instance.leagues = new OrderedMap(64);
        if (level.firstLeague() != null) {
            instance.leagues.put(level.firstLeague().getKey(), level.firstLeague());
        }
        for (int i = 0; i < level.leagueCount(); i++) {
            instance.leagues.put(level.league(i).getKey(), level.league(i));
        }
        instance.beliefs = new OrderedMap(16);
        for (int i = 0; i < level.beliefCount(); i++) {
            instance.beliefs.put(level.belief(i).getKey(), level.belief(i));
        }
        instance.schemas = new OrderedMap(64);
        for (int i = 0; i < level.schemaCount(); i++) {
            instance.schemas.put(level.schema(i).getKey(), level.schema(i));
        }
        // Each list gets its own fresh generator, so the id sequences of players, provinces,
        // notifications and pieces are independent.
        instance.diplomacyIds = IdGenerator.create();
        instance.playerList = new KeyedList(64);
        instance.provinceIds = IdGenerator.create();
        instance.provinceList = new KeyedList(8);
        instance.notificationIds = IdGenerator.create();
        instance.notifications = new KeyedList(16);
        instance.pieceIds = IdGenerator.create();
        instance.pieceList = new KeyedList(256);
        instance.orderQueues = new OrderQueueList(64);
        instance.events = null;

        // ok
        return instance;
    }

    @Override
    public String toString() {
        // Translates ownerName, not title.
        return Messages.translate(ownerName);
    }

    /**
     * GearServer lookups map onto the player list: by index here, and by account in findGroup.
     */
    @Override
    public GearHandle getGroup(int index) {
        return getPlayerAt(index);
    }

    @Override
    public GearHandle findGroup(UserId account) {
        // A null account gives null, as in getCachedAccount.
        return getCachedAccount(account);
    }

    @Override
    public Key getKey() {
        // Returns core, the Game object passed to the constructor.
        return getCore();
    }
}
