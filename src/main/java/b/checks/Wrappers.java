/*
 * Box is a mutable, serializable holder whose toString prints its value, or "null" when unset.
 */
package b.checks;

import java.io.Serializable;

public final class Wrappers {

  public static final class Box<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
      return String.valueOf(value);
    }
  }
}
