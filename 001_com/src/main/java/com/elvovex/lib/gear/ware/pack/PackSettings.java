/*
 * Declares the settings entry of a pack: the owning user, path, URL, a settings picture with a
 * listener hook, a revision number and a checksum. PackHandle uses stamp as this entry's digest
 * ID.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.base.media.Picture;
import com.elvovex.lib.base.media.PictureSource;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.base.model.ids.entry.Entry;
import com.elvovex.lib.gear.account.UserId;

/**
 * The settings entry of a pack.
 *
 */
public interface PackSettings extends Entry {

    public final static Octet stamp = null;

    public UserId getStore();

    public String getPath();

    public String getUrl();

    public Picture getSettings();

    public void setListener(PictureSource listener);

    public int getRevision();

	public String getChecksum();

}
