/*
 * An abstract ContainerState for screens whose container is an ItemList. Subclasses build the view
 * and react to entry and replacement through onEnter and createNext, which the final prepare and
 * createFor hooks call with the container cast to ItemList. createView adds a sign, starts looping
 * menu music and attaches the container; dispose removes the sign and releases the music.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.audio.music.BackgroundMusic;
import com.elvovex.lib.core.media.audio.AudioSource;
import com.elvovex.lib.core.ui.widget.element.Element;
import com.elvovex.lib.core.ui.widget.element.custom.layout.StackPanel;
import com.elvovex.lib.gear.editor.ui.state.ContainerState;
import com.elvovex.lib.gear.state.GameContext;
import com.elvovex.lib.gear.state.ItemList;
import com.elvovex.lib.gear.editor.ui.state.StateContainer;

/**
 * The basis for all game screens with a simple view to which you can add elements.
 */
public abstract class MusicScreenBase extends ContainerState {

	/**
	 * Created in createView, then released and cleared in dispose, so it is null before the view
	 * exists and after disposal.
	 */
	private BackgroundMusic music;

	private Screen model;

	protected MusicScreenBase(ItemList root, Screen model) {
		super(root);
		this.model = model;
	}

	protected Screen getModel() {
		return model;
	}


	protected ItemList getRoot() {
		return (ItemList)super.getContainer();
	}

	protected abstract MusicScreenBase createNext(ItemList root);
	

	protected final MusicScreenBase wrap(StateContainer root) {
		return createNext((ItemList)root);
	}
	
	protected abstract void onEnter(ItemList root);

	@Override
	protected final void prepare(StateContainer root) {
		onEnter((ItemList)root);
	}
	
	protected abstract StackPanel buildView();

	@Override
	public final void activate() {
	}

	/**
	 * Only a container refresh happens here, and only when a container is set.
	 */
	@Override
	public final void resume() {
		ItemList root = getRoot();
		if (root != null) {
			root.refresh();
		}
	}

	@Override
	public final void deactivate() {
	}

	@Override
	public final Element createView() {
		// The subclass view gets a sign keyed to this screen, which dispose later removes by the
		// same key.
		StackPanel root = buildView();

		root.add(GameContext.getCurrent().getInterface().getSigns().createSign(this, 55, 81, false));

		String background = "scn_menu.mp3";
		if (background != null) {

			// start background music
			music = BackgroundMusic.create(new AudioSource(AppHost.getAssets().openFile(background, true)));
			music.setLooping(true);
			music.start();
		}
		
		// add content
		attach(getRoot());
		
		return root;
	}

	public final void playBeginMusic() {
		GameContext.getStore().play(AppHost.getAssets().loadSound("scn_menu_begin.mp3"));
	}

	@Override
	public void dispose() {
		
		// signs
		GameContext.getCurrent().getInterface().getSigns().removeSigns(this);
		
		// music
		if (music != null) {
			music.release();
			// Clearing the field means a second dispose does not release the same music again.
			music = null;
		}
	}
	
	@Override
	protected ContainerState createFor(StateContainer oldRoot) {
		return wrap(oldRoot);
	}
	
	/**
	 * Hands out the base container typed through getRoot, which reads super.getContainer, so the
	 * two methods do not call each other.
	 */
	@Override
	protected StateContainer getContainer() {
		return getRoot();
	}

}
