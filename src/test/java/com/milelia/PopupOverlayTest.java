/*
 * Drives the popups that ExampleActivity opens, plus one built by hand, through Robolectric with a
 * paused main looper. Each test lets show and dismiss animations finish by advancing the clock. It
 * then checks the popup's views, whether the popup is still attached, and whether it is still
 * listed in DisplayUtil.pendingDismissals. Popups are found by child index in the activity root,
 * so the order of attaching and removal matters.
 */
package com.milelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.theme.ThemeTable;
import xbr.marcelo.appsparalelo.R;

@RunWith(RobolectricTestRunner.class)
public class PopupOverlayTest {
  private ExampleActivity activity;
  private PopupOverlay message;
  private PopupOverlay confirm;

  @Before
  public void startExample() {
    activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    // The show animations must end before the popups are inspected.
    finishAnimations();
    message = (PopupOverlay) activity.root.getChildAt(0);
    confirm = (PopupOverlay) activity.root.getChildAt(1);
  }

  private static void finishAnimations() {
    // Advancing the paused looper one second runs any animation step or posted task due in that
    // time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** The button bar of a confirm dialog: the last row wraps it. */
  private static LinearLayout buttons(PopupOverlay dialog) {
    // Index 2 is that row, and its first child is the bar.
    return (LinearLayout) ((OptionRow) dialog.contentLayout.getChildAt(2)).getChildAt(0);
  }

  private void assertClosed(PopupOverlay popup) {
    // A popup counts as closed only when it is detached and its dismiss task has left the shared
    // list.
    assertNull(popup.getParent());
    assertFalse(DisplayUtil.pendingDismissals.contains(popup.dismissTask));
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void messageShowsTextAndClosesOnOk() {
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, message.scrollView.getLayoutParams().height);
    OptionRow text = (OptionRow) message.contentLayout.getChildAt(1);
    assertEquals("Welcome to the example.", ((TextLabel) text.contentGroup.getChildAt(0)).getText().toString());
    OptionRow ok = (OptionRow) message.contentLayout.getChildAt(2);
    assertEquals("OK", ok.labelView.getText().toString());
    assertEquals(Typeface.BOLD, ok.labelView.getTypeface().getStyle());
    // One dismiss task per open popup.
    assertEquals(2, DisplayUtil.pendingDismissals.size());
    ok.performClick();
    finishAnimations();
    assertClosed(message);
    // Removing the message shifts the confirm from index 1 to 0.
    assertSame(confirm, activity.root.getChildAt(0));
  }

  @Test
  public void messageClosesOnOutsideTap() {
    message.performClick();
    finishAnimations();
    assertClosed(message);
  }

  @Test
  public void confirmButtonRunsItsCallbackAndCloses() {
    // Unlike the message, the confirm stays attached at index 1 after a tap on its overlay.
    confirm.performClick();
    finishAnimations();
    assertSame(confirm, activity.root.getChildAt(1));
    LinearLayout bar = buttons(confirm);
    assertEquals(2, bar.getChildCount());
    // The first button is the one bound to finish, passed as the confirm callback.
    bar.getChildAt(0).performClick();
    finishAnimations();
    assertTrue(activity.isFinishing());
    assertClosed(confirm);
  }

  @Test
  public void confirmWithoutCallbackClosesAndNullLabelLeavesButtonOut() {
    // A null OK label leaves that button out, so the bar holds only Cancel; with a null callback
    // the button still closes the dialog.
    PopupOverlay.showDialog("Text", null, null, null, "Cancel", null, null, true, activity.root);
    PopupOverlay dialog = (PopupOverlay) activity.root.getChildAt(2);
    LinearLayout bar = buttons(dialog);
    assertEquals(1, bar.getChildCount());
    assertEquals("Cancel", ((OptionRow) bar.getChildAt(0)).labelView.getText().toString());
    bar.getChildAt(0).performClick();
    finishAnimations();
    assertClosed(dialog);
  }

  @Test
  public void customPopupShowsThemeCardAndCloses() {
    PopupOverlay popup = new PopupOverlay(activity, ThemeTable.themeDark);
    // The dark theme gives the scroll view this card background.
    assertEquals(R.drawable.rectangle_tab_background_darknight,
        shadowOf(popup.scrollView.getBackground()).getCreatedFromResId());
    popup.addRow(new OptionRow(0, "Row", activity));
    popup.setWidth(300);
    popup.wrapHeight();
    popup.show(activity.root);
    finishAnimations();
    // setWidth takes dp and stores the converted pixels.
    assertEquals(DisplayUtil.toPx(300), popup.scrollView.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, popup.scrollView.getLayoutParams().height);
    assertSame(activity.root, popup.getParent());
    popup.dismiss();
    finishAnimations();
    assertClosed(popup);
  }

  @Test
  public void backClosesEveryPopup() {
    activity.onBackPressed();
    finishAnimations();
    assertEquals(0, activity.root.getChildCount());
    assertTrue(DisplayUtil.pendingDismissals.isEmpty());
    // The activity stays open because popups were open when back was pressed.
    assertFalse(activity.isFinishing());
  }
}
