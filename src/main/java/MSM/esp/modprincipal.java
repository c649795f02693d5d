package MSM.esp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

/**
 * Code module holding protocol constants and conversion helpers. All state is static, so every
 * caller in the process shares the same tables and values.
 */
public class modprincipal {
private static modprincipal mostCurrent = new modprincipal();
/**
 * The command codes below start at zero and only get their real values when _process_globals runs.
 * Anything read before that sees 0.
 */
public static byte _lectura_parametros = (byte)0;
public static byte _escritura_parametros = (byte)0;
public static byte _lectura_tabla_destellos = (byte)0;
public static byte _escritura_tabla_destellos = (byte)0;
public static byte _visualizacion_valores_instantaneos = (byte)0;
public static byte _telemando = (byte)0;
public static int _lectura_tabla_ocultacion = 0;
public static byte _correcto = (byte)0;
public static byte _incorrecto = (byte)0;
public static byte _desconocido = (byte)0;
public static double _factor_corriente_coronaled_xdefecto = 0;
public static int[] _convertidorlux = null;
public static int[] _lux = null;
public static int[] _convertidorluxfotocelula = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public MSM.esp.main _main = null;
public MSM.esp.starter _starter = null;
public MSM.esp.actritmos _actritmos = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Sets the command codes 1 to 6 and the reply bytes. It also allocates the three lux tables, which
 * stay all zeros until _inicializarverctoreslux fills them.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 5;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 6;BA.debugLine="Public lectura_parametros = 1, escritura_parametro";
_lectura_parametros = BA.numberCast(byte.class, 1);
// Command codes 1 to 6 must be distinct, since each one selects a separate operation.
_escritura_parametros = BA.numberCast(byte.class, 2);
_lectura_tabla_destellos = BA.numberCast(byte.class, 3);
_escritura_tabla_destellos = BA.numberCast(byte.class, 4);
_visualizacion_valores_instantaneos = BA.numberCast(byte.class, 5);
_telemando = BA.numberCast(byte.class, 6);
 //BA.debugLineNum = 7;BA.debugLine="Public lectura_tabla_ocultacion = &H80 'Datos ocul";
_lectura_tabla_ocultacion = (int) (0x80);
 //BA.debugLineNum = 8;BA.debugLine="Public correcto = &H06 As Byte 'ACK";
_correcto = BA.numberCast(byte.class, 0x6);
 //BA.debugLineNum = 9;BA.debugLine="Public incorrecto = &H15 As Byte 'NACK";
_incorrecto = BA.numberCast(byte.class, 0x15);
 //BA.debugLineNum = 10;BA.debugLine="Public desconocido = &H27 As Byte";
_desconocido = BA.numberCast(byte.class, 0x27);
 //BA.debugLineNum = 14;BA.debugLine="Public factor_corriente_coronaled_xdefecto = 260.";
_factor_corriente_coronaled_xdefecto = 260.3938909;
 //BA.debugLineNum = 17;BA.debugLine="Public convertidorLux(60), Lux(60), convertidorLux";
_convertidorlux = new int[(int) (60)];
// All three arrays have 60 slots, but only indices 0 to 52 are filled. The conversion loops never
// read past 52.
;
_lux = new int[(int) (60)];
;
_convertidorluxfotocelula = new int[(int) (60)];
;
 //BA.debugLineNum = 20;BA.debugLine="End Sub";
return "";
}
/**
 * Fills three parallel tables, where index i in one matches index i in the others. From index 1
 * on, lux and convertidorlux rise steadily and convertidorluxfotocelula falls. Both lookup loops
 * depend on that ordering, so keep it when editing an entry. Call this before any conversion, or
 * every lookup will see zeros.
 */
