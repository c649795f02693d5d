// Stand-in for the B4A runtime library's layout loader: inflates res/layout/<name>.xml, where each
// view carries its designer name in android:tag, and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		ViewWrapperAndAnchor(ViewWrapper vw) {
			this.vw = vw;
		}
	}

	/** Views whose text size the designer scripts set, in scaled points. */
	public interface DesignerTextSizeMethod {
		float getTextSize();

		void setTextSize(float size);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Auto-scale: the factor 1 + rate * ((width + height) / (density * (320 + 430)) - 1), from the
	 * screen's size, applies to the left, top, width, height and text size of every view.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double factor = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (dm.density * (320 + 430)) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.SetLayout((int) (v.vw.getLeft() * factor), (int) (v.vw.getTop() * factor), (int) (v.vw.getWidth() * factor),
					(int) (v.vw.getHeight() * factor));
			if (v.vw instanceof DesignerTextSizeMethod)
				((DesignerTextSizeMethod) v.vw).setTextSize((float) (((DesignerTextSizeMethod) v.vw).getTextSize() * factor));
		}
	}

	/**
	 * Adds the layout to the parent with the given size, binds each view to the component's field
	 * _name when there is one, then runs LS_general and the variant nearest the screen.
	 */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(ViewGroup parent, String name, BA ba, int width, int height)
			throws Exception {
		String pkg = parent.getContext().getPackageName();
		View root = LayoutInflater.from(parent.getContext())
				.inflate(parent.getResources().getIdentifier(name, "layout", pkg), parent, false);
		parent.addView(root, new AbsoluteLayout.LayoutParams(width, height, 0, 0));
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		addViews(root, ba, views);
		float scale = parent.getResources().getDisplayMetrics().density;
		Method general = null, nearest = null;
		double best = Double.MAX_VALUE;
		for (Method m : Class.forName(pkg + ".designerscripts.LS_" + name).getDeclaredMethods()) {
			// Variants are named LS_<width>x<height>_<scale>, such as LS_800x1280_1_33125.
			String[] parts = m.getName().split("_", 3);
			if (parts[1].equals("general")) {
				general = m;
			} else {
				String[] size = parts[1].split("x");
				double s = Double.parseDouble(parts[2].replace('_', '.'));
				double distance = Math.abs(width / scale - Integer.parseInt(size[0]) / s) + Math.abs(height / scale - Integer.parseInt(size[1]) / s);
				if (distance < best) {
					best = distance;
					nearest = m;
				}
			}
		}
		general.invoke(null, views, width, height, scale);
		if (nearest != null)
			nearest.invoke(null, views, width, height, scale);
		return views;
	}

	private static void addViews(View view, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (view.getTag() != null) {
			String name = view.getTag().toString().toLowerCase();
			Field field = null;
			try {
				field = ba.context.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
				// The component does not use this view.
			}
			ViewWrapper wrapper = field != null ? (ViewWrapper) field.getType().getDeclaredConstructor().newInstance()
					: view instanceof Spinner ? new SpinnerWrapper() : view instanceof TextView ? new LabelWrapper() : new ViewWrapper<View>();
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, name);
			if (field != null)
				field.set(ba.context, wrapper);
			views.put(name, new ViewWrapperAndAnchor(wrapper));
		}
		if (view instanceof AbsoluteLayout)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				addViews(((ViewGroup) view).getChildAt(i), ba, views);
	}
}
