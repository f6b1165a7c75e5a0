/*
 * Builds Android data-binding objects for the app's layouts. Given an inflated root view and its
 * layout resource id, getDataBinder turns the resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the tag expected for that layout, and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a binding property id into its variable name. Four
 * parts describe the same 42 layouts and must be edited together: the resource-id table, the
 * LAYOUT_ constants, the switch cases and the tag table in InnerLayoutIdLookup.
 * collectDependencies adds the androidx baseAdapters mapper alongside this one.
 */
package com.welritia.spades_offline;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.spades_offline.binding.EmojiCoinBinding;
import com.welritia.spades_offline.binding.PlayTableBinding;
import com.welritia.spades_offline.binding.CardItemBinding;
import com.welritia.spades_offline.binding.HomeScreenBinding;
import com.welritia.spades_offline.binding.LoadingBinding;
import com.welritia.spades_offline.binding.ProfileBinding;
import com.welritia.spades_offline.binding.PopupBinding;
import com.welritia.spades_offline.binding.HelpBinding;
import com.welritia.spades_offline.binding.GameResultScreenBindingImpl;
import com.welritia.spades_offline.binding.ProgressBindingImpl;
import com.welritia.spades_offline.binding.ThemeBindingImpl;
import com.welritia.spades_offline.binding.ModeSelectBindingImpl;
import com.welritia.spades_offline.binding.ResultSoloScreenBinding;
import com.welritia.spades_offline.binding.QuestDialogBinding;
import com.welritia.spades_offline.binding.ChipSeekBinding;
import com.welritia.spades_offline.binding.NativeAdBinding;
import com.welritia.spades_offline.binding.TableInfoBinding;
import com.welritia.spades_offline.binding.SoloWinnersBinding;
import com.welritia.spades_offline.binding.AvatarBinding;
import com.welritia.spades_offline.binding.CollectTimerBinding;
import com.welritia.spades_offline.binding.SettingsBinding2;
import com.welritia.spades_offline.binding.BidPopupBinding;
import com.welritia.spades_offline.binding.TimerBinding;
import com.welritia.spades_offline.binding.ScoreDialogBindingImpl;
import com.welritia.spades_offline.binding.NoTanksBindingImpl;
import com.welritia.spades_offline.binding.TimeLayoutBindingImpl;
import com.welritia.spades_offline.binding.WinResultBinding;
import com.welritia.spades_offline.binding.HalloweenResultBinding;
import com.welritia.spades_offline.binding.TimeFrameBinding;
import com.welritia.spades_offline.binding.WinDialogBinding;
import com.welritia.spades_offline.binding.HeaderDialogBinding;
import com.welritia.spades_offline.binding.MagicDialogBinding;
import com.welritia.spades_offline.binding.AvatarTimerBinding;
import com.welritia.spades_offline.binding.DailyBonusBindingImpl;
import com.welritia.spades_offline.binding.ScoreBoardBindingImpl;
import com.welritia.spades_offline.binding.ViewBadgesBinding;
import com.welritia.spades_offline.binding.WheelDialogBindingImpl;
import com.welritia.spades_offline.binding.ScoreBoardBindingImpl2;
import com.welritia.spades_offline.binding.VipBadgesBindingImpl;
import com.welritia.spades_offline.binding.EmojiPanelBinding;
import com.welritia.spades_offline.binding.OptionsDialogBinding;
import com.welritia.spades_offline.binding.VipStoreBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static lookup tables filled once in static initializers. The
 * methods read those tables and never write them, so one instance can answer any number of
 * lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder reads 0 as "not one of these layouts". The numbers run from 1 to
   * 42 without gaps and are used only as switch labels and as values in INTERNAL_LAYOUT_ID_LOOKUP.
   * A new layout would take 43 and would need a put, a case and a tag entry.
   */
  private static final int LAYOUT_ACTIVITYHELP = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARDNEW = 2;

  private static final int LAYOUT_ACTIVITYVARIATION = 3;

  private static final int LAYOUT_ADAPTERQUESTDATA = 4;

  private static final int LAYOUT_ALERTDIALOG = 5;

  private static final int LAYOUT_AVATARDIALOGUE = 6;

  private static final int LAYOUT_BIDSELECTDIALOGUE = 7;

  private static final int LAYOUT_CARDREDSTIBUTIONDIALOG = 8;

  private static final int LAYOUT_CHIPSSTORE = 9;

  private static final int LAYOUT_CHIPSSTORENEW = 10;

  private static final int LAYOUT_DAILYBONUSSCREEN = 11;

  private static final int LAYOUT_DAILYSPINDIALOGUE = 12;

  private static final int LAYOUT_DIALOGEMOJI = 13;

  private static final int LAYOUT_DIALOGEMOJIITEM = 14;

  private static final int LAYOUT_DOTTEDDIALOG = 15;

  private static final int LAYOUT_GAMERESULT = 16;

  private static final int LAYOUT_GAMERESULTSOLO = 17;

  private static final int LAYOUT_LEAVETABLEDIALOGUE = 18;

  private static final int LAYOUT_MAGICBOXTIMER = 19;

  private static final int LAYOUT_MAGICBOXTIMERNEW = 20;

  private static final int LAYOUT_MAGICBOXTIMERNEWDOWN = 21;

  private static final int LAYOUT_MAGICBOXTIMERNEWFINAL = 22;

  private static final int LAYOUT_MAGICCOLLETDIALOGE = 23;

  private static final int LAYOUT_NORMALSCOREBOARD = 24;

  private static final int LAYOUT_NORMALSCOREBOARDNEW = 25;

  private static final int LAYOUT_PLAYONTABLE = 26;

  private static final int LAYOUT_PLAYINGSCREEN = 27;

  private static final int LAYOUT_PROFILE = 28;

  private static final int LAYOUT_PROGRESSLAYOUT = 29;

  private static final int LAYOUT_QUESTDIADLOG = 30;

  private static final int LAYOUT_SCREENBOARD = 31;

  private static final int LAYOUT_SETTINGS = 32;

  private static final int LAYOUT_SOLOSCOREBOARD = 33;

  private static final int LAYOUT_SOLOMODEWINLOSSDIALOG = 34;

  private static final int LAYOUT_TEAMMODEWINLOSSDIALOG = 35;

  private static final int LAYOUT_VIPSTORE = 36;

  private static final int LAYOUT_VIPSTOREAVATARITEMS = 37;

  private static final int LAYOUT_VIPSTOREBADGESITEMS = 38;

  private static final int LAYOUT_VIPSTOREBADGESSECTION = 39;

  private static final int LAYOUT_VIPSTORECARDSITEMS = 40;

  private static final int LAYOUT_VIPSTOREDIALOG = 41;

  /**
   * This is the highest local number, and it equals the entry count used to size
   * INTERNAL_LAYOUT_ID_LOOKUP and the InnerLayoutIdLookup map. Those capacities are only starting
   * sizes, and both tables grow if more entries are added.
   */
  private static final int LAYOUT_VIPSTORETHEMEITEMS = 42;

  /**
   * Keys are R.layout resource ids from the app's R class, and values are the LAYOUT_ numbers
   * above. A SparseIntArray avoids boxing int keys and values. Its get(key) returns 0 for a
   * missing key, which is why the LAYOUT_ numbering starts at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Put order does not matter, since lookups are by key. What matters is that each resource id
    // here pairs with the case in getDataBinder whose tag string names the same layout. For
    // example, activity__help_1 goes to LAYOUT_ACTIVITYHELP, whose case expects the tag
    // "layout/activity__help_1_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.activity__help_1, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.activity_dashboard_new, LAYOUT_ACTIVITYDASHBOARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.activity_variation, LAYOUT_ACTIVITYVARIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.adapter_questdata_1, LAYOUT_ADAPTERQUESTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.alert_dialog1, LAYOUT_ALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.avatar_dialogue, LAYOUT_AVATARDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.bidselect_dialogue, LAYOUT_BIDSELECTDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.card_redstibution_dialog, LAYOUT_CARDREDSTIBUTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.chips_store_1, LAYOUT_CHIPSSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.chips_store_new, LAYOUT_CHIPSSTORENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.dailybonus_screen_1, LAYOUT_DAILYBONUSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.dailyspin_dialogue, LAYOUT_DAILYSPINDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.dialog_emoji, LAYOUT_DIALOGEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.dialog_emoji_item, LAYOUT_DIALOGEMOJIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.dotted_dialog, LAYOUT_DOTTEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.game_result_1, LAYOUT_GAMERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.game_result_solo_1, LAYOUT_GAMERESULTSOLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.leavetable_dialogue, LAYOUT_LEAVETABLEDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.magic_box_timer, LAYOUT_MAGICBOXTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.magic_box_timer_new, LAYOUT_MAGICBOXTIMERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.magic_box_timer_new_down, LAYOUT_MAGICBOXTIMERNEWDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.magic_box_timer_new_final, LAYOUT_MAGICBOXTIMERNEWFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.magic_collet_dialoge, LAYOUT_MAGICCOLLETDIALOGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.normal_scoreboard, LAYOUT_NORMALSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.normal_scoreboard_new, LAYOUT_NORMALSCOREBOARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.play_on_table, LAYOUT_PLAYONTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.playing_screen, LAYOUT_PLAYINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.profile, LAYOUT_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.progress_layout, LAYOUT_PROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.questdiadlog_1, LAYOUT_QUESTDIADLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.screenboard_1, LAYOUT_SCREENBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.settings_1, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.solo_scoreboard, LAYOUT_SOLOSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.solomode_win_loss_dialog, LAYOUT_SOLOMODEWINLOSSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.teammode_win_loss_dialog, LAYOUT_TEAMMODEWINLOSSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.vip_store, LAYOUT_VIPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.vip_store_avatar_items, LAYOUT_VIPSTOREAVATARITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.vip_store_badges_items, LAYOUT_VIPSTOREBADGESITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.vip_store_badges_section, LAYOUT_VIPSTOREBADGESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.vip_store_cards_items, LAYOUT_VIPSTORECARDSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.vip_store_dialog, LAYOUT_VIPSTOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welritia.SpadesOffline.R.layout.vip_store_theme_items, LAYOUT_VIPSTORETHEMEITEMS);
  }

  /**
   * Lists the mappers this one depends on: a single new instance of the androidx baseAdapters
   * DataBinderMapperImpl. The data binding library consults the returned mappers alongside this
   * one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added, and a fresh list and mapper are built on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of the 42 layouts and throws RuntimeException when the view carries no tag. It throws
   * IllegalArgumentException when the tag is not the one expected for that layout, and otherwise
   * returns a new binding built from mapper and view. Example: layoutId R.layout.profile maps to
   * 28, the tag "layout/profile_0" matches, and a new ProfileBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // Unknown resource ids, including ids of layouts served by another mapper, yield 0 here. They
    // skip straight to the null return without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag is reported the same way for
      // every layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the one string expected for that
      // layout, then either construct the binding or throw. There is no default branch. Every
      // value INTERNAL_LAYOUT_ID_LOOKUP can return, 1 to 42, has a case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHELP: {
          // The string literal is the receiver of equals. A non-String tag, such as an Integer,
          // therefore compares false and leads to IllegalArgumentException rather than a
          // ClassCastException.
          if ("layout/activity__help_1_0".equals(tag)) {
            return new HelpBinding(mapper, view);
          }
          // String concatenation puts the received tag's toString into the message. For example, a
          // view tagged "layout/profile_0" passed with activity__help_1's resource id produces an
          // error that names both layouts.
          throw new IllegalArgumentException("The tag for activity__help_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDNEW: {
          if ("layout/activity_dashboard_new_0".equals(tag)) {
            return new HomeScreenBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVARIATION: {
          if ("layout/activity_variation_0".equals(tag)) {
            return new ModeSelectBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_variation is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERQUESTDATA: {
          if ("layout/adapter_questdata_1_0".equals(tag)) {
            return new ChipSeekBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for adapter_questdata_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOG: {
          if ("layout/alert_dialog1_0".equals(tag)) {
            return new NativeAdBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog1 is invalid. Received: " + tag);
        }
        case  LAYOUT_AVATARDIALOGUE: {
          if ("layout/avatar_dialogue_0".equals(tag)) {
            return new AvatarBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for avatar_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_BIDSELECTDIALOGUE: {
          if ("layout/bidselect_dialogue_0".equals(tag)) {
            return new BidPopupBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for bidselect_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDREDSTIBUTIONDIALOG: {
          if ("layout/card_redstibution_dialog_0".equals(tag)) {
            return new NoTanksBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for card_redstibution_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHIPSSTORE: {
          if ("layout/chips_store_1_0".equals(tag)) {
            return new HalloweenResultBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for chips_store_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHIPSSTORENEW: {
          if ("layout/chips_store_new_0".equals(tag)) {
            return new HeaderDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for chips_store_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYBONUSSCREEN: {
          if ("layout/dailybonus_screen_1_0".equals(tag)) {
            return new DailyBonusBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dailybonus_screen_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYSPINDIALOGUE: {
          if ("layout/dailyspin_dialogue_0".equals(tag)) {
            return new WheelDialogBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dailyspin_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMOJI: {
          if ("layout/dialog_emoji_0".equals(tag)) {
            return new EmojiPanelBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMOJIITEM: {
          if ("layout/dialog_emoji_item_0".equals(tag)) {
            return new EmojiCoinBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emoji_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOTTEDDIALOG: {
          if ("layout/dotted_dialog_0".equals(tag)) {
            return new LoadingBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dotted_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMERESULT: {
          if ("layout/game_result_1_0".equals(tag)) {
            return new GameResultScreenBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for game_result_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMERESULTSOLO: {
          if ("layout/game_result_solo_1_0".equals(tag)) {
            return new ResultSoloScreenBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for game_result_solo_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVETABLEDIALOGUE: {
          if ("layout/leavetable_dialogue_0".equals(tag)) {
            return new TableInfoBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for leavetable_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGICBOXTIMER: {
          if ("layout/magic_box_timer_0".equals(tag)) {
            return new CollectTimerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for magic_box_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGICBOXTIMERNEW: {
          if ("layout/magic_box_timer_new_0".equals(tag)) {
            return new TimerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for magic_box_timer_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGICBOXTIMERNEWDOWN: {
          if ("layout/magic_box_timer_new_down_0".equals(tag)) {
            return new TimeLayoutBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for magic_box_timer_new_down is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGICBOXTIMERNEWFINAL: {
          if ("layout/magic_box_timer_new_final_0".equals(tag)) {
            return new TimeFrameBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for magic_box_timer_new_final is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGICCOLLETDIALOGE: {
          if ("layout/magic_collet_dialoge_0".equals(tag)) {
            return new MagicDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for magic_collet_dialoge is invalid. Received: " + tag);
        }
        // normal_scoreboard and normal_scoreboard_new are two resource ids with two distinct tags
        // and two binding classes. A view from one passed with the other's id ends in the throw
        // below rather than in the wrong binding.
        case  LAYOUT_NORMALSCOREBOARD: {
          if ("layout/normal_scoreboard_0".equals(tag)) {
            return new ScoreBoardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for normal_scoreboard is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALSCOREBOARDNEW: {
          if ("layout/normal_scoreboard_new_0".equals(tag)) {
            return new ScoreBoardBindingImpl2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for normal_scoreboard_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYONTABLE: {
          if ("layout/play_on_table_0".equals(tag)) {
            return new OptionsDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for play_on_table is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGSCREEN: {
          if ("layout/playing_screen_0".equals(tag)) {
            return new PlayTableBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for playing_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILE: {
          if ("layout/profile_0".equals(tag)) {
            return new ProfileBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSLAYOUT: {
          if ("layout/progress_layout_0".equals(tag)) {
            return new ProgressBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTDIADLOG: {
          if ("layout/questdiadlog_1_0".equals(tag)) {
            return new QuestDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for questdiadlog_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENBOARD: {
          if ("layout/screenboard_1_0".equals(tag)) {
            return new SoloWinnersBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for screenboard_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGS: {
          if ("layout/settings_1_0".equals(tag)) {
            return new SettingsBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for settings_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SOLOSCOREBOARD: {
          if ("layout/solo_scoreboard_0".equals(tag)) {
            return new ScoreDialogBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for solo_scoreboard is invalid. Received: " + tag);
        }
        case  LAYOUT_SOLOMODEWINLOSSDIALOG: {
          if ("layout/solomode_win_loss_dialog_0".equals(tag)) {
            return new WinResultBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for solomode_win_loss_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMODEWINLOSSDIALOG: {
          if ("layout/teammode_win_loss_dialog_0".equals(tag)) {
            return new WinDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for teammode_win_loss_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSTORE: {
          if ("layout/vip_store_0".equals(tag)) {
            return new VipStoreBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for vip_store is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSTOREAVATARITEMS: {
          if ("layout/vip_store_avatar_items_0".equals(tag)) {
            return new AvatarTimerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for vip_store_avatar_items is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSTOREBADGESITEMS: {
          if ("layout/vip_store_badges_items_0".equals(tag)) {
            return new ViewBadgesBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for vip_store_badges_items is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSTOREBADGESSECTION: {
          if ("layout/vip_store_badges_section_0".equals(tag)) {
            return new VipBadgesBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for vip_store_badges_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSTORECARDSITEMS: {
          if ("layout/vip_store_cards_items_0".equals(tag)) {
            return new CardItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for vip_store_cards_items is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSTOREDIALOG: {
          if ("layout/vip_store_dialog_0".equals(tag)) {
            return new PopupBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for vip_store_dialog is invalid. Received: " + tag);
        }
        // Last case, for local number 42. It pairs with the last put in the static block and the
        // last entry in InnerLayoutIdLookup.
        case  LAYOUT_VIPSTORETHEMEITEMS: {
          if ("layout/vip_store_theme_items_0".equals(tag)) {
            return new ThemeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for vip_store_theme_items is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns or throws. Callers must treat null as "no binding from this
    // mapper".
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array. For a known layout it checks that views[0] has a tag and throws RuntimeException if it
   * does not. In every other path the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same "0 means unknown" test as the single-view overload. Only the first view's tag is
    // inspected.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string such as "layout/vip_store_0"
   * to R.layout.vip_store. An unknown tag gives 0, and so does a null tag, because
   * HashMap.get(null) finds no entry here.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map stores Integer, so tmpVal is boxed. Checking it for null before unboxing keeps a
    // missing key from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Android never assigns 0 as a resource id, so callers can read 0 as "not found".
    return tmpVal == null ? 0 : tmpVal;
  }


  /**
   * Turns a binding property id into the variable name used in layouts. For example, 8 gives
   * "model" and 55 gives "listener". Ids not in InnerBrLookup, such as 2, give null, which is
   * returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Names of the binding variables by the property ids the bindings use.
  private static class InnerBrLookup {
    /**
     * The ids are sparse (0, 1, 8, 24, 29, 54, 55), so a SparseArray keyed by int holds them
     * without a 56-slot array. The capacity 7 matches the seven puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all", the name data binding uses for a change notice that covers every
      // property of an object.
      sKeys.put(0, "_all");
      sKeys.put(1, "tableState");
      sKeys.put(8, "model");
      sKeys.put(24, "pageCallback");
      sKeys.put(29, "profile");
      sKeys.put(54, "resultListener");
      sKeys.put(55, "listener");
    }
  }

  // Maps layout tags to their layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the exact string that getDataBinder's matching case expects as a view tag. Each
     * value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case. So a tag passed
     * through getLayoutId and then into getDataBinder reaches the case that accepts it. For
     * example, "layout/dotted_dialog_0" gives R.layout.dotted_dialog, which gives 15, which builds
     * a LoadingBinding.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Every key has the form "layout/<name>_0", where <name> is the resource name of its value.
      sKeys.put("layout/activity__help_1_0", com.welritia.SpadesOffline.R.layout.activity__help_1);
      sKeys.put("layout/activity_dashboard_new_0", com.welritia.SpadesOffline.R.layout.activity_dashboard_new);
      sKeys.put("layout/activity_variation_0", com.welritia.SpadesOffline.R.layout.activity_variation);
      sKeys.put("layout/adapter_questdata_1_0", com.welritia.SpadesOffline.R.layout.adapter_questdata_1);
      sKeys.put("layout/alert_dialog1_0", com.welritia.SpadesOffline.R.layout.alert_dialog1);
      sKeys.put("layout/avatar_dialogue_0", com.welritia.SpadesOffline.R.layout.avatar_dialogue);
      sKeys.put("layout/bidselect_dialogue_0", com.welritia.SpadesOffline.R.layout.bidselect_dialogue);
      sKeys.put("layout/card_redstibution_dialog_0", com.welritia.SpadesOffline.R.layout.card_redstibution_dialog);
      sKeys.put("layout/chips_store_1_0", com.welritia.SpadesOffline.R.layout.chips_store_1);
      sKeys.put("layout/chips_store_new_0", com.welritia.SpadesOffline.R.layout.chips_store_new);
      sKeys.put("layout/dailybonus_screen_1_0", com.welritia.SpadesOffline.R.layout.dailybonus_screen_1);
      sKeys.put("layout/dailyspin_dialogue_0", com.welritia.SpadesOffline.R.layout.dailyspin_dialogue);
      sKeys.put("layout/dialog_emoji_0", com.welritia.SpadesOffline.R.layout.dialog_emoji);
      sKeys.put("layout/dialog_emoji_item_0", com.welritia.SpadesOffline.R.layout.dialog_emoji_item);
      sKeys.put("layout/dotted_dialog_0", com.welritia.SpadesOffline.R.layout.dotted_dialog);
      sKeys.put("layout/game_result_1_0", com.welritia.SpadesOffline.R.layout.game_result_1);
      sKeys.put("layout/game_result_solo_1_0", com.welritia.SpadesOffline.R.layout.game_result_solo_1);
      sKeys.put("layout/leavetable_dialogue_0", com.welritia.SpadesOffline.R.layout.leavetable_dialogue);
      sKeys.put("layout/magic_box_timer_0", com.welritia.SpadesOffline.R.layout.magic_box_timer);
      sKeys.put("layout/magic_box_timer_new_0", com.welritia.SpadesOffline.R.layout.magic_box_timer_new);
      sKeys.put("layout/magic_box_timer_new_down_0", com.welritia.SpadesOffline.R.layout.magic_box_timer_new_down);
      sKeys.put("layout/magic_box_timer_new_final_0", com.welritia.SpadesOffline.R.layout.magic_box_timer_new_final);
      sKeys.put("layout/magic_collet_dialoge_0", com.welritia.SpadesOffline.R.layout.magic_collet_dialoge);
      sKeys.put("layout/normal_scoreboard_0", com.welritia.SpadesOffline.R.layout.normal_scoreboard);
      sKeys.put("layout/normal_scoreboard_new_0", com.welritia.SpadesOffline.R.layout.normal_scoreboard_new);
      sKeys.put("layout/play_on_table_0", com.welritia.SpadesOffline.R.layout.play_on_table);
      sKeys.put("layout/playing_screen_0", com.welritia.SpadesOffline.R.layout.playing_screen);
      sKeys.put("layout/profile_0", com.welritia.SpadesOffline.R.layout.profile);
      sKeys.put("layout/progress_layout_0", com.welritia.SpadesOffline.R.layout.progress_layout);
      sKeys.put("layout/questdiadlog_1_0", com.welritia.SpadesOffline.R.layout.questdiadlog_1);
      sKeys.put("layout/screenboard_1_0", com.welritia.SpadesOffline.R.layout.screenboard_1);
      sKeys.put("layout/settings_1_0", com.welritia.SpadesOffline.R.layout.settings_1);
      sKeys.put("layout/solo_scoreboard_0", com.welritia.SpadesOffline.R.layout.solo_scoreboard);
      sKeys.put("layout/solomode_win_loss_dialog_0", com.welritia.SpadesOffline.R.layout.solomode_win_loss_dialog);
      sKeys.put("layout/teammode_win_loss_dialog_0", com.welritia.SpadesOffline.R.layout.teammode_win_loss_dialog);
      sKeys.put("layout/vip_store_0", com.welritia.SpadesOffline.R.layout.vip_store);
      sKeys.put("layout/vip_store_avatar_items_0", com.welritia.SpadesOffline.R.layout.vip_store_avatar_items);
      sKeys.put("layout/vip_store_badges_items_0", com.welritia.SpadesOffline.R.layout.vip_store_badges_items);
      sKeys.put("layout/vip_store_badges_section_0", com.welritia.SpadesOffline.R.layout.vip_store_badges_section);
      sKeys.put("layout/vip_store_cards_items_0", com.welritia.SpadesOffline.R.layout.vip_store_cards_items);
      sKeys.put("layout/vip_store_dialog_0", com.welritia.SpadesOffline.R.layout.vip_store_dialog);
      // Last of the 42 entries, matching LAYOUT_VIPSTORETHEMEITEMS and the last case in
      // getDataBinder.
      sKeys.put("layout/vip_store_theme_items_0", com.welritia.SpadesOffline.R.layout.vip_store_theme_items);
    }
  }
}
