package com.elvovex.lib.gear.scan.target;

import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.service.task.Context;

/**
 * Scan target.
 */
public interface ScanTarget extends UserDbApi, Context {
}
