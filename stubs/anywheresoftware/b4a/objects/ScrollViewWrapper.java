// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView around an inner panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    /** The inner panel starts at the given height in pixels and scrolls once it is taller. */
    public void Initialize(BA ba, int height) {
        setObject(new ScrollView(ba.context));
        panel.Initialize(ba, "");
        getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    public PanelWrapper getPanel() {
        return panel;
    }
}
