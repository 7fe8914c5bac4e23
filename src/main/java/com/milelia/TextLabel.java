/*
 * A TextView with a preset text color: dark gray 0xFF303030 by default, or the color passed in.
 */
package com.milelia;

import android.content.Context;
import android.widget.TextView;

public final class TextLabel extends TextView {
  public TextLabel(Context context) {
    super(context);
    setTextColor(0xFF303030);
  }
  
  public TextLabel(Context context, int color) {
    super(context);
    setTextColor(color);
  }
}
