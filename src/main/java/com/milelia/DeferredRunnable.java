/*
 * Runs the wrapped Runnable if one was given and otherwise does nothing. Its view field is cleared
 * by PopupOverlay.dismiss.
 */
package com.milelia;

import android.view.View;

public class DeferredRunnable implements Runnable {
  public View view = null;
  Runnable runnable = null;

  public DeferredRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  public DeferredRunnable() {
    this.runnable = null;
  }

  public DeferredRunnable(View view) { this.view = view; }

  @Override
  public void run() {
    if (this.runnable != null) {
      this.runnable.run();
    }
  }
}
