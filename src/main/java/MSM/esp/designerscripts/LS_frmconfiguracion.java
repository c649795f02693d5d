package MSM.esp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmconfiguracion {

public static void LS_360x600_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
    // No scaleAll here; only the label moves, so that its top meets the list's bottom edge.
    views.get("lblsiglista").vw.setTop(views.get("clvdispositivos").vw.getTop() + views.get("clvdispositivos").vw.getHeight());
}
public static void LS_800x1280_1_33125(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
// Pinned to the bottom with a 10*scale margin. Height 1280, scale 2 and a 40 px label give a top
// of 1280 - 20 - 40 = 1220. The language button tops and the list height below are derived from
// it, so it must run first.
views.get("lblcopyright").vw.setTop((int)((height)*1d-10d*scale-views.get("lblcopyright").vw.getHeight()));
views.get("imglogo").vw.setWidth((int)((width)*0.8));
// For width 720 the logo is 576 wide and starts at 360 - 288 = 72.
views.get("imglogo").vw.setLeft((int)((width)*0.5-views.get("imglogo").vw.getWidth()/2));
views.get("btnbuscarbt").vw.setWidth((int)((width)*0.4));
views.get("btnstopbuscarbt").vw.setWidth((int)((width)*0.4));
// Centres the 40% buttons on the quarter and three-quarter marks. For width 720 they are 288 wide,
// at lefts 180 - 144 = 36 and 540 - 144 = 396.
views.get("btnbuscarbt").vw.setLeft((int)((width)*(0.25)-views.get("btnbuscarbt").vw.getWidth()/2));
views.get("btnstopbuscarbt").vw.setLeft((int)((width)*(0.75)-views.get("btnstopbuscarbt").vw.getWidth()/2));
views.get("btnbuscarbt").vw.setTop((int)((views.get("lblinfo").vw.getTop() + views.get("lblinfo").vw.getHeight())+15d*scale));
views.get("btnstopbuscarbt").vw.setTop(views.get("btnbuscarbt").vw.getTop());
views.get("btndesconectarbt").vw.setWidth((int)((width)*0.8));
views.get("btndesconectarbt").vw.setLeft((int)((width)*0.5-views.get("btndesconectarbt").vw.getWidth()/2));
// Overlaps both search buttons, sharing their row and their height.
views.get("btndesconectarbt").vw.setTop(views.get("btnbuscarbt").vw.getTop());
views.get("btndesconectarbt").vw.setHeight(views.get("btnbuscarbt").vw.getHeight());
// Centres each language button under its search button, using integer halves of the int widths.
views.get("btnidiomaingles").vw.setLeft(views.get("btnbuscarbt").vw.getLeft() + views.get("btnbuscarbt").vw.getWidth() / 2 - views.get("btnidiomaingles").vw.getWidth() / 2);
views.get("btnidiomaspanish").vw.setLeft(views.get("btnstopbuscarbt").vw.getLeft() + views.get("btnstopbuscarbt").vw.getWidth() / 2 - views.get("btnidiomaspanish").vw.getWidth() / 2);
views.get("btnidiomaingles").vw.setTop((int)((views.get("lblcopyright").vw.getTop())-20d*scale-views.get("btnidiomaingles").vw.getHeight()));
views.get("btnidiomaspanish").vw.setTop((int)((views.get("lblcopyright").vw.getTop())-20d*scale-views.get("btnidiomaspanish").vw.getHeight()));
views.get("btnverificarpin").vw.setTop(0);
views.get("clvdispositivos").vw.setTop((int)((views.get("btnbuscarbt").vw.getTop() + views.get("btnbuscarbt").vw.getHeight())+20d*scale));
// Runs after the tops of the list and the language buttons are set. A list top of 300, a language
// top of 1100 and scale 2 give a height of 1100 - 300 - 20 = 780.
views.get("clvdispositivos").vw.setHeight((int)((views.get("btnidiomaingles").vw.getTop() - views.get("clvdispositivos").vw.getTop()) - (10d*scale)));
views.get("lblsiglista").vw.setTop(views.get("clvdispositivos").vw.getTop() + views.get("clvdispositivos").vw.getHeight());
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imglogo").vw.setWidth((int)((width)*0.8));
views.get("imglogo").vw.setLeft((int)((width)*0.5-views.get("imglogo").vw.getWidth()/2));
views.get("btnbuscarbt").vw.setWidth((int)((width)*0.4));
views.get("btnstopbuscarbt").vw.setWidth((int)((width)*0.4));
views.get("btnbuscarbt").vw.setLeft((int)((width)*(0.25)-views.get("btnbuscarbt").vw.getWidth()/2));
views.get("btnstopbuscarbt").vw.setLeft((int)((width)*(0.75)-views.get("btnstopbuscarbt").vw.getWidth()/2));
views.get("btnbuscarbt").vw.setTop((int)((views.get("lblinfo").vw.getTop() + views.get("lblinfo").vw.getHeight())+5d*scale));
views.get("btnstopbuscarbt").vw.setTop(views.get("btnbuscarbt").vw.getTop());
views.get("btndesconectarbt").vw.setWidth((int)((width)*0.8));
views.get("btndesconectarbt").vw.setLeft((int)((width)*0.5-views.get("btndesconectarbt").vw.getWidth()/2));
views.get("btndesconectarbt").vw.setTop(views.get("btnbuscarbt").vw.getTop());
views.get("clvdispositivos").vw.setTop((int)((views.get("btnbuscarbt").vw.getTop() + views.get("btnbuscarbt").vw.getHeight())+5d*scale));
views.get("btnidiomaingles").vw.setLeft(views.get("btnbuscarbt").vw.getLeft() + views.get("btnbuscarbt").vw.getWidth() / 2 - views.get("btnidiomaingles").vw.getWidth() / 2);
views.get("btnidiomaspanish").vw.setLeft(views.get("btnstopbuscarbt").vw.getLeft() + views.get("btnstopbuscarbt").vw.getWidth() / 2 - views.get("btnidiomaspanish").vw.getWidth() / 2);
views.get("btnidiomaingles").vw.setTop((int)((views.get("clvdispositivos").vw.getTop() + views.get("clvdispositivos").vw.getHeight())+5d*scale));
views.get("btnidiomaspanish").vw.setTop((int)((views.get("clvdispositivos").vw.getTop() + views.get("clvdispositivos").vw.getHeight())+5d*scale));
views.get("btnverificarpin").vw.setTop(0);
views.get("lblcopyright").vw.setTop(views.get("btnidiomaingles").vw.getTop() + views.get("btnidiomaingles").vw.getHeight());
views.get("lblsiglista").vw.setTop(views.get("clvdispositivos").vw.getTop() + views.get("clvdispositivos").vw.getHeight());
}
}
