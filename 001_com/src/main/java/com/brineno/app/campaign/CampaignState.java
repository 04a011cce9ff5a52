/*
 * Summarizes a Campaign as a pack listing. copyOf takes over the header fields by reference and
 * replaces the map config and each scenario with MapSummary and ScenarioSummary objects, built
 * with or without tiles. The getters expose these through the PackBase contract, with the scenario
 * summaries serving as the pack's sheets. CampaignStateSerializer stores the whole state,
 * summaries included.
 */
package com.brineno.app.campaign;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.pack.PackBase;
import com.elvovex.lib.gear.ware.packinfo.PackDetails;
import com.elvovex.lib.gear.ware.packinfo.PackSheet;
import com.elvovex.lib.gear.ware.packinfo.PackSummary;

public final class CampaignState extends PackBase {

    public static final AbstractSerializer SERIALIZER = new CampaignStateSerializer();

    final PackId ware;

    SemanticVersion      world;
    CalendarTime          state;
    CalendarTime          stateBackup;
    long           version;
    String         name;
    Level          kind;
    MapSummary     config;
    ObjectList scenarios;

    CampaignState(PackId ware) {
        this.ware = ware;
    }

    public static CampaignState copyOf(Campaign original) {
        // Builds the summaries without tiles.
        return copyOf(original, false);
    }

    public static CampaignState copyOf(Campaign original, boolean generateTiles) {

        // same values
        CampaignState result = new CampaignState(original.ware);
        // These are the same objects the campaign holds, not copies, so a later reset of the
        // campaign also moves this stateBackup.
        result.world       = original.world;
        result.state       = original.state;
        result.stateBackup = original.stateBackup;
        result.version     = original.version;
        result.name        = original.name;
        result.kind        = original.kind;

        // summarize map and scenarios
        result.config = MapSummary.create(original.getConfig(), generateTiles);
        // Scenario order is kept, so sheet index i matches the campaign's scenario i at copy time.
        result.scenarios = new ObjectList(original.getScenarioCount());
        for (int i = 0; i < original.getScenarioCount(); i++) {
            result.scenarios.add(ScenarioSummary.create(original.getScenario(i), generateTiles));
        }

        return result;
    }

    @Override
    public PackId getPack() {
        return ware;
    }

    @Override
    public SemanticVersion getAddress() {
        return world;
    }

    @Override
    public CalendarTime getValidFrom() {
        return state;
    }

    @Override
    public CalendarTime getValidTo() {
        return stateBackup;
    }

    @Override
    public long getSize() {
        return version;
    }

    @Override
    public String getTag() {
        return name;
    }

    public Level getRoot() {
        return kind;
    }

    @Override
    public PackDetails getDetails() {
        return config;
    }

    /**
     * A campaign state is public only with a summary; it has none (see getSummary).
     */
    @Override
    public boolean isPublic() {
        return hasSummary();
    }

    @Override
    public PackSummary getSummary() {
        return null;
    }

    @Override
    public PackSheet getSheet(int scenarioIndex) {
        // The index must be below getSheetCount; the entries are the ScenarioSummary objects, cast
        // to PackSheet.
        return (PackSheet) scenarios.get(scenarioIndex);
    }

    @Override
    public int getSheetCount() {
        return scenarios.size();
    }
}
