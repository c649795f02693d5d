/*
 * Applies text sizes and scaling to a form whose views each method looks up by name in the map it
 * receives. LS_600x960_1 gives a text size of 20 to twelve pairs, each pairing an lbl view with a
 * btn or cmb view. LS_general sets the 0.3 scale rate and scales every view in the map.
 */
package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmdestellos {

public static void LS_600x960_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The map lookups have no null check, and each view is cast to DesignerTextSizeMethod. A
		// name missing from the map throws a NullPointerException, and a view without that
		// interface throws a ClassCastException. Either one leaves every later view unchanged.
		LayoutBuilder.setScaleRate(0.3);
    ((LayoutBuilder.DesignerTextSizeMethod)views.get("lblnumerodestellosaejecutar").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnnumerodestellosaejecutar").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblnivelluminosidad").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnnivelluminosidad").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblalarmabateriaon").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnalarmabateriaon").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblalarmabateriaoff").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnalarmabateriaoff").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbllvd").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmblvd").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblfuncionalidad").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmbfuncionalidad").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblorigendestellolvd").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmborigendestellolvd").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblatenuacionnocturna").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnatenuacionnocturna").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbltiporegulacion").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmbtiporegulacion").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsleep").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("cmbsleep").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblintensidadled").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnintensidadled").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblporcentajepwmresidual").vw).setTextSize(20);
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnporcentajepwmresidual").vw).setTextSize(20);
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Every method in this file sets the rate before it does anything else. The result
		// therefore never depends on the rate an earlier call left set.
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
