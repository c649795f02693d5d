// Stand-in for the CustomListView library: rows (panels) stacked in a ScrollView; a tap on a row
// raises eventName_itemclick(index, value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;

public class CustomListView extends ViewWrapper<ScrollView> {
	private BA ba;
	private String eventName;
	private LinearLayout rows;

	@Override
	public void innerInitialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		rows = new LinearLayout(view.getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		view.addView(rows);
	}

	public void Add(PanelWrapper panel, final Object value) {
		final int index = rows.getChildCount();
		panel.getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(CustomListView.this, eventName + "_itemclick", index, value);
			}
		});
		rows.addView(panel.getObject(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, panel.getHeight()));
	}
}
