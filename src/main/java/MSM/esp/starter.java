/*
 * Hosts the process-wide runtime context and relays Bluetooth LE events to the main module.
 * onCreate builds processBA only once per process, runs main's process-globals setup by
 * reflection, loads the event subs and then raises service_create, which initializes the BLE
 * manager. onStartCommand either handles the start at once or queues it until the starter helper's
 * layout waits are done. The BLE subs update shared static state, such as the connected flag, the
 * last state and the connected services, and then forward the event to main with CallSub.
 * Exceptions in those subs are caught and logged, so they do not reach the BLE library. StartScan
 * checks radio power and location permission before it scans for one service.
 */
package MSM.esp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  android.app.Service{
	/**
	 * Starts this service through the starter helper whenever the receiver fires, and nests the
	 * triggering intent as the extra "b4a_internal_intent" so that later start handling can still
	 * reach it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// With a null intent the service is still started, just without the nested extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * Points at the most recently created instance and is reassigned on each onCreate.
     */
    static starter mostCurrent;
	/**
	 * Shared by every static sub in this class, and created only on the first onCreate in a
	 * process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
     @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Because of this guard, a re-created service reuses the existing context, so globals and
        // loaded subs are not reset.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "MSM.esp", "MSM.esp.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // The class is found from the application package name. Any reflection failure is
                // rethrown unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made on every creation, and processBA.service is then pointed at this
        // instance, even when the context already existed.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "MSM.esp.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raised only after the context, subs and helper are ready, because _service_create needs
        // processBA to initialize the BLE manager.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper does not accept the start right away, handling is deferred. The queued
    	// runnable raises service_create again, handles the start and then removes its own wait
    	// entry.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
			        BA.LogInfo("** Service (starter) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not restart the service after killing it unless a
		// new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Nothing happens when no service_start sub is loaded. If the sub takes a parameter, the
    	// intent is wrapped by the helper first; otherwise the sub is called with no arguments.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs here; no destroy event is raised to the subs.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.objects.BleManager2 _ble = null;
public static String _connectedname = "";
public static anywheresoftware.b4a.objects.collections.List _connectedservices = null;
/**
 * Set true by BLE_Connected and false by BLE_Disconnected. StartScan reads it to decide whether to
 * disconnect first.
 */
public static boolean _ble_conectado = false;
/**
 * Holds the last value passed to BLE_StateChanged.
 */
public static int _ble_estado = 0;
/**
 * Created in _process_globals but only usable after _service_create initializes it.
 */
public static anywheresoftware.b4a.objects.collections.List _ble_founddevices = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _phonealive = null;
public static int _ble_pin = 0;
public MSM.esp.main _main = null;
public MSM.esp.modprincipal _modprincipal = null;
public MSM.esp.actritmos _actritmos = null;
/**
 * The "BLE" prefix passed to Initialize is what routes library events to the _ble_* subs by name.
 * KeepAlive(False) keeps the device awake without forcing a bright screen.
 */
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 44;BA.debugLine="Public Sub Service_Create";
 //BA.debugLineNum = 45;BA.debugLine="ble.Initialize(\"BLE\")";
_ble.Initialize(processBA,"BLE");
 //BA.debugLineNum = 46;BA.debugLine="ble_foundDevices.Initialize";
_ble_founddevices.Initialize();
 //BA.debugLineNum = 50;BA.debugLine="phoneAlive.KeepAlive(False)";
_phonealive.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 51;BA.debugLine="End Sub";
return "";
}
/**
 * Empty handler; handleStart still finds it and calls it with the wrapped intent, because it
 * declares a parameter.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLineNum = 55;BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLineNum = 59;BA.debugLine="End Sub";
return "";
}
public static String  _service_taskremoved() throws Exception{
 //BA.debugLineNum = 61;BA.debugLine="Sub Service_TaskRemoved";
 //BA.debugLineNum = 63;BA.debugLine="End Sub";
return "";
}
public static String  _service_destroy() throws Exception{
 //BA.debugLineNum = 65;BA.debugLine="Sub Service_Destroy";
 //BA.debugLineNum = 67;BA.debugLine="End Sub";
return "";
}
/**
 * The state is stored before forwarding, so ble_estado holds the new value even if main's handler
 * throws.
 */
