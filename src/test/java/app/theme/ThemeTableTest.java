/*
 * Checks that ThemeTable's three parallel theme tables each hold three rows, and that every
 * drawable id in the loading table resolves through a real Robolectric application context.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTableTest {
  @Test
  public void everyThemeRowHasColoursAlphaAndLoadingDrawables() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals(3, ThemeTable.themeColors.length);
    assertEquals(3, ThemeTable.themeAlphas.length);
    assertEquals(3, ThemeTable.themeDrawables.length);
    for (int[] row : ThemeTable.themeDrawables) {
      // Each row must cover indexes 0 through defaultStyle inclusive, so it holds one more entry
      // than defaultStyle.
      assertEquals(ThemeTable.defaultStyle + 1, row.length);
      for (int id : row) {
        assertNotNull(context.getDrawable(id));
      }
    }
  }
}
