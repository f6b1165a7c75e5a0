/*
 * Holds the display strings that several screens bind to, as one shared observable object. Each
 * numbered setter stores its text and calls notifyPropertyChanged with the number from its name,
 * so views bound to that property redraw. The matching getter returns the stored text.
 * Screen-named setters such as setChipsText or setFirstName forward to numbered setters, so each
 * screen uses its own names while every screen shares one instance. applyTextShadow sets a black
 * text stroke scaled to the screen width.
 */
package com.welritia.spades_offline.util;

import android.graphics.Color;

import androidx.databinding.BaseObservable;

public class UiStrings extends BaseObservable {

    /**
     * Each field backs the property whose id equals its number, and stays null until its setter is
     * first called.
     */
    private String text42;
    private String text50;
    private String text43;
    private String text51;
    private String text44;
    private String text52;
    private String text45;
    private String text53;
    private String text46;
    private String text58;
    private String text47;
    private String text59;
    private String text48;
    private String text60;
    private String text49;
    private String text61;
    private String text62;
    private String text63;
    private String text64;
    private String text65;
    private String text66;
    private String text68;
    private String text69;
    private String text70;
    private String text71;
    private String text2;
    private String text15;
    private String text16;
    private String text17;
    private String text18;
    private String text19;
    private String text20;
    private String text21;
    private String text26;
    private String text32;
    private String text33;
    private String text34;
    private String text35;
    private String text36;
    private String text37;
    private String text38;
    private String text39;
    private String text40;
    private String text41;

    /**
     * Created on the first getInstance call and held in a static field, so values set by one
     * screen stay visible to screens opened later.
     */
    private static UiStrings instance = null;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private UiStrings() {
    }

    public static UiStrings getInstance() {
        if (instance == null) {
            instance = new UiStrings();
        }
        return instance;
    }

    public String getText42() {
        return text42;
    }

    /**
     * Only views bound to property id 50 are notified, so the id must stay paired with its field,
     * here text50.
     */
    public void setText50(String text) {
        this.text50 = text;
        notifyPropertyChanged(50);
    }

    public String getText43() {
        return text43;
    }

    public void setText51(String text) {
        this.text51 = text;
        notifyPropertyChanged(51);
    }

    public String getText44() {
        return text44;
    }

    public void setText52(String text) {
        this.text52 = text;
        notifyPropertyChanged(52);
    }

    public String getText45() {
        return text45;
    }

    public void setText53(String text) {
        this.text53 = text;
        notifyPropertyChanged(53);
    }

    public String getText46() {
        return text46;
    }

    public void setText58(String text) {
        this.text58 = text;
        notifyPropertyChanged(58);
    }

    public String getText47() {
        return text47;
    }

    public void setText59(String text) {
        this.text59 = text;
        notifyPropertyChanged(59);
    }

    public String getText48() {
        return text48;
    }

    public void setText60(String text) {
        this.text60 = text;
        notifyPropertyChanged(60);
    }

    public String getText49() {
        return text49;
    }

    public void setText61(String text) {
        this.text61 = text;
        notifyPropertyChanged(61);
    }

    public String getText50() {
        return text50;
    }

    public void setText62(String text) {
        this.text62 = text;
        notifyPropertyChanged(62);
    }

    public String getText51() {
        return text51;
    }

    public void setText63(String text) {
        this.text63 = text;
        notifyPropertyChanged(63);
    }

    public String getText52() {
        return text52;
    }

    public void setText64(String text) {
        this.text64 = text;
        notifyPropertyChanged(64);
    }

    public String getText53() {
        return text53;
    }

    public void setText65(String text) {
        this.text65 = text;
        notifyPropertyChanged(65);
    }

    public String getText58() {
        return text58;
    }

    public void setText66(String text) {
        this.text66 = text;
        notifyPropertyChanged(66);
    }

    public String getText59() {
        return text59;
    }

    public void setText68(String text) {
        this.text68 = text;
        notifyPropertyChanged(68);
    }

    public String getText60() {
        return text60;
    }

    public String getText61() {
        return text61;
    }

    /**
     * Stores the text with one leading space, so "Guest" becomes " Guest", and getText69 returns
     * it with that space.
     */
    public void setText69(String text) {
        this.text69 = " " + text;
        notifyPropertyChanged(69);
    }

    public String getText62() {
        return text62;
    }

    public void setText70(String text) {
        this.text70 = text;
        notifyPropertyChanged(70);
    }

    public String getText63() {
        return text63;
    }

    public void setText71(String text) {
        this.text71 = text;
        notifyPropertyChanged(71);
    }

