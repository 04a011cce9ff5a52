/*
 * Immutable holder for a scale-settings icon. The no-argument constructor always throws, so every
 * instance must be built with an explicit icon.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class AvatarIcon {
    
    private final ScaleSettings icon;

    public AvatarIcon() {
        throw new RuntimeBootException("Default icon not available.");
    }
    
    public AvatarIcon(ScaleSettings icon) {
        this.icon = icon;
    }
    
    public ScaleSettings getIcon() {
        return icon;
    }

}
