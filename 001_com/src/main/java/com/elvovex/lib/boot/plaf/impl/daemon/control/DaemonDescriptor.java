/*
 * Describes a companion daemon for the running application and hands its start, stop and install
 * check to DaemonManager. create looks up a class named MainDaemon beside the given main class and
 * derives the service name, id and display name from the app. It also packs build and storage
 * information into a Base64 string with buildConfig, which DaemonService.runService decodes.
 * isReady reports whether that lookup succeeded, and addListener and removeListener run start and
 * stop on new threads that report through the callback.
 */
package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.base.util.zip.Compressor;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.Base64;
import com.elvovex.lib.text.charset.CharsetUtf8;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.Resource;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopHook;
import com.elvovex.lib.boot.plaf.impl.resource.ListenerHolder;

public final class DaemonDescriptor implements ListenerHolder {

    /**
     * Package-private so StartDaemonThread and StopDaemonThread can pass them to DaemonManager;
     * they stay null when no DaemonManager exists.
     */
    String serviceName;
    String daemonId;
    String displayName;
    String className;
    String executablePath;

    /**
     * Null when no manager exists or when any step of create throws; isReady reads only this
     * field.
     */
    private Class mainClass;

    private DaemonDescriptor() {}

    public static DaemonDescriptor create(Class mainClass)
    {
        final DaemonDescriptor self = new DaemonDescriptor();
        if (DaemonManager.getInstance() != null) {
            try {
                final String mainClassName = mainClass.getName();
                final String basePkgPath;
                // indexOf gives -1 when a character is missing. For a.b.Main the dot at 1 is not
                // before -1, so the base is "a.b." and the lookup is a.b.MainDaemon. For
                // a.b.Outer$Main the dot at 1 is before the $ at 9, giving a.b.Outer$MainDaemon.
                if (mainClassName.indexOf(".") >= mainClassName.indexOf("$")) {
                    // top-level class: the daemon class sits in the same package
                    basePkgPath = mainClassName.substring(0, mainClassName.lastIndexOf(".") + 1);
                } else {
                    // nested class: the daemon class is nested in the same outer class
                    basePkgPath = mainClassName.substring(0, mainClassName.lastIndexOf("$") + 1);
                }

                final String mainDaemonClassName = basePkgPath + "MainDaemon";
                // A missing class throws here and is caught below, leaving the descriptor unready.
                self.mainClass = Class.forName(mainDaemonClassName);

                final String appName;
                if (DescriptionHolder.get() != null) {
                    // prefer the application name from the build-config val
                    appName = Messages.translate(DescriptionHolder.get().getName());
                } else {
                    // fall back to the app's safe name
                    appName = BootController.systemInfo.getBuildConfig().getSafeAppName();
                }

                // setup service-name, displayName, etc. configs
                self.serviceName = BootController.systemInfo.getBuildConfig().getAppPack() + ".daemon";
                self.daemonId = Resource.NAME_SANITIZER.sanitize(appName);
                self.daemonId += "_daemon";
                self.displayName = appName + " (Daemon)";
                self.className = self.mainClass.getName();
                // Holds the encoded configuration string rather than a file path.
                // ProcessDaemon.start sends it as the second argument after "startexit", and
                // DaemonService.dispatch passes that argument to runService.
                self.executablePath = buildConfig();

                Log.info("Daemon Prepared: \"" + self.daemonId + "\" running in \"" + self.className + "\".");
            } catch (Throwable t) {
                self.mainClass = null;
                Log.warn("Error instantiating daemon.", t);
            }
        } else {
            self.mainClass = null;
        }

        return self;
    }

    @Override
    public boolean isReady() {
        return mainClass != null;
    }

    @Override
    public boolean isEmpty() {
        // Reports the manager's installed state; any exception is logged and read as not
        // installed.
        try {
            return DaemonManager.getInstance().isInstalled(
                    serviceName,
                    daemonId,
                    displayName,
                    this.className,
                    executablePath
            );
        } catch (Exception e) {
            Log.warn("Error checking for daemon.", e);
            return false;
        }
    }

    /**
     * Returns at once; the callback is invoked from the new thread.
     */
    @Override
    public void addListener(VoidCallback callback) {
        // starting the daemon
        new StartDaemonThread(this, callback).start();
    }

    @Override
    public void removeListener(VoidCallback callback) {
        // stopping the daemon
        new StopDaemonThread(this, callback).start();
    }

    /**
     * The keys written here must match those read in DaemonService.runService: x, an m_ key per
     * location, vn, bt, bd, an, ap, am, ax, m and mm.
     */
    private static final String buildConfig() {

        final TypedProperties attributes = new TypedProperties();

        // If the executable path cannot be read, "x" is left unset and the rest is still encoded.
        try {
            attributes.setString(
                    "x",
                    DesktopHook.getInstance().getSetting()
            );
        } catch (Exception e) {
            Log.warn("Error obtaining executable path.", e);
        }

        for (int i=0; i<StorageType.getAll().length; i++) {
            StorageType location = StorageType.getAll()[i];
            attributes.setString(
                    "m_" + StringUtil2.toLower(location.getName()),
                    BootController.getPlaf().getChildFile(location, "").getPath()
            );
        }

        BuildConfig config = BootController.systemInfo.getBuildConfig();
        attributes.setString("vn", config.getBuild().format());
        attributes.setLong("bt", config.getBuildTime().getTime());
        attributes.setInt("bd", config.isDevel() == false ? 0 : 1);
        attributes.setString("an", config.getAppName());
        attributes.setString("ap", config.getAppPack());
        attributes.setString("am", config.getAppMode());
        attributes.setString("ax", config.getAppPath());
        attributes.setString("m", config.getMarket() != null ? config.getMarket().getName() : "");
        attributes.setString("mm", config.getMarketMode() != null ? config.getMarketMode().getValue() : "");

        // The serialized text becomes UTF-8 bytes, is compressed, then Base64 encoded.
        return Base64.encode(
                Compressor.compress(
                        CharsetUtf8.INSTANCE.encode(attributes.serialize())
                )
        );
    }
}
