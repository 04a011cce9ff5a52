/*
 * Holds one campaign pack: the pack id and world version that form its key, two calendar times, a
 * size value, name, level, realm settings, map config and a list of scenarios. A campaign comes
 * either fully built from create or from CampaignSerializer with only the header fields and name
 * generator. In the second case initParameters must supply settings, config and scenarios before
 * most other methods work. Renaming or re-keying hands the campaign back to the map and to every
 * scenario's game through setWare, and new scenarios take their ids from nameSource and their
 * world from a copy of a map.
 */
package com.brineno.app.campaign;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.gear.ware.download.PackLocator;
import com.elvovex.lib.gear.ware.download.PackId;

public final class Campaign implements Keyed, PackInfo {

    /**
     * Writes only the header fields and nameSource; settings, config and scenarios are not part of
     * its data.
     */
    public static final AbstractSerializer SERIALIZER = new CampaignSerializer();
    public static final TileBuilder HELPER = new TileBuilder();

    PackId   ware;
    SemanticVersion  world;
    CalendarTime      state;
    CalendarTime      stateBackup;
    /**
     * Holds -1 for a new campaign or one read from data without it; exposed through getSize.
     */
    long                 version;
    String               name;
    Level                kind;
    private Realm             settings;
    private MapInfo            config;
    IdGenerator          nameSource;
    private ObjectList scenarios;

    Campaign(PackId ware) {
        this.ware = ware;
    }

    public static Campaign create(final PackId ware, final SemanticVersion world,
                                  final String name, final Level kind,
                                  final Realm settings, final UserId author,
                                  final String config, final String name2, final Picture2 format,
                                  boolean generateTiles) {

        // main
        Campaign result = new Campaign(ware);
        result.world = world;
        result.state = CalendarTime.create();
        // stateBackup starts from a serializer copy of state and is what getValidTo returns; reset
        // later moves it to now.
        result.stateBackup = (CalendarTime)CalendarTime.serializer.copy(result.state);
        result.version = -1L;
        result.name    = name;
        result.kind    = kind;

        // settings
        result.settings = settings;

        // config
        result.config = MapInfo.create(author, config, name2, format, World.create(ware, world, result.state, result.stateBackup, result.version, name, kind, config, null, settings, generateTiles));

        // scenarios
        result.nameSource = IdGenerator.create();
        result.scenarios = new ObjectList();

        return result;
    }

    public void initParameters(final Realm settings,
                               final MapInfo config,
                               final ObjectList scenarios) {
        // Allowed only while all three are null, as after deserialization. A campaign from create
        // already has config and scenarios, so calling this on it throws.
        if (this.settings == null && this.config == null && this.scenarios == null) {
            this.settings  = settings;
            this.config    = config;
            this.scenarios = scenarios;
        } else {
            throw new RuntimeBootException("Parameters already set.");
        }
    }

    public PackLocator createHandle() {
        // The key pairs pack id and world version; getKey builds a new locator on each call.
        return new PackLocator(ware, world);
    }

