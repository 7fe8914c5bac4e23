package com.milelia;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.theme.ThemeTable;

/**
 * Full-screen overlay holding a centered ScrollView card. A tap on the overlay outside the card
 * dismisses it unless the listener is replaced.
 */
public final class PopupOverlay extends RelativeLayout {
  public ScrollView scrollView = null;
  public LinearLayout contentLayout = null;
  public LinearLayout buttonLayout = null;
  Runnable dismissTask = null;
  private boolean dismissing = false;
  int animDuration = 150;
  public int styleIndex = 0;

  public PopupOverlay(Context context) {
    super(context);
    init(context);
  }

  public PopupOverlay(Context paramContext, int i) {
    super(paramContext);
    this.styleIndex = i;
    init(paramContext);
  }

  private void init(Context context) {
    setFocusable(true);
    // 55 dp elevation keeps the overlay drawn above its siblings in the parent.
    setElevation(DisplayUtil.getDefaultHeight());
    setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    setGravity(17);
    // Starting card size is 200x200 dp. Callers resize it through setWidth, wrapHeight or the
    // layout params.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        DisplayUtil.toPx(200),
        DisplayUtil.toPx(200));
    this.scrollView = new ScrollView(context);
    this.scrollView.setElevation(DisplayUtil.toPx(15));
    this.scrollView.setLayoutParams(params);
    this.scrollView.setBackgroundResource(ThemeTable.themeDrawables[styleIndex][ThemeTable.tabBackgroundIndex]);
    addView(this.scrollView);
    this.contentLayout = new LinearLayout(context);
    this.contentLayout.setOrientation(1);
    this.scrollView.addView(this.contentLayout);
    // Created empty. show() inserts it at the top of contentLayout.
    this.buttonLayout = new LinearLayout(context);
    this.buttonLayout.setOrientation(0);
    setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View paramView) {
        dismiss();
      }
    });

    // Registered in DisplayUtil.pendingDismissals while shown, so running it from that list closes
    // this popup.
    dismissTask = new Runnable() {
      @Override
      public final void run() {
        dismiss();
      }
    };
  }

  /**
   * Same as showConfirm. Both post to the UI thread, so either may be called from any thread.
   */
  public static void showDialog(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, Runnable paramRunnable1, Runnable paramRunnable2, boolean paramBoolean, ViewGroup paramViewGroup) {
    ((Activity)paramViewGroup.getContext()).runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        showConfirm(paramString1, paramString2, paramString3, paramString4, paramString5, paramRunnable1, paramRunnable2, paramBoolean, paramViewGroup);
      }
    });
  }

  public static void showMessage(String message, ViewGroup group) {
    ((Activity)group.getContext()).runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        PopupOverlay.buildSimple(message, group);
      }
    });
  }

  /**
   * Must run on the UI thread. Returns the popup, its text and its OK row so the caller can change
   * them after it is shown.
   */
  public static PopupViews buildSimple(String paramString, ViewGroup paramViewGroup) {
    final PopupOverlay popup = new PopupOverlay(paramViewGroup.getContext());
    popup.scrollView.setBackgroundColor(-1);
    popup.scrollView.setElevation(0.0F);
    popup.setBackgroundColor(1342177280);
    LinearLayout localLinearLayout = new LinearLayout(popup.getContext());
    localLinearLayout.setOrientation(0);
    final TextLabel localTextLabel = new TextLabel(localLinearLayout.getContext());
    localTextLabel.setText(paramString);
    localTextLabel.setTextSize(15.0F);
    localTextLabel.setTextAlignment(4);
    localTextLabel.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    localLinearLayout.addView(localTextLabel);
    localLinearLayout.setPadding(DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge);
    OptionRow localOptionRow1 = new OptionRow(localLinearLayout, localLinearLayout.getContext());
    // The OK row only dismisses the popup.
    final OptionRow localOptionRow2 = new OptionRow(59510, "OK", popup.getContext());
    localOptionRow2.setBold();
    localOptionRow2.setTextColor(-15427913);
    localOptionRow2.setGravity(1);
    localOptionRow2.setPadding(DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium);
    localOptionRow2.clickAction = new DeferredRunnable(new Runnable() {
          @Override
          public final void run() {
            popup.dismiss();
          }
        });

    popup.addRow(localOptionRow1);
    popup.addRow(localOptionRow2);
    // 250 dp wide.
    popup.setWidth(250);
    popup.wrapHeight();
    popup.show(paramViewGroup);
    PopupViews localPopupViews = new PopupViews();
    localPopupViews.popup = popup;
    localPopupViews.okButton = localOptionRow2;
    localPopupViews.text = localTextLabel;
    return localPopupViews;
  }

  /**
   * paramString1 is the main text. Strings 2 to 5 are optional: a second text, a title, and the
   * two button labels. A null label leaves out that button. The parent's context must be an
   * Activity.
   */
  public static void showConfirm(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, final Runnable paramRunnable1, final Runnable paramRunnable2, boolean paramBoolean, final ViewGroup paramViewGroup) {
    ((Activity)paramViewGroup.getContext()).runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        PopupOverlay localPopupOverlay = new PopupOverlay(paramViewGroup.getContext());
        localPopupOverlay.scrollView.setBackgroundColor(-1);
        localPopupOverlay.scrollView.setElevation(0.0F);
        // When paramBoolean is false, an empty listener replaces the dismiss-on-tap, so only a
        // button closes the dialog.
        if (!paramBoolean) {
          localPopupOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View paramAnonymousView) {}
          });
        }

        localPopupOverlay.setBackgroundColor(1342177280);
        LinearLayout localLinearLayout2 = new LinearLayout(localPopupOverlay.getContext());
        localLinearLayout2.setOrientation(1);
        View localObject = null;
        if (paramString3 != null) {
          localLinearLayout2.setPadding(DisplayUtil.gapLarge, DisplayUtil.gapSmall, DisplayUtil.gapLarge, DisplayUtil.gapLarge);
          TextLabel localTextLabel1 = new TextLabel(localLinearLayout2.getContext());
          localTextLabel1.setText(paramString3);
          localTextLabel1.setTextSize(15.0F);
          localTextLabel1.setTextColor(-15427913);
          localTextLabel1.setPadding(0, 0, 0, DisplayUtil.gapMedium);
          localTextLabel1.setTypeface(localTextLabel1.getTypeface(), 1);
          localTextLabel1.setTextAlignment(4);
          localTextLabel1.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
          localLinearLayout2.addView(localTextLabel1);
        }
        else {
          localLinearLayout2.setPadding(DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge, DisplayUtil.gapLarge);
        }

        TextLabel localTextLabel2 = new TextLabel(localLinearLayout2.getContext());
        localTextLabel2.setText(paramString1);
        localTextLabel2.setTextSize(15.0F);
        localTextLabel2.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        localLinearLayout2.addView(localTextLabel2);
        if (paramString2 != null) {
          localObject = new TextLabel(localLinearLayout2.getContext());
          ((TextLabel)localObject).setText(paramString2);
          ((TextLabel)localObject).setTextSize(15.0F);
          ((TextLabel)localObject).setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
          localLinearLayout2.addView((View)localObject);
        }
        else {
          // With no second text, the single message is centered.
          localTextLabel2.setTextAlignment(LinearLayout.TEXT_ALIGNMENT_CENTER);
        }

        localObject = new LinearLayout(localPopupOverlay.getContext());
        ((LinearLayout)localObject).setOrientation(LinearLayout.HORIZONTAL);
        ((LinearLayout)localObject).setGravity(Gravity.CENTER_HORIZONTAL);
        if (paramString4 != null) {
          OptionRow localOptionRow1 = new OptionRow(59510, paramString4, localLinearLayout2.getContext());
          // getLayoutParams() is non-null here because the OptionRow constructor set it.
          localOptionRow1.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
          localOptionRow1.setTextColor(-15427913);
          localOptionRow1.setBold();
          localOptionRow1.setGravity(17);
          localOptionRow1.setPadding(DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium);
          // The callback runs before dismiss. A null callback still closes the dialog.
          localOptionRow1.clickAction = new DeferredRunnable(new Runnable() {
               @Override
               public final void run() {
                 if (paramRunnable1 != null) {
                   paramRunnable1.run();
                 }
                 localPopupOverlay.dismiss();
               }
              });

          ((LinearLayout)localObject).addView(localOptionRow1);
        }

        if (paramString5 != null) {
          OptionRow localOptionRow2 = new OptionRow(57676, paramString5, localLinearLayout2.getContext());
          localOptionRow2.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
          localOptionRow2.setTextColor(-65536);
          localOptionRow2.setBold();
          localOptionRow2.setGravity(17);
          localOptionRow2.setPadding(DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium);
          localOptionRow2.clickAction = new DeferredRunnable(new Runnable() {
               @Override
               public final void run() {
                 if (paramRunnable2 != null) {
                   paramRunnable2.run();
                 }
                 localPopupOverlay.dismiss();
               }
              });

          ((LinearLayout)localObject).addView(localOptionRow2);
        }

        OptionRow localOptionRow3 = new OptionRow(localLinearLayout2, localLinearLayout2.getContext());
        OptionRow localOptionRow4 = new OptionRow((ViewGroup)localObject, localLinearLayout2.getContext());
        localPopupOverlay.addRow(localOptionRow3);
        localPopupOverlay.addRow(localOptionRow4);
        // 360 dp, truncated, using DisplayUtil.density, so computeSpacing must have run.
        int i = DisplayUtil.scaleToPx(360);
        localPopupOverlay.scrollView.getLayoutParams().width = i;
        localPopupOverlay.scrollView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if (paramString3 != null) {
          localPopupOverlay.scrollView.setPadding(DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium, DisplayUtil.gapMedium);
        }
        else {
          localPopupOverlay.scrollView.setPadding(DisplayUtil.gapSmall, DisplayUtil.gapSmall, DisplayUtil.gapSmall, DisplayUtil.gapSmall);
        }

        localPopupOverlay.show((ViewGroup)paramViewGroup);
      }
    });
  }

  public final void addRow(OptionRow paramOptionRow) { this.contentLayout.addView(paramOptionRow); }
  public final void setMinWidth(int paramInt) { this.scrollView.setMinimumWidth(DisplayUtil.toPx(paramInt)); }
  public final void setMinHeight(int paramInt) { this.scrollView.setMinimumHeight(DisplayUtil.toPx(paramInt)); }
  public final void setWidth(int paramInt) { this.scrollView.getLayoutParams().width = DisplayUtil.toPx(paramInt); }

  public final void wrapHeight() {
    this.scrollView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  /**
   * Call once per popup on the UI thread. A second call fails because this view and buttonLayout
   * already have parents. DisplayUtil.pendingDismissals must be initialized.
   */
  public final void show(ViewGroup paramViewGroup) {
    paramViewGroup.addView(this);
    // Starts at 30% scale and invisible, then grows to full size over animDuration ms.
    this.scrollView.setScaleX(0.3F);
    this.scrollView.setScaleY(0.3F);
    this.scrollView.setAlpha(0.0F);
    this.contentLayout.addView(this.buttonLayout, 0);
    DisplayUtil.pendingDismissals.add(this.dismissTask);
    this.scrollView.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(this.animDuration).withEndAction(new Runnable() {
      @Override
      public final void run() {
        // Measured only after the animation, when layout has run.
        int i = paramViewGroup.getMeasuredHeight();
        // let the popup fill the parent when its content is taller than the parent
        if (scrollView.getMeasuredHeight() > i) {
          scrollView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
          scrollView.requestLayout();
        }
      }
    }).start();
    requestFocus();
  }

  /**
   * The flag turns repeated calls, such as an outside tap plus a button, into no-ops. It is never
   * reset, so a dismissed popup can't be closed again.
   */
  public final void dismiss() {
    if (this.dismissing) {
      return;
    }
    this.dismissing = true;
    // The overlay fades while the card shrinks to 20%. Removal waits for the card animation to
    // end.
    animate().setDuration(this.animDuration).alpha(0.0F).start();
    this.scrollView.animate().setDuration(this.animDuration).scaleX(0.2F).scaleY(0.2F).withEndAction(new Runnable() {
      @Override
      public final void run() {
        ((Activity)getContext()).runOnUiThread(new Runnable() {
          @Override
          public final void run() {
            // Assumes the popup is still attached. getParent() is not checked for null.
            ViewGroup parent = (ViewGroup)getParent();
            parent.removeView(PopupOverlay.this);
            parent.requestLayout();
            // Clears references held by each row so the views and callbacks can be released. Rows
            // used after this throw on labelView access.
            LinearLayout localLinearLayout = buttonLayout;
            int count = localLinearLayout.getChildCount() - 0;

            int i = 0;
            while (i < count) {
              OptionRow localOptionRow = (OptionRow)localLinearLayout.getChildAt(i);
              localOptionRow.removeAllViews();
              if (localOptionRow.clickAction != null) {
                localOptionRow.clickAction.view = null;
              }
              localOptionRow.clickAction = null;
              localOptionRow.firstAction = null;
              localOptionRow.secondAction = null;
              localOptionRow.checkBox = null;
              localOptionRow.glyphView = null;
              localOptionRow.labelView = null;
              localOptionRow.contentGroup = null;
              i++;
            }

            // buttonLayout must leave contentLayout before the next loop, because that loop casts
            // every child to OptionRow.
            contentLayout.removeView(buttonLayout);
            localLinearLayout = contentLayout;
            count = localLinearLayout.getChildCount() - 0;
            i = 0;
            while (i < count) {
              OptionRow localOptionRow = (OptionRow)localLinearLayout.getChildAt(i);
              localOptionRow.removeAllViews();
              if (localOptionRow.clickAction != null) {
                localOptionRow.clickAction.view = null;
              }
              localOptionRow.clickAction = null;
              localOptionRow.firstAction = null;
              localOptionRow.secondAction = null;
              localOptionRow.checkBox = null;
              localOptionRow.glyphView = null;
              localOptionRow.labelView = null;
              localOptionRow.contentGroup = null;
              i++;
            }

            contentLayout.removeAllViews();
            removeAllViews();
            // Removed before dismissTask is nulled. Otherwise remove(null) would leave the entry
            // in the list.
            DisplayUtil.pendingDismissals.remove(dismissTask);
            dismissTask = null;
          }
        });
      }
    }).start();
  }

  public static final class PopupViews {
    public PopupOverlay popup;
    public TextLabel text;
    public OptionRow okButton;
  }
}
