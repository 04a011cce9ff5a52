/*
 * ChangeListener with nothing added; CompositeModel and EventSource build on it.
 */
package com.elvovex.lib.ui.toolkit;

public interface Notifier extends ChangeListener {

}
