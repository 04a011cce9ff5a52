/*
 * Registers a configuration daemon whose onConfigure hook does nothing, so any Config passed to it
 * has no effect here.
 */
package com.elrefen.app.tutorial;

import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.base.codec.config.Config;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.service.state.ConfigDaemon;

public final class ConfigService extends ConfigDaemon {

    @Override
    protected void onConfigure(Config config) {
        // no configuration needed
    }

    private ConfigService() {
    }

    /**
     * Because the constructor is private, this is the only way to obtain an instance, which is
     * handed straight to register.
     */
    public final static Holder create(Callback notify) {
        return ConfigService.register(notify, new ConfigService());
    }

}
