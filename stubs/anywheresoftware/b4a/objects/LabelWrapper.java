// Stand-in for the B4A runtime library's Label; it also serves buttons and edit texts.
package anywheresoftware.b4a.objects;

import android.widget.TextView;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LabelWrapper extends ViewWrapper<TextView> implements LayoutBuilder.DesignerTextSizeMethod {
	public void setText(CharSequence text) {
		view.setText(text);
	}

	/** In scaled points, as the designer gives it. */
	@SuppressWarnings("deprecation")
	public float getTextSize() {
		return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		view.setTextSize(size);
	}
}
