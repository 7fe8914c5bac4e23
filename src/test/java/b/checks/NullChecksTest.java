/*
 * Exercises NullChecks and Wrappers.Box. Null inputs must raise the right exception type and
 * message, with a stack trace whose top frame lies in this test class. Non-null inputs must pass
 * silently, and Box must print its value.
 */
package b.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import support.UnreachableError;

public class NullChecksTest {
  private static void assertTraceStartsHere(Throwable thrown) {
    // The top frame being this class means the check methods remove their own frames, so traces
    // point at the calling code.
    assertEquals(NullChecksTest.class.getName(), thrown.getStackTrace()[0].getClassName());
  }

  @Test
  public void nullValuesThrowFromTheCaller() {
    IllegalStateException state =
        assertThrows(IllegalStateException.class, () -> NullChecks.checkNotNull(null, "x"));
    assertEquals("x must not be null", state.getMessage());
    assertTraceStartsHere(state);

    IllegalArgumentException argument =
        assertThrows(IllegalArgumentException.class, () -> NullChecks.checkParameterNotNull(null, "name"));
    assertTrue(argument.getMessage().startsWith("Parameter specified as non-null is null: method "));
    // Only the prefix and suffix are fixed here; the text between them is not pinned down.
    assertTrue(argument.getMessage().endsWith(", parameter name"));
    assertTraceStartsHere(argument);

    assertTraceStartsHere(assertThrows(UnreachableError.class, () -> NullChecks.throwUnreachable()));
  }

  @Test
  public void nonNullValuesPass() {
    NullChecks.checkNotNull("value", "x");
    NullChecks.checkParameterNotNull("value", "name");
  }

  @Test
  public void boxGivesItsValueOrNull() {
    Wrappers.Box<Integer> box = new Wrappers.Box<>();
    assertEquals("null", box.toString());
    box.value = 5;
    assertEquals("5", box.toString());
  }
}
