/*
 * Plain mutable holder of per-seat and per-team values, filled through setters and read through
 * getters. No setter checks, converts or derives anything, so every total stored here must be
 * computed by the caller, and nothing keeps the team values in step with the seat values. Ints
 * start at 0 and bids at null until set. Only toString is overridden, so two instances are equal
 * only when they are the same object.
 */
package com.welritia.spades_offline;

public class PartnershipWinnerModel {

    /**
     * Bids are Strings, unlike every other field, so they can hold any text and are null until
     * set; toString prints an unset bid as the text null.
     */
    private String leftBid;
    private String topBid;
    private String rightBid;
    private String bottomBid;

    /**
     * Each seat group here and below is four ints for left, top, right and bottom; unset values
     * read as 0.
     */
    private int leftHath;
    private int topHath;
    private int rightHath;
    private int bottomHath;

    private int leftRBag;
    private int rightRBag;
    private int topRBag;
    private int bottomRBag;

    private int leftBonous;
    private int topBonous;
    private int rightBonous;
    private int bottomBonous;

    /**
     * Team-level values are stored independently of the seat fields, so a caller changing a seat
     * value must also update any team value it derived from it.
     */
    private int teamGRPoint;
    private int teamGTBid;
    private int teamRTBid;
    private int teamGMade;
    private int teamRMade;
    private int teamGRBag;
    private int teamGBonous;
    private int playerOneRPoint;
    private int playerTwoRPoint;
    private int playerThreeRPoint;


    /**
     * The penalty, TBag and TPoint groups name their fourth seat user instead of bottom; there is
     * no bottom field for them.
     */
    private int userPanalty;
    private int leftUserPanalty;
    private int topUserPanalty;
    private int rightUserPanalty;

    private int userTBag;
    private int leftTBag;
    private int topTBag;
    private int rightTBag;

    private int userTPoint;
    private int leftTPoint;
    private int topTPoint;
    private int rightTPoint;

    /**
     * Declared apart from playerOne to playerThree but otherwise the same plain int.
     */
    private int playerFourRPoint;

    private int teamRBonous;

    private int teamRBag;

    private int teamRRPoint;

    /**
     * Team penalty, TBag and TPoint values come as G and R pairs, each a plain int with no bounds.
     */
    private int teamGPanalty;
    private int teamRPanalty;


    private int teamGTBag;
    private int teamRTBag;

    private int teamGTPoint;
    private int teamRTPoint;


    /**
     * Returns the stored reference as is, so callers must handle null.
     */
    public String getLeftBid() {
        return leftBid;
    }

    /**
     * Stores the given text without parsing, so a non-numeric, empty or null bid is accepted.
     */
    public void setLeftBid(String leftBid) {
        this.leftBid = leftBid;
    }

    public String getTopBid() {
        return topBid;
    }

    public void setTopBid(String topBid) {
        this.topBid = topBid;
    }

    public String getRightBid() {
        return rightBid;
    }

    public void setRightBid(String rightBid) {
        this.rightBid = rightBid;
    }

    public String getBottomBid() {
        return bottomBid;
    }

    public void setBottomBid(String bottomBid) {
        this.bottomBid = bottomBid;
    }

    public int getLeftHath() {
        return leftHath;
    }

    /**
     * No range check, like every int setter here: negative values are stored unchanged.
     */
    public void setLeftHath(int leftHath) {
        this.leftHath = leftHath;
    }

    public int getTopHath() {
        return topHath;
    }

    public void setTopHath(int topHath) {
        this.topHath = topHath;
    }

    public int getRightHath() {
        return rightHath;
    }

    public void setRightHath(int rightHath) {
        this.rightHath = rightHath;
    }

    public int getBottomHath() {
        return bottomHath;
    }

    public void setBottomHath(int bottomHath) {
        this.bottomHath = bottomHath;
    }

    public int getLeftRBag() {
        return leftRBag;
    }

    public void setLeftRBag(int leftRBag) {
        this.leftRBag = leftRBag;
    }

    public int getRightRBag() {
        return rightRBag;
    }

    public void setRightRBag(int rightRBag) {
        this.rightRBag = rightRBag;
    }

    public int getTopRBag() {
        return topRBag;
    }

    public void setTopRBag(int topRBag) {
        this.topRBag = topRBag;
    }

    public int getBottomRBag() {
        return bottomRBag;
    }

    public void setBottomRBag(int bottomRBag) {
        this.bottomRBag = bottomRBag;
    }

    public int getLeftBonous() {
        return leftBonous;
    }

