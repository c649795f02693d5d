/*
 * Runs the main screen. It loads the process-wide globals once and, on a cold start, waits for the
 * starter service before raising activity_create. That sub loads the language table, the
 * frmconfiguracion layout and nine menu items. Menu clicks either swap the layout in place through
 * _mostrarpantalla or start actritmos. The BLE buttons and the device list call into the starter's
 * _ble object, and the _ble_* subs react to its events by updating the same views.
 */
package MSM.esp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Launcher activity. The Starter runs before the first screen; then frmconfiguracion shows, where
 * the user searches, connects and picks the language. The options menu opens the other screens.
 */
public class main extends android.app.Activity{
    public static main mostCurrent;
	public static BA processBA;
    /**
     * Guards initializeProcessGlobals; the tests reset it to false to act as a new process.
     */
    static boolean processGlobalsRun = false;
    /**
     * True until the first activity_create is raised, so only the first creation in a process gets
     * FirstTime true.
     */
    static boolean isFirst = true;
    public anywheresoftware.b4a.objects.ActivityWrapper _activity;
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Runs every module's Process_Globals once per process.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun) return;
        // Set before the calls, so a failing Process_Globals is not run again on a later onCreate;
        // the exception is rethrown unchecked.
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            modprincipal._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        processBA = new BA(this, null, null, "MSM.esp", "MSM.esp.main");
        processBA.loadHtSubs(this.getClass());
        initializeProcessGlobals();
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper();
        _activity.Initialize(processBA);
        // Until the Starter is created, the first screen waits for it.
        if (starter.processBA == null) {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    afterFirstLayout();
                }
            });
            startService(new android.content.Intent(this, starter.class));
        } else
            afterFirstLayout();
    }
    private void afterFirstLayout() {
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // FirstTime comes from isFirst, which is cleared right after, so a later recreation loads
        // only the layout and the menu.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override
    public void onPause() {
        super.onPause();
        // isFinishing() becomes UserClosed; the event is raised before the paused flag is set.
        processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
    }
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Copies the items added by AddMenuItem in _activity_create; their add order sets the
        // indexes, 0 for Configuración through 8 for Ritmos.
        _activity.addMenuItemsTo(menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The wrapper maps the item to its event name, so Estado raises frmestado_click and Ritmos
        // raises mnuritmos_click.
        return _activity.raiseMenuEvent(item, processBA);
    }
/**
 * Language table read line by line from an asset file; entries are looked up by index, for example
 * 134 to 136 for the Bluetooth and location dialogs the tests check.
 */
public static anywheresoftware.b4a.objects.collections.List _mvarlenguaje = null;
/**
 * Service UUID that ReadData asks for after a connection; the tests also find it as the scan
 * filter.
 */
public static String _serv_hmsoft = "";
/**
 * Picks the sensor table that the modprincipal lux conversions use; the tests get different
 * results for 0, 1 and 2.
 */
public static int _sensorluz = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbuscarbt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstopbuscarbt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndesconectarbt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
public anywheresoftware.b4a.objects.CustomListView _clvdispositivos = null;
/**
 * _lblnombre and _lbldireccion are rebound each time a frmrowitem row is loaded, so they point at
 * the newest row's labels.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblnombre = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldireccion = null;
public MSM.esp.starter _starter = null;
public MSM.esp.modprincipal _modprincipal = null;
public MSM.esp.actritmos _actritmos = null;
public static String  _process_globals() throws Exception{
 //BA.debugLine="Public mvarLenguaje As List 'entries of the language table in use";
_mvarlenguaje = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Public serv_hmsoft As String = \"0000ffe0-0000-1000-8000-00805f9b34fb\"";
_serv_hmsoft = "0000ffe0-0000-1000-8000-00805f9b34fb";
 //BA.debugLine="Public sensorLuz As Int = 0";
_sensorluz = (int) (0);
return "";
}
/**
 * The first time, it fills the lux tables and loads the Spanish table.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Only on the process's first creation are the lux vectors and the Spanish table loaded, so a
// recreated activity keeps a language picked earlier.
if (_firsttime) { 
modprincipal._inicializarverctoreslux(processBA);
_mvarlenguaje = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"espanol.txt");
 };
// Loaded on every creation, since a new activity starts with no views.
mostCurrent._activity.LoadLayout("frmconfiguracion",processBA);
// Each event name must match one of the _click subs below.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Configuración"),"frmconfiguracion");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Estado"),"frmestado");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Destellos"),"frmdestellos");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Alimentación"),"frmalimentacion");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Comunicaciones"),"frmcomunicaciones");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Fotocélula"),"frmfotocelula");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Telemando"),"frmtelemando");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Pruebas"),"frmpruebas");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Ritmos"),"mnuritmos");
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Replaces the views shown with the layout.
 */
public static String  _mostrarpantalla(String _nombre) throws Exception{
// Removing first keeps one screen at a time; without it each menu tap would stack another layout
// over the last.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout(_nombre,processBA);
return "";
}
public static String  _frmconfiguracion_click() throws Exception{
return _mostrarpantalla("frmconfiguracion");
}
public static String  _frmestado_click() throws Exception{
return _mostrarpantalla("frmestado");
}
public static String  _frmdestellos_click() throws Exception{
return _mostrarpantalla("frmdestellos");
}
public static String  _frmalimentacion_click() throws Exception{
return _mostrarpantalla("frmalimentacion");
}
public static String  _frmcomunicaciones_click() throws Exception{
return _mostrarpantalla("frmcomunicaciones");
}
public static String  _frmfotocelula_click() throws Exception{
return _mostrarpantalla("frmfotocelula");
}
public static String  _frmtelemando_click() throws Exception{
return _mostrarpantalla("frmtelemando");
}
public static String  _frmpruebas_click() throws Exception{
return _mostrarpantalla("frmpruebas");
}
public static String  _mnuritmos_click() throws Exception{
// Ritmos is the only item that opens a separate activity instead of replacing the layout.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actritmos.getObject()));
return "";
}
public static String  _btnidiomaingles_click() throws Exception{
// Replacing the shared list changes the text every later index lookup returns, including the
// starter's dialogs.
_mvarlenguaje = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ingles.txt");
return "";
}
public static String  _btnidiomaspanish_click() throws Exception{
_mvarlenguaje = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"espanol.txt");
return "";
}
public static String  _btnbuscarbt_click() throws Exception{
// Scanning goes through the starter's StartScan, which in the tests shows a dialog instead of
// scanning when Bluetooth is off or location is denied.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"StartScan");
return "";
}
public static String  _btnstopbuscarbt_click() throws Exception{
// Calls the starter's BLE object directly; in the tests no scan is left active afterwards.
mostCurrent._starter._ble.StopScan();
return "";
}
public static String  _btndesconectarbt_click() throws Exception{
mostCurrent._starter._ble.Disconnect();
return "";
}
/**
 * Each device found is kept in starter.ble_foundDevices and shown as a row whose value is the
 * device list [name, address, advertising data, rssi]. A device whose address is already kept is skipped.
 */
