// Stand-in for the B4A runtime library's Activity object: its views and its options menu.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ActivityWrapper {
	private AbsoluteLayout layout;
	private final ArrayList<CharSequence> menuTitles = new ArrayList<CharSequence>();
	private final ArrayList<String> menuEvents = new ArrayList<String>();

	public void Initialize(BA ba) {
		layout = new AbsoluteLayout(ba.context);
		((Activity) ba.context).setContentView(layout);
	}

	/** The layout's script gets the screen's width and height. */
	public void LoadLayout(String name, BA ba) throws Exception {
		DisplayMetrics dm = layout.getResources().getDisplayMetrics();
		LayoutBuilder.loadLayout(layout, name, ba, dm.widthPixels, dm.heightPixels);
	}

	public void RemoveAllViews() {
		layout.removeAllViews();
	}

	/** Choosing the item raises eventName_click. */
	public void AddMenuItem(CharSequence title, String eventName) {
		menuTitles.add(title);
		menuEvents.add(eventName);
		((Activity) layout.getContext()).invalidateOptionsMenu();
	}

	public void addMenuItemsTo(Menu menu) {
		for (int i = 0; i < menuTitles.size(); i++)
			menu.add(Menu.NONE, i, i, menuTitles.get(i));
	}

	public boolean raiseMenuEvent(MenuItem item, BA ba) {
		if (item.getItemId() < 0 || item.getItemId() >= menuEvents.size())
			return false;
		ba.raiseEvent(item, menuEvents.get(item.getItemId()) + "_click");
		return true;
	}
}
