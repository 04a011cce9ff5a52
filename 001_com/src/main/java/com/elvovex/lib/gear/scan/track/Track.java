/*
 * A RemoteStore over pages that the rota supplies for a name with the "track" query. It decodes
 * stored records as Member values and writes UserId keys. ScanTask builds one beside its scan
 * target and sends its fetch requests to it.
 */
package com.elvovex.lib.gear.scan.track;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.relation.Member;

/**
 * Default implementation of the Tracked interface.
 */
public class Track extends AbstractRemoteStore implements RemoteStore {

  public Track(Pages store, SecretKey scheduler, AuthState context) {
    super(store, scheduler, context);
  }

  public static Track create(Rota definition, String name, SecretKey scheduler, AuthState context) {
    // The same name that DefaultScanTarget uses selects the "track" query here instead of the
    // plain page set.
    return new Track(definition.requestQuery(name, "track"), scheduler, context);
  }

  @Override
  protected Serializer getReader() {
    // Records are coded as Member values, while the keys written are UserId values.
    return Member.serializer;
  }

  @Override
  protected Serializer getWriter() {
    return UserId.serializer;
  }
}
