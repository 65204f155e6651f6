// Stand-in for the B4A runtime's ServiceHelper: the app's starter has no service part to start
// (its process globals run from main.initializeProcessGlobals), so the activity goes on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: nothing is left to start, and the caller goes on with the layout wait itself. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWait) {
            return true;
        }
    }
}
