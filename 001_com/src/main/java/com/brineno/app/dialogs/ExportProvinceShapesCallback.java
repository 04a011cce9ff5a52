package com.brineno.app.dialogs;

import com.brineno.app.map.Province;
import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.platform.graphics.codec.BitmapWriter;
import com.elvovex.lib.boot.platform.graphics.image.WritableBitmap;

class ExportProvinceShapesCallback implements FilesCallback  {

    ExportProvinceShapesCallback(ExportProvinceShapesAction owner){
        this.owner = owner;
    }

    final ExportProvinceShapesAction owner;

    @Override
    public void onFiles(StoredResource[] file) {
        // A null or empty selection does nothing; only the first chosen file is used.
        if(file != null && file.length >= 1){
            StoredResource base = file[0];
            // export...
            final OptionMenu progress = Alerts.showProgress(Messages.translate("exporting[i18n]: exporting") + "...");
            
            // assemble bitmap
            WritableBitmap bmp = BootController.bitmaps.create(owner.owner.map.getGeometry().getBounds().getWidth(), owner.owner.map.getGeometry().getBounds().getHeight());
            bmp.setAntiAlias(true);
            for(int i=0; i<owner.owner.map.getWorld().getProvinces().size(); i++){
                Province province = owner.owner.map.getWorld().getProvinces().get(i);
                // Water provinces are filled blue and all others red, both fully opaque, in
                // province list order.
                bmp.fill(owner.owner.map.getGeometry().get(province).getOutline(), province.getTerrain().isWater() ? 0xff0000ff : 0xffff0000);
            }
            // Drawing is finished before the writer receives the bitmap.
            bmp.finish();
            
            // request save
            BitmapWriter.getInstance().write(new ExportProvinceShapesTask(this, progress), bmp, base);
        }
    }

}
