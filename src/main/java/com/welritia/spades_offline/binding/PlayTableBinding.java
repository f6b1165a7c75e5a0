/*
 * Wires the game-table layout's views into the fields of GameBoardBinding and restyles its text
 * views on a full rebind. A static table maps each plain view id to a fixed slot, and mapBindings
 * fills a 187-slot array from the inflated root. The private constructor casts every slot and
 * passes it to the superclass, clears the tags of the 35 views at slots 0 to 34, and then queues
 * the first pass. All later state is one dirty-flag word guarded by the instance lock.
 * invalidateAll and observable changes set its bits, hasPendingBindings reads it, and
 * executeBindings takes and clears it before touching views. A full rebind passes every text view
 * to UiStrings.applyTextShadow with 1.0.
 */
package com.welritia.spades_offline.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.UiStrings;

/**
 * Declares no view fields of its own, since every view reference lives in GameBoardBinding and is
 * filled through the superclass constructor. This class adds the slot table, the dirty-flag word
 * and the binding pass that works on those inherited fields.
 */
public class PlayTableBinding extends GameBoardBinding  {

    // 0x1: presenter changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Maps each view id that has no binding expression to its fixed slot in the array that
     * mapBindings returns. It is static, so the block below fills it once and every instance
     * shares it. Slots 35 to 186 come from here, and slots 0 to 34 are left for the views found
     * through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Null tells mapBindings that this layout has no included sub-layouts to map, so only this
     * view tree is walked.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    static {
        // Each put pairs a view id with the slot the constructor reads it from. For example,
        // btn_back goes to slot 37 and reaches the superclass as bindings[37]. Changing a number
        // here without changing the matching cast below hands the wrong view, or a null, to the
        // superclass.
        sViewsWithIds.put(R.id.imgBackground, 35);
        sViewsWithIds.put(R.id.top_left, 36);
        sViewsWithIds.put(R.id.btn_back, 37);
        sViewsWithIds.put(R.id.chipslayout, 38);
        sViewsWithIds.put(R.id.imgChips, 39);
        sViewsWithIds.put(R.id.scorboard_btn, 40);
        sViewsWithIds.put(R.id.last_winner, 41);
        sViewsWithIds.put(R.id.adslayout, 42);
        sViewsWithIds.put(R.id.adslayoutoverlay, 43);
        sViewsWithIds.put(R.id.play_table, 44);
        sViewsWithIds.put(R.id.ivTie, 45);
        sViewsWithIds.put(R.id.top_user_frame, 46);
        sViewsWithIds.put(R.id.top_win_glow, 47);
        sViewsWithIds.put(R.id.top_user_ring, 48);
        sViewsWithIds.put(R.id.bid_frm, 49);
        sViewsWithIds.put(R.id.top_user_profie, 50);
        sViewsWithIds.put(R.id.top_user_badge_anim, 51);
        sViewsWithIds.put(R.id.top_user_badge, 52);
        sViewsWithIds.put(R.id.bg_top_emoji, 53);
        sViewsWithIds.put(R.id.top_emoji, 54);
        sViewsWithIds.put(R.id.top_dealer, 55);
        sViewsWithIds.put(R.id.top_win_txt, 56);
        sViewsWithIds.put(R.id.top_card1, 57);
        sViewsWithIds.put(R.id.top_throw_anima_card, 58);
        sViewsWithIds.put(R.id.right_player_frm, 59);
        sViewsWithIds.put(R.id.right_win_glow, 60);
        sViewsWithIds.put(R.id.right_user_ring, 61);
        sViewsWithIds.put(R.id.right_bid_frm, 62);
        sViewsWithIds.put(R.id.right_user_profie, 63);
        sViewsWithIds.put(R.id.right_user_badge_anim, 64);
        sViewsWithIds.put(R.id.right_user_badge, 65);
        sViewsWithIds.put(R.id.bg_right_emoji, 66);
        sViewsWithIds.put(R.id.right_emoji, 67);
        sViewsWithIds.put(R.id.right_dealer, 68);
        sViewsWithIds.put(R.id.right_win_txt, 69);
        sViewsWithIds.put(R.id.right_throw_anima_card, 70);
        sViewsWithIds.put(R.id.btn_emoji, 71);
        sViewsWithIds.put(R.id.img_emoji, 72);
        sViewsWithIds.put(R.id.left_player_frm, 73);
        sViewsWithIds.put(R.id.left_win_glow, 74);
        sViewsWithIds.put(R.id.left_user_ring, 75);
        sViewsWithIds.put(R.id.left_bid_frm, 76);
        sViewsWithIds.put(R.id.left_user_profie, 77);
        sViewsWithIds.put(R.id.left_user_badge_anim, 78);
        sViewsWithIds.put(R.id.left_user_badge, 79);
        sViewsWithIds.put(R.id.bg_left_emoji, 80);
        sViewsWithIds.put(R.id.left_emoji, 81);
        sViewsWithIds.put(R.id.left_dealer, 82);
        sViewsWithIds.put(R.id.left_win_txt, 83);
        sViewsWithIds.put(R.id.left_card1, 84);
        sViewsWithIds.put(R.id.left_throw_anim_card, 85);
        sViewsWithIds.put(R.id.bottom_user_frm, 86);
        sViewsWithIds.put(R.id.bottom_win_glow, 87);
        sViewsWithIds.put(R.id.bottom_user_ring, 88);
        sViewsWithIds.put(R.id.bottom_bid_frm, 89);
        sViewsWithIds.put(R.id.bottom_user_profie, 90);
        sViewsWithIds.put(R.id.bottom_user_badge_anim, 91);
        sViewsWithIds.put(R.id.bottom_user_badge, 92);
        sViewsWithIds.put(R.id.bg_bottom_emoji, 93);
        sViewsWithIds.put(R.id.bottom_emoji, 94);
        sViewsWithIds.put(R.id.bottom_dealer, 95);
        sViewsWithIds.put(R.id.bottom_win_txt, 96);
        sViewsWithIds.put(R.id.cardthrow_frm, 97);
        sViewsWithIds.put(R.id.top_user, 98);
        sViewsWithIds.put(R.id.bottom_user, 99);
        sViewsWithIds.put(R.id.left_user, 100);
        sViewsWithIds.put(R.id.right_user, 101);
        sViewsWithIds.put(R.id.see_blind, 102);
        sViewsWithIds.put(R.id.buch, 103);
        // Each seat has thirteen card slots: top 104 to 116, right 117 to 129, bottom 130 to 142
        // and left 143 to 155. The constructor passes each seat's cards in the order 0, 1, 10, 11,
        // 12, 2 to 9, not in numeric order. For the bottom seat that is bindings[130], [131],
        // [140], [141], [142], then [132] through [139].
        sViewsWithIds.put(R.id.d_card_top0, 104);
        sViewsWithIds.put(R.id.d_card_top1, 105);
        sViewsWithIds.put(R.id.d_card_top2, 106);
        sViewsWithIds.put(R.id.d_card_top3, 107);
        sViewsWithIds.put(R.id.d_card_top4, 108);
        sViewsWithIds.put(R.id.d_card_top5, 109);
        sViewsWithIds.put(R.id.d_card_top6, 110);
        sViewsWithIds.put(R.id.d_card_top7, 111);
        sViewsWithIds.put(R.id.d_card_top8, 112);
        sViewsWithIds.put(R.id.d_card_top9, 113);
        sViewsWithIds.put(R.id.d_card_top10, 114);
        sViewsWithIds.put(R.id.d_card_top11, 115);
        sViewsWithIds.put(R.id.d_card_top12, 116);
        sViewsWithIds.put(R.id.d_card_right0, 117);
        sViewsWithIds.put(R.id.d_card_right1, 118);
        sViewsWithIds.put(R.id.d_card_right2, 119);
        sViewsWithIds.put(R.id.d_card_right3, 120);
        sViewsWithIds.put(R.id.d_card_right4, 121);
        sViewsWithIds.put(R.id.d_card_right5, 122);
        sViewsWithIds.put(R.id.d_card_right6, 123);
        sViewsWithIds.put(R.id.d_card_right7, 124);
        sViewsWithIds.put(R.id.d_card_right8, 125);
        sViewsWithIds.put(R.id.d_card_right9, 126);
        sViewsWithIds.put(R.id.d_card_right10, 127);
        sViewsWithIds.put(R.id.d_card_right11, 128);
        sViewsWithIds.put(R.id.d_card_right12, 129);
        sViewsWithIds.put(R.id.d_card_bottom0, 130);
        sViewsWithIds.put(R.id.d_card_bottom1, 131);
        sViewsWithIds.put(R.id.d_card_bottom2, 132);
        sViewsWithIds.put(R.id.d_card_bottom3, 133);
        sViewsWithIds.put(R.id.d_card_bottom4, 134);
        sViewsWithIds.put(R.id.d_card_bottom5, 135);
        sViewsWithIds.put(R.id.d_card_bottom6, 136);
        sViewsWithIds.put(R.id.d_card_bottom7, 137);
        sViewsWithIds.put(R.id.d_card_bottom8, 138);
        sViewsWithIds.put(R.id.d_card_bottom9, 139);
        sViewsWithIds.put(R.id.d_card_bottom10, 140);
        sViewsWithIds.put(R.id.d_card_bottom11, 141);
        sViewsWithIds.put(R.id.d_card_bottom12, 142);
        sViewsWithIds.put(R.id.d_card_left0, 143);
        sViewsWithIds.put(R.id.d_card_left1, 144);
        sViewsWithIds.put(R.id.d_card_left2, 145);
        sViewsWithIds.put(R.id.d_card_left3, 146);
        sViewsWithIds.put(R.id.d_card_left4, 147);
        sViewsWithIds.put(R.id.d_card_left5, 148);
        sViewsWithIds.put(R.id.d_card_left6, 149);
        sViewsWithIds.put(R.id.d_card_left7, 150);
        sViewsWithIds.put(R.id.d_card_left8, 151);
        sViewsWithIds.put(R.id.d_card_left9, 152);
        sViewsWithIds.put(R.id.d_card_left10, 153);
        sViewsWithIds.put(R.id.d_card_left11, 154);
        sViewsWithIds.put(R.id.d_card_left12, 155);
        sViewsWithIds.put(R.id.spades_broken_anim, 156);
        sViewsWithIds.put(R.id.spades_icon1, 157);
        sViewsWithIds.put(R.id.spades_broken, 158);
        // The eleven sb views take slots 159 to 169. They are passed to the superclass in the
        // order sb1, sb10, sb11, sb2 to sb9, which is bindings[159], [168], [169], then [160]
        // through [167].
        sViewsWithIds.put(R.id.sb1, 159);
        sViewsWithIds.put(R.id.sb2, 160);
        sViewsWithIds.put(R.id.sb3, 161);
        sViewsWithIds.put(R.id.sb4, 162);
        sViewsWithIds.put(R.id.sb5, 163);
        sViewsWithIds.put(R.id.sb6, 164);
        sViewsWithIds.put(R.id.sb7, 165);
        sViewsWithIds.put(R.id.sb8, 166);
        sViewsWithIds.put(R.id.sb9, 167);
        sViewsWithIds.put(R.id.sb10, 168);
        sViewsWithIds.put(R.id.sb11, 169);
        sViewsWithIds.put(R.id.screen_right, 170);
        sViewsWithIds.put(R.id.frm_timer, 171);
        sViewsWithIds.put(R.id.scorboard, 172);
        sViewsWithIds.put(R.id.row_linear1, 173);
        sViewsWithIds.put(R.id.row_linear2, 174);
        sViewsWithIds.put(R.id.ic_bag, 175);
        sViewsWithIds.put(R.id.row_linear3, 176);
        sViewsWithIds.put(R.id.ic_bag1, 177);
        sViewsWithIds.put(R.id.point_frm, 178);
        sViewsWithIds.put(R.id.topUserCardLinear, 179);
        sViewsWithIds.put(R.id.leftUserCardLinear, 180);
        sViewsWithIds.put(R.id.bottom, 181);
        sViewsWithIds.put(R.id.leftrobo, 182);
        sViewsWithIds.put(R.id.toprobo, 183);
        sViewsWithIds.put(R.id.rightrobo, 184);
        sViewsWithIds.put(R.id.rightUserCardLinear, 185);
        // coin_frame takes the highest slot, 186, so the array mapBindings builds must hold 187
        // entries. A view added with a higher slot would need that size raised in the public
        // constructor.
        sViewsWithIds.put(R.id.coin_frame, 186);
    }

