/*
 * Records a screen area as a GIF over repeated scheduled runs. Each execute call captures one
 * frame into the shared list. Once runtime reaches duration, the frames are encoded and saved
 * asynchronously, and AnimationSaveListener logs the result. The return value gives the next
 * runtime, or -1 to stop.
 */
package com.elvovex.lib.boot.screenshot;

import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.core.file.Target;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.Transfer;
import com.elvovex.lib.common.media.animation.GifEncoder;

import java.util.List;

final class GifRecorder implements Worker {
    
    /**
     * Raw list filled only with Bitmap captures; the array conversion below relies on that.
     */
    final List frames;
    final Display2 display;
    final int originX;
    final int originY;
    final int width;
    final int height;
    /**
     * Compared inclusively against runtime, so a frame is captured on the final run too; if runs
     * come at the returned times from 0, 4000 gives 41 frames.
     */
    final int duration;
    final Target file;
    
    GifRecorder(List frames, Display2 display, int originX, int originY, int width, int height, int duration, Target file) {
        this.frames = frames;
        this.display = display;
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.file = file;
    }
    
    @Override
    public long execute(long runtime) {
        // get a fresh capture!
        this.frames.add(ScreenCapture.capture(this.display, this.originX, this.originY, this.width, this.height));
                
        // are we done?
        if (runtime >= ((long)this.duration)) {
            // get images and then ask the application to save
            try {
                // Copying into a sized Bitmap array gives the typed array the encoder takes.
                Bitmap[] images = (Bitmap[])this.frames.toArray(new Bitmap[this.frames.size()]);
                
                // convert into GIF
                byte[] data = GifEncoder.encode(images, 100, 0);
                
                // and then save!
                Transfer.saveBytesAsync(new AnimationSaveListener(this), data, this.file);
            } catch (LocalizedException exception) {
                // Nothing is saved here, yet -1 is still returned, so recording ends anyway.
                Log.warn("Error creating GIF byte-array.", exception);
            }
            
            // done...
            return -1;
            
        } else {
            // continue next frame!
            return runtime + 100;
        }
    }
}
