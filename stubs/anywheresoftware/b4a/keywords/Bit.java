// Stand-in for the B4A runtime library's Bit keywords: only what the project calls.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int Xor(int a, int b) {
		return a ^ b;
	}
}
