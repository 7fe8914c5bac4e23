/*
 * Shared display state. init loads the icon font and display metrics, computeSpacing derives
 * density and the gap sizes from those metrics, and the converters turn dp into pixels. init must
 * run before computeSpacing and the converters, and initPending must run before any popup is
 * shown.
 */
package com.milelia;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;

public final class DisplayUtil {
  public static float density;
  public static int gapLarge;
  public static int gapMedium;
  public static int gapSmall;
  public static int gapTiny;
  public static int gapXLarge;
  public static Typeface iconFont;
  public static DisplayMetrics metrics;
  public static ArrayList<Runnable> pendingDismissals = null;
  public static float scaleFactor;

  /**
   * Uses the density cached by computeSpacing, which stays 0 until that runs. toPx reads metrics
   * instead.
   */
  public static int scaleToPx(int dp) { return (int)(dp * density); }

  /**
   * The casts truncate: density 1.5 gives gapTiny 4 (from 4.5), gapSmall 7, gapMedium 15, gapLarge
   * 22 and gapXLarge 30.
   */
  public static void computeSpacing() {
    density = metrics.density;
    gapTiny = (int)(density * 3.0F);
    gapSmall = (int)(density * 5.0F);
    gapMedium = (int)(density * 10.0F);
    gapLarge = (int)(density * 15.0F);
    gapXLarge = (int)(density * 20.0F);
  }

  public static void init(Context context) {
    iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/MaterialIcons-Regular.ttf");
    metrics = context.getResources().getDisplayMetrics();
  }

  public static float getDefaultHeight() {
    // 55 dp in pixels, as a float.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55.0F, metrics);
  }

  public static int toPx(int dp) {
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
  }

  public static void initPending() {
    pendingDismissals = new ArrayList<Runnable>();
  }
}
