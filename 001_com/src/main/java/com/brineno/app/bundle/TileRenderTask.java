/*
 * Carries everything one tile render needs from the loader to a background job: four image
 * results, the color spec, palette, optional filter, argument list, tile size, tint values, output
 * table and an error code. When the callback succeeds, it submits a TileRenderWork built around
 * itself to BootController.systemInfo, and that work reads these fields. A failure here is
 * reported to the owning ModuleConfigLoader instead.
 */
package com.brineno.app.bundle;

import com.brineno.app.state.GraphicsTable;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.color.HsvColor;
import com.elvovex.lib.color.PixelFilter;

class TileRenderTask extends ThreadSafeVoidCallback {

    /**
     * These holders are read only in TileRenderWork, so their values must be filled by the time
     * onSucceed runs. There baseImage is dereferenced without a check, while the other three
     * holders may be null.
     */
    final ResultHolder baseImage;
    final ResultHolder overlayImage;
    final ResultHolder lowerImage;
    final ResultHolder upperImage;
    final String[]     colorSpec;
    final SnapshotData options;
    final HsvColor     palette;
    final PixelFilter  observer;
    final String[]     args;
    final int          tileWidth;
    final int          tileHeight;
    final GraphicsTable output;
    final int           tintRed;
    final int           tintGreen;
    final int           tintBlue;
    /**
     * Passed on with any exception the render job throws; failures reported through onFail go to
     * the owner without it.
     */
    final int           errorCode;
    final ModuleConfigLoader owner;

    TileRenderTask(ModuleConfigLoader owner, final ResultHolder baseImage, final ResultHolder overlayImage,
                   final ResultHolder lowerImage, final ResultHolder upperImage,
                   final String[] colorSpec, final SnapshotData options, final HsvColor palette, final PixelFilter observer,
                   final String[] args, int tileWidth, int tileHeight, GraphicsTable output, int tintRed, int tintGreen, int tintBlue, int errorCode)
    {
        super();
        this.owner = owner;
        this.baseImage = baseImage;
        this.overlayImage = overlayImage;
        this.lowerImage = lowerImage;
        this.upperImage = upperImage;
        this.colorSpec = colorSpec;
        this.options = options;
        this.palette = palette;
        this.observer = observer;
        this.args = args;
        this.tileWidth  = tileWidth;
        this.tileHeight = tileHeight;
        this.output = output;
        this.tintRed    = tintRed;
        this.tintGreen  = tintGreen;
        this.tintBlue   = tintBlue;
        this.errorCode  = errorCode;
    }

    @Override
    public void onSucceed() {
        BootController.systemInfo.execute(new TileRenderWork(this));
    }

    @Override
    public void onFail(Exception error) {
        owner.handleError(error);    // funnel errors through
    }
}
