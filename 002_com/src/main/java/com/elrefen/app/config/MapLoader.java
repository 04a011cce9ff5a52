/*
 * Entry point for loading a map. It reads the given file's text asynchronously and hands it to a
 * ModuleIncludeLoader, which resolves module paths against the file's root node.
 */
package com.elrefen.app.config;

import com.elvovex.lib.boot.host.file.FileNode;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.ware.setup.WareSettings;

public final class MapLoader extends LoaderSupport {

	public static void load(Callback callback, FileNode node, ObjectId context, WareSettings settings) {
		FileNode root = node.getRoot();
		BatchLoader.loadTextAsync(new ModuleIncludeLoader(root, settings, context, callback), node);
	}
}
