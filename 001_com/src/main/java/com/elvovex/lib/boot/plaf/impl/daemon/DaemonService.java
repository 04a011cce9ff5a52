/*
 * Runs the daemon side of the application from command-line verbs. dispatch installs the platform
 * facades and reads args[0]. "start" runs runService on the calling thread, "startexit" runs it on
 * a non-daemon DaemonThread, and "stop" shuts the platform down and exits the JVM. runService
 * decodes the packed attribute string written by DaemonDescriptor.buildConfig and rebuilds the
 * build configuration and storage paths from it. It then launches the windowless platform, sets up
 * a tray icon and notification, and loops forever, pausing the timer while DesktopHook reports a
 * value for the app name.
 */
package com.elvovex.lib.boot.plaf.impl.daemon;

import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.boot.plaf.impl.PlatformFacades;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.Base64;
import com.elvovex.lib.text.charset.CharsetUtf8;
import com.elvovex.lib.loader.ValueFuture;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.Timer;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Edition;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.LogLevel;
import com.elvovex.lib.boot.card.Cashier;
import com.elvovex.lib.boot.card.DealBase;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.plaf.impl.commondesk.CommonDeskPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.CommonDeskSettings;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopHook;

/**
 * Starts a daemon service implementation. No main window is created; only a tray notification
 * is shown while the service keeps working in the background.
 * 
 */
public final class DaemonService {

    /**
     * args[0] picks the action, and the start verbs also need the encoded attribute string in
     * args[1]. An empty array or an unknown verb only prints a message to stderr and returns.
     */
    public static void dispatch(String[] args, Timer daemonService) {
        // the boot services (BootController's facades) hand their calls to the platform set later
        PlatformFacades.install();
        if (args.length == 0) {
            System.err.println("DAEMON: no service arguments provided (0-length) - we ignore!");
        } else if ("start".equals(args[0])) {
            // Runs on the caller's thread; runService ends in an endless loop, so this call does
            // not return once the loop is reached.
            runService(daemonService, args[1]);
        } else if ("startexit".equals(args[0])) {
                Thread t = new DaemonThread(daemonService, args);
                // A non-daemon thread keeps the JVM running after the caller returns from
                // dispatch.
                t.setDaemon(false);
                t.start();
        }  else if ("stop".equals(args[0])) {                
                BootController.getPlaf().shutdown();
                // Exit status 0 follows the platform shutdown and ends the process whatever other
                // threads are running.
                System.exit(0);
        } else {
            System.err.println("DAEMON: unknown service argument: \"" + args[0] + "\" - we ignore!");
        }
    }