public static String  _inicializarverctoreslux(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLineNum = 69;BA.debugLine="Sub inicializarverctoreslux";
 //BA.debugLineNum = 70;BA.debugLine="convertidorLux(0) = 0: lux(0) = 0: convertidorLux";
_convertidorlux[(int) (0)] = (int) (0);
// Index 0 is all zeros. The lookups return entry i-1, so index 0 is the result for readings below
// the first step.
_lux[(int) (0)] = (int) (0);
_convertidorluxfotocelula[(int) (0)] = (int) (0);
 //BA.debugLineNum = 71;BA.debugLine="convertidorLux(1) = 0: lux(1) = 0: convertidorLux";
_convertidorlux[(int) (1)] = (int) (0);
_lux[(int) (1)] = (int) (0);
// Index 1 holds the photocell's top reading, 1023. Its table runs backwards: a higher reading
// means less light.
_convertidorluxfotocelula[(int) (1)] = (int) (1023);
 //BA.debugLineNum = 72;BA.debugLine="lux(2) = 1: convertidorLux(2) = 10: convertidorLux";
_lux[(int) (2)] = (int) (1);
_convertidorlux[(int) (2)] = (int) (10);
_convertidorluxfotocelula[(int) (2)] = (int) (728);
 //BA.debugLineNum = 73;BA.debugLine="lux(3) = 2: convertidorLux(3) = 20: convertidorLux";
_lux[(int) (3)] = (int) (2);
_convertidorlux[(int) (3)] = (int) (20);
_convertidorluxfotocelula[(int) (3)] = (int) (530);
 //BA.debugLineNum = 74;BA.debugLine="lux(4) = 5: convertidorLux(4) = 36: convertidorLux";
_lux[(int) (4)] = (int) (5);
_convertidorlux[(int) (4)] = (int) (36);
_convertidorluxfotocelula[(int) (4)] = (int) (321);
 //BA.debugLineNum = 75;BA.debugLine="lux(5) = 10: convertidorLux(5) = 60: convertidorLu";
_lux[(int) (5)] = (int) (10);
_convertidorlux[(int) (5)] = (int) (60);
_convertidorluxfotocelula[(int) (5)] = (int) (222);
 //BA.debugLineNum = 76;BA.debugLine="lux(6) = 15: convertidorLux(6) = 80: convertidorL";
_lux[(int) (6)] = (int) (15);
_convertidorlux[(int) (6)] = (int) (80);
_convertidorluxfotocelula[(int) (6)] = (int) (183);
 //BA.debugLineNum = 77;BA.debugLine="lux(7) = 20: convertidorLux(7) = 98: convertidorL";
_lux[(int) (7)] = (int) (20);
_convertidorlux[(int) (7)] = (int) (98);
_convertidorluxfotocelula[(int) (7)] = (int) (162);
 //BA.debugLineNum = 78;BA.debugLine="lux(8) = 25: convertidorLux(8) = 115: convertidorL";
_lux[(int) (8)] = (int) (25);
_convertidorlux[(int) (8)] = (int) (115);
_convertidorluxfotocelula[(int) (8)] = (int) (145);
 //BA.debugLineNum = 79;BA.debugLine="lux(9) = 30: convertidorLux(9) = 128: convertidorL";
_lux[(int) (9)] = (int) (30);
_convertidorlux[(int) (9)] = (int) (128);
_convertidorluxfotocelula[(int) (9)] = (int) (134);
 //BA.debugLineNum = 80;BA.debugLine="lux(10) = 35: convertidorLux(10) = 142: convertidor";
_lux[(int) (10)] = (int) (35);
_convertidorlux[(int) (10)] = (int) (142);
_convertidorluxfotocelula[(int) (10)] = (int) (128);
 //BA.debugLineNum = 81;BA.debugLine="lux(11) = 40: convertidorLux(11) = 155: convertido";
_lux[(int) (11)] = (int) (40);
_convertidorlux[(int) (11)] = (int) (155);
_convertidorluxfotocelula[(int) (11)] = (int) (120);
 //BA.debugLineNum = 82;BA.debugLine="lux(12) = 45: convertidorLux(12) = 168: convertido";
_lux[(int) (12)] = (int) (45);
_convertidorlux[(int) (12)] = (int) (168);
_convertidorluxfotocelula[(int) (12)] = (int) (115);
 //BA.debugLineNum = 83;BA.debugLine="lux(13) = 50: convertidorLux(13) = 180: convertido";
_lux[(int) (13)] = (int) (50);
_convertidorlux[(int) (13)] = (int) (180);
_convertidorluxfotocelula[(int) (13)] = (int) (112);
 //BA.debugLineNum = 84;BA.debugLine="lux(14) = 55: convertidorLux(14) = 193: convertido";
_lux[(int) (14)] = (int) (55);
_convertidorlux[(int) (14)] = (int) (193);
_convertidorluxfotocelula[(int) (14)] = (int) (108);
 //BA.debugLineNum = 85;BA.debugLine="lux(15) = 60: convertidorLux(15) = 203: convertido";
_lux[(int) (15)] = (int) (60);
_convertidorlux[(int) (15)] = (int) (203);
_convertidorluxfotocelula[(int) (15)] = (int) (105);
 //BA.debugLineNum = 86;BA.debugLine="lux(16) = 65: convertidorLux(16) = 215: convertido";
_lux[(int) (16)] = (int) (65);
_convertidorlux[(int) (16)] = (int) (215);
_convertidorluxfotocelula[(int) (16)] = (int) (102);
 //BA.debugLineNum = 87;BA.debugLine="lux(17) = 70: convertidorLux(17) = 225: convertido";
_lux[(int) (17)] = (int) (70);
_convertidorlux[(int) (17)] = (int) (225);
_convertidorluxfotocelula[(int) (17)] = (int) (100);
 //BA.debugLineNum = 88;BA.debugLine="lux(18) = 75: convertidorLux(18) = 235: convertido";
_lux[(int) (18)] = (int) (75);
_convertidorlux[(int) (18)] = (int) (235);
_convertidorluxfotocelula[(int) (18)] = (int) (98);
 //BA.debugLineNum = 89;BA.debugLine="lux(19) = 80: convertidorLux(19) = 246: convertido";
_lux[(int) (19)] = (int) (80);
_convertidorlux[(int) (19)] = (int) (246);
_convertidorluxfotocelula[(int) (19)] = (int) (96);
 //BA.debugLineNum = 90;BA.debugLine="lux(20) = 85: convertidorLux(20) = 255: convertido";
_lux[(int) (20)] = (int) (85);
_convertidorlux[(int) (20)] = (int) (255);
_convertidorluxfotocelula[(int) (20)] = (int) (95);
 //BA.debugLineNum = 91;BA.debugLine="lux(21) = 90: convertidorLux(21) = 263: convertido";
_lux[(int) (21)] = (int) (90);
_convertidorlux[(int) (21)] = (int) (263);
_convertidorluxfotocelula[(int) (21)] = (int) (95);
 //BA.debugLineNum = 92;BA.debugLine="lux(22) = 95: convertidorLux(22) = 273: convertido";
_lux[(int) (22)] = (int) (95);
_convertidorlux[(int) (22)] = (int) (273);
_convertidorluxfotocelula[(int) (22)] = (int) (93);
 //BA.debugLineNum = 93;BA.debugLine="lux(23) = 100: convertidorLux(23) = 283: convertid";
_lux[(int) (23)] = (int) (100);
_convertidorlux[(int) (23)] = (int) (283);
_convertidorluxfotocelula[(int) (23)] = (int) (91);
 //BA.debugLineNum = 94;BA.debugLine="lux(24) = 105: convertidorLux(24) = 290: convertid";
_lux[(int) (24)] = (int) (105);
_convertidorlux[(int) (24)] = (int) (290);
_convertidorluxfotocelula[(int) (24)] = (int) (89);
 //BA.debugLineNum = 95;BA.debugLine="lux(25) = 110: convertidorLux(25) = 300: convertid";
_lux[(int) (25)] = (int) (110);
_convertidorlux[(int) (25)] = (int) (300);
_convertidorluxfotocelula[(int) (25)] = (int) (88);
 //BA.debugLineNum = 96;BA.debugLine="lux(26) = 120: convertidorLux(26) = 315: convertid";
_lux[(int) (26)] = (int) (120);
_convertidorlux[(int) (26)] = (int) (315);
_convertidorluxfotocelula[(int) (26)] = (int) (86);
 //BA.debugLineNum = 97;BA.debugLine="lux(27) = 130: convertidorLux(27) = 332: convertid";
_lux[(int) (27)] = (int) (130);
_convertidorlux[(int) (27)] = (int) (332);
_convertidorluxfotocelula[(int) (27)] = (int) (85);
 //BA.debugLineNum = 98;BA.debugLine="lux(28) = 140: convertidorLux(28) = 348: convertid";
_lux[(int) (28)] = (int) (140);
_convertidorlux[(int) (28)] = (int) (348);
_convertidorluxfotocelula[(int) (28)] = (int) (84);
 //BA.debugLineNum = 99;BA.debugLine="lux(29) = 150: convertidorLux(29) = 364: convertid";
_lux[(int) (29)] = (int) (150);
_convertidorlux[(int) (29)] = (int) (364);
_convertidorluxfotocelula[(int) (29)] = (int) (83);
 //BA.debugLineNum = 100;BA.debugLine="lux(30) = 160: convertidorLux(30) = 375: convertid";
_lux[(int) (30)] = (int) (160);
_convertidorlux[(int) (30)] = (int) (375);
_convertidorluxfotocelula[(int) (30)] = (int) (82);
 //BA.debugLineNum = 101;BA.debugLine="lux(31) = 170: convertidorLux(31) = 392: convertid";
_lux[(int) (31)] = (int) (170);
_convertidorlux[(int) (31)] = (int) (392);
_convertidorluxfotocelula[(int) (31)] = (int) (81);
 //BA.debugLineNum = 102;BA.debugLine="lux(32) = 180: convertidorLux(32) = 404: convertid";
_lux[(int) (32)] = (int) (180);
_convertidorlux[(int) (32)] = (int) (404);
_convertidorluxfotocelula[(int) (32)] = (int) (80);
 //BA.debugLineNum = 103;BA.debugLine="lux(33) = 190: convertidorLux(33) = 420: convertid";
_lux[(int) (33)] = (int) (190);
_convertidorlux[(int) (33)] = (int) (420);
_convertidorluxfotocelula[(int) (33)] = (int) (79);
 //BA.debugLineNum = 104;BA.debugLine="lux(34) = 200: convertidorLux(34) = 435: convertid";
_lux[(int) (34)] = (int) (200);
_convertidorlux[(int) (34)] = (int) (435);
_convertidorluxfotocelula[(int) (34)] = (int) (78);
 //BA.debugLineNum = 105;BA.debugLine="lux(35) = 210: convertidorLux(35) = 447: convertid";
_lux[(int) (35)] = (int) (210);
_convertidorlux[(int) (35)] = (int) (447);
_convertidorluxfotocelula[(int) (35)] = (int) (78);
 //BA.debugLineNum = 106;BA.debugLine="lux(36) = 220: convertidorLux(36) = 460: convertid";
_lux[(int) (36)] = (int) (220);
_convertidorlux[(int) (36)] = (int) (460);
_convertidorluxfotocelula[(int) (36)] = (int) (77);
 //BA.debugLineNum = 107;BA.debugLine="lux(37) = 240: convertidorLux(37) = 480: convertid";
_lux[(int) (37)] = (int) (240);
_convertidorlux[(int) (37)] = (int) (480);
_convertidorluxfotocelula[(int) (37)] = (int) (77);
 //BA.debugLineNum = 108;BA.debugLine="lux(38) = 260: convertidorLux(38) = 505: convertid";
_lux[(int) (38)] = (int) (260);
_convertidorlux[(int) (38)] = (int) (505);
_convertidorluxfotocelula[(int) (38)] = (int) (76);
 //BA.debugLineNum = 109;BA.debugLine="lux(39) = 280: convertidorLux(39) = 531: convertid";
_lux[(int) (39)] = (int) (280);
_convertidorlux[(int) (39)] = (int) (531);
_convertidorluxfotocelula[(int) (39)] = (int) (76);
 //BA.debugLineNum = 110;BA.debugLine="lux(40) = 300: convertidorLux(40) = 562: convertid";
_lux[(int) (40)] = (int) (300);
_convertidorlux[(int) (40)] = (int) (562);
_convertidorluxfotocelula[(int) (40)] = (int) (75);
 //BA.debugLineNum = 111;BA.debugLine="lux(41) = 320: convertidorLux(41) = 595: convertid";
_lux[(int) (41)] = (int) (320);
_convertidorlux[(int) (41)] = (int) (595);
_convertidorluxfotocelula[(int) (41)] = (int) (75);
 //BA.debugLineNum = 112;BA.debugLine="lux(42) = 340: convertidorLux(42) = 630: convertid";
_lux[(int) (42)] = (int) (340);
_convertidorlux[(int) (42)] = (int) (630);
_convertidorluxfotocelula[(int) (42)] = (int) (74);
 //BA.debugLineNum = 113;BA.debugLine="lux(43) = 360: convertidorLux(43) = 663: convertid";
_lux[(int) (43)] = (int) (360);
_convertidorlux[(int) (43)] = (int) (663);
_convertidorluxfotocelula[(int) (43)] = (int) (73);
 //BA.debugLineNum = 114;BA.debugLine="lux(44) = 380: convertidorLux(44) = 692: convertid";
_lux[(int) (44)] = (int) (380);
_convertidorlux[(int) (44)] = (int) (692);
_convertidorluxfotocelula[(int) (44)] = (int) (73);
 //BA.debugLineNum = 115;BA.debugLine="lux(45) = 400: convertidorLux(45) = 723: convertid";
_lux[(int) (45)] = (int) (400);
_convertidorlux[(int) (45)] = (int) (723);
_convertidorluxfotocelula[(int) (45)] = (int) (72);
 //BA.debugLineNum = 116;BA.debugLine="lux(46) = 420: convertidorLux(46) = 762: convertid";
_lux[(int) (46)] = (int) (420);
_convertidorlux[(int) (46)] = (int) (762);
_convertidorluxfotocelula[(int) (46)] = (int) (71);
 //BA.debugLineNum = 117;BA.debugLine="lux(47) = 440: convertidorLux(47) = 798: convertid";
_lux[(int) (47)] = (int) (440);
_convertidorlux[(int) (47)] = (int) (798);
_convertidorluxfotocelula[(int) (47)] = (int) (71);
 //BA.debugLineNum = 118;BA.debugLine="lux(48) = 460: convertidorLux(48) = 816: convertid";
_lux[(int) (48)] = (int) (460);
_convertidorlux[(int) (48)] = (int) (816);
_convertidorluxfotocelula[(int) (48)] = (int) (70);
 //BA.debugLineNum = 119;BA.debugLine="lux(49) = 480: convertidorLux(49) = 828: convertid";
_lux[(int) (49)] = (int) (480);
_convertidorlux[(int) (49)] = (int) (828);
_convertidorluxfotocelula[(int) (49)] = (int) (69);
 //BA.debugLineNum = 120;BA.debugLine="lux(50) = 500: convertidorLux(50) = 833: convertid";
_lux[(int) (50)] = (int) (500);
_convertidorlux[(int) (50)] = (int) (833);
_convertidorluxfotocelula[(int) (50)] = (int) (68);
 //BA.debugLineNum = 121;BA.debugLine="lux(51) = 520: convertidorLux(51) = 838: convertid";
_lux[(int) (51)] = (int) (520);
_convertidorlux[(int) (51)] = (int) (838);
_convertidorluxfotocelula[(int) (51)] = (int) (68);
 //BA.debugLineNum = 122;BA.debugLine="lux(52) = 550: convertidorLux(52) = 840: convertid";
_lux[(int) (52)] = (int) (550);
_convertidorlux[(int) (52)] = (int) (840);
// This is the last filled row. Lux 550 and reading 840 are the caps that _convluxad and _convadlux
// clamp to.
_convertidorluxfotocelula[(int) (52)] = (int) (67);
 //BA.debugLineNum = 124;BA.debugLine="End Sub";
return "";
}
/**
 * Runs the sleep as a resumable sub on processBA when there is one. The caller regains control at
 * the first Sleep(0) and does not wait for the delay to finish.
 */
