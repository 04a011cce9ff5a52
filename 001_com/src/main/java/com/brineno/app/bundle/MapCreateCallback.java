package com.brineno.app.bundle;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.elvovex.lib.core.data.version.Version;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.io.base.MainThreadCallback;

/**
 * Runs on the main thread and turns the loaded realm into a new campaign with default title, icon
 * and version.
 */
class MapCreateCallback extends MainThreadCallback {
        
    final BundleGenerateCallback generator;

    MapCreateCallback(BundleGenerateCallback generator) {
        this.generator = generator;
    }

    public void createMap(Realm state) {
        try {
            // dark gray background for the new map
            state.getConfig().setBackground(Bitmap.create(800, 480, 0xFF202020));
            
            String title = "My Map";        
            String description = "This is a map.";
            Picture icon = Picture.create(Bitmap.create(80, 80, 0xFF800000));  
            Version version = new Version(1);
            // Uses the device language so the new campaign matches the app locale.
            String language = BootSettings.context.getInfo().getLanguage();
            Tier tier = Tier.ZERO;
            Campaign extract = Campaign.create(generator.packProp, version, language, tier, state, generator.config, title, description, icon, false);
            
            generator.callback.onResult(extract);
        } catch (Exception ex) {
            // Creation errors go to the outer callback rather than being thrown on the main
            // thread.
            generator.callback.onError(ex);
        }
    }

    @Override
    public void doError(Exception ex) {
        generator.callback.onError(ex);
    }

    @Override
    public void doResult(Object resultState) {
        // The loader must deliver a Realm; any other result fails with a cast exception outside
        // the try in createMap.
        final Realm state = (Realm)resultState;
        createMap(state);
    }
    
}
