package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.ViewClickCallback;

/**
 * Base game board binding. It also holds a click callback in tableState.
 */
public abstract class GameBoardBinding2 extends ViewDataBinding {
  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ConstraintLayout layoutBottom;

  public final RecyclerView listView;

  public final MagicTextView score;

  public final MagicTextView teamOneBid;

  public final MagicTextView teamOnePoint;

  public final MagicTextView teamTwoBid;

  public final MagicTextView teamTwoPoint;

  public final MagicTextView tncBottomOneText;

  /**
   * Callback variable for subclasses to bind.
   */
  protected ViewClickCallback tableState;

  /**
   * score comes first in the parameter list, unlike the field order. Callers must follow this
   * parameter order.
   */
  protected GameBoardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView score, ImageView icon1, ImageView icon2, ImageView icon3,
      ConstraintLayout layoutBottom, RecyclerView listView, MagicTextView tncBottomOneText,
      MagicTextView teamOneBid, MagicTextView teamOnePoint, MagicTextView teamTwoBid,
      MagicTextView teamTwoPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.layoutBottom = layoutBottom;
    this.listView = listView;
    this.score = score;
    this.teamOneBid = teamOneBid;
    this.teamOnePoint = teamOnePoint;
    this.teamTwoBid = teamTwoBid;
    this.teamTwoPoint = teamTwoPoint;
    this.tncBottomOneText = tncBottomOneText;
  }
}