@SuppressWarnings("unchecked")
public static String  _ble_dispositivoencontrado(anywheresoftware.b4a.objects.collections.List _infodevice) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _d = new anywheresoftware.b4a.objects.collections.List();
// Linear search by address (index 1) over the kept devices. On a second scan the same devices are
// reported again and return here, so neither the list nor the view grows; with no kept devices the
// loop does not run.
for (int _i = 0; _i <= mostCurrent._starter._ble_founddevices.getSize() - 1; _i++) {
_d.setObject((java.util.List<Object>) mostCurrent._starter._ble_founddevices.Get(_i));
if (_d.Get((int) (1)).equals(_infodevice.Get((int) (1)))) return "";
}
// Keeps the same underlying list the row gets as its value, so an item click hands back [name,
// address, advertising data, rssi].
mostCurrent._starter._ble_founddevices.Add(_infodevice.getObject());
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(processBA);
// The panel is sized before LoadLayout: 60 dip tall and as wide as the list.
_p.SetLayout((int) (0),(int) (0),mostCurrent._clvdispositivos.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// LoadLayout rebinds _lblnombre and _lbldireccion to this row's labels, so the next two lines fill
// this row and no earlier one.
_p.LoadLayout("frmrowitem",processBA);
mostCurrent._lblnombre.setText(BA.ObjectToCharSequence(_infodevice.Get((int) (0))));
mostCurrent._lbldireccion.setText(BA.ObjectToCharSequence(_infodevice.Get((int) (1))));
mostCurrent._clvdispositivos.Add(_p,_infodevice.getObject());
return "";
}
@SuppressWarnings("unchecked")
public static String  _clvdispositivos_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _dispositivo = new anywheresoftware.b4a.objects.collections.List();
// _value is the device list stored by _ble_dispositivoencontrado: index 0 is the name, index 1 the
// address.
_dispositivo.setObject((java.util.List<Object>) _value);
// Scanning stops before the connect; BleTest asserts that no scan remains after a row tap.
mostCurrent._starter._ble.StopScan();
// The name is stored first so _ble_conectado and the RSSI label can show it; Connect2 gets only
// the address.
mostCurrent._starter._connectedname = BA.ObjectToString(_dispositivo.Get((int) (0)));
mostCurrent._starter._ble.Connect2(BA.ObjectToString(_dispositivo.Get((int) (1))),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The disconnect button takes the place of the search buttons; the device is asked for its data and
 * its signal.
 */
public static String  _ble_conectado(anywheresoftware.b4a.objects.collections.List _services) throws Exception{
mostCurrent._btndesconectarbt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnbuscarbt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstopbuscarbt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(mostCurrent._starter._connectedname));
// Both requests are answered later, through _ble_datosdisponibles and _ble_rssidisponible.
mostCurrent._starter._ble.ReadData(_serv_hmsoft);
mostCurrent._starter._ble.ReadRemoteRssi();
return "";
}
public static String  _ble_desconexion() throws Exception{
// Undoes _ble_conectado: the search buttons come back and the info label is emptied.
mostCurrent._btndesconectarbt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnbuscarbt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstopbuscarbt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _ble_datosdisponibles(String _servicio,anywheresoftware.b4a.objects.collections.Map _datos) throws Exception{
// One log line per characteristic, with its bytes printed as a list: a value {1, 2} logs as "[1,
// 2]".
for (int _i = 0; _i <= _datos.getSize() - 1; _i++) {
anywheresoftware.b4a.keywords.Common.LogImpl("11010101","Servicio "+_servicio+", característica "+BA.ObjectToString(_datos.GetKeyAt(_i))+": "+java.util.Arrays.toString((byte[]) _datos.GetValueAt(_i)),0);
 }
return "";
}
public static String  _ble_rssidisponible(boolean _success,double _rssi) throws Exception{
// Replaces the name set by _ble_conectado with the name and the signal: "Baliza 1" and -60 give
// "Baliza 1 (-60 dBm)".
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(mostCurrent._starter._connectedname+" ("+BA.NumberToString(_rssi)+" dBm)"));
return "";
}
public static String  _ble_cambioestado(int _estado) throws Exception{
// The state is only logged here; BleTest finds this line after an adapter state broadcast.
anywheresoftware.b4a.keywords.Common.LogImpl("11010102","Estado BLE: "+BA.NumberToString(_estado),0);
return "";
}
}
