/*
 * Names the four bundle kinds: module, bundle, generate and scenario.
 */
package com.elrefen.app.config;

enum BundleType {
	MODULE, BUNDLE, BUNDLE_GENERATE, BUNDLE_SCENARIO
}
