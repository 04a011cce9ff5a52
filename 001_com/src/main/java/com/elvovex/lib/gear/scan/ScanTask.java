package com.elvovex.lib.gear.scan;

import com.elvovex.lib.ids.Key;
import com.elvovex.lib.base.data.ids.KeyList;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.gear.api.core.manager.NetworkManager;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.api.core.reference.Reference;
import com.elvovex.lib.gear.api.core.reference.ReferenceName;
import com.elvovex.lib.gear.api.core.reference.ReferenceScope;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.service.account.session.SessionCallback;
import com.elvovex.lib.gear.scan.target.DefaultScanTarget;
import com.elvovex.lib.gear.scan.target.ScanTarget;
import com.elvovex.lib.gear.scan.track.Track;
import com.elvovex.lib.gear.service.relation.scan.track.Tracked;

/**
 * Scan task with a scan target and a tracked delegate.
 */
public final class ScanTask extends NetworkManager {

  /**
   * Receives the single and batch submissions; the scan target is kept separately as the manager
   * context.
   */
  private final Tracked delegate;

  private ScanTask(SessionCallback gear, ScanTarget context, Tracked delegate) {
    super(gear, context);
    this.delegate = delegate;
  }

  public static final ReferenceName KIND = new ReferenceName("scan");

  @Override
  public String getName() {
    return "scan";
  }

  /**
   * Opens the scan task below the reference of the given scope.
   */
  public static ScanTask open(SessionCallback gear, ReferenceScope subject) {
    // The task lives one level below the scope's reference, under the child named by KIND.
    return create(gear, subject.getReference().child(KIND));
  }

  public static ScanTask create(SessionCallback gear, Reference reference) {
    // Target and track are built on the same reference, name and scheduler, so both stores sit
    // side by side.
    return new ScanTask(gear, DefaultScanTarget.create(reference, "scan", reference.getScheduler(), gear), Track.create(reference, "scan", reference.getScheduler(), gear));
  }

  public void init() {
  }

  protected ScanTarget getScanTarget() {
    // The cast holds because the only constructor is private and create always passes a
    // DefaultScanTarget.
    return (ScanTarget)super.getContext();
  }

  public void submit(Callback callback, GearConfig config) {
    // The config goes out as a plain Key.
    delegate.sendObject(callback, (Key)config);
  }

  public void submit(Callback callback, KeyList configs) {
    // The batch is sent with the flag set to false.
    delegate.sendObjects(callback, configs, false);
  }

  @Override
  protected UserDbApi getContext() {
    return getScanTarget();
  }
}
