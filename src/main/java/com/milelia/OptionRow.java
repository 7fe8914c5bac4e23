package com.milelia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.theme.ThemeTable;
import xbr.marcelo.appsparalelo.R;

/**
 * A row is either a wrapper around a content group (first constructor), a glyph-plus-label row
 * (second constructor) or a glyph-plus-label row ending in a CheckBox (third constructor). Only the
 * second and third set labelView, clickAction and the click listener. setText, setBold and
 * setHasMore need them; setCheck and getCheck need the third.
 */
public final class OptionRow extends LinearLayout {
  CheckBox checkBox;
  TextLabel glyphView;
  public TextLabel labelView;
  public DeferredRunnable clickAction;
  public DeferredRunnable firstAction;
  public DeferredRunnable secondAction;
  private TextLabel moreGlyph;
  ViewGroup contentGroup;

  /**
   * Vertical, full width and wrap height. clickAction stays null, so dismiss checks for null
   * before clearing it.
   */
  public OptionRow(ViewGroup contentGroup, Context paramContext) {
    super(paramContext);
    this.contentGroup = contentGroup;
    setOrientation(LinearLayout.VERTICAL);
    setLayoutParams(new LayoutParams(-1, -2));
    addView(contentGroup);
  }

  public final void setText(String paramString) {
    this.labelView.setText(paramString);
  }

  public final void setTextColor(int paramInt) {
    if (this.labelView != null) {
      this.labelView.setTextColor(paramInt);
    }
    if (this.glyphView != null) {
      this.glyphView.setTextColor(paramInt);
    }
  }

  /**
   * Right margin only, read from DisplayUtil.gapMedium at call time, so computeSpacing must have
   * run first.
   */
  private static void applyMargins(TextView paramTextView) {
    LayoutParams localLayoutParams = new LayoutParams(-2, -2);
    localLayoutParams.setMargins(0, 0, DisplayUtil.gapMedium, 0);
    paramTextView.setLayoutParams(localLayoutParams);
  }

  public OptionRow(int paramInt, String paramString, Context paramContext) {
    super(paramContext);
    // Horizontal, with gravity 16 (center_vertical) to line up glyph and label.
    setOrientation(0);
    setLayoutParams(new LayoutParams(-1, -2));
    setGravity(16);
    // glyphView always exists, even when paramInt is 0. It is then never added to the layout, so
    // setGlyph on it shows nothing.
    this.glyphView = new TextLabel(getContext(), ThemeTable.themeColors[ThemeTable.defaultMode][ThemeTable.themeDark]);
    if (paramInt != 0) {
      this.glyphView.setTypeface(DisplayUtil.iconFont);
      // Casting to char keeps only the low 16 bits. Code points above 0xFFFF don't survive.
      this.glyphView.setText("" + (char) paramInt);
      addView(this.glyphView);
      applyMargins(this.glyphView);
    }
    this.labelView = new TextLabel(getContext(), ThemeTable.themeColors[ThemeTable.defaultMode][ThemeTable.themeDark]);
    this.labelView.setText(paramString);
    addView(this.labelView);
    applyMargins(this.labelView);
    setPadding(DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge);
    // No-op default so a click before a real action is set never hits null.
    this.clickAction = new DeferredRunnable() { @Override public final void run() {} };
    setClickable(true);
    setBackgroundResource(R.drawable.pressed_effect);
    setOnClickListener(new NoOpClickListener() {
      @Override
      public final void onClick(View paramView) { OptionRow.this.clickAction.run(); }
    });
  }

  public OptionRow(int paramInt, String paramString, boolean paramBoolean, Context paramContext) {
    this(paramInt, paramString, paramContext);
    this.checkBox = new CheckBox(paramContext);
    this.checkBox.setChecked(paramBoolean);
    addView(this.checkBox);
  }

  public final void setFontSize(float paramFloat) {
    if (this.glyphView != null) {
      this.glyphView.setTextSize(paramFloat);
    }
    if (this.labelView != null) {
      this.labelView.setTextSize(paramFloat);
    }
  }

  public final float getFontSize() {
    // Prefers the label's size and falls back to the glyph's.
    TextLabel localTextLabel = this.labelView != null ? this.labelView : this.glyphView != null ? this.glyphView : null;
    return localTextLabel == null ? DisplayUtil.density : localTextLabel.getTextSize();
  }

  public final void setBold() {
    this.labelView.setTypeface(this.labelView.getTypeface(), 1);
  }

  public final void setGlyph(int paramInt) { this.glyphView.setText("" + (char) paramInt); }

  public final void setGlyphFontSize(float paramFloat) {
    if (this.glyphView != null) {
      this.glyphView.setTextSize(paramFloat);
    }
  }

  public final void setGlyphColor(int paramInt) { this.glyphView.setTextColor(paramInt); }

  public final void setTextFontSize(float paramFloat) {
    if (this.labelView != null) {
      this.labelView.setTextSize(paramFloat);
    }
  }

  public final void setCheck(boolean paramBoolean) { this.checkBox.setChecked(paramBoolean); }

  public final boolean getCheck() { return this.checkBox.isChecked(); }

  /**
   * paramInt is a pixel width for the label. Each call adds another arrow glyph, so call it once
   * per row.
   */
  public final void setHasMore(int paramInt) {
    this.labelView.setWidth(paramInt);
    this.moreGlyph = new TextLabel(getContext(), ThemeTable.themeColors[ThemeTable.defaultMode][ThemeTable.themeDark]);
    this.moreGlyph.setTypeface(DisplayUtil.iconFont);
    this.moreGlyph.setText("\ue315");
    this.moreGlyph.setTextSize(20.0F);
    addView(this.moreGlyph);
  }

  public final void setPadding(int paramInt) {
    setPadding(paramInt, paramInt, paramInt, paramInt);
  }
}