public static void  _misleep(anywheresoftware.b4a.BA _ba,int _ticks) throws Exception{
ResumableSub_MiSleep rsub = new ResumableSub_MiSleep(null,_ba,_ticks);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine for MiSleep. State 0 yields once with Sleep(0), state 1 checks ticks, state 3
 * blocks on a semaphore, and state 4 ends.
 */
public static class ResumableSub_MiSleep extends BA.ResumableSub {
public ResumableSub_MiSleep(MSM.esp.modprincipal parent,anywheresoftware.b4a.BA _ba,int _ticks) {
this.parent = parent;
this._ba = _ba;
this._ticks = _ticks;
}
MSM.esp.modprincipal parent;
anywheresoftware.b4a.BA _ba;
int _ticks;
int _milliseconds = 0;
Threading.SemaphoreWrapper _lock1 = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

default: {
switch (state) {
case 0:
//yield once before blocking
this.state = 1;
// Hands control back to the message loop before the blocking wait. Execution picks up again in
// state 5.
Common.Sleep(_ba,this,(int) (0));
this.state = 5;
return;
case 5:
this.state = 1;
break;

case 1:
this.state = 4;
// When ticks is zero or negative, the sub skips the wait and finishes right after the yield.
if (_ticks>0) {
this.state = 3;
}
break;

case 3:
this.state = 4;
 //BA.debugLineNum = 31;BA.debugLine="Dim milliseconds As Int";
_milliseconds = 0;
 //BA.debugLineNum = 32;BA.debugLine="milliseconds = ticks * DateTime.TicksPerMillisecon";
_milliseconds = (int) (_ticks*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMillisecond);
 //BA.debugLineNum = 33;BA.debugLine="Dim lock1 As Semaphore";
_lock1 = new Threading.SemaphoreWrapper();
 //BA.debugLineNum = 34;BA.debugLine="lock1.Initialize(True)";
_lock1.Initialize(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 35;BA.debugLine="lock1.WaitFor(milliseconds)";
_lock1.WaitFor(_milliseconds);
 //BA.debugLineNum = 37;BA.debugLine="lock1.Unlock";
_lock1.Unlock();
// WaitFor blocks the thread that resumed this sub for up to milliseconds, and then the lock is
// released.
break;

case 4:
this.state = -1;
break;
}
}
    }
}
}
}
/**
 * XOR checksum over a frame. It starts at 0xFF and covers bytes 2 through length-2 inclusive, so
 * it leaves out the first two bytes and the last one. For example, with the 5-byte frame
 * {a,b,0x10,0x20,c} the result is 0xFF^0x10^0x20 = 0xCF.
 */
