/*
 * Names the load modes; RetainUnitsTask shares groups between schema keys only when the mode is
 * not BUNDLE.
 */
package com.brineno.app.bundle;

enum BundleMode {
	
	MODULE,
	BUNDLE,
	BUNDLE_GENERATE,
	BUNDLE_SCENARIO,
	
}
