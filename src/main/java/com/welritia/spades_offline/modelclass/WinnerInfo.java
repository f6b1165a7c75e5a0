/*
 * Holds one player's row in a result list. Each constructor fills a different subset of fields and
 * leaves the others at their defaults, and toString prints the whole row as JSON.
 */
package com.welritia.spades_offline.modelclass;

import com.google.gson.GsonBuilder;

public class WinnerInfo {
    private int index;
    private String id;
    private int point;
    /**
     * Stays 0 when the five-argument constructor is used, since that constructor never sets rank.
     */
    private int rank = 0;
    private long chips;
    private String pp;
    private String name;
    private int bordercolor;

    /**
     * Sets id, rank and chips, and leaves bordercolor at 0.
     */
    public WinnerInfo(int index, String id, int point, int rank, long chips, String pp, String name) {
        this.index = index;
        this.id = id;
        this.point = point;
        this.rank = rank;
        this.chips = chips;
        this.pp = pp;
        this.name = name;
    }

    /**
     * Leaves id null and both chips and rank at 0, so callers of this form should read only index,
     * pp, point, name and bordercolor.
     */
    public WinnerInfo(int index, String pp, int point, String name, int bordercolor) {
        this.index = index;
        this.point = point;
        this.name = name;
        this.pp = pp;
        this.bordercolor = bordercolor;
    }


    public int getBordercolor() {
        return bordercolor;
    }

    public void setBordercolor(int bordercolor) {
        this.bordercolor = bordercolor;
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public String toString() {
        // Gson omits a null id or pp from the output, but it always writes the int and long
        // fields, even when they are 0.
        return new GsonBuilder().create().toJson(this);
    }
}