    public String getText64() {
        return text64;
    }

    public String getText65() {
        return text65;
    }

    public String getText66() {
        return text66;
    }

    public String getText68() {
        return text68;
    }

    public String getText69() {
        return text69;
    }

    public String getText70() {
        return text70;
    }

    public String getText71() {
        return text71;
    }

    /**
     * Also adds a leading space, so "1500" becomes " 1500"; a null argument is stored as " null",
     * because string concatenation turns null into that word.
     */
    public void setText2(String text) {
        this.text2 = " " + text;
        notifyPropertyChanged(2);
    }

    public String getText2() {
        return text2;
    }

    public void setText15(String text) {
        this.text15 = text;
        notifyPropertyChanged(15);
    }

    public void setText16(String text) {
        this.text16 = text;
        notifyPropertyChanged(16);
    }

    public void setText17(String text) {
        this.text17 = text;
        notifyPropertyChanged(17);
    }

    public void setText18(String text) {
        this.text18 = text;
        notifyPropertyChanged(18);
    }

    public void setText19(String text) {
        this.text19 = text;
        notifyPropertyChanged(19);
    }

    public void setText20(String text) {
        this.text20 = text;
        notifyPropertyChanged(20);
    }

    public String getText15() {
        return text15;
    }

    public void setText21(String text) {
        this.text21 = text;
        notifyPropertyChanged(21);
    }

    public String getText16() {
        return text16;
    }

    public void setText26(String text) {
        this.text26 = text;
        notifyPropertyChanged(26);
    }

    public String getText17() {
        return text17;
    }

    public void setText32(String text) {
        this.text32 = text;
        notifyPropertyChanged(32);
    }

    public void setText33(String text) {
        this.text33 = text;
        notifyPropertyChanged(33);
    }

    public void setText34(String text) {
        this.text34 = text;
        notifyPropertyChanged(34);
    }

    public void setText35(String text) {
        this.text35 = text;
        notifyPropertyChanged(35);
    }

    public void setText36(String text) {
        this.text36 = text;
        notifyPropertyChanged(36);
    }

    public void setText37(String text) {
        this.text37 = text;
        notifyPropertyChanged(37);
    }

    public void setText38(String text) {
        this.text38 = text;
        notifyPropertyChanged(38);
    }

    public String getText18() {
        return text18;
    }

    public void setText39(String text) {
        this.text39 = text;
        notifyPropertyChanged(39);
    }

    public String getText19() {
        return text19;
    }

    public String getText20() {
        return text20;
    }

    public String getText21() {
        return text21;
    }

    public String getText26() {
        return text26;
    }

    public String getText32() {
        return text32;
    }

    public String getText33() {
        return text33;
    }

    public String getText34() {
        return text34;
    }

    public String getText35() {
        return text35;
    }

    public String getText36() {
        return text36;
    }

    public String getText37() {
        return text37;
    }

    public String getText38() {
        return text38;
    }

    public String getText39() {
        return text39;
    }

    public String getText40() {
        return text40;
    }

    public String getText41() {
        return text41;
    }

    public void setText40(String text) {
        this.text40 = text;
        notifyPropertyChanged(40);
    }

    public void setText41(String text) {
        this.text41 = text;
        notifyPropertyChanged(41);
    }

    public void setText42(String text) {
        this.text42 = text;
        notifyPropertyChanged(42);
    }

    public void setText43(String text) {
        this.text43 = text;
        notifyPropertyChanged(43);
    }

    public void setText44(String text) {
        this.text44 = text;
        notifyPropertyChanged(44);
    }

    public void setText45(String text) {
        this.text45 = text;
        notifyPropertyChanged(45);
    }

    public void setText46(String text) {
        this.text46 = text;
        notifyPropertyChanged(46);
    }

    public void setText47(String text) {
        this.text47 = text;
        notifyPropertyChanged(47);
    }

    public void setText48(String text) {
        this.text48 = text;
        notifyPropertyChanged(48);
    }

    public void setText49(String text) {
        this.text49 = text;
        notifyPropertyChanged(49);
    }

    // Names Dashboard uses for the properties above.
    public void setChipsText(String text) {
        // Forwards to setText2, so the chips text gains the leading space.
        setText2(text);
    }

    public void setUserPicture(String text) {
        // Forwards to setText69, so the stored value gains a leading space as well.
        setText69(text);
    }

    public void setVersionText(String text) {
        setText70(text);
    }

