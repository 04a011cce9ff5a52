package com.elvovex.lib.boot.screenshot;

import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.core.app.Application;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.core.file.Target;
import com.elvovex.lib.boot.core.input.recorder.Recording;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.Transfer;
import com.elvovex.lib.software.info.SoftwarePageRegistry;
import com.elvovex.lib.common.data.time.Timestamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates screenshots and animation recordings...
 */
public final class Screenshots {
    
    /**
     * Creates a capture of the whole window.
     */
    public static Bitmap capture(Display2 display) {
        // The size is the scaled and filtered size from getWidth and getHeight, not the physical
        // size.
        return capture(display, 0, 0, display.getWidth(), display.getHeight());
    }

    /**
     * Creates a capture of the given window area.
     */
    public static Bitmap capture(Display2 display, int x, int y, int width, int height) {
        // create the capture as drawing
        Bitmap image = Bitmap.create(width, height);
        captureInto(image, display, x, y, width, height);
        return image;
    }
    
    /**
     * Captures the given window area into the given image.
     */
    public static void captureInto(Bitmap image, Display2 display, int x, int y, int width, int height) {
        // draw...
        display.drawImage(x, y, width, height, image);
    }
    
    /**
     * Creates a screenshot file with a valid path and name for current 
     * application, product and of the given size.
     */
    private static Target createScreenshotFile(int w, int h) throws LocalizedException {
        // folder
        Target folder = AppHost.getFiles().get("scn/");
        // Creates the folder before a file is placed in it.
        folder.create();
        
        // base
        Application app = AppHost.getContext().getApplication();
        // The product name from the registry page comes first, then the application name, then
        // "app". Version, timestamp and size make each name distinct down to the second.
        String base = (SoftwarePageRegistry.getPage() != null? SoftwarePageRegistry.getPage().getProduct().getName(): (app.getName() != null? app.getName(): "app")) + "_" + "v" + app.getVersion().getNumber() + 
                "_d" + Timestamp.now().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}") + "_c" + w + "x" + h;
        
        // file
        Target file = folder.child("scn_" + base + ".png");
        return file;
    }

    /**
     * Saves a (PNG) screenshot into the ("scn/") folder and generates a good
     * timestamped file-name.
     */
    public static void takeScreenshot() throws LocalizedException {
        Display2 display = AppHost.getDisplays().get();
        // The name uses the size that capture will use, because both come from the same display.
        saveScreenshot(createScreenshotFile(display.getWidth(), display.getHeight()), display);
    }

    /**
     * Saves a (PNG) screenshot to the specified file.
     */
    public static void saveScreenshot(Target file) {
        saveScreenshot(file, AppHost.getDisplays().get());
    }

    public static void saveScreenshot(Target file, Display2 display) {
        // Captures right away, while encoding and writing run asynchronously and report through
        // the listener.
        Bitmap image = capture(display);

        // and then save asynchronously as PNG
        Transfer.saveImageAsync(new ScreenshotListener(file), image, file);
    }


    /**
     * Records an animation (GIF) of screen if possible.
     */
    public static void recordAnimation() throws LocalizedException {
        // the current recording, if any
        Recording recording = AppHost.getRecorder().getRecording();
        
        // fetch recording...
        if (recording != null) {
            // folder
            Target folder = AppHost.getFiles().get("rec/");
            // Does nothing when there is no active recording.
            folder.create();
            
            // coords
            int x = recording.getX();
            int y = recording.getY();
            // A fixed 480x320 area over 4000 ms, centred on the recording position by the offsets
            // passed below.
            int width = 480;
            int height = 320;
            int duration = 4000;
            
            // base
            Application app = AppHost.getContext().getApplication();
            String base = (SoftwarePageRegistry.getPage() != null? SoftwarePageRegistry.getPage().getProduct().getName(): (app.getName() != null? app.getName(): "app")) + "_" + "v" + app.getVersion().getNumber() + 
                    "_d" + Timestamp.now().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}") + "_c" + width + "x" + height +
                    "_t" + duration;
            
            // file
            Target file = folder.child("ani_" + base + ".gif");

            // capture!
            recordFrames(duration, x-width/2, y-height/2, width, height, file);
        }
    }

    public static void recordFrames(int duration, int originX, int originY, int width, int height, Target file) {
        recordFrames(duration, originX, originY, width, height, file, AppHost.getDisplays().get());
    }

    public static void recordFrames(int duration, int originX, int originY, int width, int height, Target file, Display2 display) {
        final int delay = 100;
        // Roughly one frame per 100 ms plus two extra, so 4000 ms gives a capacity of 42.
        final List frames = new ArrayList(duration/delay+2);  // estimate
        
        // delayed call...
        GifRecorder recorder = new GifRecorder(frames, display, originX, originY, width, height, duration, file);
        // Frames are captured later by the scheduled recorder, so this method returns before any
        // frame exists.
        AppHost.getContext().schedule(recorder);
    }
}
