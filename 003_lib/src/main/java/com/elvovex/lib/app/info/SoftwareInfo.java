package com.elvovex.lib.app.info;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.contact.Contact;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;

/**
 * Information about the software (same for ALL releases, e.g. the name of the application or it's icon).
 */

public class SoftwareInfo {
	
	private final String name;
	private final String owner;
	private final String url;
	private final String description;
	private final Contact license;
	private final String type;
	private final String category;
	private final Picture2 terms;
	
	public SoftwareInfo(String name, String owner, String url, String description, 
			Contact license, String type, String category, Picture2 terms) {
		this.name = name;
		this.owner = owner;
		this.url = url;
		this.description = description;
		this.license = license;
		this.type = type;
		this.category = category;
		this.terms = terms;
	}

	public Contact getLicense() {
		return license;
	}
	
	public String getCopyright(int startYear) {
		int currentYear = BootController.systemInfo.getBuildConfig().getBuildTime().getYear();
		String year = (startYear == currentYear) ? "" + startYear : startYear + "-" + currentYear; 
		return "Copyright \u00A9 " + year + " " + owner;
	}
	
	/**
	 * The name is passed through message translation for the locale. toString uses the default
	 * locale.
	 */
	public String getLocalizedName(Locale locale) {
		return Messages.translateIn(locale, name);
	}
	
	public String toString() {
		return this.getLocalizedName(Locale.getDefault());
	}

}
