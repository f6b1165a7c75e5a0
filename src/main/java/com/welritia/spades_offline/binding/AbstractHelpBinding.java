/*
 * Holds the views of a help screen, a slot for a paging callback, and two abstract setters. The
 * views are a ViewPager, nine page indicator icons, a page number label, a close button and the
 * root layout. A subclass locates the views in the inflated layout and passes them to the
 * constructor, which keeps each in a final field. The strings model and the callback are not
 * constructor arguments; they arrive later through the two setters, which the subclass implements.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welritia.spades_offline.Activity_Help;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.UiStrings;

public abstract class AbstractHelpBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final MagicTextView titleText;
    public final ViewPager pager;
    public final ImageView page1Icon, page2Icon, page3Icon, page4Icon, page5Icon;
    public final ImageView page6Icon, page7Icon, page8Icon, page9Icon;
    public final MagicTextView pageNumberText;
    public final ConstraintLayout rootLayout;

    /**
     * This field is not final and the constructor never assigns it, so it is null until something
     * sets it.
     */
    protected Activity_Help.HelpListener pageCallback;

    protected AbstractHelpBinding(Object component, View root, int flags,
                                  ImageView closeButton,
                                  MagicTextView titleText,
                                  ViewPager helpPager,
                                  ImageView page1Icon, ImageView page2Icon, ImageView page3Icon,
                                  ImageView page4Icon, ImageView page5Icon, ImageView page6Icon,
                                  ImageView page7Icon, ImageView page8Icon, ImageView page9Icon,
                                  MagicTextView pageText,
                                  ConstraintLayout rootContent) {
        // helpPager, pageText and rootContent are kept under the names pager, pageNumberText and
        // rootLayout.
        super(component, root, flags);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.pager = helpPager;
        this.page1Icon = page1Icon;
        this.page2Icon = page2Icon;
        this.page3Icon = page3Icon;
        this.page4Icon = page4Icon;
        this.page5Icon = page5Icon;
        this.page6Icon = page6Icon;
        this.page7Icon = page7Icon;
        this.page8Icon = page8Icon;
        this.page9Icon = page9Icon;
        this.pageNumberText = pageText;
        this.rootLayout = rootContent;
    }

    /**
     * Neither value is passed to the constructor, so both can only be supplied through these
     * setters after the binding exists.
     */
    public abstract void setModel(UiStrings uiStrings);
    public abstract void setPageCallback(Activity_Help.HelpListener helpListener);
}
