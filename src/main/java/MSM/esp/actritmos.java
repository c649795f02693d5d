/*
 * Shows the frmeditarritmos layout in its own activity, which main starts from its Ritmos menu
 * item. onCreate builds a per-activity BA, binds the ActivityWrapper and raises activity_create,
 * which loads the layout. Resume and pause only toggle the BA's paused flag.
 */
package MSM.esp;

import anywheresoftware.b4a.BA;

/**
 * Activity for editing the flash rhythms; it shows frmeditarritmos.
 */
public class actritmos extends android.app.Activity{
    public static actritmos mostCurrent;
	public static BA processBA;
    public anywheresoftware.b4a.objects.ActivityWrapper _activity;
    public static Class<?> getObject() {
		return actritmos.class;
	}
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        processBA = new BA(this, null, null, "MSM.esp", "MSM.esp.actritmos");
        processBA.loadHtSubs(this.getClass());
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper();
        _activity.Initialize(processBA);
        BA.LogInfo("** Activity (actritmos) Create **");
        // FirstTime is savedInstanceState == null, so a recreation with saved state reaches
        // _activity_create with false; the layout loads either way.
        processBA.raiseEvent2(null, true, "activity_create", false, savedInstanceState == null);
    }
    @Override
    public void onResume() {
        super.onResume();
        processBA.setActivityPaused(false);
    }
    @Override
    public void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmeditarritmos",processBA);
return "";
}
}
