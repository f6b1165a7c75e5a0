/*
 * Holds final references to every view of a score board layout: four sets of per-player views, two
 * sets of per-team score texts, and the shared row labels and icons. The protected constructor is
 * called by ScoreBoardBindingImpl2 with views taken from its slot array. It stores each of its 45
 * view parameters in the field of the same name and passes the first three arguments to
 * ViewDataBinding. Parameters follow field order, and the class has no setter or binding variable,
 * so these fields are its whole state.
 */
package com.welritia.spades_offline.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.util.CircularImageView;
import com.welritia.spades_offline.util.MagicTextView;

public abstract class ScoreBoardBinding2 extends ViewDataBinding {
  public final MagicTextView bagpointTxt;

  public final MagicTextView bagsTxt;

  public final MagicTextView bidTxt;

  public final MagicTextView bonusTxt;

  public final MagicTextView handTxt;

  public final AppCompatImageView icBag;

  public final AppCompatImageView icBag2;

  /**
   * Players 1 to 4 each follow the same four-view pattern: a CircularImageView (playerNImg), an
   * ImageView (playerNProfile) and two MagicTextViews (playerNTxt, playerNTxtBid).
   */
  public final CircularImageView player1Img;

  public final ImageView player1Profile;

  public final MagicTextView player1Txt;

  public final MagicTextView player1TxtBid;

  public final CircularImageView player2Img;

  public final ImageView player2Profile;

  public final MagicTextView player2Txt;

  public final MagicTextView player2TxtBid;

  public final CircularImageView player3Img;

  public final ImageView player3Profile;

  public final MagicTextView player3Txt;

  public final MagicTextView player3TxtBid;

  public final CircularImageView player4Img;

  public final ImageView player4Profile;

  public final MagicTextView player4Txt;

  public final MagicTextView player4TxtBid;

  public final MagicTextView roundpointTxt;

  public final ImageView scoreBack;

  public final MagicTextView tbagpointTxt;

  /**
   * Team fields come in team1/team2 pairs for four stems, Bagpoint, Roundpoint, Tbagpoint and
   * Tpoint, and each stem also has an unprefixed ...Txt field.
   */
  public final MagicTextView team1Bagpoint;

  public final MagicTextView team1Roundpoint;

  public final MagicTextView team1Tbagpoint;

  public final MagicTextView team1Tpoint;

  public final MagicTextView team2Bagpoint;

  public final MagicTextView team2Roundpoint;

  public final MagicTextView team2Tbagpoint;

  public final MagicTextView team2Tpoint;

  public final MagicTextView teamGreenTxt;

  public final MagicTextView teamRedTxt;

  /**
   * The other per-team fields pair up by their own spelling: teamgBonous with teamrBonous,
   * teamonerbag with teamtworbag, and teamonetbid with teamtwotbid.
   */
  public final MagicTextView teamgBonous;

  public final MagicTextView teamonerbag;

  public final MagicTextView teamonetbid;

  public final MagicTextView teamrBonous;

  public final MagicTextView teamtworbag;

  public final MagicTextView teamtwotbid;

  public final MagicTextView tpointTxt;

  public final MagicTextView vsTxt;

  public final ImageView vslinear;

  protected ScoreBoardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView bagpointTxt, MagicTextView bagsTxt, MagicTextView bidTxt,
      MagicTextView bonusTxt, MagicTextView handTxt, AppCompatImageView icBag,
      AppCompatImageView icBag2, CircularImageView player1Img, ImageView player1Profile,
      MagicTextView player1Txt, MagicTextView player1TxtBid, CircularImageView player2Img,
      ImageView player2Profile, MagicTextView player2Txt, MagicTextView player2TxtBid,
      CircularImageView player3Img, ImageView player3Profile, MagicTextView player3Txt,
      MagicTextView player3TxtBid, CircularImageView player4Img, ImageView player4Profile,
      MagicTextView player4Txt, MagicTextView player4TxtBid, MagicTextView roundpointTxt,
      ImageView scoreBack, MagicTextView tbagpointTxt, MagicTextView team1Bagpoint,
      MagicTextView team1Roundpoint, MagicTextView team1Tbagpoint, MagicTextView team1Tpoint,
      MagicTextView team2Bagpoint, MagicTextView team2Roundpoint, MagicTextView team2Tbagpoint,
      MagicTextView team2Tpoint, MagicTextView teamGreenTxt, MagicTextView teamRedTxt,
      MagicTextView teamgBonous, MagicTextView teamonerbag, MagicTextView teamonetbid,
      MagicTextView teamrBonous, MagicTextView teamtworbag, MagicTextView teamtwotbid,
      MagicTextView tpointTxt, MagicTextView vsTxt, ImageView vslinear) {
    // No argument is null-checked. 33 of the 45 view parameters share the MagicTextView type, so
    // two swapped text arguments still compile and bind the wrong views without any error.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so this sequence is the only place each one can be set.
    this.bagpointTxt = bagpointTxt;
    this.bagsTxt = bagsTxt;
    this.bidTxt = bidTxt;
    this.bonusTxt = bonusTxt;
    this.handTxt = handTxt;
    this.icBag = icBag;
    this.icBag2 = icBag2;
    this.player1Img = player1Img;
    this.player1Profile = player1Profile;
    this.player1Txt = player1Txt;
    this.player1TxtBid = player1TxtBid;
    this.player2Img = player2Img;
    this.player2Profile = player2Profile;
    this.player2Txt = player2Txt;
    this.player2TxtBid = player2TxtBid;
    this.player3Img = player3Img;
    this.player3Profile = player3Profile;
    this.player3Txt = player3Txt;
    this.player3TxtBid = player3TxtBid;
    this.player4Img = player4Img;
    this.player4Profile = player4Profile;
    this.player4Txt = player4Txt;
    this.player4TxtBid = player4TxtBid;
    this.roundpointTxt = roundpointTxt;
    this.scoreBack = scoreBack;
    this.tbagpointTxt = tbagpointTxt;
    this.team1Bagpoint = team1Bagpoint;
    this.team1Roundpoint = team1Roundpoint;
    this.team1Tbagpoint = team1Tbagpoint;
    this.team1Tpoint = team1Tpoint;
    this.team2Bagpoint = team2Bagpoint;
    this.team2Roundpoint = team2Roundpoint;
    this.team2Tbagpoint = team2Tbagpoint;
    this.team2Tpoint = team2Tpoint;
    this.teamGreenTxt = teamGreenTxt;
    this.teamRedTxt = teamRedTxt;
    this.teamgBonous = teamgBonous;
    this.teamonerbag = teamonerbag;
    this.teamonetbid = teamonetbid;
    this.teamrBonous = teamrBonous;
    this.teamtworbag = teamtworbag;
    this.teamtwotbid = teamtwotbid;
    this.tpointTxt = tpointTxt;
    this.vsTxt = vsTxt;
    this.vslinear = vslinear;
  }
}
