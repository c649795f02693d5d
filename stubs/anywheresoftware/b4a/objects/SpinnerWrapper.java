// Stand-in for the B4A runtime library's Spinner: its text size is kept for its items.
package anywheresoftware.b4a.objects;

import android.widget.Spinner;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class SpinnerWrapper extends ViewWrapper<Spinner> implements LayoutBuilder.DesignerTextSizeMethod {
	private float textSize = 16;

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float size) {
		textSize = size;
	}
}
