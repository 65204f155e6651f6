// Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout, its layouts and its
// end.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /** Runs the designer script of the layout. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** Shell mode, which hands the activity to a debugger, is never on here. */
    public void reinitializeForShell(BA ba, String eventName) {
    }
}
