package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gui.container.Component;

/**
 * The row labels (captions) of the profile detail view, one per shown field.
 */
public interface ProfileLabels {

	Component getDisplayNameLabel();

	Component getUsernameLabel();

	Component getStatusLabel();

	Component getFlagsLabel();

	Component getInceptionLabel();

	Component getLastLoginLabel();

	Component getCountryLabel();

	Component getQuoteLabel();

	Component getWebsiteLabel();

	Component getEmailLabel();

}
