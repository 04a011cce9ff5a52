package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * Holds the icon sheet of the login/achievement panels (loaded by the app loader, handed to its
 * view provider).
 */
public class LoginIcon {

    private final ScaleSettings icon;

    public LoginIcon(ScaleSettings icon) {
        this.icon = icon;
    }

    public ScaleSettings getIcon() {
        return icon;
    }

}