    /**
     * Validates only. The config is checked first, then an empty scenario list is rejected, then
     * each scenario is checked in order, stopping at the first failure.
     */
    public void runScenarios() throws FullException {
        // verify config
        config.validate();

        // verify scenarios at least 1
        if (scenarios.size() == 0) {
            throw new FullException("No scenarios defined.");
        }

        // verify each scenario
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario) scenarios.get(i)).validate();
        }
    }

    @Override
    public PackId getPack() {
        return ware;
    }

    /**
     * Requires config and scenarios to be set. The map and each scenario's game are handed this
     * campaign again after the change.
     */
    public void setWare(PackId ware) {
        this.ware = ware;

        this.config.getMap().setWare(this);

        // attach campaign to game configs and map
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario) scenarios.get(i)).getGame().setWare(this);
        }
    }

    @Override
    public SemanticVersion getAddress() {
        return world;
    }

    public void setWorld(SemanticVersion world) {
        this.world = world;

        this.config.getMap().setWare(this);

        // attach campaign to game configs and map
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario) scenarios.get(i)).getGame().setWare(this);
        }
    }

    @Override
    public CalendarTime getValidFrom() {
        return state;
    }

    @Override
    public CalendarTime getValidTo() {
        return stateBackup;
    }

    public void reset() {
        // Moves only stateBackup, the getValidTo time, to now; state is untouched.
        this.stateBackup.setNow();

        // attach campaign to map
        this.config.getMap().setWare(this);

        // attach campaign to game configs and map
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario) scenarios.get(i)).getGame().setWare(this);
        }
    }

    @Override
    public long getSize() {
        return version;
    }

    @Override
    public String getTag() {
        return name;
    }

    @Override
    public String getName() {
        // Returns the config name, the same value getDescription and describeWith use.
        return getDescription();
    }

    public UserId getOptions() {
        return config.getAuthor();
    }

    public String getDescription() {
        return config.getName();
    }

    public void setTitle(String title) {
        // Writes the config description, whereas setDescription writes the config name that
        // getName returns.
        config.setDescription(title);
    }

    public Picture2 getFormat() {
        return config.getIcon();
    }

    public void setFormat(Picture2 format) {
        config.setIcon(format);
    }

    public Realm getSettings() {
        return settings;
    }

    public MapInfo getConfig() {
        return config;
    }

    public void setDescription(String description) {
        config.setName(description);

        this.config.getMap().setWare(this);

        // attach campaign to game configs and map
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario) scenarios.get(i)).getGame().setWare(this);
        }
    }

    public Scenario findScenario(ByteValue name) {
        for (int i = 0; i < scenarios.size(); i++) {
            // Linear search returning the first scenario whose key equals name, or null if none
            // does; name must not be null.
            if (name.equals(((Scenario) scenarios.get(i)).getKey())) {
                return (Scenario) scenarios.get(i);
            }
        }
        return null;
    }

    public Scenario getScenario(int index) {
        return (Scenario) scenarios.get(index);
    }

    public int getScenarioCount() {
        // Returns 0 before initParameters, while scenarios is still null.
        if (scenarios != null) {
            return scenarios.size();
        }
        return 0;
    }

    public Scenario addScenario(final UserId author) {
        // The default title uses nameSource's current value, read before the four-argument
        // overload advances it with nextIndex.
        return addScenario(author, "Scenario " + nameSource.getCurrent().getValue(), null, null);
    }

    public Scenario addScenario(final UserId author, final String config, final String name, final Picture2 format) {
        // Each new scenario gets its own copy of the campaign map, made by World.registry.
        Scenario entry = Scenario.create(nameSource.nextIndex(1, 0), author, config, name, format, (World) World.registry.copy(this.config.getMap()));
        scenarios.add(entry);
        return entry;
    }

    public Scenario copyScenario(final Scenario entry) {
        // The copy keeps the owner, gets a registry copy of the source game, and takes the source
        // name plus " (copy)", e.g. "Intro" becomes "Intro (copy)".
        Scenario copy = Scenario.create(nameSource.nextIndex(1, 0), entry.getOwner(), entry.getName() + " (copy)", null, null, (World) World.registry.copy(entry.getGame()));
        scenarios.add(copy);
        return copy;
    }

    public void moveScenario(int scenarioIndex, boolean up) {
        // Removes, then inserts one place away, so the caller must keep the target in range.
        // Moving up needs an index of at least 1, and moving down needs an index below size - 1.
        Scenario entry = (Scenario) scenarios.remove(scenarioIndex);
        scenarios.insert(up ? scenarioIndex - 1 : scenarioIndex + 1, entry);
    }

    public void removeScenario(int scenarioIndex) {
        scenarios.remove(scenarioIndex);
    }

    public String describeWith(final Locale locale) {
        // Translates the config name for the given locale; toString uses the default locale.
        return Messages.translateIn(locale, config.getName());
    }

    @Override
    public String toString() {
        return describeWith(Locale.getDefault());
    }

    @Override
    public Key getKey() {
        return createHandle();
    }
}
