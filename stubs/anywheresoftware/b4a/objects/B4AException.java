// Stand-in for the B4A runtime library's exception object.
package anywheresoftware.b4a.objects;

public class B4AException {
	public final Throwable exception;

	public B4AException(Throwable exception) {
		this.exception = exception;
	}

	@Override
	public String toString() {
		return String.valueOf(exception);
	}
}
