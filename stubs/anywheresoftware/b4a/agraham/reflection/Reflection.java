// Stand-in for the Reflection library: calls methods on Target by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	/** One argument, given as text and converted to the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		// Only int is converted here; the Reflection library also converts other primitive types.
		return RunMethod4(method, new Object[] {type.equals("java.lang.int") ? Integer.valueOf(arg) : arg}, new String[] {type});
	}

	/** Types are class names; "java.lang.int" stands for the primitive int. */
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = types[i].equals("java.lang.int") ? int.class : Class.forName(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}
}
