/*
 * Serializes a GameConfig as four parts in a fixed order (entry restriction, awards, opponents,
 * time plan), each through that type's own serializer. readBody and writeBody route the
 * AbstractSerializer hooks to readConfig and writeConfig, and those two must keep the same order.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class GameConfigSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        // Type tag handed to AbstractSerializer for this class.
        return 1;
    }
    
    
    
    protected void writeConfig(OpWriter out, GameConfig item) throws IoException {
        // 0) participation limits
        EntryRestriction.serializer.write(out, item.rules);
        // 0) player rewards
        AwardConfig.serializer.write(out, item.players);
        // 0) opponent configurations
        SponsorConfig.serializer.write(out, item.opponents);
        // 0) time plan
        Placeholder.serializer.write(out, item.schedule);
    }

    protected GameConfig readConfig(OpReader in, int version) throws IoException {
        // Built with the package-private constructor instead of create, so parts read here skip
        // its null check; the version argument is not consulted.
        GameConfig config = new GameConfig();
        // 0) participation limits
        config.rules = (EntryRestriction) EntryRestriction.serializer.read(in);
        // 0) player rewards
        config.players = (AwardConfig) AwardConfig.serializer.read(in);
        // 0) opponent configurations
        config.opponents = (SponsorConfig) SponsorConfig.serializer.read(in);
        // 0) time plan
        config.schedule = (Placeholder) Placeholder.serializer.read(in);
        return config;
    }

    @Override
    protected Object readBody(OpReader in, int version) throws IoException {
        return readConfig(in, version);
    }

    @Override
    protected void writeBody(OpWriter out, Object obj) throws IoException {
        // A non-GameConfig argument fails here with a ClassCastException.
        writeConfig(out, (GameConfig)obj);
    }
    
}