public static byte  _checksum(anywheresoftware.b4a.BA _ba,byte[] _value) throws Exception{
byte _outx = 0;
int _i = 0;
try {
 //BA.debugLineNum = 41;BA.debugLine="Dim outx As Byte";
_outx = 0;
 //BA.debugLineNum = 42;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 44;BA.debugLine="outx = &HFF";
_outx = BA.numberCast(byte.class, 0xff);
 //BA.debugLineNum = 45;BA.debugLine="For i=2 To value.Length-2";
{
final int step3 = 1;
// For frames shorter than 4 bytes the loop covers at most one byte. Below 3 bytes it does not run
// at all, and the result is 0xFF.
final int limit3 = (int) (_value.length-2);
for (_i = (int) (2); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
 //BA.debugLineNum = 46;BA.debugLine="outx = Bit.Xor(outx,value(i))";
_outx = (byte) Bit.Xor(_outx,_value[_i]);
 }
};
 //BA.debugLineNum = 49;BA.debugLine="Return outx";
if (true) return _outx;
} catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// Any exception is recorded as LastException and gives 0.
return (byte)(0);
}
 //BA.debugLineNum = 50;BA.debugLine="End Sub";
return (byte)(0);
}
//Converts an A/D reading of the light sensor into lux, using the table of the configured sensor type
public static long  _convadlux(anywheresoftware.b4a.BA _ba,long _valorad) throws Exception{
long _resultado = 0L;
try {
// The branch is picked from main._sensorluz. Value 0 uses the convertidorlux table, value 1 uses
// the photocell table, and any other value returns 0.
switch (BA.switchObjectToInt(mostCurrent._main._sensorluz,(int) (0),(int) (1))) {
case 0: {
// The reading is clamped to 0..840. The loop then finds the first entry above the reading and
// returns the lux of the row before it. For example, 100 passes 98 at row 7 and stops at 115 at
// row 8, so the result is lux[7] = 20. At 840 no entry is larger, so the result is the last row,
// lux[52] = 550.
if (_valorad>=840) _valorad = 840;
if (_valorad<=0) _valorad = 0;
for (int _i = 1; _i <= 52; _i++) {
if (_convertidorlux[_i]>_valorad) {
return _lux[_i-1];
}
}
return _lux[52];
}
case 1: {
// The reading is clamped to 0..969. The table falls, so the loop finds the first entry below the
// reading. For example, 200 stops at row 6 (183), giving lux[5] = 10. A reading at or below the
// last row (67) finds no smaller entry and gives lux[52] = 550.
if (_valorad>=969) _valorad = 969;
if (_valorad<=0) _valorad = 0;
_resultado = _lux[52];
for (int _i = 1; _i <= 52; _i++) {
if (_convertidorluxfotocelula[_i]<_valorad) {
_resultado = _lux[_i-1];
break;
}
}
return _resultado;
}
default:
return 0L;
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("17733288","Error convADLux:"+BA.ObjectToString(Common.LastException(_ba)),0);
return 0L;
}
}
/**
 * Inverse of the first _convadlux table. Lux is clamped to 0..550, then the loop returns the
 * reading of the row before the first lux entry that is larger. For example, 50 lux stops at row
 * 14 (55), giving convertidorlux[13] = 180. At 550 no entry is larger, so the result is the last
 * row, convertidorlux[52] = 840.
 */
public static long  _convluxad(anywheresoftware.b4a.BA _ba,long _valorlux) throws Exception{
int _resultado = 0;
if (_valorlux>=550) _valorlux = 550;
if (_valorlux<=0) _valorlux = 0;
try {
_resultado = _convertidorlux[52];
for (int _i = 1; _i <= 52; _i++) {
if (_lux[_i]>_valorlux) {
_resultado = _convertidorlux[_i-1];
break;
}
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Failures are logged in red and give 0.
Common.LogImpl("17798804","Error convLuxAD:"+BA.ObjectToString(Common.LastException(_ba)),Colors.Red);
return 0L;
}
return _resultado;
}
/**
 * Converts seconds into twentieths of a second, rounding half up and capping at 65535 so the value
 * fits 16 bits. For example, 2.5 s gives 50, and 1.26 s gives 25.2 + 0.5, which truncates to 25.
 */
public static long  _convsegveintesimas(anywheresoftware.b4a.BA _ba,float _segundos) throws Exception{
long _veintesimas = (long) (_segundos*20.0F+0.5);
return _veintesimas > 65535 ? 65535L : _veintesimas;
}
/**
 * Converts twentieths back to seconds. For example, 30 gives 1.5.
 */
public static float  _convveintesimasseg(anywheresoftware.b4a.BA _ba,long _veintesimas) throws Exception{
if (_veintesimas!=0) {
return (float) (_veintesimas/20.0);
}
return 0.0F;
}
//Looks up an Android system drawable by name
public static Object  _loaddrawable(anywheresoftware.b4a.BA _ba,String _nombre) throws Exception{
Reflection _r = new Reflection();
// The identifier is looked up in the "android" package through the system resources.
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getSystem");
int _id = (int) BA.ObjectToNumber(_r.RunMethod4("getIdentifier", new Object[]{_nombre, "drawable", "android"},
        new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}));
// The drawable is then loaded by that id through the app's own resources. An unknown name gives id
// 0.
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable", BA.NumberToString(_id), "java.lang.int");
}
public static int  _componerenteroconbytes(anywheresoftware.b4a.BA _ba,byte _alto,byte _bajo) throws Exception{
// The high byte keeps its sign and the low byte is read unsigned. For example, 0x01 and 0xF4 give
// 256 + 244 = 500, while a high byte of 0xFF gives -256 plus the low byte.
return _alto*256+(_bajo & 0xFF);
}
/**
 * Like _misleep, this returns to the caller at the first Sleep(0). The wait goes on in the
 * background.
 */
public static void  _pause(anywheresoftware.b4a.BA _ba,int _timems) throws Exception{
ResumableSub_Pause rsub = new ResumableSub_Pause(null,_ba,_timems);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * Loops with Sleep(0) until DateTime.Now reaches the start time plus timems. This keeps the
 * message loop running instead of blocking it. When timems is zero or negative it ends without
 * yielding.
 */
public static class ResumableSub_Pause extends BA.ResumableSub {
public ResumableSub_Pause(MSM.esp.modprincipal parent,anywheresoftware.b4a.BA _ba,int _timems) {
this.parent = parent;
this._ba = _ba;
this._timems = _timems;
}
MSM.esp.modprincipal parent;
anywheresoftware.b4a.BA _ba;
int _timems;
long _t = 0L;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

default: {
switch (state) {
case 0:
    state = 1;
 //BA.debugLineNum = 53;BA.debugLine="Dim t As Long";
_t = 0L;
 //BA.debugLineNum = 54;BA.debugLine="t = DateTime.Now + timems";
_t = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_timems;
 //BA.debugLineNum = 55;BA.debugLine="Do While DateTime.Now < t";
if (true) break;

case 1:
//do while
this.state = 4;
// The deadline is checked again after every resume, so the total wait is at least timems.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_t) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
//C
this.state = 1;
 //BA.debugLineNum = 56;BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (0));
// The sub resumes in state 5, goes back to state 1, and checks the deadline again.
this.state = 5;
return;
case 5:
//C
this.state = 1;
;
 if (true) break;
if (true) break;

case 4:
//C
this.state = -1;
;
 //BA.debugLineNum = 58;BA.debugLine="End Sub";
if (true) break;
}
}
    }
}
}
}
}
