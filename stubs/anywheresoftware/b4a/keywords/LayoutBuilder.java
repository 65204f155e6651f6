// Stand-in for the B4A runtime's LayoutBuilder: runs a layout's designer script and scales views.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    /** Layouts are designed for a 320 x 480 dip screen. */
    private static final double DESIGN_WIDTH_PLUS_HEIGHT = 320 + 480;
    private static double scaleRate;
    private static double screenWidth, screenHeight, screenScale = 1;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /**
     * Runs designerscripts.LS_name of the app with the layout's views and the activity's size and
     * scale. The layouts of this app hold no views of their own.
     */
    public static void loadLayout(String name, BA ba) throws Exception {
        screenWidth = ba.vg.getWidth();
        screenHeight = ba.vg.getHeight();
        screenScale = Common.Density;
        Class<?> script = Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
        // B4A reads the layout file and builds its views before the script; here no file is read
        // and the map starts empty.
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, new LinkedHashMap<String, ViewWrapperAndAnchor>(), ba.vg.getWidth(), ba.vg.getHeight(), Common.Density);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales the position and size of each view by 1 + rate x (how much larger the screen is than
     * the design screen, less one).
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double delta = (screenWidth + screenHeight) / screenScale / DESIGN_WIDTH_PLUS_HEIGHT - 1;
        double scale = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor v : views.values()) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) v.vw.getObject().getLayoutParams();
            // Text sizes are left alone, unlike B4A's AutoScale, which also scales text.
            lp.left = (int) (lp.left * scale);
            lp.top = (int) (lp.top * scale);
            lp.width = (int) (lp.width * scale);
            lp.height = (int) (lp.height * scale);
            v.vw.getObject().requestLayout();
        }
    }
}
