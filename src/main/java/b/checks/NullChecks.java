/*
 * Null checks that throw IllegalStateException or IllegalArgumentException, plus a thrower of
 * UnreachableError. Each exception first has its stack trace trimmed so that it begins at the code
 * that called into this class.
 */
package b.checks;

import support.UnreachableError;

import java.util.Arrays;

public class NullChecks {
  private NullChecks(){}
  private static <T extends Throwable> T trimStackTrace(T throwable) {
    String name = NullChecks.class.getName();
    StackTraceElement[] stackTrace = throwable.getStackTrace();
    int length = stackTrace.length;
    // Ends as the index of the last frame from this class, or -1 if there is none, so copying from
    // index+1 keeps the whole trace. For example, frames [trimStackTrace, checkNotNull,
    // Caller.run] give 1, and the trace then starts at Caller.run.
    int index = -1;
    for (int k = 0; k < length; ++k) {
      if (name.equals(stackTrace[k].getClassName())) {
        index = k;
      }
    }
    // skip beyond the last item with this class name
    index += 1;
    throwable.setStackTrace(Arrays.copyOfRange(stackTrace, index, length));
    return throwable;
  }

  public static void throwUnreachable() {
    throw trimStackTrace(new UnreachableError());
  }

  public static void checkNotNull(Object value, String message) {
    if (value == null) {
      throw trimStackTrace(new IllegalStateException(message + " must not be null"));
    }
  }

  public static void checkParameterNotNull(Object value, String paramName) {
    if (value == null) {
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      // Frame 3 of the current thread's stack supplies the class and method names for the message.
      StackTraceElement caller = stackTrace[3];
      String className = caller.getClassName();
      String methodName = caller.getMethodName();
      throw trimStackTrace(new IllegalArgumentException(
          "Parameter specified as non-null is null: method " + className + "." + methodName +
          ", parameter " + paramName));
    }
  }
}
