/*
 * Lays out the frmfotocelula screen's views. The general variant sets the scale rate and scales
 * every view. The 600x960 variant sets text size 20 on three labels and three buttons, and each of
 * those views must implement DesignerTextSizeMethod or its cast fails.
 */
package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmfotocelula {

public static void LS_600x960_1(LinkedHashMap<String, ViewWrapperAndAnchor> views
		, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
		((DesignerTextSizeMethod)views.get("lblluzbalizaoff").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("lblluzbalizaon").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("lblretardofotocelula").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("btnluzbalizaoff").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("btnluzbalizaon").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("btnretardofotocelula").vw).setTextSize(20);

}
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views
		, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

}
}
