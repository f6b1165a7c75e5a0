/*
 * Declares a binding with thirty-four views, stored once as public final fields, and two
 * variables, scaleHelper and tableState. Their values reach the binding only through the abstract
 * setters a concrete subclass implements. This class never reads the variables or schedules a
 * rebind; the subclass decides how they affect executeBindings.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CheckedChangeCallback;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public abstract class BasePlayersBinding extends ViewDataBinding {

	public final ImageView playerAvatar;
	public final CheckBox soundCheck;
	public final ImageView coinIcon;
	public final MagicTextView nameText;
	public final ImageView avatarFrame;
	public final MagicTextView scoreText;
	public final ImageView frameIcon;
	public final ImageView dealerIcon;
	public final CheckBox musicCheck;
	public final ImageView vibrateIcon;
	public final MagicTextView vibrateText;
	public final CheckBox chatCheck;
	public final ImageView chatIcon;
	public final MagicTextView chatText;
	public final ImageView closeIcon;
	public final ConstraintLayout rootLayout;
	public final ImageView backIcon;
	public final MagicTextView backText;
	public final ImageView tableIcon;
	public final ImageView tableImage;
	public final ImageView infoIcon;
	public final MagicTextView infoText;
	public final CheckBox infoCheck;
	public final ImageView soundIcon;
	public final MagicTextView soundText;
	public final CheckBox ringCheck;
	public final ImageView ringIcon;
	public final MagicTextView ringText;
	public final MagicTextView winText;
	public final MagicTextView loseText;
	public final CheckBox lockCheck;
	public final ImageView lockIcon;
	public final MagicTextView titleText;
	public final MagicTextView subtitleText;
	/**
	 * Protected so a subclass setter can store the value and its binding code can read it. It
	 * stays null until setScaleHelper stores something.
	 */
	protected UiStrings scaleHelper;
	/**
	 * Works like scaleHelper: it is null until setTableState stores a callback.
	 */
	protected CheckedChangeCallback tableState;

	/**
	 * Views are assigned strictly by position, and many neighbouring parameters share a type
	 * (CheckBox, ImageView, MagicTextView). A subclass that passed slots in a different order
	 * would compile and cast without error yet bind the wrong views to these fields.
	 * localFieldCount is forwarded to ViewDataBinding unchanged.
	 */
	protected BasePlayersBinding(Object bindingComponent, View view, int localFieldCount, ImageView playerAvatar, CheckBox soundCheck, ImageView coinIcon, MagicTextView nameText, ImageView avatarFrame, MagicTextView scoreText, ImageView frameIcon, ImageView dealerIcon, CheckBox musicCheck, ImageView vibrateIcon, MagicTextView vibrateText, CheckBox chatCheck, ImageView chatIcon, MagicTextView chatText, ImageView closeIcon, ConstraintLayout rootLayout, ImageView backIcon, MagicTextView backText, ImageView tableIcon, ImageView tableImage, ImageView infoIcon, MagicTextView infoText, CheckBox infoCheck, ImageView soundIcon, MagicTextView soundText, CheckBox ringCheck, ImageView ringIcon, MagicTextView ringText, MagicTextView winText, MagicTextView loseText, CheckBox lockCheck, ImageView lockIcon, MagicTextView titleText, MagicTextView subtitleText) {
		super(bindingComponent, view, localFieldCount);
		this.playerAvatar = playerAvatar;
		this.soundCheck = soundCheck;
		this.coinIcon = coinIcon;
		this.nameText = nameText;
		this.avatarFrame = avatarFrame;
		this.scoreText = scoreText;
		this.frameIcon = frameIcon;
		this.dealerIcon = dealerIcon;
		this.musicCheck = musicCheck;
		this.vibrateIcon = vibrateIcon;
		this.vibrateText = vibrateText;
		this.chatCheck = chatCheck;
		this.chatIcon = chatIcon;
		this.chatText = chatText;
		this.closeIcon = closeIcon;
		this.rootLayout = rootLayout;
		this.backIcon = backIcon;
		this.backText = backText;
		this.tableIcon = tableIcon;
		this.tableImage = tableImage;
		this.infoIcon = infoIcon;
		this.infoText = infoText;
		this.infoCheck = infoCheck;
		this.soundIcon = soundIcon;
		this.soundText = soundText;
		this.ringCheck = ringCheck;
		this.ringIcon = ringIcon;
		this.ringText = ringText;
		this.winText = winText;
		this.loseText = loseText;
		this.lockCheck = lockCheck;
		this.lockIcon = lockIcon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	/**
	 * Abstract, so each concrete binding chooses how the callback is stored and whether setting it
	 * marks the binding dirty.
	 */
	public abstract void setTableState(CheckedChangeCallback tableState);
	/**
	 * Left to the subclass in the same way as setTableState. Nothing in this class calls either
	 * setter.
	 */
	public abstract void setScaleHelper(UiStrings scaleHelper);
}
