// Stand-in for the B4A runtime library's Panel: an AbsoluteLayout that can load a layout.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba) {
		view = new AbsoluteLayout(ba.context);
	}

	/** Call SetLayout first: the layout's script gets the panel's width and height. */
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(view, layout, ba, getWidth(), getHeight());
	}
}