public static String  _ble_statechanged(int _state) throws Exception{
 //BA.debugLineNum = 78;BA.debugLine="Sub BLE_StateChanged (State As Int)";
 //BA.debugLineNum = 81;BA.debugLine="Try";
try { //BA.debugLineNum = 82;BA.debugLine="ble_estado=State";
_ble_estado = _state;
 //BA.debugLineNum = 84;BA.debugLine="CallSub(Main,\"BLE_CambioEstado\",State)";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"BLE_CambioEstado",(Object)(_state));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);

 //BA.debugLineNum = 86;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("16619141",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 //BA.debugLineNum = 88;BA.debugLine="End Sub";
return "";
}
/**
 * The connected flag and the service list are stored before main is notified, so main can read
 * them from its handler.
 */
public static String  _ble_connected(anywheresoftware.b4a.objects.collections.List _services) throws Exception{
 //BA.debugLineNum = 91;BA.debugLine="Private Sub BLE_Connected (Services As List)";
 //BA.debugLineNum = 92;BA.debugLine="Try";
try { //BA.debugLineNum = 93;BA.debugLine="ble_conectado = True";
_ble_conectado = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 94;BA.debugLine="connectedServices = Services";
_connectedservices = _services;
 //BA.debugLineNum = 95;BA.debugLine="CallSub(Main,\"BLE_Conectado\",services)";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"BLE_Conectado",(Object)(_services));
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);

 //BA.debugLineNum = 96;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("16684690",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 //BA.debugLineNum = 99;BA.debugLine="End Sub";
return "";
}
/**
 * Clears the flag before notifying main, so a StartScan made from main's handler will not try to
 * disconnect again.
 */
public static String  _ble_disconnected() throws Exception{
 //BA.debugLineNum = 102;BA.debugLine="Private Sub BLE_Disconnected";
 //BA.debugLineNum = 103;BA.debugLine="Try";
try { //BA.debugLineNum = 104;BA.debugLine="ble_conectado = False";
_ble_conectado = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 105;BA.debugLine="CallSub(Main,\"BLE_Desconexion\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"BLE_Desconexion");
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);

 //BA.debugLineNum = 106;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("16750214",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 //BA.debugLineNum = 108;BA.debugLine="End Sub";
return "";
}
/**
 * Main receives one list with a fixed order of elements: index 0 is the name, 1 is the address, 2
 * is the raw advertising map and 3 is the RSSI. The receiving code must read them by these
 * indexes.
 */
public static String  _ble_devicefound(String _name,String _address,anywheresoftware.b4a.objects.collections.Map _advertisingdata,double _rssi) throws Exception{
anywheresoftware.b4a.objects.collections.List _infodevice = null;
 //BA.debugLineNum = 111;BA.debugLine="Private Sub BLE_DeviceFound (Name As String, Addre";
 //BA.debugLineNum = 112;BA.debugLine="Try";
try { //BA.debugLineNum = 119;BA.debugLine="Dim infodevice As List";
_infodevice = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 120;BA.debugLine="infodevice.Initialize";
_infodevice.Initialize();
 //BA.debugLineNum = 122;BA.debugLine="infodevice.Add(Name)";
_infodevice.Add((Object)(_name));
 //BA.debugLineNum = 123;BA.debugLine="infodevice.Add(Address)";
_infodevice.Add((Object)(_address));
 //BA.debugLineNum = 124;BA.debugLine="infodevice.Add(advertisingData)";
_infodevice.Add(_advertisingdata.getObject());
 //BA.debugLineNum = 125;BA.debugLine="infodevice.Add(rssi)";
_infodevice.Add((Object)(_rssi));
 //BA.debugLineNum = 126;BA.debugLine="CallSub2(Main, \"BLE_DispositivoEncontrado\",infode";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"BLE_DispositivoEncontrado",(Object)(_infodevice));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);

 //BA.debugLineNum = 131;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("16553636",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 //BA.debugLineNum = 133;BA.debugLine="End Sub";
return "";
}
/**
 * Passes the service name and the data map unchanged to main.
 */
public static String  _ble_dataavailable(String _servicename,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
 //BA.debugLineNum = 136;BA.debugLine="Private Sub BLE_DataAvailable (ServiceName As Stri";
 //BA.debugLineNum = 137;BA.debugLine="Try";
try { //BA.debugLineNum = 138;BA.debugLine="CallSub3(Main,\"BLE_DatosDisponibles\",ServiceName,";
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._main.getObject()),"BLE_DatosDisponibles",(Object)(_servicename),(Object)(_data));
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);

 //BA.debugLineNum = 139;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("16881290",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 //BA.debugLineNum = 141;BA.debugLine="End Sub";
return "";
}
/**
 * Write completions are only logged, in blue; main is not notified.
 */
public static String  _ble_writecomplete(String _characteristic,int _state) throws Exception{
 //BA.debugLineNum = 144;BA.debugLine="Private Sub BLE_WriteComplete (Characteristic As St";
 //BA.debugLineNum = 145;BA.debugLine="Try";
try { //BA.debugLineNum = 148;BA.debugLine="Log(\"BLE escritura completa. Caracteristica: \" &";
anywheresoftware.b4a.keywords.Common.LogImpl("16946818","BLE escritura completa. Caracteristica: "+_characteristic+". Estado: "+BA.NumberToString(_state),anywheresoftware.b4a.keywords.Common.Colors.Blue);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);

 //BA.debugLineNum = 151;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("16946824",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 //BA.debugLineNum = 153;BA.debugLine="End Sub";
return "";
}
/**
 * Only successful readings are forwarded. A failed reading is dropped with no log.
 */
