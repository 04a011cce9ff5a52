/*
 * Turns the text of a module list into module folders and starts loading them. succeed passes the
 * text to loadModules, which resolves each module line against the stored root path and hands the
 * folders to TileLoader with a MapCreateCallback that wraps this object. That callback later reads
 * packProp, config and callback from here, and fail forwards any error to the wrapped callback
 * unchanged.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.text.markup.LineReader;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * Reads the module list and loads the listed modules.
 */
final class BundleGenerateCallback extends Callback {

    final Path file;

    final PackId packProp;

    final UserId config;

    final Callback callback;
    
    BundleGenerateCallback(Path file, PackId packProp, UserId config, Callback callback) {
        this.file = file;
        this.packProp = packProp;
        this.config = config;
        this.callback = callback;
    }

    public void loadModules(String draft) {
        LineReader reader = LineReader.of(draft);

        // load modules
        ObjectList<Path> modules = new ObjectList(4);
        String line;
        while ((line = reader.readLine())!=null) {
            line = line.trim();
            if (line.startsWith("module:")) {
                // Everything after the first colon is trimmed and resolved under file, so the line
                // "  module: coast " gives file.getChild("coast"); lines without the prefix are
                // ignored, and an empty list still calls TileLoader with no folders.
                modules.add(file.getChild(line.substring(line.indexOf(':')+1).trim()));
            }
        }
        ThreadSafeCallback loadedCallback = new MapCreateCallback(this);
        Path[] folders = modules.toArray(Path.class);
        TileLoader.load(loadedCallback, folders);
    }

    @Override
    public void fail(Exception ex) {
        callback.fail(ex);
    }

    @Override
    public void succeed(Object resultADraft) {
        String draft = (String)resultADraft;
        loadModules(draft);
    }
    
}
