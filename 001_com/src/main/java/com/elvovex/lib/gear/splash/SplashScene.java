/*
 * Splash scene shown at startup. Its view stacks a clip area with a progress backdrop and a
 * loading label, then starts the boot clip load, whose BootClipLoader fills the centre overlay.
 * The package-private fields are shared with LoadingLabel and BootClipLoader. update finishes the
 * scene once the end time set by the loader has passed. Scene info is built from
 * SplashSceneFactory.settings.
 */
package com.elvovex.lib.gear.splash;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.gear.core.state.AppContext;
import com.elvovex.lib.gear.state.AppState;
import com.elvovex.lib.gear.core.state.Scene;
import com.elvovex.lib.gear.core.state.Scenes;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.kit.draw.fill.ColorDrawable;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.kit.draw.font.FontStyle;
import com.elvovex.lib.kit.media.Clip;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.kit.ui.skin.look.button.ButtonLook;
import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.kit.ui.skin.metrics.Padding;
import com.elvovex.lib.kit.ui.widget.Layout;
import com.elvovex.lib.kit.ui.widget.container.Box;
import com.elvovex.lib.kit.ui.widget.container.ClipView;
import com.elvovex.lib.kit.ui.widget.container.Decoration;
import com.elvovex.lib.kit.ui.widget.container.Holder;
import com.elvovex.lib.kit.ui.widget.control.label.Label;
import com.elvovex.lib.kit.ui.widget.state.Visibility;

/**
 * Splash scene that plays the boot clip (scn_boot.clip) while loading.
 */
public abstract class SplashScene extends Scene {

    protected SplashScene(AppState parent) {
    	super(Scenes.createSceneInfo(SplashSceneFactory.settings), parent);
    }
    
    /**
     * Casts the scene info built from SplashSceneFactory.settings in the constructor.
     */
    protected SplashSceneFactory getScene() {
    	return (SplashSceneFactory)super.getSceneInfo();
    }

    @Override
    public final Layout createView() {
    	// create content
    	Box box = Components.createVertical(8);

    	// content of center is where we show the clip
        Holder content = Components.createCenter();
        // The holder becomes the box's overlay; BootClipLoader later puts the clip display into
        // it.
        box.setOverlay(content);
        
        // the clip display
        ClipView clip = new ClipView();
        box.add(clip);
        
        // set clip
        clipView = clip;
        // Stays invisible until update reaches the end time.
        clipView.setVisibility(Visibility.INVISIBLE);
        
        // make a background for the clip
        Decoration background = new ClipBackground(this, new ColorDrawable(0xFF303030));
        clip.add(background);
    
        // the loading indicator
        loadingLabel = new LoadingLabel(this, new ButtonLook(new ButtonStyle(Padding.of(),
        		FontStyle.withSize(ElementFactory.getInstance(), 5.0f), 0xFF000000, FlowType.CENTRED, FlowType.POPULAR_OPPOSITE)));
        // Centres the label in a 512 by 54 list over the clip.
        Layout loadingOverlay = Components.createMiddleCenter(Components.createList(loadingLabel, 512, 54));
        clip.add(loadingOverlay);
        
        // load clip
        Clip.load(new BootClipLoader(this, content), BootSettings.Assets.path("scn_boot.clip"));
        
        // return content
        return box;
    }
    
    
    // boot screen related
    
    Layout clipView;
    Label loadingLabel;
    /**
     * Long.MAX_VALUE keeps update from finishing until BootClipLoader sets a real end time.
     */
    long clipEndTime = Long.MAX_VALUE;

    @Override
	public final void update() {
		super.update();

	    // boot clip
	    long t = BootSettings.AppContext.getTime();
		if (t >= clipEndTime && clipView != null) {
			// The view is made visible and the scene finished only while the clip view is not
			// reporting ready.
			if (!clipView.isReady()) {
				clipView.setVisibility(Visibility.VISIBLE);

				// finish boot sequence
			    finish();
			}
		}
	}
    
    @Override
    public void onStart() {
    	super.onStart();
    }

    @Override
	protected AppContext getSceneInfo() {
		return getScene();
	}

}
