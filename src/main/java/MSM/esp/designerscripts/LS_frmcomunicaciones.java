/*
 * Applies layout rules to a form's views, which each method looks up by name in the map it
 * receives with the screen width, height and scale. LS_600x960_1 sets a text size of 20 on ten
 * label and control pairs, twenty views in all. LS_general sets the 0.3 scale rate and then scales
 * every view in the map.
 */
package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmcomunicaciones {

public static void LS_600x960_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The twenty lookups run in sequence with no null check. A single missing name stops the
		// method with a NullPointerException and leaves the later views at their previous size. A
		// view that lacks DesignerTextSizeMethod stops it the same way with a ClassCastException.
		LayoutBuilder.setScaleRate(0.3);
    ((LayoutBuilder.DesignerTextSizeMethod)views.get("lbloffsetsincronismo").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbltiempopulsosincro").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblescaneoinfrarojo").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblpasswordinfrarojos").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblfuncionalidad2puerto").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnoffsetsincronismo").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btntiempopulsosincro").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnescaneoinfrarojo").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnpasswordinfrarojos").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmbfuncionalidad2puerto").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblduraciontelemandoirda").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnduraciontelemandoirda").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblintervalowakeupbt").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnintervaloentrewakeups").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblduracionwakeupbt").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnduracionwakeupbt").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblenablemensaje21").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblenablemensaje6").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmbenablemensaje21").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmbenablemensaje6").vw).setTextSize(20);
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The rate is set right before scaleAll, so the scaling uses 0.3 rather than any rate a
		// previous call left in LayoutBuilder.
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
