/*
 * Holds the views of a tutorial layout as public final fields. They include a ViewPager with a
 * DotsIndicator, a FrameLayout container, the ConstraintLayout root, seven numbered text views
 * plus title, hint and page texts, and six numbered images plus header, left, right, next and
 * previous images. The constructor passes the component, root and observable count to
 * ViewDataBinding and stores each parameter in its field. Being abstract, the class leaves layout
 * lookup and binding passes to a subclass, which must supply the views in constructor parameter
 * order.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welritia.spades_offline.util.MagicTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class TutorialBaseBinding extends ViewDataBinding {
    /**
     * Field order differs from parameter order, so match views to fields by the names in the
     * constructor, not by their position in this list.
     */
    public final MagicTextView textFive;
    public final MagicTextView textFour;
    public final FrameLayout frameLayoutContainer;
    public final ImageView imageHeader;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageNext;
    public final AppCompatImageView imagePrevious;
    public final AppCompatImageView imageRight;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageFive;
    public final AppCompatImageView imageFour;
    public final MagicTextView textHint;
    public final MagicTextView textOne;
    public final MagicTextView textPage;
    public final MagicTextView textSeven;
    public final MagicTextView textSix;
    public final MagicTextView textThree;
    public final MagicTextView textTitle;
    public final MagicTextView textTwo;
    public final AppCompatImageView imageSix;
    public final ConstraintLayout rootLayout;
    public final DotsIndicator dotsIndicator;
    public final ViewPager viewPager;

    /**
     * Twenty-five view parameters follow vcount; textSeven and viewPager come last, after the six
     * numbered images.
     */
    protected TutorialBaseBinding(Object component, View root, int vcount,
                                  MagicTextView textTitle, ImageView imageHeader,
                                  AppCompatImageView imageLeft, AppCompatImageView imageRight,
                                  AppCompatImageView imageNext, AppCompatImageView imagePrevious,
                                  MagicTextView textHint, DotsIndicator dotsIndicator,
                                  MagicTextView textPage, FrameLayout frameLayout,
                                  ConstraintLayout rootLayout, MagicTextView textOne, MagicTextView textTwo,
                                  MagicTextView textThree, MagicTextView textFour, MagicTextView textFive,
                                  MagicTextView textSix, AppCompatImageView imageOne,
                                  AppCompatImageView imageTwo, AppCompatImageView imageThree,
                                  AppCompatImageView imageFour, AppCompatImageView imageFive,
                                  AppCompatImageView imageSix, MagicTextView textSeven,
                                  ViewPager viewPager) {
        // vcount is passed through unchanged as the number of observable slots the superclass
        // tracks.
        super(component, root, vcount);
        this.textTitle = textTitle;
        this.imageHeader = imageHeader;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageNext = imageNext;
        this.imagePrevious = imagePrevious;
        this.textHint = textHint;
        this.dotsIndicator = dotsIndicator;
        this.textPage = textPage;
        // frameLayout is the only parameter stored under a different name, frameLayoutContainer.
        this.frameLayoutContainer = frameLayout;
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.textSeven = textSeven;
        this.viewPager = viewPager;
    }
}
