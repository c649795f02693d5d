/*
 * Sets the scale rate and scales every view of the frmpruebas layout, with no other positioning.
 */
package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmpruebas {

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views
		, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

}
}