    /**
     * Walks the root view tree once through mapBindings, which fills the 187-entry array. Views
     * listed in sViewsWithIds land at their slots by id, and slots 0 to 34 are filled from the
     * layout's binding tags. The array then goes to the private constructor so it can be indexed
     * many times without walking the tree again.
     */
    public PlayTableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 187, includes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects and passes them all in one call, so
     * no view lookup happens after mapping. A slot that mapBindings left null is passed on as
     * null, because casting null always succeeds in Java.
     */
    private PlayTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single case 0 handled
        // in onFieldChange. The views that follow come in the superclass's parameter order, not
        // slot order. For example, the first two are slots 42 and 43, the adslayout and
        // adslayoutoverlay ids, and gameRoot is slot 0 partway down the list.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[43]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[23]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[29]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[93]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[80]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[66]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[53]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[20]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[181]
            , (android.widget.FrameLayout) bindings[89]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[91]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[86]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[16]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[18]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[90]
            , (android.widget.ImageView) bindings[88]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[15]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[71]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.FrameLayout) bindings[97]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[186]
            , (android.widget.ImageView) bindings[130]
            , (android.widget.ImageView) bindings[131]
            , (android.widget.ImageView) bindings[140]
            , (android.widget.ImageView) bindings[141]
            , (android.widget.ImageView) bindings[142]
            , (android.widget.ImageView) bindings[132]
            , (android.widget.ImageView) bindings[133]
            , (android.widget.ImageView) bindings[134]
            , (android.widget.ImageView) bindings[135]
            , (android.widget.ImageView) bindings[136]
            , (android.widget.ImageView) bindings[137]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.ImageView) bindings[139]
            , (android.widget.ImageView) bindings[143]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[153]
            , (android.widget.ImageView) bindings[154]
            , (android.widget.ImageView) bindings[155]
            , (android.widget.ImageView) bindings[145]
            , (android.widget.ImageView) bindings[146]
            , (android.widget.ImageView) bindings[147]
            , (android.widget.ImageView) bindings[148]
            , (android.widget.ImageView) bindings[149]
            , (android.widget.ImageView) bindings[150]
            , (android.widget.ImageView) bindings[151]
            , (android.widget.ImageView) bindings[152]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[118]
            , (android.widget.ImageView) bindings[127]
            , (android.widget.ImageView) bindings[128]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.ImageView) bindings[121]
            , (android.widget.ImageView) bindings[122]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.ImageView) bindings[115]
            , (android.widget.ImageView) bindings[116]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ImageView) bindings[108]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.ImageView) bindings[112]
            , (android.widget.ImageView) bindings[113]
            , (android.widget.FrameLayout) bindings[171]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[175]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[177]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.FrameLayout) bindings[73]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[78]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[180]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[12]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[14]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[77]
            , (android.widget.ImageView) bindings[75]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[11]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.LinearLayout) bindings[182]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[33]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[44]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[30]
            , (android.widget.FrameLayout) bindings[178]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[31]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[32]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[22]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[28]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[27]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[26]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[64]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[185]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[8]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[10]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[63]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.LinearLayout) bindings[184]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[173]
            , (android.widget.LinearLayout) bindings[174]
            , (android.widget.LinearLayout) bindings[176]
            , (android.widget.ImageView) bindings[159]
            , (android.widget.ImageView) bindings[168]
            , (android.widget.ImageView) bindings[169]
            , (android.widget.ImageView) bindings[160]
            , (android.widget.ImageView) bindings[161]
            , (android.widget.ImageView) bindings[162]
            , (android.widget.ImageView) bindings[163]
            , (android.widget.ImageView) bindings[164]
            , (android.widget.ImageView) bindings[165]
            , (android.widget.ImageView) bindings[166]
            , (android.widget.ImageView) bindings[167]
            , (android.widget.LinearLayout) bindings[172]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[170]
            , (android.widget.FrameLayout) bindings[102]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[19]
            , (android.widget.ImageView) bindings[158]
            , (android.widget.FrameLayout) bindings[156]
            , (android.widget.ImageView) bindings[157]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[2]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[24]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[25]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[51]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[179]
            , (android.widget.FrameLayout) bindings[46]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[4]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[6]
            , (com.welritia.spades_offline.util.CircularImageView) bindings[50]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[183]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[3]
            , (com.welritia.spades_offline.util.TypeWriterTextView) bindings[21]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[34]
            , (com.welritia.spades_offline.util.MagicTextView) bindings[1]
            );
        // Clears the tag on each of the 35 tagged views, slots 0 to 34 including gameRoot.
        // mapBindings has already used these tags to place the views in their slots, so clearing
        // them leaves each view's tag free afterwards. The 34 text fields cleared here are the
        // same ones executeBindings restyles.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.gameRoot.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        this.textTen.setTag(null);
        this.textEleven.setTag(null);
        this.textTwelve.setTag(null);
        this.textThirteen.setTag(null);
        this.textFourteen.setTag(null);
        this.textFifteen.setTag(null);
        this.textSixteen.setTag(null);
        this.textSeventeen.setTag(null);
        this.textEighteen.setTag(null);
        this.textNineteen.setTag(null);
        this.textTwenty.setTag(null);
        this.textTwentyOne.setTag(null);
        this.textTwentyTwo.setTag(null);
        this.textTwentyThree.setTag(null);
        this.textTwentyFour.setTag(null);
        this.typewriterText.setTag(null);
        this.textTwentyFive.setTag(null);
        this.textTwentySix.setTag(null);
        // Links the root view to this binding through the library's root tag. It is done only
        // after every slot is assigned and every tag cleared, so the pass queued next works on
        // fully wired views.
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x2 and schedules the first executeBindings
        // call. As a result, the text views get their shadow even if setVariable is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. The 0x2 bit alone makes
            // executeBindings restyle every text view.
            mDirtyFlags = 0x2L;
        }
        // Runs outside the lock. requestRebind asks the library to schedule executeBindings
        // instead of running it now, and repeated requests before that pass runs are merged into a
        // single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. With the initial value of -1, this is already true
            // before the constructor's invalidateAll runs. It turns false only after
            // executeBindings has reset the word to 0 and no new bit has arrived since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observable slot, matching the count of 1 given to the
        // superclass constructor. Any other id returns false, which tells the library that no
        // rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeTableState((com.welritia.spades_offline.util.UiStrings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTableState(com.welritia.spades_offline.util.UiStrings TableState, int fieldId) {
        // fieldId 0 is the data binding library's id for a change to all properties at once. Only
        // that case sets bit 0x1 and returns true, which makes the library request a rebind. A
        // notice for any single named property returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Uses an OR under the lock so this bit joins, and does not replace, a 0x2
                    // already waiting. With flags 0x2 the result is 0x3, and the next pass still
                    // restyles the text views.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(UiStrings presenter) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them to 0 in one locked step. A change that
        // arrives while views are being restyled then sets fresh bits and leads to another pass,
        // so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 triggers restyling. With flags 0x3 the test 0x3 & 0x2 gives 0x2 and passes.
        // With flags 0x1 it gives 0, so the method returns without touching any view. The initial
        // -1 never reaches this point, because the constructor replaces it with 0x2 first.
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes each of the 34 text fields to UiStrings.applyTextShadow with the argument
            // 1.0. These are the fields whose tags the constructor cleared, minus gameRoot. A text
            // view added to one list and not the other gets its tag cleared without being
            // restyled, or the reverse.
            UiStrings.applyTextShadow(this.titleText, 1.0);
            UiStrings.applyTextShadow(this.subtitleText, 1.0);
            UiStrings.applyTextShadow(this.nameText, 1.0);
            UiStrings.applyTextShadow(this.valueText, 1.0);
            UiStrings.applyTextShadow(this.labelOne, 1.0);
            UiStrings.applyTextShadow(this.labelTwo, 1.0);
            UiStrings.applyTextShadow(this.labelThree, 1.0);
            UiStrings.applyTextShadow(this.textOne, 1.0);
            UiStrings.applyTextShadow(this.textTwo, 1.0);
            UiStrings.applyTextShadow(this.textThree, 1.0);
            UiStrings.applyTextShadow(this.textFour, 1.0);
            UiStrings.applyTextShadow(this.textFive, 1.0);
            UiStrings.applyTextShadow(this.textSix, 1.0);
            UiStrings.applyTextShadow(this.textSeven, 1.0);
            UiStrings.applyTextShadow(this.textEight, 1.0);
            UiStrings.applyTextShadow(this.textNine, 1.0);
            UiStrings.applyTextShadow(this.textTen, 1.0);
            UiStrings.applyTextShadow(this.textEleven, 1.0);
            UiStrings.applyTextShadow(this.textTwelve, 1.0);
            UiStrings.applyTextShadow(this.textThirteen, 1.0);
            UiStrings.applyTextShadow(this.textFourteen, 1.0);
            UiStrings.applyTextShadow(this.textFifteen, 1.0);
            UiStrings.applyTextShadow(this.textSixteen, 1.0);
            UiStrings.applyTextShadow(this.textSeventeen, 1.0);
            UiStrings.applyTextShadow(this.textEighteen, 1.0);
            UiStrings.applyTextShadow(this.textNineteen, 1.0);
            UiStrings.applyTextShadow(this.textTwenty, 1.0);
            UiStrings.applyTextShadow(this.textTwentyOne, 1.0);
            UiStrings.applyTextShadow(this.textTwentyTwo, 1.0);
            UiStrings.applyTextShadow(this.textTwentyThree, 1.0);
            UiStrings.applyTextShadow(this.textTwentyFour, 1.0);
            UiStrings.applyTextShadow(this.typewriterText, 1.0);
            UiStrings.applyTextShadow(this.textTwentyFive, 1.0);
            UiStrings.applyTextShadow(this.textTwentySix, 1.0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is recognised. The value is cast to UiStrings, so a value of another
        // type throws ClassCastException, while null passes the cast. Returning false for any
        // other id tells the caller that the variable does not belong to this layout.
        if (8 == variableId) {
            setPresenter((com.welritia.spades_offline.util.UiStrings) variable);
            return true;
        }
        return false;
    }
}
