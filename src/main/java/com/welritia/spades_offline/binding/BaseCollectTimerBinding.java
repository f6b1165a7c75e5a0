/*
 * Holds nineteen views of one layout as public final fields, so a concrete binding such as
 * CollectTimerBinding can fill them once and callers can reach them directly. The class stores
 * what its constructor receives and adds no other behaviour.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.MagicTextView;

public abstract class BaseCollectTimerBinding extends ViewDataBinding {

	public final MagicTextView timeText0;
	public final MagicTextView timeText1;
	public final MagicTextView timeText2;
	public final MagicTextView timeText3;
	public final MagicTextView timeText4;
	public final MagicTextView timeText5;
	public final ImageView timeFrame0;
	public final ImageView timeFrame1;
	public final ImageView timeFrame2;
	public final ImageView timeFrame3;
	public final ImageView timeFrame4;
	public final ImageView timeFrame5;
	public final ScrollView scrollView;
	public final MagicTextView timerText4;
	public final MagicTextView timerText5;
	public final MagicTextView collectText4;
	public final MagicTextView collectText5;
	public final MagicTextView timerText0;
	public final MagicTextView timerText1;

	/**
	 * Parameter order is the only link between a subclass's slot indexes and these fields. Twelve
	 * parameters are MagicTextView and six are ImageView, so a reordering would compile and cast
	 * cleanly while storing the wrong views. Field names need not match layout ids:
	 * CollectTimerBinding passes its tv_timer_4 view as timerText0 and its collect4 view as
	 * timeText4.
	 */
	protected BaseCollectTimerBinding(Object bindingComponent, View view, int localFieldCount, MagicTextView timeText0, MagicTextView timeText1, MagicTextView timeText2, MagicTextView timeText3, MagicTextView timeText4, MagicTextView timeText5, ImageView timeFrame0, ImageView timeFrame1, ImageView timeFrame2, ImageView timeFrame3, ImageView timeFrame4, ImageView timeFrame5, ScrollView scrollView, MagicTextView timerText4, MagicTextView timerText5, MagicTextView collectText4, MagicTextView collectText5, MagicTextView timerText0, MagicTextView timerText1) {
		super(bindingComponent, view, localFieldCount);
		this.timeText0 = timeText0;
		this.timeText1 = timeText1;
		this.timeText2 = timeText2;
		this.timeText3 = timeText3;
		this.timeText4 = timeText4;
		this.timeText5 = timeText5;
		this.timeFrame0 = timeFrame0;
		this.timeFrame1 = timeFrame1;
		this.timeFrame2 = timeFrame2;
		this.timeFrame3 = timeFrame3;
		this.timeFrame4 = timeFrame4;
		this.timeFrame5 = timeFrame5;
		this.scrollView = scrollView;
		this.timerText4 = timerText4;
		this.timerText5 = timerText5;
		this.collectText4 = collectText4;
		this.collectText5 = collectText5;
		this.timerText0 = timerText0;
		this.timerText1 = timerText1;
	}

}
