/*
 * Gives typed, non-null, public references to sixty views of one layout so code can use them
 * directly. A subclass locates the views and passes them through the protected constructor. That
 * constructor forwards the root and local field count to ViewDataBinding, then stores each view
 * exactly once. Most views are AppCompatImageView, MagicTextView or CircularImageView, plus one
 * KonfettiView from the Konfetti particle library. Every field is final, so the set of views is
 * fixed for the life of the binding.
 */
package com.welritia.spades_offline.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ScoreLayoutBinding extends ViewDataBinding {
    /**
     * scoreTitle and scoreSubtitle are the first two constructor parameters and share the
     * MagicTextView type, so only their position tells them apart.
     */
    @NonNull
    public final MagicTextView scoreTitle;
    @NonNull
    public final MagicTextView scoreSubtitle;
    @NonNull
    public final AppCompatImageView scoreBackIcon;
    /**
     * bagIcon1 to bagIcon4 are four separate fields rather than an array, so code that walks over
     * them has to name each one.
     */
    @NonNull
    public final AppCompatImageView bagIcon1;
    @NonNull
    public final AppCompatImageView bagIcon2;
    @NonNull
    public final AppCompatImageView bagIcon3;
    @NonNull
    public final AppCompatImageView bagIcon4;
    /**
     * cardIcon1 to cardIcon24 take 24 consecutive parameters of the same type. Their order in the
     * subclass's super call is the only thing that ties each field to a view.
     */
    @NonNull
    public final AppCompatImageView cardIcon1;
    @NonNull
    public final AppCompatImageView cardIcon2;
    @NonNull
    public final AppCompatImageView cardIcon3;
    @NonNull
    public final AppCompatImageView cardIcon4;
    @NonNull
    public final AppCompatImageView cardIcon5;
    @NonNull
    public final AppCompatImageView cardIcon6;
    @NonNull
    public final AppCompatImageView cardIcon7;
    @NonNull
    public final AppCompatImageView cardIcon8;
    @NonNull
    public final AppCompatImageView cardIcon9;
    @NonNull
    public final AppCompatImageView cardIcon10;
    @NonNull
    public final AppCompatImageView cardIcon11;
    @NonNull
    public final AppCompatImageView cardIcon12;
    @NonNull
    public final AppCompatImageView cardIcon13;
    @NonNull
    public final AppCompatImageView cardIcon14;
    @NonNull
    public final AppCompatImageView cardIcon15;
    @NonNull
    public final AppCompatImageView cardIcon16;
    @NonNull
    public final AppCompatImageView cardIcon17;
    @NonNull
    public final AppCompatImageView cardIcon18;
    @NonNull
    public final AppCompatImageView cardIcon19;
    @NonNull
    public final AppCompatImageView cardIcon20;
    @NonNull
    public final AppCompatImageView cardIcon21;
    @NonNull
    public final AppCompatImageView cardIcon22;
    @NonNull
    public final AppCompatImageView cardIcon23;
    @NonNull
    public final AppCompatImageView cardIcon24;
    /**
     * The constructor takes the player fields grouped by player: avatar, name and score for player
     * 1, then for player 2, and so on. The bid and tricks fields that follow are taken instead by
     * kind, players 1 to 4 within each.
     */
    @NonNull
    public final CircularImageView player1Avatar;
    @NonNull
    public final MagicTextView player1Name;
    @NonNull
    public final MagicTextView player1Score;
    @NonNull
    public final CircularImageView player2Avatar;
    @NonNull
    public final MagicTextView player2Name;
    @NonNull
    public final MagicTextView player2Score;
    @NonNull
    public final CircularImageView player3Avatar;
    @NonNull
    public final MagicTextView player3Name;
    @NonNull
    public final MagicTextView player3Score;
    @NonNull
    public final CircularImageView player4Avatar;
    @NonNull
    public final MagicTextView player4Name;
    @NonNull
    public final MagicTextView player4Score;
    @NonNull
    public final MagicTextView player1Bid;
    @NonNull
    public final MagicTextView player2Bid;
    @NonNull
    public final MagicTextView player3Bid;
    @NonNull
    public final MagicTextView player4Bid;
    @NonNull
    public final MagicTextView player1Tricks;
    @NonNull
    public final MagicTextView player2Tricks;
    @NonNull
    public final MagicTextView player3Tricks;
    @NonNull
    public final MagicTextView player4Tricks;
    /**
     * teamScore and teamBags have two fields each, against four for each per-player kind.
     */
    @NonNull
    public final MagicTextView teamScore1;
    @NonNull
    public final MagicTextView teamScore2;
    @NonNull
    public final MagicTextView teamBags1;
    @NonNull
    public final MagicTextView teamBags2;
    /**
     * The KonfettiView is held here like any other view; nothing in this class starts, stops or
     * configures it.
     */
    @NonNull
    public final KonfettiView confettiView;
    /**
     * winIcon1 to winIcon4 are the last four constructor parameters.
     */
    @NonNull
    public final AppCompatImageView winIcon1;
    @NonNull
    public final AppCompatImageView winIcon2;
    @NonNull
    public final AppCompatImageView winIcon3;
    @NonNull
    public final AppCompatImageView winIcon4;
    /**
     * Takes localFieldCount and sixty views in a fixed order. Long runs share one type, so two
     * views passed in swapped positions still compile and bind the wrong view to a field; the
     * subclass's super call must mirror this list exactly.
     */
    protected ScoreLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , MagicTextView scoreTitle
        , MagicTextView scoreSubtitle
        , AppCompatImageView scoreBackIcon
        , AppCompatImageView bagIcon1
        , AppCompatImageView bagIcon2
        , AppCompatImageView bagIcon3
        , AppCompatImageView bagIcon4
        , AppCompatImageView cardIcon1
        , AppCompatImageView cardIcon2
        , AppCompatImageView cardIcon3
        , AppCompatImageView cardIcon4
        , AppCompatImageView cardIcon5
        , AppCompatImageView cardIcon6
        , AppCompatImageView cardIcon7
        , AppCompatImageView cardIcon8
        , AppCompatImageView cardIcon9
        , AppCompatImageView cardIcon10
        , AppCompatImageView cardIcon11
        , AppCompatImageView cardIcon12
        , AppCompatImageView cardIcon13
        , AppCompatImageView cardIcon14
        , AppCompatImageView cardIcon15
        , AppCompatImageView cardIcon16
        , AppCompatImageView cardIcon17
        , AppCompatImageView cardIcon18
        , AppCompatImageView cardIcon19
        , AppCompatImageView cardIcon20
        , AppCompatImageView cardIcon21
        , AppCompatImageView cardIcon22
        , AppCompatImageView cardIcon23
        , AppCompatImageView cardIcon24
        , CircularImageView player1Avatar
        , MagicTextView player1Name
        , MagicTextView player1Score
        , CircularImageView player2Avatar
        , MagicTextView player2Name
        , MagicTextView player2Score
        , CircularImageView player3Avatar
        , MagicTextView player3Name
        , MagicTextView player3Score
        , CircularImageView player4Avatar
        , MagicTextView player4Name
        , MagicTextView player4Score
        , MagicTextView player1Bid
        , MagicTextView player2Bid
        , MagicTextView player3Bid
        , MagicTextView player4Bid
        , MagicTextView player1Tricks
        , MagicTextView player2Tricks
        , MagicTextView player3Tricks
        , MagicTextView player4Tricks
        , MagicTextView teamScore1
        , MagicTextView teamScore2
        , MagicTextView teamBags1
        , MagicTextView teamBags2
        , KonfettiView confettiView
        , AppCompatImageView winIcon1
        , AppCompatImageView winIcon2
        , AppCompatImageView winIcon3
        , AppCompatImageView winIcon4
    ) {
        // Java requires this call first. ViewDataBinding sizes its observed-object slots from
        // localFieldCount before any field here is set.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies the reference, so the field and the inflated layout share the
        // same view object.
        this.scoreTitle = scoreTitle;
        this.scoreSubtitle = scoreSubtitle;
        this.scoreBackIcon = scoreBackIcon;
        this.bagIcon1 = bagIcon1;
        this.bagIcon2 = bagIcon2;
        this.bagIcon3 = bagIcon3;
        this.bagIcon4 = bagIcon4;
        this.cardIcon1 = cardIcon1;
        this.cardIcon2 = cardIcon2;
        this.cardIcon3 = cardIcon3;
        this.cardIcon4 = cardIcon4;
        this.cardIcon5 = cardIcon5;
        this.cardIcon6 = cardIcon6;
        this.cardIcon7 = cardIcon7;
        this.cardIcon8 = cardIcon8;
        this.cardIcon9 = cardIcon9;
        this.cardIcon10 = cardIcon10;
        this.cardIcon11 = cardIcon11;
        this.cardIcon12 = cardIcon12;
        this.cardIcon13 = cardIcon13;
        this.cardIcon14 = cardIcon14;
        this.cardIcon15 = cardIcon15;
        this.cardIcon16 = cardIcon16;
        this.cardIcon17 = cardIcon17;
        this.cardIcon18 = cardIcon18;
        this.cardIcon19 = cardIcon19;
        this.cardIcon20 = cardIcon20;
        this.cardIcon21 = cardIcon21;
        this.cardIcon22 = cardIcon22;
        this.cardIcon23 = cardIcon23;
        this.cardIcon24 = cardIcon24;
        this.player1Avatar = player1Avatar;
        this.player1Name = player1Name;
        this.player1Score = player1Score;
        this.player2Avatar = player2Avatar;
        this.player2Name = player2Name;
        this.player2Score = player2Score;
        this.player3Avatar = player3Avatar;
        this.player3Name = player3Name;
        this.player3Score = player3Score;
        this.player4Avatar = player4Avatar;
        this.player4Name = player4Name;
        this.player4Score = player4Score;
        this.player1Bid = player1Bid;
        this.player2Bid = player2Bid;
        this.player3Bid = player3Bid;
        this.player4Bid = player4Bid;
        this.player1Tricks = player1Tricks;
        this.player2Tricks = player2Tricks;
        this.player3Tricks = player3Tricks;
        this.player4Tricks = player4Tricks;
        this.teamScore1 = teamScore1;
        this.teamScore2 = teamScore2;
        this.teamBags1 = teamBags1;
        this.teamBags2 = teamBags2;
        // confettiView is stored like the other views, and no further setup happens in this
        // constructor.
        this.confettiView = confettiView;
        this.winIcon1 = winIcon1;
        this.winIcon2 = winIcon2;
        this.winIcon3 = winIcon3;
        this.winIcon4 = winIcon4;
    }
}
