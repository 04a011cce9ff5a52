package com.brineno.app.bundle;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.core.text.line.LineReader;
import com.elvovex.lib.boot.core.file.Folder;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * Reads the module list and loads the listed modules.
 */
final class BundleGenerateCallback extends Callback {

    final Folder file;

    final PackProp packProp;

    final GearConfig config;

    final Callback callback;
    
    BundleGenerateCallback(Folder file, PackProp packProp, GearConfig config, Callback callback) {
        this.file = file;
        this.packProp = packProp;
        this.config = config;
        this.callback = callback;
    }

    /**
     * Only lines starting with "module:" count; for example "  module: north " becomes the child
     * folder "north".
     */
    public void loadModules(String draft) {
        LineReader reader = LineReader.open(draft);

        // load modules
        ObjectList<Folder> modules = new ObjectList(4);
        String line;
        // Lines are trimmed before matching, so leading spaces in the list do not hide a module
        // line.
        while ((line = reader.readLine())!=null) {
            line = line.trim();
            if (line.startsWith("module:")) {
                // Everything after the first colon is the folder name, so a name may itself
                // contain colons.
                modules.add(file.child(line.substring(line.indexOf(':')+1).trim()));
            }
        }
        MainThreadCallback loadedCallback = new MapCreateCallback(this);
        Folder[] folders = modules.toArray(Folder.class);
        // With no module lines an empty folder array is still passed on to the loader.
        TileLoader.load(loadedCallback, folders);
    }

    @Override
    public void onError(Exception ex) {
        callback.onError(ex);
    }

    @Override
    public void onResult(Object resultADraft) {
        // The result is expected to be the module list text; any other type fails with a cast
        // exception.
        String draft = (String)resultADraft;
        loadModules(draft);
    }
    
}
