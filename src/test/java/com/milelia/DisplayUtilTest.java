/*
 * Runs DisplayUtil's three setup calls in order on a 420dpi screen, then checks the resulting
 * font, density and pixel sizes.
 */
package com.milelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilTest {
  @Test
  @Config(qualifiers = "420dpi")
  public void setupLoadsFontAndTruncatesGaps() {
    DisplayUtil.init(Robolectric.buildActivity(Activity.class).setup().get());
    DisplayUtil.computeSpacing();
    DisplayUtil.initPending();
    assertNotNull(DisplayUtil.iconFont);
    // 420dpi gives 420 / 160 = 2.625; at that density toPx(3) and scaleToPx(3) both give 7, the
    // truncated 7.875.
    assertEquals(2.625f, DisplayUtil.density, 0);
    assertEquals(7, DisplayUtil.gapTiny);
    assertEquals(13, DisplayUtil.gapSmall);
    assertEquals(26, DisplayUtil.gapMedium);
    assertEquals(39, DisplayUtil.gapLarge);
    assertEquals(52, DisplayUtil.gapXLarge);
    assertEquals(7, DisplayUtil.scaleToPx(3));
    assertEquals(7, DisplayUtil.toPx(3));
    // Kept as a float: 144.375 is 55 × 2.625 with no truncation.
    assertEquals(144.375f, DisplayUtil.getDefaultHeight(), 0.001f);
    // initPending leaves the dismissal list empty.
    assertTrue(DisplayUtil.pendingDismissals.isEmpty());
  }
}
