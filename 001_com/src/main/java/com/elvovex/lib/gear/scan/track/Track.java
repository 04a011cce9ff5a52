package com.elvovex.lib.gear.scan.track;

import com.elvovex.lib.base.codec.Codec;
import com.elvovex.lib.boot.core.store.Store;
import com.elvovex.lib.gear.api.core.manager.track.TrackBase;
import com.elvovex.lib.gear.api.core.reference.Reference;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.relation.Node;
import com.elvovex.lib.gear.service.task.Context;
import com.elvovex.lib.gear.service.task.Scheduler;

/**
 * Default implementation of the Tracked interface.
 */
public class Track extends TrackBase implements Tracked {

  public Track(Store store, Scheduler scheduler, Context context) {
    super(store, scheduler, context);
  }

  public static Track create(Reference definition, String name, Scheduler scheduler, Context context) {
    // The store is created with the extra "track" argument, so it is kept apart from the scan
    // target's store of the same name.
    return new Track(definition.createStore(name, "track"), scheduler, context);
  }

  @Override
  protected Codec getRecordType() {
    // Records are coded as Node values, while default entries are coded as GearConfig keys.
    return Node.serializer;
  }

  @Override
  protected Codec getDefaultType() {
    return GearConfig.serializer;
  }
}
