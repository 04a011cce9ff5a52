package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.text.StringUtil2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// invocation handler for startup
class StartupInvocationHandler implements InvocationHandler {

    // called for the listener interface
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {

        // initialize return value with default
        Object ret = null;

        // Every other interface method, including equals and hashCode, returns null here.
        try {
            // looking for the interface we implement with startupPerformed(param:String) and
            // with args[] containing a string argument
            if (args != null && "startupPerformed".equals(method.getName()) && args[0] instanceof String) {
            	// call the handling method
                handleStartupArgument((String)args[0]);
            }
        }
        catch (Exception e) {
            // Only the message is kept; the original cause is not attached.
            throw new RuntimeException("unexpected invocation exception: " + e.getMessage());
        }
        return ret;
     }

    // handles the command line argument for startup
    private void handleStartupArgument(String arg) {
		// Quotes are removed because the argument may arrive with the path quoted.
		Log.info("Startup parameter received: \"" + arg + "\".");
        
        try {
        	// remove quotes
        	arg = StringUtil2.replace(arg, "\"", "");

        	// get file
        	StoredResource file = BootController.getPlaf().getFileByName(arg);
            
            // found it! open
            BootController.getPlaf().setFiles(new StoredResource[]{file});
        }
        catch (Exception e) {
    		// log (and ignore)
    		Log.warn("Error obtaining file handle.", e);
        }        
    }        
}
