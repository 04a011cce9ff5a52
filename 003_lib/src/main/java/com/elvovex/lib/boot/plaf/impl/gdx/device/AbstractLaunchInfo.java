/*
 * Holds launch and device details fixed at construction and serves them through the platform
 * getters of AbstractPlatform; name, arguments and platform go to the superclass. Each getter
 * returns one stored constructor value, except three cases: used memory is read live from the
 * libGDX heap, the debug flag is a constant, and the distributor name and code are constants.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.plaf.impl.stream.AbstractPlatform;

public abstract class AbstractLaunchInfo extends AbstractPlatform {

    private final String title;
    private final Locale icon;
    private final String description;
    private final String homepage;
    private final String license;
    private final String author;
    private final String version;
    private final String build;
    private final String platformName;
    private final String architecture;
    private final String source;
    private final long memoryLimit;

    /**
     * Only stores the arguments and checks none of them, so a null passed here is returned as is
     * by its getter.
     */
    protected AbstractLaunchInfo(String name, String[] args, String title, Locale icon, String description, Platform platform, String homepage, String license, String author, String version, String build, String platformName, String architecture, String source, long memoryLimit) {
        super(name, args, platform);

        // finish
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.homepage = homepage;
        this.license = license;
        this.author = author;
        this.version = version;
        this.build = build;
        this.platformName = platformName;
        this.architecture = architecture;
        this.source = source;
        this.memoryLimit = memoryLimit;
    }

    /*###################### Environment ######################*/

    @Override
    public String getLanguage() {
        // Returns the value passed as the title argument. The getters below map constructor
        // arguments by position in the same way, e.g. getIdentificator returns description and
        // getName returns architecture.
        return title;
    }

    public Locale getLocale() {
        return icon;
    }

    @Override
    public String getIdentificator() {
        return description;
    }

    @Override
    public String getEnvironmentName() {
        return homepage;
    }

    @Override
    public String getEnvironmentCode() {
        return license;
    }

    @Override
    public String getEnvironmentArch() {
        return author;
    }

    @Override
    public String getProcessor() {
        return version;
    }

    @Override
    public String getManufacturerModel() {
        return build;
    }

    @Override
    public String getManufacturerName() {
        return platformName;
    }

    @Override
    public String getName() {
        return architecture;
    }

    @Override
    public String getEnvironmentEmulation() {
        return source;
    }

    public boolean isDebug() {
        return false; // TODO: how to find release ...?
    }

    @Override
    public long getUsedMemory() {
        // Read from Gdx.app on each call, so libGDX must be initialised before this is called;
        // unlike getMaxMemory, it is not a constructor value.
        return Gdx.app.getJavaHeap();
    }

    @Override
    public long getMaxMemory() {
        // The memoryLimit passed at construction, not a runtime measurement.
        return memoryLimit;
    }

    @Override
    public String getDistributorName() {
        // Always null, because no distributor is known on this platform.
        return null;
    }

    @Override
    public String getDistributorCode() {
        // No distributor is known, so neither is its version.
        return null;
    }

}
