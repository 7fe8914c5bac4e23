/*
 * Checks OptionRow's layouts: a glyph-and-label row, a label-only row, a wrapper around another
 * view group and a check row, plus the colours TextLabel starts with. Setup calls DisplayUtil.init
 * and computeSpacing first, since rows read the icon font and density from it.
 */
package com.milelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionRowTest {
  private Activity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    DisplayUtil.init(activity);
    DisplayUtil.computeSpacing();
  }

  @Test
  public void glyphRowShowsGlyphAndLabelAndRunsClickAction() {
    // The glyph is an int code point shown as one char: 59510 is 0xE876, and 57676 below is
    // 0xE14C.
    OptionRow row = new OptionRow(59510, "Save", activity);
    assertSame(row.glyphView, row.getChildAt(0));
    assertEquals("\ue876", row.glyphView.getText().toString());
    assertSame(DisplayUtil.iconFont, row.glyphView.getTypeface());
    assertEquals("Save", row.labelView.getText().toString());
    assertEquals(0xFFFAFAFA, row.labelView.getCurrentTextColor());
    // A one-slot array lets the lambda count clicks.
    int[] clicks = {0};
    // performClick runs the wrapped action at once, so the count is 1 right after the click.
    row.clickAction = new DeferredRunnable(() -> clicks[0]++);
    row.performClick();
    assertEquals(1, clicks[0]);

    row.setText("Saved");
    row.setTextColor(0xFFFF0000);
    row.setGlyph(57676);
    row.setGlyphColor(0xFF00FF00);
    row.setTextFontSize(20);
    row.setGlyphFontSize(30);
    // setHasMore adds a third child at index 2, a TextLabel with its own glyph.
    row.setHasMore(100);
    row.setPadding(7);
    assertEquals("Saved", row.labelView.getText().toString());
    assertEquals(0xFFFF0000, row.labelView.getCurrentTextColor());
    assertEquals("\ue14c", row.glyphView.getText().toString());
    assertEquals(0xFF00FF00, row.glyphView.getCurrentTextColor());
    // getFontSize reports the label's text size; the glyph is drawn larger after
    // setGlyphFontSize(30).
    assertEquals(row.labelView.getTextSize(), row.getFontSize(), 0);
    assertTrue(row.glyphView.getTextSize() > row.getFontSize());
    assertEquals("\ue315", ((TextLabel) row.getChildAt(2)).getText().toString());
    assertEquals(7, row.getPaddingLeft());
  }

  @Test
  public void rowWithoutGlyphOrLabelFallsBack() {
    // Glyph 0 builds no glyph view, leaving the label as the only child.
    assertEquals(1, new OptionRow(0, "Plain", activity).getChildCount());
    LinearLayout group = new LinearLayout(activity);
    OptionRow wrapper = new OptionRow(group, activity);
    assertSame(group, wrapper.getChildAt(0));
    // The wrapper has no label, yet setting its colour must not throw, and getFontSize then falls
    // back to density.
    wrapper.setTextColor(0xFFFF0000);
    assertEquals(DisplayUtil.density, wrapper.getFontSize(), 0);
  }

  @Test
  public void checkRowKeepsItsState() {
    OptionRow row = new OptionRow(0, "Wi-Fi", true, activity);
    assertTrue(row.getCheck());
    row.setCheck(false);
    assertFalse(row.getCheck());
  }

  @Test
  public void labelsKeepTheirColour() {
    assertEquals(0xFF303030, new TextLabel(activity).getCurrentTextColor());
    assertEquals(0xFF0000FF, new TextLabel(activity, 0xFF0000FF).getCurrentTextColor());
  }
}
