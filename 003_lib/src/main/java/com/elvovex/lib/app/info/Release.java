/*
 * Holds the fixed metadata of one release, keyed by a product key, plus descriptors that tie it to
 * store pages per platform and market. The constructor checks the API name and then stores every
 * argument unchanged, and the getters read those fields back. Availability and link lookups filter
 * the descriptor list by platform and market in its stored order. The order of the descriptors
 * array passed to the constructor therefore decides which link counts as index 0.
 */
package com.elvovex.lib.app.info;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.contact.AccountList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;

/**
 * Information about a release; this may change depending on if you are able to access a release on a
 * particular store.
 */

public class Release {
	
	private final ProductKey software;
	private final String version;
	private final String build;
	private final String date;
	private final String edition;
	private final String track;
	private final int rank;
	private final String codename;
	private final String notes;
	private final String changelog;
	private final String support;
	private final String channel;
	private final String download;
	private final AccountList maintainers;
	private final String mirror;
	private final String status;
	private final String apiName;
	private final String signature;
	private final String label;
	private final Picture2 image;
	private final int sortOrder;
	private final ObjectList<ReleaseDescriptor> descriptorList;
	
	public Release(ProductKey software, String version, String build, String date, 
			String edition, String track, int rank, String codename, 
			String notes, String changelog, String support, String channel, String download, 
			AccountList maintainers, String mirror, String status, String apiName, 
			String signature, String label, Picture2 image, int sortOrder, ReleaseDescriptor[] descriptions) {
		if (BootController.getPlaf() != null && apiName != null && !apiName.startsWith("http://api") && !apiName.startsWith("https://api")) {
			Log.error("Software API name does not start with \"{0}.*\".", "api");
		}
		
		this.software = software;
		this.version = version;
		this.build = build;
		this.date = date;
		this.edition = edition;
		this.track = track;
		this.rank = rank;
		this.codename = codename;
		this.notes = notes;
		this.changelog = changelog;
		this.support = support;
		this.channel = channel;
		this.download = download;
		this.maintainers = maintainers;
		this.mirror = mirror;
		this.status = status;
		this.apiName = apiName;
		this.signature = signature;
		this.label = label;
		this.image = image;
		this.sortOrder = sortOrder;
		// The descriptors keep the order of the given array, which getLink relies on when it
		// counts matches.
		this.descriptorList = ObjectList.of(descriptions);
	}

	public ProductKey getSoftware() {
		return software;
	}

	public String getVersion() {
		return version;
	}

	public String getBuild() {
		return build;
	}
	
	public String getDate() {
		return date;
	}
	
	public String getEdition() {
		return edition;
	}
		
	public String getTrack() {
		return track;
	}
	
	public int getRank() {
		return rank;
	}
	
	public String getCodename() {
		return codename;
	}
	
	public String getNotes() {
		return notes;
	}
	
	public String getChangelog() {
		return changelog;
	}
	
	public String getSupport() {
		return support;
	}
	
	public String getChannel() {
		return channel;
	}
	
	public String getDownload() {
		return download;
	}
	
	public AccountList getMaintainers() {
		return maintainers;
	}
	
	public String getMirror() {
		return mirror;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getApiName() {
		return apiName;
	}
	
	public String getSignature() {
		return signature;
	}
	
	public String getLabel() {
		return label;
	}
	
	/**
	 * The version string is passed through message translation for the given locale. toString uses
	 * the default locale.
	 */
	public String getLocalizedVersion(Locale locale) {
		return Messages.translateIn(locale, version);
	}
	
	public String toString() {
		return getLocalizedVersion(Locale.getDefault());
	}

	public Picture2 getImage() {
		return image;
	}

	/**
	 * The release's ARGB colour, kept in sortOrder (-1 where the release has none).
	 */
	public int getColor() {
		return sortOrder;
	}

	/**
	 * True if the release has a descriptor (store page) for the given platform and market.
	 */
	public boolean isAvailable(Platform platform, Market market) {
		// A platform and market pair needs only one descriptor, the first match, to count as
		// available.
		return getLink(0, platform, market) != null;
	}

	/**
	 * The index-th descriptor for the given platform and market, or null if there is none.
	 */
	public ReleaseDescriptor getLink(int index, Platform platform, Market market) {
		// Walks the descriptors in order and counts index down on each descriptor matching both
		// platform and market, compared by reference. For example, with [A(p,m), B(q,m), C(p,m)]
		// and index 1: A matches and index drops to 0, B is skipped, and C matches at 0 and is
		// returned. Index 2 would return null.
		for (int i = 0; i < descriptorList.size(); i++) {
			ReleaseDescriptor descriptor = descriptorList.get(i);
			if (descriptor.getPlatform() == platform && descriptor.getMarket() == market) {
				if (index == 0) {
					return descriptor;
				}
				index--;
			}
		}
		return null;
	}

}
