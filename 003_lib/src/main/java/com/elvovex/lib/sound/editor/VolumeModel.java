package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Abstract volume view. Implementations keep the volume within the min..max range.
 */
public abstract class VolumeModel extends ViewHost {
	
	/** Factory for being used with the UI system. */
	public static final ViewKey FACTORY = new VolumeModelFactory();
	
	protected VolumeModel(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Sets a listener to when user interaction changes the volume value.
	 * @param listener to set.
	 */
	public abstract void setListener(VolumeModelListener listener);

	/**
	 * Returns the current sound volume.
	 */
	public abstract int getVolume();

	/**
	 * Sets current sound volume.
	 */
	public abstract void setVolume(int volume);
	
	/**
	 * Sets the minimum volume
	 * limiting the range the user can choose from.
	 */
	public abstract void setMinVolume(int volume);
	
	/**
	 * Sets the maximum volume
	 * limiting the range the user can choose from.
	 */
	public abstract void setMaxVolume(int volume);

	/**
	 * Sets the curve used to convert the volume
	 * into display steps.
	 */
	public abstract void setCurve(VolumeCurve curve);

}