    /**
     * digestedAttributes is the string produced by DaemonDescriptor.buildConfig; it is unpacked
     * here in the reverse order of that encoder: Base64, decompression, UTF-8 text, then property
     * parsing.
     */
    static void runService(Timer daemonService, String digestedAttributes)
    {
        TypedProperties attributes;
        try {
            attributes = TypedProperties.parse(CharsetUtf8.INSTANCE.decode(Decompressor.decompress(Base64.decode(digestedAttributes))));
        } catch (Exception e) {
            System.err.println("Unexpected error decoding string: " + e);
            attributes = null;
        }

        /** FETCH THE ORIGINAL EXECUTABLE PATH   */
        final String path = attributes.getString("x");

        // Rebuilds the location-to-path map from the "m_" keys, one entry per StorageType in
        // the same order as the encoder.
        final OrderedMap marketModePaths = new OrderedMap(StorageType.getAll().length);
        // Each key is "m_" plus the lower-cased location name, so a location named Abc is read
        // from "m_abc", matching the keys buildConfig writes.
        for (int i=0; i<StorageType.getAll().length; i++) {
            StorageType location = StorageType.getAll()[i];
            marketModePaths.put(location, attributes.getString("m_" + StringUtil2.toLower(location.getName())));
        }

        CommonDeskSettings config = new CommonDeskSettings();
        
        SemanticVersion version = SemanticVersion.parse2(
                attributes.getString("vn"));
        CalendarTime buildTime = new CalendarTime(attributes.getLong("bt"));
        // buildConfig writes 1 for a development build and 0 otherwise; any nonzero value counts
        // as true here.
        boolean buildDebug = attributes.getInt("bd") == 0? false : true;
        String appName = attributes.getString("an");
        String appPack = attributes.getString("ap");
        String appMode = attributes.getString("am");
        String appExeu = attributes.getString("ax");
        // buildConfig writes an empty string for "m" or "mm" when the market or market mode was
        // null.
        Market mktName = Market.findByName(attributes.getString("m"));
        Edition mktType = Edition.fromValue(attributes.getString("mm"));

        config.label = null;
        config.keywords = null;
        config.mode = new BuildConfig(
                version,
                buildTime,
                buildDebug,
                null,
                appName,
                appPack,
                appMode,
                appExeu,
                mktName,
                mktType
        );
        // The daemon configuration carries no cashiers, deals or store services, so these are
        // empty arrays, while label, keywords and meta are null.
        config.entries = new Cashier[0];
        config.tags = new DealBase[0];
        config.meta = null;
        config.items = new StoreServiceBase[0];
        config.storage = marketModePaths;

        // The platform must exist before logging, asset loading and BootController.getPlaf() are
        // used below.
        WindowlessDaemon.launch(config);

        // initialize logging
        Log.initWithLevel(LogLevel.D);
        Log.info("Daemon-Service Running...");

        // Each future is filled by loadBitmap and read back with get() when the tray is set up
        // below.
        final ValueFuture bmpNotificationIcon = ValueFuture.create();
        final ValueFuture bmpNotificationIconActive = ValueFuture.create();

        BootController.contentLoader.loadBitmap(
                bmpNotificationIcon,
                BootController.listenerFacade.resolve("icn_32x32_notification.png", true)
        );

        BootController.contentLoader.loadBitmap(
                bmpNotificationIconActive,
                BootController.listenerFacade.resolve("icn_32x32_notification_act.png", true)
        );

        final String notifTitle = BootController.systemInfo.getBuildConfig().getAppName() + " (Daemon)";
        // Tray and notification setup share one try block; if either fails, the warning is logged
        // and the service still starts its timer and loop.
        try {
            ((CommonDeskPlatform)BootController.getPlaf()).setupTray(
                    (Bitmap) bmpNotificationIcon.get(),
                    (Bitmap) bmpNotificationIconActive.get(),
                    notifTitle,
                    new ExecutablePathAction(path)
            );

            BootController.displayFacade.showNotification(
                    Messages.translate(BootController.systemInfo.getBuildConfig().getAppName()),
                    "Daemon is up & running...",
                    0,
                    0
            );
        } catch (Exception e) {
            Log.warn("Error setting up notifications.", e);
        }

        daemonService.start();

        // counter starts at 1, so the init message logs 0 and the first work pass logs 1.
        int counter = 1;
        Log.debug("Daemon-Service: doInit(" + (counter-1) + ")");

        while(true) {
            try {
                // The timer is paused while DesktopHook.readValue for the app name is non-null,
                // the same lookup ExecutablePathAction makes on activation. Any throwable here is
                // logged and the loop goes on.
                daemonService.setPaused(
                        DesktopHook.getInstance().readValue(
                                BootController.systemInfo.getBuildConfig().getAppName()
                        ) != null
                );
                Log.debug("Daemon-Service: doWork(" + counter++ + ")");
            } catch (Throwable t) {
                Log.warn("Error updating daemon.", t);
            }

            try {
                // getElapsed() gives the sleep length in milliseconds for each pass; an
                // interrupted or failed sleep is logged and the next pass starts at once.
                Thread.sleep(daemonService.getElapsed());
            } catch (Throwable t) {
                Log.warn("Error during Thread.sleep(...).", t);
            }
        }
    }
}
