/*
 * Lays out two buttons and a panel. LS_600x960_1 sets the buttons' text size to 20. LS_general
 * scales all views, puts the buttons side by side 5*scale from the top, and places the panel
 * beneath them.
 */
package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmeditarritmos {

public static void LS_600x960_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
    ((LayoutBuilder.DesignerTextSizeMethod)views.get("btnleerritmos").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnescribirritmos").vw).setTextSize(20);
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("btnleerritmos").vw.setTop((int)(0+5d*scale));
views.get("btnleerritmos").vw.setLeft((int)((width)*0.02));
views.get("btnleerritmos").vw.setWidth((int)((width)*0.45));
views.get("btnescribirritmos").vw.setTop((int)(0+5d*scale));
views.get("btnescribirritmos").vw.setWidth((int)((width)*0.45));
// Right-aligns the button at 98% of the width. For width 600 both buttons are 270 wide, the first
// at left 12 and this one at 588 - 270 = 318.
views.get("btnescribirritmos").vw.setLeft((int)(((width)*0.98-views.get("btnescribirritmos").vw.getWidth())));
// Needs the button's top to be set first; the panel starts 10*scale below the button's bottom.
views.get("pnlritmos").vw.setTop((int)((views.get("btnescribirritmos").vw.getTop() + views.get("btnescribirritmos").vw.getHeight())+10d*scale));
views.get("pnlritmos").vw.setWidth((int)((width)*0.96));
views.get("pnlritmos").vw.setLeft((int)((width)*0.02));
}
}