    public void setLeftBonous(int leftBonous) {
        this.leftBonous = leftBonous;
    }

    public int getTopBonous() {
        return topBonous;
    }

    public void setTopBonous(int topBonous) {
        this.topBonous = topBonous;
    }

    public int getRightBonous() {
        return rightBonous;
    }

    public void setRightBonous(int rightBonous) {
        this.rightBonous = rightBonous;
    }

    public int getBottomBonous() {
        return bottomBonous;
    }

    public void setBottomBonous(int bottomBonous) {
        this.bottomBonous = bottomBonous;
    }

    public int getTeamGRPoint() {
        return teamGRPoint;
    }

    public void setTeamGRPoint(int teamGRPoint) {
        this.teamGRPoint = teamGRPoint;
    }

    public int getTeamGTBid() {
        return teamGTBid;
    }

    public void setTeamGTBid(int teamGTBid) {
        this.teamGTBid = teamGTBid;
    }

    public int getTeamRTBid() {
        return teamRTBid;
    }

    public void setTeamRTBid(int teamRTBid) {
        this.teamRTBid = teamRTBid;
    }

    public int getTeamGMade() {
        return teamGMade;
    }

    public void setTeamGMade(int teamGMade) {
        this.teamGMade = teamGMade;
    }

    public int getTeamRMade() {
        return teamRMade;
    }

    public void setTeamRMade(int teamRMade) {
        this.teamRMade = teamRMade;
    }

    public int getTeamGRBag() {
        return teamGRBag;
    }

    public void setTeamGRBag(int teamGRBag) {
        this.teamGRBag = teamGRBag;
    }

    public int getTeamGBonous() {
        return teamGBonous;
    }

    public void setTeamGBonous(int teamGBonous) {
        this.teamGBonous = teamGBonous;
    }

    public int getPlayerOneRPoint() {
        return playerOneRPoint;
    }

    public void setPlayerOneRPoint(int playerOneRPoint) {
        this.playerOneRPoint = playerOneRPoint;
    }

    public int getPlayerTwoRPoint() {
        return playerTwoRPoint;
    }

    public void setPlayerTwoRPoint(int playerTwoRPoint) {
        this.playerTwoRPoint = playerTwoRPoint;
    }

    public int getPlayerThreeRPoint() {
        return playerThreeRPoint;
    }

    public void setPlayerThreeRPoint(int playerThreeRPoint) {
        this.playerThreeRPoint = playerThreeRPoint;
    }

    public int getUserPanalty() {
        return userPanalty;
    }

    /**
     * Penalties are stored as given; no sign convention is enforced here.
     */
    public void setUserPanalty(int userPanalty) {
        this.userPanalty = userPanalty;
    }

    public int getLeftUserPanalty() {
        return leftUserPanalty;
    }

    public void setLeftUserPanalty(int leftUserPanalty) {
        this.leftUserPanalty = leftUserPanalty;
    }

    public int getTopUserPanalty() {
        return topUserPanalty;
    }

    public void setTopUserPanalty(int topUserPanalty) {
        this.topUserPanalty = topUserPanalty;
    }

    public int getRightUserPanalty() {
        return rightUserPanalty;
    }

    public void setRightUserPanalty(int rightUserPanalty) {
        this.rightUserPanalty = rightUserPanalty;
    }

    public int getUserTBag() {
        return userTBag;
    }

    public void setUserTBag(int userTBag) {
        this.userTBag = userTBag;
    }

    public int getLeftTBag() {
        return leftTBag;
    }

    public void setLeftTBag(int leftTBag) {
        this.leftTBag = leftTBag;
    }

    public int getTopTBag() {
        return topTBag;
    }

    public void setTopTBag(int topTBag) {
        this.topTBag = topTBag;
    }

    public int getRightTBag() {
        return rightTBag;
    }

    public void setRightTBag(int rightTBag) {
        this.rightTBag = rightTBag;
    }

    public int getUserTPoint() {
        return userTPoint;
    }

    public void setUserTPoint(int userTPoint) {
        this.userTPoint = userTPoint;
    }

    public int getLeftTPoint() {
        return leftTPoint;
    }

    public void setLeftTPoint(int leftTPoint) {
        this.leftTPoint = leftTPoint;
    }

    public int getTopTPoint() {
        return topTPoint;
    }

    public void setTopTPoint(int topTPoint) {
        this.topTPoint = topTPoint;
    }

    public int getRightTPoint() {
        return rightTPoint;
    }

