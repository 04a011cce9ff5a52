package com.brineno.app.bundle;

import com.elvovex.lib.core.data.TaskRunner;
import com.elvovex.lib.boot.core.file.Folder;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * Entry point for building a new campaign from the modules in a folder.
 */
public final class BundleWriter extends ParamParser {
    
    /** Builds a new campaign from the modules listed in the given folder. */
    public static void generate(Callback callback, Folder folder, GearConfig config, PackProp packProp) {
        // The module paths read later are resolved against the folder root, not against the folder
        // passed in.
        Folder root = folder.root();
        Callback task = new BundleGenerateCallback(root, packProp, config, callback);
        // Runs in the background; the result or error reaches the given callback later.
        TaskRunner.execute(task, folder);
    }
    
}
