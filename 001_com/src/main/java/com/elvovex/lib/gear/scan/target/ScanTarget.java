package com.elvovex.lib.gear.scan.target;

import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.keys.AuthState;

/**
 * Scan target.
 */
public interface ScanTarget extends LongCallback, AuthState {
}
