/*
 * Extends Notifier and declares nothing more; no members of its own.
 */
package com.elvovex.lib.ui.toolkit;

public interface EventSource extends Notifier {

}
