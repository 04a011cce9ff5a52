/*
 * Draws the provinces of the active schema set into a bitmap the size of the map image, encodes it
 * as PNG and writes it asynchronously to the first chosen file. A progress dialog opens before any
 * drawing starts, and ExportProvinceShapesTask closes it once the write succeeds or fails. Water
 * provinces get one color and all other provinces get the other.
 */
package com.brineno.app.dialogs;

import com.brineno.app.map.Province;
import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.PngEncoder;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.geometry.Point2;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.MapState;
import com.brineno.app.map.WorldMap;

class ExportProvinceShapesCallback implements FilesCallback  {

    ExportProvinceShapesCallback(ExportProvinceShapesAction owner){
        this.owner = owner;
    }

    final ExportProvinceShapesAction owner;

    @Override
    public void onFiles(StoredResource[] file) {
        // With no file, or an empty array, nothing happens and no progress dialog opens; if
        // several files arrive, only the first is used.
        if(file != null && file.length >= 1){
            StoredResource base = file[0];
            // export...
            final OptionMenu progress = Alerts.showProgress(Messages.translate("exporting[i18n]: exporting") + "...");
            
            // assemble bitmap (the map image's size; every pixel inside a province's outline is filled)
            MapImage image = owner.owner.map.getSettings().getConfig();
            Bitmap bmp = Bitmap.blank(image.getWidth(), image.getHeight());
            MapState provinces = owner.owner.map.getActiveSchemaSet().getTiles();
            for(int i=0; i<provinces.getItemCount(); i++){
                Province province = provinces.getItem(i);
                // Terrain whose isWater() is true takes the first color constant, and any other
                // terrain takes the second; each province is drawn with its own outline data from
                // the map settings.
                fill(bmp, owner.owner.map.getSettings().getWorldMap(province), province.getTerrain().isWater() ? 0xff0000ff : 0xffff0000);
            }
            
            // request save
            Storage.writeBytesAsync(new ExportProvinceShapesTask(this, progress), PngEncoder.toPngBytes(bmp), base);
        }
    }

    /**
     * Fills the pixels inside the outline of the given province data.
     */
    private static void fill(Bitmap bmp, WorldMap data, int color) {
        // The bounding box of the province's tile points limits the scan. The sentinel start
        // values mean that with no tiles x1 > x2, so neither loop runs. For example, tiles (3,5)
        // and (7,2) give x 3..7 and y 2..5, so 20 cells are tested.
        int x1 = Integer.MAX_VALUE, y1 = Integer.MAX_VALUE, x2 = Integer.MIN_VALUE, y2 = Integer.MIN_VALUE;
        for (int t = 0; t < data.getTileCount(); t++) {
            Point2 p = data.getTileAt(t);
            x1 = Math.min(x1, p.getX());
            y1 = Math.min(y1, p.getY());
            x2 = Math.max(x2, p.getX());
            y2 = Math.max(y2, p.getY());
        }
        for (int y = y1; y <= y2; y++) {
            for (int x = x1; x <= x2; x++) {
                // Cells inside the box that fail the outline test stay as they were in the blank
                // bitmap.
                if (data.isInBounds(x, y)) {
                    bmp.setPixelIfInside(x, y, color);
                }
            }
        }
    }

}
