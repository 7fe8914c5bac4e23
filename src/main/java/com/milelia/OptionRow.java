package com.milelia;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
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
  public OptionRow(ViewGroup contentGroup, Context context) {
    super(context);
    this.contentGroup = contentGroup;
    setOrientation(LinearLayout.VERTICAL);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(contentGroup);
  }

  public final void setText(String text) {
    this.labelView.setText(text);
  }

  public final void setTextColor(int color) {
    if (this.labelView != null) {
      this.labelView.setTextColor(color);
    }
    if (this.glyphView != null) {
      this.glyphView.setTextColor(color);
    }
  }

  /**
   * Right margin only, read from DisplayUtil.gapMedium at call time, so computeSpacing must have
   * run first.
   */
  private static void applyMargins(TextView view) {
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.setMargins(0, 0, DisplayUtil.gapMedium, 0);
    view.setLayoutParams(params);
  }

  public OptionRow(int glyph, String text, Context context) {
    super(context);
    // Horizontal, centered vertically to line up glyph and label.
    setOrientation(LinearLayout.HORIZONTAL);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    setGravity(Gravity.CENTER_VERTICAL);
    // glyphView always exists, even when glyph is 0. It is then never added to the layout, so
    // setGlyph on it shows nothing.
    this.glyphView = new TextLabel(getContext(), ThemeTable.themeColors[ThemeTable.defaultMode][ThemeTable.themeDark]);
    if (glyph != 0) {
      this.glyphView.setTypeface(DisplayUtil.iconFont);
      // Casting to char keeps only the low 16 bits. Code points above 0xFFFF don't survive.
      this.glyphView.setText("" + (char) glyph);
      addView(this.glyphView);
      applyMargins(this.glyphView);
    }
    this.labelView = new TextLabel(getContext(), ThemeTable.themeColors[ThemeTable.defaultMode][ThemeTable.themeDark]);
    this.labelView.setText(text);
    addView(this.labelView);
    applyMargins(this.labelView);
    setPadding(DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge);
    // No-op default so a click before a real action is set never hits null.
    this.clickAction = new DeferredRunnable() { @Override public final void run() {} };
    setClickable(true);
    setBackgroundResource(R.drawable.pressed_effect);
    setOnClickListener(new NoOpClickListener() {
      @Override
      public final void onClick(View view) { OptionRow.this.clickAction.run(); }
    });
  }

  public OptionRow(int glyph, String text, boolean checked, Context context) {
    this(glyph, text, context);
    this.checkBox = new CheckBox(context);
    this.checkBox.setChecked(checked);
    addView(this.checkBox);
  }

  public final void setFontSize(float size) {
    if (this.glyphView != null) {
      this.glyphView.setTextSize(size);
    }
    if (this.labelView != null) {
      this.labelView.setTextSize(size);
    }
  }

  public final float getFontSize() {
    // Prefers the label's size and falls back to the glyph's.
    TextLabel label = this.labelView != null ? this.labelView : this.glyphView;
    return label == null ? DisplayUtil.density : label.getTextSize();
  }

  public final void setBold() {
    this.labelView.setTypeface(this.labelView.getTypeface(), Typeface.BOLD);
  }

  public final void setGlyph(int glyph) { this.glyphView.setText("" + (char) glyph); }

  public final void setGlyphFontSize(float size) {
    if (this.glyphView != null) {
      this.glyphView.setTextSize(size);
    }
  }

  public final void setGlyphColor(int color) { this.glyphView.setTextColor(color); }

  public final void setTextFontSize(float size) {
    if (this.labelView != null) {
      this.labelView.setTextSize(size);
    }
  }

  public final void setCheck(boolean checked) { this.checkBox.setChecked(checked); }

  public final boolean getCheck() { return this.checkBox.isChecked(); }

  /**
   * labelWidth is a pixel width for the label. Each call adds another arrow glyph, so call it once
   * per row.
   */
  public final void setHasMore(int labelWidth) {
    this.labelView.setWidth(labelWidth);
    this.moreGlyph = new TextLabel(getContext(), ThemeTable.themeColors[ThemeTable.defaultMode][ThemeTable.themeDark]);
    this.moreGlyph.setTypeface(DisplayUtil.iconFont);
    this.moreGlyph.setText("\ue315");
    this.moreGlyph.setTextSize(20.0F);
    addView(this.moreGlyph);
  }

  public final void setPadding(int padding) {
    setPadding(padding, padding, padding, padding);
  }
}
