/*
 * Builds modal popups: a full-screen dimmed overlay holding a centered ScrollView card, whose
 * vertical contentLayout stacks OptionRow rows. The static helpers assemble a message box or a
 * confirm dialog and show it. show attaches the overlay to a parent, animates the card in and
 * registers dismissTask in DisplayUtil.pendingDismissals. dismiss animates out, detaches the
 * overlay, clears each row's references and unregisters the task. DisplayUtil.init, computeSpacing
 * and initPending must have run first, and the parent's context must be an Activity.
 */
package com.milelia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.theme.ThemeTable;

public final class PopupOverlay extends RelativeLayout {
  public ScrollView scrollView = null;
  public LinearLayout contentLayout = null;
  public LinearLayout buttonLayout = null;
  /**
   * Runs dismiss. show adds this exact instance to DisplayUtil.pendingDismissals and dismiss
   * removes it, so running that list's entry closes this popup.
   */
  Runnable dismissTask = null;
  /**
   * Set on the first dismiss call and never reset, so later calls, such as an overlay tap after a
   * button or a run from the pending list, return at once.
   */
  private boolean dismissing = false;
  /**
   * Milliseconds for both the show and the dismiss animations.
   */
  int animDuration = 150;
  /**
   * Selects the row of ThemeTable.themeDrawables used for the card background. The two-argument
   * constructor sets it before init reads it.
   */
  public int styleIndex = 0;

  public PopupOverlay(Context context) {
    super(context);
    init(context);
  }

  public PopupOverlay(Context context, int styleIndex) {
    super(context);
    this.styleIndex = styleIndex;
    init(context);
  }

