/*
 * Lays out the frmtelemando screen's views. The 600x960 variant sets text size 20 on five labels
 * and five buttons. The general variant scales every view, then sets four buttons into two rows of
 * two, each button 40% of the screen width. It also centres paneltelemando on the screen and
 * centres btntelemandoleer across that panel's width.
 */
package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmtelemando {

public static void LS_600x960_1(LinkedHashMap<String, ViewWrapperAndAnchor> views
		, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
		((DesignerTextSizeMethod)views.get("lbltelemandonochedia").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("lbltelemandopanelsolar").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("lbltelemandocorrienteleds").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("lbltelemandotension").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("lbltelamandotemperatura").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("btntelemandoleer").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("btntelemandoforzarapagado").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("btntelemandoforzarencendido").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("btntelemandomodofotocelula").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("btntelemandotestbateria").vw).setTextSize(20);

}
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views
		, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Widths run after scaleAll, so they override the scaled widths: 40% for the paired
		// buttons.
		views.get("btntelemandoforzarencendido").vw.setWidth((int) (width * 0.4));
		views.get("btntelemandomodofotocelula").vw.setWidth((int) (width * 0.4));
		views.get("btntelemandoforzarapagado").vw.setWidth((int) (width * 0.4));
		views.get("btntelemandotestbateria").vw.setWidth((int) (width * 0.4));
		// The left-column buttons start 5% in. With width 600 that is 30, so they span 30 to 270.
		views.get("btntelemandoforzarencendido").vw.setLeft((int) (width * 0.05));
		views.get("btntelemandomodofotocelula").vw.setLeft((int) (width * 0.05));
		// The right-column buttons end 5% from the right edge. With width 600 and button width
		// 240, left is 570 - 240 = 330, which leaves a 60 gap between the columns.
		views.get("btntelemandoforzarapagado").vw.setLeft((int) (width * 0.95 - views.get("btntelemandoforzarapagado").vw.getWidth()));
		views.get("btntelemandotestbateria").vw.setLeft((int) (width * 0.95 - views.get("btntelemandotestbateria").vw.getWidth()));
		// Each right button copies the top of its left partner, so the pair shares a row. This
		// works only because those tops have already been scaled.
		views.get("btntelemandoforzarapagado").vw.setTop(views.get("btntelemandoforzarencendido").vw.getTop());
		views.get("btntelemandotestbateria").vw.setTop(views.get("btntelemandomodofotocelula").vw.getTop());
		views.get("paneltelemando").vw.setLeft((int) (width * 0.5 - views.get("paneltelemando").vw.getWidth() / 2));
		// Uses paneltelemando's width, not the screen width. For example, a panel 500 wide and a
		// button 200 wide give left 250 - 100 = 150.
		views.get("btntelemandoleer").vw.setLeft((int) (views.get("paneltelemando").vw.getWidth() / 2d - views.get("btntelemandoleer").vw.getWidth() / 2));

}
}
