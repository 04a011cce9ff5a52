/*
 * Stores a platform's name, tags, type, launch method and run mode, all fixed at construction, and
 * answers PlatformDescriptor queries from them. The classification methods each switch on the
 * platform type: BROWSER counts as desktop and graphical but not as native desktop, while the five
 * DESKTOP_ types count for all three. The query methods are final, so subclasses cannot change
 * these answers.
 */
package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.app.LaunchMethod;
import com.elvovex.lib.boot.core.app.Platform;
import com.elvovex.lib.boot.core.app.PlatformDescriptor;
import com.elvovex.lib.boot.app.RunMode;
import com.elvovex.lib.util.base.file.FilePath;
import com.elvovex.lib.util.lang.array.ArrayUtil;

/**
 * Abstracts basic platform functionality for different types of platforms our application runs on.
 */
public abstract class AbstractPlatform implements PlatformDescriptor {

    private final String name;
    private final String[] tags;
    private final Platform platformType;
    private FilePath primaryCache;
    private FilePath secondaryCache;
    private final LaunchMethod mode;
    private final RunMode extras;

    protected AbstractPlatform(String name, String[] tags, Platform platformType, LaunchMethod mode, RunMode extras) {
        this.name = name;
        // A null tags argument is swapped for ArrayUtil.DEFAULT_STRINGS rather than kept.
        this.tags = (tags != null) ? tags : ArrayUtil.DEFAULT_STRINGS;
        this.platformType = platformType;
        this.primaryCache = null;
        this.secondaryCache = null;
        this.mode = mode;
        this.extras = extras;
    }

    /* IMPLEMENTATION OF PlatformDescriptor INTERFACE for override */

    /**
     * Returns the tags of this platform.
     */
    @Override
    public final String[] getTags() {
        // Hands out the stored array itself, with no copy made here, so a caller that writes into
        // it changes this platform's tags.
        return tags;
    }

    @Override
    public final boolean isDesktop() {
        // Any Platform value not listed falls to default and gives false; a null platformType
        // makes the switch throw NullPointerException.
        switch (platformType) {
        case BROWSER:
        case DESKTOP_WINDOWS:
        case DESKTOP_LINUX:
        case DESKTOP_UNIX:
        case DESKTOP_SOLARIS:
        case DESKTOP_MACOSX:
            return true;
        default:
            return false;
        }
    }

    @Override
    public final boolean isNativeDesktop() {
        // The same list as isDesktop minus BROWSER, so a browser platform is desktop but not
        // native desktop.
        switch (platformType) {
        case DESKTOP_WINDOWS:
        case DESKTOP_LINUX:
        case DESKTOP_UNIX:
        case DESKTOP_SOLARIS:
        case DESKTOP_MACOSX:
            return true;
        default:
            return false;
        }
    }

    @Override
    public final boolean isGraphical() {
        // The same set of cases as isDesktop, so both methods give the same answer for every type.
        switch (platformType) {
        case BROWSER:
        case DESKTOP_WINDOWS:
        case DESKTOP_LINUX:
        case DESKTOP_UNIX:
        case DESKTOP_SOLARIS:
        case DESKTOP_MACOSX:
            return true;
        default:
            return false;
        }
    }

    @Override
    public final Platform getPlatformType() {
        return platformType;
    }

    @Override
    public final LaunchMethod getMode() {
        return mode;
    }

    @Override
    public final RunMode getExtras() {
        return extras;
    }

}