  private void init(Context context) {
    setFocusable(true);
    // Elevation is 55 dp in pixels via DisplayUtil.getDefaultHeight, which needs
    // DisplayUtil.metrics from init.
    setElevation(DisplayUtil.getDefaultHeight());
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setGravity(Gravity.CENTER);
    // The card starts at 200 by 200 dp; both builders below replace these sizes before showing.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        DisplayUtil.toPx(200),
        DisplayUtil.toPx(200));
    this.scrollView = new ScrollView(context);
    this.scrollView.setElevation(DisplayUtil.toPx(15));
    this.scrollView.setLayoutParams(params);
    this.scrollView.setBackgroundResource(ThemeTable.themeDrawables[styleIndex][ThemeTable.tabBackgroundIndex]);
    addView(this.scrollView);
    this.contentLayout = new LinearLayout(context);
    this.contentLayout.setOrientation(LinearLayout.VERTICAL);
    this.scrollView.addView(this.contentLayout);
    // buttonLayout is not attached here. show inserts it at the top of contentLayout, and dismiss
    // casts each of its children to OptionRow.
    this.buttonLayout = new LinearLayout(context);
    this.buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
    // By default, a tap handled by the overlay itself, such as one on the dimmed area, dismisses
    // the popup. showConfirm can replace this listener.
    setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        dismiss();
      }
    });

    dismissTask = new Runnable() {
      @Override
      public final void run() {
        dismiss();
      }
    };
  }

  /**
   * Posts to the UI thread and forwards to showConfirm, which posts again. On the UI thread,
   * Activity.runOnUiThread runs the action at once, so no extra delay is added.
   */
  public static void showDialog(String text, String secondText, String title, String confirmLabel, String cancelLabel, Runnable onConfirm, Runnable onCancel, boolean closeOnOutsideTap, ViewGroup parent) {
    ((Activity)parent.getContext()).runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        showConfirm(text, secondText, title, confirmLabel, cancelLabel, onConfirm, onCancel, closeOnOutsideTap, parent);
      }
    });
  }

  /**
   * Like buildSimple but callable from any thread. The returned PopupViews is dropped, so callers
   * that need the OK row or label should call buildSimple on the UI thread.
   */
  public static void showMessage(String message, ViewGroup group) {
    ((Activity)group.getContext()).runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        PopupOverlay.buildSimple(message, group);
      }
    });
  }

  /**
   * Touches views directly, so it must run on the UI thread. It stacks the message row above a
   * bold OK row and returns handles that let the caller change them afterwards.
   */
  public static PopupViews buildSimple(String message, ViewGroup parent) {
    final PopupOverlay popup = new PopupOverlay(parent.getContext());
    // A white, flat card over a translucent black overlay (ARGB alpha 0x50, about 31% opaque).
    popup.scrollView.setBackgroundColor(Color.WHITE);
    popup.scrollView.setElevation(0.0F);
    popup.setBackgroundColor(0x50000000);
    LinearLayout messageLayout = new LinearLayout(popup.getContext());
    messageLayout.setOrientation(LinearLayout.HORIZONTAL);
    final TextLabel messageLabel = new TextLabel(messageLayout.getContext());
    messageLabel.setText(message);
    messageLabel.setTextSize(15.0F);
    messageLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    messageLabel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    messageLayout.addView(messageLabel);
    messageLayout.setPadding(DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge);
    // The first OptionRow constructor only wraps the group, so this row has no label and no click
    // handling.
    OptionRow messageRow = new OptionRow(messageLayout, messageLayout.getContext());
    final OptionRow okRow = new OptionRow(0xE876, "OK", popup.getContext());
    okRow.setBold();
    okRow.setTextColor(0xFF1496B7);
    okRow.setGravity(Gravity.CENTER_HORIZONTAL);
    okRow.setPadding(DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium);
    // The row's click listener reads clickAction at click time, so replacing the constructor's
    // no-op action takes effect. Here OK just dismisses.
    okRow.clickAction = new DeferredRunnable(new Runnable() {
          @Override
          public final void run() {
            popup.dismiss();
          }
        });

    popup.addRow(messageRow);
    popup.addRow(okRow);
    // The width of 250 dp and the wrap-content height are set before show, whose end action
    // compares the measured card height with the parent's.
    popup.setWidth(250);
    popup.wrapHeight();
    popup.show(parent);
    PopupViews views = new PopupViews();
    views.popup = popup;
    views.okButton = okRow;
    views.text = messageLabel;
    return views;
  }

  /**
   * text is the main text. secondText, title and the two button labels are optional. A null
   * label leaves out that button. The parent's context must be an Activity.
   */
  public static void showConfirm(String text, String secondText, String title, String confirmLabel, String cancelLabel, final Runnable onConfirm, final Runnable onCancel, boolean closeOnOutsideTap, final ViewGroup parent) {
    ((Activity)parent.getContext()).runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        // Everything runs inside the posted Runnable, so the views are created on the UI thread
        // whichever thread calls showConfirm.
        PopupOverlay popup = new PopupOverlay(parent.getContext());
        popup.scrollView.setBackgroundColor(Color.WHITE);
        popup.scrollView.setElevation(0.0F);
        // When closeOnOutsideTap is false, an empty listener replaces the dismiss-on-tap, so only a
        // button closes the dialog.
        if (!closeOnOutsideTap) {
          popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {}
          });
        }

        popup.setBackgroundColor(0x50000000);
        LinearLayout textLayout = new LinearLayout(popup.getContext());
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // With a title, the top padding shrinks to gapSmall and a bold, centered title label goes
        // above the text. Without one, all four sides get gapLarge.
        if (title != null) {
          textLayout.setPadding(DisplayUtil.gapLarge, DisplayUtil.gapSmall, DisplayUtil.gapLarge, DisplayUtil.gapLarge);
          TextLabel titleLabel = new TextLabel(textLayout.getContext());
          titleLabel.setText(title);
          titleLabel.setTextSize(15.0F);
          titleLabel.setTextColor(0xFF1496B7);
          titleLabel.setPadding(0, 0, 0, DisplayUtil.gapMedium);
          titleLabel.setTypeface(titleLabel.getTypeface(), Typeface.BOLD);
          titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
          titleLabel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          textLayout.addView(titleLabel);
        }
        else {
          textLayout.setPadding(DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge);
        }

        TextLabel textLabel = new TextLabel(textLayout.getContext());
        textLabel.setText(text);
        textLabel.setTextSize(15.0F);
        textLabel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textLayout.addView(textLabel);
        // A second text goes under the main one. When it is absent, the single text is centered
        // instead.
        if (secondText != null) {
          TextLabel secondTextLabel = new TextLabel(textLayout.getContext());
          secondTextLabel.setText(secondText);
          secondTextLabel.setTextSize(15.0F);
          secondTextLabel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          textLayout.addView(secondTextLabel);
        }
        else {
          textLabel.setTextAlignment(LinearLayout.TEXT_ALIGNMENT_CENTER);
        }

        LinearLayout buttons = new LinearLayout(popup.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_HORIZONTAL);
        if (confirmLabel != null) {
          OptionRow confirmRow = new OptionRow(0xE876, confirmLabel, textLayout.getContext());
          // OptionRow's glyph constructor sets MATCH_PARENT layout params, so getLayoutParams is
          // non-null here. Switching to WRAP_CONTENT lets confirm and cancel sit side by side in
          // the centered button bar.
          confirmRow.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
          confirmRow.setTextColor(0xFF1496B7);
          confirmRow.setBold();
          confirmRow.setGravity(Gravity.CENTER);
          confirmRow.setPadding(DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium);
          // The callback runs first and then the popup dismisses; a null onConfirm still closes
          // it.
          confirmRow.clickAction = new DeferredRunnable(new Runnable() {
               @Override
               public final void run() {
                 if (onConfirm != null) {
                   onConfirm.run();
                 }
                 popup.dismiss();
               }
              });

          buttons.addView(confirmRow);
        }

        if (cancelLabel != null) {
          OptionRow cancelRow = new OptionRow(0xE14C, cancelLabel, textLayout.getContext());
          cancelRow.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
          cancelRow.setTextColor(Color.RED);
          cancelRow.setBold();
          cancelRow.setGravity(Gravity.CENTER);
          cancelRow.setPadding(DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium);
          // Same order as confirm: onCancel if given, then dismiss.
          cancelRow.clickAction = new DeferredRunnable(new Runnable() {
               @Override
               public final void run() {
                 if (onCancel != null) {
                   onCancel.run();
                 }
                 popup.dismiss();
               }
              });

          buttons.addView(cancelRow);
        }

        // The text and the button bar are each wrapped in a content-only OptionRow, because addRow
        // takes OptionRow and dismiss casts each content child to it.
        OptionRow textRow = new OptionRow(textLayout, textLayout.getContext());
        OptionRow buttonsRow = new OptionRow(buttons, textLayout.getContext());
        popup.addRow(textRow);
        popup.addRow(buttonsRow);
        // scaleToPx uses the cached DisplayUtil.density, so the width is 720 px at density 2.0,
        // and 0 if computeSpacing never ran.
        popup.scrollView.getLayoutParams().width = DisplayUtil.scaleToPx(360);
        popup.scrollView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The card padding is gapMedium with a title and gapSmall without one.
        if (title != null) {
          popup.scrollView.setPadding(DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium);
        }
        else {
          popup.scrollView.setPadding(DisplayUtil.gapSmall, DisplayUtil.gapSmall, DisplayUtil.gapSmall, DisplayUtil.gapSmall);
        }

        popup.show(parent);
      }
    });
  }

  /**
   * Every contentLayout child except buttonLayout must be an OptionRow, since dismiss casts them.
   */
  public final void addRow(OptionRow row) { this.contentLayout.addView(row); }
  /**
   * Each size setter takes dp and converts it through DisplayUtil.toPx.
   */
  public final void setMinWidth(int dp) { this.scrollView.setMinimumWidth(DisplayUtil.toPx(dp)); }
  public final void setMinHeight(int dp) { this.scrollView.setMinimumHeight(DisplayUtil.toPx(dp)); }
  /**
   * Writes into the card's existing layout params without requesting layout, so it belongs before
   * show.
   */
  public final void setWidth(int dp) { this.scrollView.getLayoutParams().width = DisplayUtil.toPx(dp); }

  public final void wrapHeight() {
    this.scrollView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  /**
   * Call once per popup, because ViewGroup.addView rejects a view that already has a parent, and
   * both the overlay and buttonLayout are added here.
   */
  public final void show(ViewGroup parent) {
    parent.addView(this);
    // The card starts at 30% scale and fully transparent, then grows to full size and opacity over
    // animDuration.
    this.scrollView.setScaleX(0.3F);
    this.scrollView.setScaleY(0.3F);
    this.scrollView.setAlpha(0.0F);
    this.contentLayout.addView(this.buttonLayout, 0);
    // Needs DisplayUtil.initPending to have run, since pendingDismissals starts null.
    DisplayUtil.pendingDismissals.add(this.dismissTask);
    this.scrollView.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(this.animDuration).withEndAction(new Runnable() {
      @Override
      public final void run() {
        // Checked after the entry animation, once layout has measured both views. For example, a
        // 1500 px card in a 1200 px parent gets MATCH_PARENT and scrolls its content.
        int parentHeight = parent.getMeasuredHeight();
        // let the popup fill the parent when its content is taller than the parent
        if (scrollView.getMeasuredHeight() > parentHeight) {
          scrollView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
          scrollView.requestLayout();
        }
      }
    }).start();
    // Takes focus, which init allowed by making the overlay focusable.
    requestFocus();
  }

  public final void dismiss() {
    if (this.dismissing) {
      return;
    }
    this.dismissing = true;
    // The whole overlay fades while the card shrinks to 20%, both over animDuration. Teardown
    // waits for the card animation's end action.
    animate().setDuration(this.animDuration).alpha(0.0F).start();
    this.scrollView.animate().setDuration(this.animDuration).scaleX(0.2F).scaleY(0.2F).withEndAction(new Runnable() {
      @Override
      public final void run() {
        ((Activity)getContext()).runOnUiThread(new Runnable() {
          @Override
          public final void run() {
            // The overlay is still attached here, since only this block removes it and the
            // dismissing flag lets it run once per popup.
            ViewGroup parent = (ViewGroup)getParent();
            parent.removeView(PopupOverlay.this);
            parent.requestLayout();
            // Each row loses its child views and every reference field, including the View held by
            // its click action.
            int count = buttonLayout.getChildCount();

            int i = 0;
            while (i < count) {
              OptionRow row = (OptionRow)buttonLayout.getChildAt(i);
              row.removeAllViews();
              if (row.clickAction != null) {
                row.clickAction.view = null;
              }
              row.clickAction = null;
              row.firstAction = null;
              row.secondAction = null;
              row.checkBox = null;
              row.glyphView = null;
              row.labelView = null;
              row.contentGroup = null;
              i++;
            }

            // buttonLayout is a plain LinearLayout, so it is removed before the second loop, whose
            // cast to OptionRow would fail on it.
            contentLayout.removeView(buttonLayout);
            // count is read once. row.removeAllViews empties the row, not contentLayout, so the
            // indices stay valid.
            count = contentLayout.getChildCount();
            i = 0;
            while (i < count) {
              OptionRow row = (OptionRow)contentLayout.getChildAt(i);
              row.removeAllViews();
              if (row.clickAction != null) {
                row.clickAction.view = null;
              }
              row.clickAction = null;
              row.firstAction = null;
              row.secondAction = null;
              row.checkBox = null;
              row.glyphView = null;
              row.labelView = null;
              row.contentGroup = null;
              i++;
            }

            contentLayout.removeAllViews();
            removeAllViews();
            // Unregisters the task that show added, so running pendingDismissals no longer reaches
            // this popup.
            DisplayUtil.pendingDismissals.remove(dismissTask);
            dismissTask = null;
          }
        });
      }
    }).start();
  }

  /**
   * Handles returned by buildSimple: the overlay, its message label and its OK row.
   */
  public static final class PopupViews {
    public PopupOverlay popup;
    public TextLabel text;
    public OptionRow okButton;
  }
}
