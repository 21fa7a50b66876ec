/*
 * Click listener that splits clicks into single and double by the time between two consecutive
 * clicks.
 */
package com.ixvinix.alias.infrastructure.common;

import android.view.View;

public abstract class OnClicksListener implements View.OnClickListener {
  /**
   * The largest gap in milliseconds at which a second click still counts as a double click.
   */
  private static final long DOUBLE_CLICK_TIME_DELTA = 300;

  private long lastClickTime = 0;

  @Override
  public void onClick(View v) {
    long clickTime = System.currentTimeMillis();
    // The first click of a pair still fires onSingleClick. lastClickTime updates on every click,
    // so a fast third click counts as another double.
    if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
      onDoubleClick(v);
    } else {
      onSingleClick(v);
    }
    lastClickTime = clickTime;
  }

  public abstract void onSingleClick(View v);

  public abstract void onDoubleClick(View v);
}
