package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Startup/File Listener for install4j installer.
 */
public final class Install4JStartupListener {

	/**
	 * Install startup listener using reflection - needed as other platforms may not have 
	 * the File Listener classes installed. 
	 */
	public static void install() {
		// Any failure, such as the launcher classes being absent, is logged unless quiet or in a
		// test run, and otherwise ignored.
		try {
			// load listener stuff
			Class startupClass;
			Method[] methodList;
			Method registerMethod;
			Class listenerClass;
			
			startupClass = Class.forName("com.install4j.api.launcher.StartupNotification");
			methodList = startupClass.getDeclaredMethods();
			listenerClass = Class.forName("com.install4j.api.launcher.StartupNotification$Listener");

			// get method and register listener
	        Class[] interfaces = {listenerClass};
	        // A proxy is used because the listener interface can only be loaded by reflection.
	        Object listener = Proxy.newProxyInstance(startupClass.getClassLoader(), interfaces, new StartupInvocationHandler());
			
	        for (int i = 0; i < methodList.length; i++) {
	            Method method = methodList[i];
	            // Only the first method with this name, ignoring case, is invoked; invoke ignores
	            // its receiver argument for static methods.
	            if ("registerStartupListener".equalsIgnoreCase(method.getName())) {
	            	registerMethod = method;
	            	
	            	// invoke!
	        		registerMethod.invoke(startupClass, listener);
	        		
	        		// done!
	        		break;
	            }
	        }
			
    		Log.info("Install4J Startup Listener: successfully installed!");
		}
		catch (Exception e) {
			// catch error
			if (!BootController.systemInfo.isIde() && !BootController.systemInfo.isLocal()) {
				Log.warn("Install4J Startup Listener: error installing file drop listener.", e);
			}
			// may fail if it's a different target (without File Listener mechanism), so don't stress... 
		}
	}
}
