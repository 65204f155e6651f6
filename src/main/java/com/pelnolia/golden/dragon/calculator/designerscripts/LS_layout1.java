/*
 * Applies a designer layout script: sets the library's scale rate to 0.3, then scales the views in
 * the given map.
 */
package com.pelnolia.golden.dragon.calculator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout1 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

      //Scale Rate script
      LayoutBuilder.setScaleRate(0.3d);

      // Runs after setScaleRate so that the scaling uses the 0.3 rate.
      LayoutBuilder.scaleAll(views);
	}
}
