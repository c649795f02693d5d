/*
 * Lays out the frmestado screen's views from the screen width, height and scale. The general
 * variant sets the scale rate, scales every view and centres panel1. The 320x480 variant makes
 * imgtipobaliza a square that fills the space under panel1. The 600x960 variant sets eight text
 * sizes to 20 and squares imgtipobaliza from its width. Views are looked up by name, so every key
 * used must be in the map.
 */
package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmestado {

public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views
		, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
		// The height is the space left under panel1's bottom, minus 80 scaled units. For example,
		// height 480, panel1 top 100, panel1 height 200 and scale 1 give 480 - 300 - 80 = 100.
		views.get("imgtipobaliza").vw.setHeight((int) (height - (views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - 80d * scale));
		views.get("imgtipobaliza").vw.setWidth(views.get("imgtipobaliza").vw.getHeight());
		// The image starts 5 scaled units under panel1, so its bottom ends 75 scaled units above
		// the screen bottom.
		views.get("imgtipobaliza").vw.setTop((int) (views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + 5d * scale));
		// getWidth()/2 is integer division. With width 320 and a 100-wide image, left is 160 - 50
		// = 110.
		views.get("imgtipobaliza").vw.setLeft((int) (width * 0.5 - views.get("imgtipobaliza").vw.getWidth() / 2));

}
public static void LS_600x960_1(LinkedHashMap<String, ViewWrapperAndAnchor> views
		, int width, int height, float scale) {
			// Each cast below throws ClassCastException unless that view implements
			// DesignerTextSizeMethod.
			LayoutBuilder.setScaleRate(0.3);
		((DesignerTextSizeMethod)views.get("lbltitulo").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("txtidentificacion").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("txtmodelo").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("txtlidentificadorpautas").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("txtversionfirmware").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("txthardwaredestellador").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("txtnumeroid").vw).setTextSize(20);
		((DesignerTextSizeMethod)views.get("txtnumeroserie").vw).setTextSize(20);
		views.get("imgtipobaliza").vw.setHeight(views.get("imgtipobaliza").vw.getWidth());

}
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views
		, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("panel1").vw.setLeft((int) (width * 0.5 - views.get("panel1").vw.getWidth() / 2));

}
}
