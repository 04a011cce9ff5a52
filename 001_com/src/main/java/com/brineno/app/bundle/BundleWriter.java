/*
 * Starts campaign generation: the text at folder is loaded and given to a BundleGenerateCallback,
 * which reads the module lines from it.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.download.PackId;

public final class BundleWriter extends ParamParser {
    
    /** Builds a new campaign from the modules listed in the given folder. */
    public static void generate(Callback callback, Path folder, UserId config, PackId packProp) {
        // Module names are resolved against the parent of the list path, so they name its sibling
        // folders.
        Path root = folder.getParent();
        Callback task = new BundleGenerateCallback(root, packProp, config, callback);
        Loader.loadText(task, folder);
    }
    
}
