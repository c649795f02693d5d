/*
 * Applies layout rules to one form's views, which each method looks up by name in the map it
 * receives along with the screen width, height and scale. LS_600x960_1 only sets a text size of 20
 * on six label and control pairs. LS_general sets the 0.3 scale rate and then scales every view in
 * the map.
 */
package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmalimentacion {

public static void LS_600x960_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Every name must be in the map and its view must implement DesignerTextSizeMethod.
		// Otherwise the lookup throws a NullPointerException or the cast throws a
		// ClassCastException. This method never calls scaleAll itself.
		LayoutBuilder.setScaleRate(0.3);
    ((LayoutBuilder.DesignerTextSizeMethod)views.get("lblmaxconsumoled").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblminconsumoled").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblalarmatemperaturamaxima").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblmaxcorrientepanel").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblhoraspicodia").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbltipobaliza").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnmaxconsumoled").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnminconsumoled").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnalarmatemperaturamaxima").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnmaxcorrientepanel").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnhoraspicodia").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmbtipobaliza").vw).setTextSize(20);
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
