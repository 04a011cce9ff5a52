/*
 * Declares the remote pack requests a client can make: three that report only success or failure
 * through a VoidCallback, and a list fetch that reports a result through a Callback, with
 * LongCallback inherited as well.
 */
package com.elvovex.lib.gear.ware.client;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PackState;
import com.elvovex.lib.gear.ware.download.SelectionMode;

public interface WareClient extends LongCallback {

	public void send(VoidCallback action, PackId id, SemanticVersion version);

	public void sendWithOptions(VoidCallback action, PackId id, SemanticVersion version, PackState packState);

	public void sendWithCode(VoidCallback action, PackId id, SelectionMode selection);

	public void fetchList(Callback action, PackState packState);
	
}
