// Stand-in for the B4A runtime library's colour constants: only those the project uses.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Red = 0xFFFF0000;
	public static final int Blue = 0xFF0000FF;
}
