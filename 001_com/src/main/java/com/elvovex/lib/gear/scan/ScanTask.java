package com.elvovex.lib.gear.scan;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.scan.target.DefaultScanTarget;
import com.elvovex.lib.gear.scan.target.ScanTarget;
import com.elvovex.lib.gear.scan.track.Track;

/**
 * Scan task with a scan target and a tracked delegate.
 */
public final class ScanTask extends CachedNetwork {

  /**
   * Receives the single and batch submissions; the scan target is kept separately as the manager
   * context.
   */
  private final RemoteStore delegate;

  private ScanTask(UserManager gear, ScanTarget context, RemoteStore delegate) {
    super(gear, context);
    this.delegate = delegate;
  }

  public static final Service KIND = new Service("scan");

  public String getName() {
    return "scan";
  }

  /**
   * Opens the scan task below the reference of the given scope.
   */
  public static ScanTask open(UserManager gear, NetworkDiscovery subject) {
    // The task uses the rota that discovery lists for KIND.
    return create(gear, subject.getDiscovery().get(KIND));
  }

  public static ScanTask create(UserManager gear, Rota reference) {
    // Target and track are built on the same rota, name and salt, so both stores sit
    // side by side.
    return new ScanTask(gear, DefaultScanTarget.create(reference, "scan", reference.getSalt(), gear), Track.create(reference, "scan", reference.getSalt(), gear));
  }

  public void init() {
  }

  protected ScanTarget getScanTarget() {
    // The cast holds because the only constructor is private and create always passes a
    // DefaultScanTarget.
    return (ScanTarget)super.getDelegate();
  }

  public void submit(Callback callback, UserId config) {
    // The config goes out as a plain Key.
    delegate.fetchItem(callback, (Key)config);
  }

  public void submit(Callback callback, KeyList configs) {
    // The batch is sent with the flag set to false.
    delegate.fetchItemsChecked(callback, configs, false);
  }

  @Override
  protected LongCallback getDelegate() {
    return getScanTarget();
  }
}
