/*
 * Names three desktop operating systems: Windows, Linux and MacOS.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

enum Platform {

	Windows, Linux, MacOS;

}