    public void setRightTPoint(int rightTPoint) {
        this.rightTPoint = rightTPoint;
    }

    public int getPlayerFourRPoint() {
        return playerFourRPoint;
    }

    public void setPlayerFourRPoint(int playerFourRPoint) {
        this.playerFourRPoint = playerFourRPoint;
    }

    public int getTeamRBonous() {
        return teamRBonous;
    }

    public void setTeamRBonous(int teamRBonous) {
        this.teamRBonous = teamRBonous;
    }

    public int getTeamRBag() {
        return teamRBag;
    }

    public void setTeamRBag(int teamRBag) {
        this.teamRBag = teamRBag;
    }

    public int getTeamRRPoint() {
        return teamRRPoint;
    }

    public void setTeamRRPoint(int teamRRPoint) {
        this.teamRRPoint = teamRRPoint;
    }

    public int getTeamGPanalty() {
        return teamGPanalty;
    }

    public void setTeamGPanalty(int teamGPanalty) {
        this.teamGPanalty = teamGPanalty;
    }

    public int getTeamRPanalty() {
        return teamRPanalty;
    }

    public void setTeamRPanalty(int teamRPanalty) {
        this.teamRPanalty = teamRPanalty;
    }

    public int getTeamGTBag() {
        return teamGTBag;
    }

    public void setTeamGTBag(int teamGTBag) {
        this.teamGTBag = teamGTBag;
    }

    public int getTeamRTBag() {
        return teamRTBag;
    }

    public void setTeamRTBag(int teamRTBag) {
        this.teamRTBag = teamRTBag;
    }

    public int getTeamGTPoint() {
        return teamGTPoint;
    }

    public void setTeamGTPoint(int teamGTPoint) {
        this.teamGTPoint = teamGTPoint;
    }

    public int getTeamRTPoint() {
        return teamRTPoint;
    }

    public void setTeamRTPoint(int teamRTPoint) {
        this.teamRTPoint = teamRTPoint;
    }


    /**
     * Lists all 48 fields in declaration order under lowercase keys for logging; a newly added
     * field shows up only if it is appended here by hand.
     */
    @Override
    public String toString() {
        return "PartnershipWinnermodel{" +
                "leftbid=" + leftBid +
                ", topbid=" + topBid +
                ", rightbid=" + rightBid +
                ", bottombid=" + bottomBid +
                ", lefthath=" + leftHath +
                ", tophath=" + topHath +
                ", righthath=" + rightHath +
                ", botomhath=" + bottomHath +
                ", leftrbag=" + leftRBag +
                ", rightrbag=" + rightRBag +
                ", toprbag=" + topRBag +
                ", bottomrbag=" + bottomRBag +
                ", leftbonous=" + leftBonous +
                ", topbonous=" + topBonous +
                ", rightbonous=" + rightBonous +
                ", bottombonous=" + bottomBonous +
                ", teamgrpoint=" + teamGRPoint +
                ", teamgtbid=" + teamGTBid +
                ", teamrtbid=" + teamRTBid +
                ", teamgmade=" + teamGMade +
                ", teamrmade=" + teamRMade +
                ", teamgrbag=" + teamGRBag +
                ", teamgbonous=" + teamGBonous +
                ", playeronerpoint=" + playerOneRPoint +
                ", playertworpoint=" + playerTwoRPoint +
                ", playerthreerpoint=" + playerThreeRPoint +
                ", userpanalty=" + userPanalty +
                ", leftuserpanalty=" + leftUserPanalty +
                ", topuserpanalty=" + topUserPanalty +
                ", rightuserpanalty=" + rightUserPanalty +
                ", usertbag=" + userTBag +
                ", lefttbag=" + leftTBag +
                ", toptbag=" + topTBag +
                ", righttbag=" + rightTBag +
                ", usertpoint=" + userTPoint +
                ", lefttpoint=" + leftTPoint +
                ", toptpoint=" + topTPoint +
                ", righttpoint=" + rightTPoint +
                ", playerfourrpoint=" + playerFourRPoint +
                ", teamrbonous=" + teamRBonous +
                ", teamrbag=" + teamRBag +
                ", teamrrpoint=" + teamRRPoint +
                ", teamgpanalty=" + teamGPanalty +
                ", teamrpanalty=" + teamRPanalty +
                ", teamgtbag=" + teamGTBag +
                ", teamrtbag=" + teamRTBag +
                ", teamgtpoint=" + teamGTPoint +
                ", teamrtpoint=" + teamRTPoint +
                "}";
    }

}
