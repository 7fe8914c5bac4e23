/*
 * Its content view is a public FrameLayout so tests can find the popups by child index, with the
 * message at 0 and the confirm at 1.
 */
package com.milelia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Example caller of the library: sets up DisplayUtil, then shows a message popup and a confirm
 * dialog in its content view. Back closes every shown popup.
 */
public class ExampleActivity extends Activity {
  public FrameLayout root;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    root = new FrameLayout(this);
    setContentView(root);
    // The three DisplayUtil calls run before any popup is built, in the same order the tests use.
    DisplayUtil.init(this);
    DisplayUtil.computeSpacing();
    DisplayUtil.initPending();
    PopupOverlay.showMessage("Welcome to the example.", root);
    PopupOverlay.showConfirm("Close the example?", "Its popups go with it.", "Example", "Yes", "No",
        this::finish, null, false, root);
  }

  @Override
  public void onBackPressed() {
    // Back reaches the default handling, which can finish the activity, only when no popup is
    // open.
    if (DisplayUtil.pendingDismissals.isEmpty()) {
      super.onBackPressed();
    }
    for (Runnable dismiss : DisplayUtil.pendingDismissals) {
      dismiss.run();
    }
  }
}