    /**
     * Dashboard's four properties are chips in text2, user picture in text69, version in text70
     * and reward in text71.
     */
    public void setRewardText(String text) {
        setText71(text);
    }

    // Names DailyBonusScreen uses for the properties above.
    public void setTodayAmount(String text) {
        // The daily-bonus setters fill text15 to text21: today's amount in 15, values 2 to 5 in 16
        // to 19, value 1 in 20 and the doubled amount in 21.
        setText15(text);
    }

    public void setBonusValue2(String text) {
        setText16(text);
    }

    public void setBonusValue3(String text) {
        setText17(text);
    }

    public void setBonusValue4(String text) {
        setText18(text);
    }

    public void setBonusValue5(String text) {
        setText19(text);
    }

    public void setBonusValue1(String text) {
        setText20(text);
    }

    public void setDoubleAmount(String text) {
        setText21(text);
    }

    // Names PlayOnTableScreen uses for the properties above.
    public void setBotValue(String text) {
        // PlayOnTableScreen has one property here, held in text26.
        setText26(text);
    }

    // Names GameResultSoloScreen uses for the properties above.
    public void setFirstChips(String text) {
        // The solo result setters fill text32 to text43 in the alphabetical order of their names:
        // chips, name and total for first, fourth, second and third places.
        setText32(text);
    }

    public void setFirstName(String text) {
        setText33(text);
    }

    public void setFirstTotal(String text) {
        setText34(text);
    }

    public void setFourthChips(String text) {
        setText35(text);
    }

    public void setFourthName(String text) {
        setText36(text);
    }

    public void setFourthTotal(String text) {
        setText37(text);
    }

    public void setSecondChips(String text) {
        setText38(text);
    }

    public void setSecondName(String text) {
        setText39(text);
    }

    public void setSecondTotal(String text) {
        setText40(text);
    }

    public void setThirdChips(String text) {
        setText41(text);
    }

    public void setThirdName(String text) {
        setText42(text);
    }

    public void setThirdTotal(String text) {
        setText43(text);
    }

    // Names GameResultScreen uses for the properties above.
    public void setLoserScore(String text) {
        setText44(text);
    }

    public void setNameOne(String text) {
        setText45(text);
    }

    public void setNameTwo(String text) {
        setText46(text);
    }

    public void setNameThree(String text) {
        setText47(text);
    }

    public void setNameFour(String text) {
        setText48(text);
    }

    /**
     * Names one to four map in order to text45 to text48, but values do not: value one goes to
     * text50, two to text52, three to text51 and four to text49.
     */
    public void setValueFour(String text) {
        setText49(text);
    }

    public void setValueOne(String text) {
        setText50(text);
    }

    public void setValueThree(String text) {
        setText51(text);
    }

    public void setValueTwo(String text) {
        setText52(text);
    }

    public void setWinnerScore(String text) {
        setText53(text);
    }

    // Names UserProfile uses for the properties above.
    public void setBlindNil(String text) {
        // setBlindNil uses text59 and setBlindNilSuccess uses text58. The other profile setters
        // use text60 to text68 in the order shown, skipping 67.
        setText59(text);
    }

    public void setBlindNilSuccess(String text) {
        setText58(text);
    }

    public void setEditButtonLabel(String text) {
        setText60(text);
    }

    public void setChips(String text) {
        setText61(text);
    }

    public void setWon(String text) {
        setText62(text);
    }

    public void setNil(String text) {
        setText63(text);
    }

    public void setNilSuccess(String text) {
        setText64(text);
    }

    public void setPlayed(String text) {
        setText65(text);
    }

    public void setSuccessRate(String text) {
        setText66(text);
    }

    public void setUserName(String text) {
        setText68(text);
    }

    public void setUserWon(boolean str) {
    }

    /**
     * Sets a black stroke whose width follows the screen width relative to a 720-pixel reference.
     * value must not be null, since comparing it unboxes it. A positive value scales the width, so
     * on a 1080-pixel screen 2.0 gives 1080 × 2.0 / 720 = 3.0.
     */
    public static void applyTextShadow(final MagicTextView text, Double value) {
        if (value > (double) 0) {
            AppData.getInstance();
            double screenWidth = AppData.screenWidthPx;
            text.setStroke((float) (screenWidth * value.doubleValue() / 720.0d), Color.parseColor("#000000"));
            return;
        }
        // Zero or a negative value falls back to a factor of 1, which gives 1080 / 720 = 1.5 on
        // the same screen.
        AppData.getInstance();
        text.setStroke(((float) AppData.screenWidthPx) / 720.0f, Color.parseColor("#000000"));
    }
}
