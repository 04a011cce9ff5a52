/*
 * Abstract boot state that starts the asynchronous loading work. In development builds,
 * createScene starts loading at once and shows a LoadingStatus text; otherwise it uses the
 * subclass's createLoadingScene. startLoading runs only once. It creates a RootLoader and takes
 * trackers or listeners from it for an optional login, the daemon version read, the message
 * bundle, main atlas tracking and a Completion tracker. Last, it attaches an AssetLoader that
 * receives the resulting holders. An error stored with setError is thrown the next time the state
 * is hidden.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.i18n.MessageBundle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.resource.Tracking;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.daemon.Daemon;

public abstract class LoadingState extends AbstractState {

	final AbstractState previousState;
    /**
     * One-shot guard for startLoading. It is set before any loader object is created.
     */
    private boolean started;
    /**
     * Ratio read by getProgress and LoadingStatus, where a value below 1 means loading is still
     * running. It starts at 0.
     */
    float progress;
    private Exception error;
	
    protected LoadingState(Refreshable refresher, AbstractState previousState) {
    	super(refresher);
    	
    	this.previousState = previousState;
    	
    	// loading process not yet started
    	this.started = false;

    	// any progress yet?
    	this.progress = 0;

    	this.error = null;
	}
	
	protected abstract AbstractState createNextState();
	
    protected abstract StateInitializer createScreen(RootLoader root);

	@Override
	public void onResume() {
		// nothing
	}

	protected void setError(Exception e) {
		this.error = e;
	}
	
	@Override
	public void onHide() {
    	// The field is cleared before the throw, so the error surfaces once and a later hide does
    	// not throw again.
    	if (error != null) {
    		Exception e = error;
    		error = null;
    		throw new RuntimeBootException(e);
    	}
   	}
	
    @Override
    public void onSuspend() {
        // nothing
    }
	
    @Override
    protected final Component createScene() {
		Component scene;

		// Only development builds start loading here. Otherwise loading waits for some other call
		// to startLoading.
		if (BootController.systemInfo.getBuildConfig().isDevel()) {
			// start loading right away and show the loading status
			startLoading();
			scene = UiFactory.newCellMiddleCenter(new LoadingStatus(this));
		} else {
			scene = createLoadingScene();
		}
		return scene;
    }
	
    protected abstract Component createLoadingScene();
    
    protected final void startLoading() {
        if (!started) {
            // start the loading...
            started = true;

            RootLoader loader = RootLoader.create();

            // Taken before any request starts and passed on to AssetLoader.
            long timestamp = BootController.systemInfo.getTime();

            VoidCallback autoLoginCallback;            
            // At most one login is started: auto-login when the game callback is recording,
            // otherwise Game Center when the store handler is Apple. Each login gets its own
            // tracker, and both wrapper callbacks turn a failure into success, so a failed login
            // does not hold up loading.
            if (GameClient.getGame().getCallback().isRecording()) {
                // auto-login if possible
                autoLoginCallback = loader.createTracker();
                GameClient.getGame().start(new AutoLoginCallback(this, autoLoginCallback), GameClient.getGame());
            } else if (BootController.displayFacade.getStoreService() != null && BootController.displayFacade.getStoreService().getHandler() == Market.APPLE) {
                autoLoginCallback = loader.createTracker();
                // apple game center
                GameClient.getGame().start(new GameCenterLoginCallback(this, autoLoginCallback), GameClient.getGame(), false);
            }

            // daemon version
            ResultHolder daemonVersion;
            final StoredResource versionResource = Daemon.versionFile();
            boolean fileExists;
            // A failing existence check is logged and treated as a missing file, which falls back
            // to the build version.
            try {
                fileExists = versionResource.exists();
            } catch (Exception e) {
                fileExists = false;
                Log.error(e, "Error checking if file exists.");
            }
            if (fileExists) {
                // load version asynchronously
                Callback callback = loader.createListener();
                // DaemonVersionCallback turns a read failure into success with null, so this
                // listener still completes.
                daemonVersion = Loader.loadText(new DaemonVersionCallback(this, callback), versionResource);
            } else {
                // use the application version
                daemonVersion = new ResultHolder();
                // Filled synchronously, so this holder already has its value before the loader
                // finishes.
                daemonVersion.value = BootController.systemInfo.getBuildConfig().getBuild().format();
            }

            // start loading the message bundle
            ResultHolder messages = MessageBundle.load(loader.createListener(), GameClient.getGame().getCallback().getHomePage());
            
            // Filled through the tracker handed to Tracking.track, then passed to AssetLoader.
            SettableHolder mainAtlas = new SettableHolder();
            Tracking.track(loader.createTracker(mainAtlas));
            
            // start a completion tracker
            Completion.begin(loader.createTracker());
            
            // start loading resources
            float progress = 0.95f;
            // Attached last, after every tracker and listener above has been taken from the
            // loader.
            loader.attachDoneCallback(new AssetLoader(this, mainAtlas, messages, daemonVersion, versionResource, timestamp));
        }
    }

    public float getProgress() {
        return progress;
    }
	
	@Override
	public void onStop() {
		// nothing
	}
	
    @Override
    public String toString() {
        // This name appears in AbstractState's Creating and Created log lines.
        return "StateBoot";
    }
	
}