public static String  _ble_rssiavailable(boolean _success,double _rssi) throws Exception{
 //BA.debugLineNum = 155;BA.debugLine="Private Sub BLE_RssiAvailable (Success As Boolean,";
 //BA.debugLineNum = 156;BA.debugLine="If Success Then";
if (_success) { 
 //BA.debugLineNum = 157;BA.debugLine="Try";
try { //BA.debugLineNum = 158;BA.debugLine="CallSub3(Main,\"BLE_RssiDisponible\",Success,Rssi)";
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._main.getObject()),"BLE_RssiDisponible",(Object)(_success),(Object)(_rssi));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);

 //BA.debugLineNum = 159;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("16815752",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
 //BA.debugLineNum = 163;BA.debugLine="End Sub";
return "";
}
/**
 * Power is checked before permission, so a powered-off radio is reported even when permission is
 * also missing. The messages come from mvarlenguaje entries 134 and 136, both with title entry
 * 135.
 */
public static String  _startscan() throws Exception{
anywheresoftware.b4a.objects.collections.List _serv = null;
 //BA.debugLineNum = 165;BA.debugLine="Sub StartScan";
 //BA.debugLineNum = 167;BA.debugLine="If ble.State <> ble.STATE_POWERED_ON Then";
if (_ble.getState()!=_ble.STATE_POWERED_ON) { 
 //BA.debugLineNum = 168;BA.debugLine="Log(\"Not powered on.\")";
anywheresoftware.b4a.keywords.Common.LogImpl("16488066","Not powered on.",0);
 //BA.debugLineNum = 169;BA.debugLine="Msgbox(Main.mvarLenguaje.Get(134), Main.mvarLengu";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._mvarlenguaje.Get((int) (134))),BA.ObjectToCharSequence(mostCurrent._main._mvarlenguaje.Get((int) (135))),processBA);
 }
else if(anywheresoftware.b4a.keywords.Common.Not(_rp.Check(_rp.PERMISSION_ACCESS_COARSE_LOCATION))) { 
 //BA.debugLineNum = 171;BA.debugLine="Log(\"No location permission.\")";
anywheresoftware.b4a.keywords.Common.LogImpl("16488070","No location permission.",0);
 //BA.debugLineNum = 172;BA.debugLine="Msgbox(Main.mvarLenguaje.Get(136), Main.mvarLengu";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._mvarlenguaje.Get((int) (136))),BA.ObjectToCharSequence(mostCurrent._main._mvarlenguaje.Get((int) (135))),processBA);
 }
else {
 //BA.debugLineNum = 175;BA.debugLine="If ble_conectado Then ble.Disconnect";
if (_ble_conectado) { 
// An existing link is dropped before a new scan starts.
_ble.Disconnect();};
 //BA.debugLineNum = 176;BA.debugLine="Dim serv As List";
_serv = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 177;BA.debugLine="serv.Initialize";
_serv.Initialize();
 //BA.debugLineNum = 183;BA.debugLine="serv.Add(Main.serv_hmsoft)";
_serv.Add((Object)(mostCurrent._main._serv_hmsoft));
 //BA.debugLineNum = 187;BA.debugLine="ble.Scan2(serv,True)";
_ble.Scan2(_serv,anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 189;BA.debugLine="End Sub";
return "";
}
/**
 * Returns true for every error, whatever the exception or stack trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
 //BA.debugLineNum = 192;BA.debugLine="Sub Application_Error (Error As Exception, StackTr";
 //BA.debugLineNum = 194;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 195;BA.debugLine="End Sub";
return false;
}
/**
 * Only creates the objects; the BLE manager and the found-device list still need _service_create
 * to initialize them before use.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 7;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 9;BA.debugLine="Public rp As RuntimePermissions";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
 //BA.debugLineNum = 10;BA.debugLine="Public ble As BleManager2";
_ble = new anywheresoftware.b4a.objects.BleManager2();
 //BA.debugLineNum = 11;BA.debugLine="Public connectedName As String";
_connectedname = "";
 //BA.debugLineNum = 12;BA.debugLine="Public connectedServices As List";
_connectedservices = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 13;BA.debugLine="Public ble_conectado As Boolean = False";
_ble_conectado = false;
 //BA.debugLineNum = 14;BA.debugLine="Public ble_estado=0, ble_foundDevices As List 'cr";
_ble_estado = (int) (0);
_ble_founddevices = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 15;BA.debugLine="Public phoneAlive As PhoneWakeState";
_phonealive = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
 //BA.debugLineNum = 17;BA.debugLine="Public ble_pin As Int";
_ble_pin = 0;
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
}
