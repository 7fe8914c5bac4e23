/*
 * A click listener that ignores clicks; OptionRow subclasses it to forward them.
 */
package com.milelia;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {}
}
