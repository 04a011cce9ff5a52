/*
 * Finishes generation once TileLoader delivers the Realm built from the module folders. createMap
 * gives the realm a blank dark background and fills in a default title, description, icon,
 * version, language and tier. It then builds a Campaign with the generator's pack id and user id.
 * The campaign, or any exception from loading or building, goes to the generator's original
 * callback.
 */
package com.brineno.app.bundle;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class MapCreateCallback extends ThreadSafeCallback {
        
    final BundleGenerateCallback generator;

    MapCreateCallback(BundleGenerateCallback generator) {
        this.generator = generator;
    }

    public void createMap(Realm state) {
        try {
            // dark gray background for the new map
            state.getConfig().load(Bitmap.blank(800, 480, 0xFF202020));
            
            String title = "My Map";        
            String description = "This is a map.";
            Picture2 icon = Picture2.fromImage(Bitmap.blank(80, 80, 0xFF800000));  
            SemanticVersion version = new SemanticVersion(1);
            // The language code comes from the device locale at the moment the map is created.
            String language = BootController.systemInfo.getLocale().getLanguageCode();
            Level tier = Level.ZERO;
            Campaign extract = Campaign.create(generator.packProp, version, language, tier, state, generator.config, title, description, icon, false);
            
            // If succeed itself throws, the catch below also calls fail on the same callback.
            generator.callback.succeed(extract);
        } catch (Exception ex) {
            generator.callback.fail(ex);
        }
    }

    @Override
    public void onFail(Exception ex) {
        generator.callback.fail(ex);
    }

    @Override
    public void onSucceed(Object resultState) {
        // The cast sits outside createMap's try, so a result that is not a Realm throws here
        // instead of reaching fail.
        final Realm state = (Realm)resultState;
        createMap(state);
    }
    
}
