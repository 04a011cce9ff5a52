/*
 * Reads a map file's text and collects every line naming a module. It then starts loading those
 * modules as includes, with a MapCreator building the map record once they are loaded. Errors from
 * reading the text go straight to the stored callback.
 */
package com.elrefen.app.config;

import com.elvovex.lib.boot.host.file.FileNode;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.ware.setup.WareSettings;
import com.elvovex.lib.text.parse.LineReader;

import java.util.ArrayList;
import java.util.List;

final class ModuleIncludeLoader implements Callback {

	final FileNode node;
	final WareSettings settings;
	final ObjectId context;
	final Callback callback;

	ModuleIncludeLoader(FileNode node, WareSettings settings, ObjectId context, Callback callback) {
		this.node = node;
		this.settings = settings;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void accept(float progress) {
	}

	@Override
	public void accept(Object object) {
		parseModules((String) object);
	}

	public void parseModules(String config) {
		LineReader reader = LineReader.of(config);

		// get all modules
		List<FileNode> modules = new ArrayList<>(4);
		String line;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			// Lines are trimmed first, and only those starting with the module prefix count; e.g.
			// "  module: base/core " resolves "base/core" against node. Zero matches, or more than
			// two, end in an error from IncludeLoader.
			if (line.startsWith("module:")) {
				modules.add(node.resolve(line.substring(line.indexOf(':') + 1).trim()));
			}
		}

		// load the modules to be used to run this map
		IncludeLoader.loadIncludes(new MapCreator(this), modules.toArray(new FileNode[modules.size()]));
	}

	@Override
	public void accept(LocalizedException exception) {
		callback.accept(exception);
	}
}
