/*
 * Holds one store catalogue as parsed from JSON by Gson, with each field filled from the key named
 * in its annotation. The catalogue has top-level lists of avatars, cards, tables and themes,
 * badges grouped in nested lists, and an Emoji object that holds three lists of Gs items. Every
 * item type carries an image string, a boxed price and an _id, and some add one extra field.
 * Getters return the stored references directly, and setters replace them.
 */
package com.welritia.spades_offline.modelclass;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipStore {

    /**
     * Every field here is an object type, so any key missing from the input leaves its field null
     * rather than an empty list or false.
     */
    @SerializedName("avatar")
    private List<Avatar> mAvatar;
    /**
     * Badges arrive as a list of lists, so [[a, b], [c]] gives getBadge().get(1).get(0) == c. Each
     * inner list is one group, and its Badge items carry a category string.
     */
    @SerializedName("badge")
    private List<List<Badge>> mBadge;
    @SerializedName("card")
    private List<Card> mCard;
    @SerializedName("emoji")
    private Emoji mEmoji;
    /**
     * Boxed, so it is null when "err" is absent; unboxing getErr() into a boolean would then throw
     * a NullPointerException.
     */
    @SerializedName("err")
    private Boolean mErr;
    /**
     * Stored exactly as read; nothing in this class joins it with the img strings of the items.
     */
    @SerializedName("S3_BASE_URL")
    private String mS3BASEURL;
    @SerializedName("table")
    private List<Table> mTable;
    @SerializedName("theme")
    private List<Theme> mTheme;

    public List<Avatar> getAvatar() {
        return mAvatar;
    }

    public void setAvatar(List<Avatar> avatar) {
        mAvatar = avatar;
    }

    public List<List<Badge>> getBadge() {
        return mBadge;
    }

    public void setBadge(List<List<Badge>> badge) {
        mBadge = badge;
    }

    public List<Card> getCard() {
        return mCard;
    }

    public void setCard(List<Card> card) {
        mCard = card;
    }

    public Emoji getEmoji() {
        return mEmoji;
    }

    public void setEmoji(Emoji emoji) {
        mEmoji = emoji;
    }

    public Boolean getErr() {
        return mErr;
    }

    public void setErr(Boolean err) {
        mErr = err;
    }

    public String getS3BASEURL() {
        return mS3BASEURL;
    }

    public void setS3BASEURL(String s3BASEURL) {
        mS3BASEURL = s3BASEURL;
    }

    public List<Table> getTable() {
        return mTable;
    }

    public void setTable(List<Table> table) {
        mTable = table;
    }

    public List<Theme> getTheme() {
        return mTheme;
    }

    public void setTheme(List<Theme> theme) {
        mTheme = theme;
    }

    /**
     * Serialises with the JSON key names from the annotations rather than the field names, and
     * Gson leaves out null fields by default, so an unset catalogue prints as {}.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Groups emoji items under the keys gs, hl and hw, and all three lists use Gs as their element
     * type.
     */
    public class Emoji {

        @SerializedName("gs")
        private List<Gs> mGs;
        @SerializedName("hl")
        private List<Gs> mHl;
        @SerializedName("hw")
        private List<Gs> mHw;

        public List<Gs> getGs() {
            return mGs;
        }

        public void setGs(List<Gs> gs) {
            mGs = gs;
        }

        public List<Gs> getHl() {
            return mHl;
        }

        public void setHl(List<Gs> hl) {
            mHl = hl;
        }

        public List<Gs> getHw() {
            return mHw;
        }

        public void setHw(List<Gs> hw) {
            mHw = hw;
        }

        /**
         * Prints the lists in the order gs, hw, hl, which differs from the field order. Each
         * element prints through Gs.toString, so the items appear as JSON inside this plain-text
         * wrapper.
         */
        @Override
        public String toString() {
            return "Emoji{" +
                    "mGs=" + mGs +
                    ", mHw=" + mHw +
                    ", mHl=" + mHl +
                    '}';
        }
    }

    /**
     * Has no toString override, so a Table prints as JSON only when it is serialised as part of
     * the enclosing VipStore.
     */
    public class Table {

        @SerializedName("img")
        private String mImg;
        /**
         * Boxed Long, so a missing "price" key leaves it null rather than 0.
         */
        @SerializedName("price")
        private Long mPrice;
        @SerializedName("_id")
        private String m_id;

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public Long getPrice() {
            return mPrice;
        }

        public void setPrice(Long price) {
            mPrice = price;
        }

        public String get_id() {
            return m_id;
        }

        public void set_id(String _id) {
            m_id = _id;
        }

    }

    /**
     * The only item type with a placement string, and the element type of every Emoji list.
     */
    public class Gs {

        @SerializedName("img")
        private String mImg;
        @SerializedName("placement")
        private String mPlacement;
        @SerializedName("price")
        private Long mPrice;
        @SerializedName("_id")
        private String m_id;

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public String getPlacement() {
            return mPlacement;
        }

        public void setPlacement(String placement) {
            mPlacement = placement;
        }

        public Long getPrice() {
            return mPrice;
        }

        public void setPrice(Long price) {
            mPrice = price;
        }

        public String get_id() {
            return m_id;
        }

        public void set_id(String _id) {
            m_id = _id;
        }

        /**
         * Like the outer toString, this uses a new Gson on each call and drops null fields.
         */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * Differs from Table and Card only in its extra previewImg field, which is kept separate from
     * img.
     */
    public class Theme {

        @SerializedName("img")
        private String mImg;
        @SerializedName("previewImg")
        private String mPreviewImg;
        @SerializedName("price")
        private Long mPrice;
        @SerializedName("_id")
        private String m_id;

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public String getPreviewImg() {
            return mPreviewImg;
        }

        public void setPreviewImg(String previewImg) {
            mPreviewImg = previewImg;
        }

        public Long getPrice() {
            return mPrice;
        }

        public void setPrice(Long price) {
            mPrice = price;
        }

        public String get_id() {
            return m_id;
        }

        public void set_id(String _id) {
            m_id = _id;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * Has the same three fields as Table and, like it, no JSON toString of its own.
     */
    public class Card {

        @SerializedName("img")
        private String mImg;
        @SerializedName("price")
        private Long mPrice;
        @SerializedName("_id")
        private String m_id;

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public Long getPrice() {
            return mPrice;
        }

        public void setPrice(Long price) {
            mPrice = price;
        }

        public String get_id() {
            return m_id;
        }

        public void set_id(String _id) {
            m_id = _id;
        }

    }

    /**
     * One entry of an inner badge group, and the type handed to
     * RecyclerListener.onVipStoreBadgeClick.
     */
    public class Badge {

        @SerializedName("category")
        private String mCategory;
        @SerializedName("img")
        private String mImg;
        @SerializedName("price")
        private Long mPrice;
        @SerializedName("_id")
        private String m_id;

        public String getCategory() {
            return mCategory;
        }

        public void setCategory(String category) {
            mCategory = category;
        }

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public Long getPrice() {
            return mPrice;
        }

        public void setPrice(Long price) {
            mPrice = price;
        }

        public String get_id() {
            return m_id;
        }

        public void set_id(String _id) {
            m_id = _id;
        }

    }

    /**
     * The type handed to RecyclerListener.onVipStoreAvatarClick along with the clicked view.
     * Gender is kept as a raw string.
     */
    public class Avatar {

        @SerializedName("gender")
        private String mGender;
        @SerializedName("img")
        private String mImg;
        @SerializedName("price")
        private Long mPrice;
        @SerializedName("_id")
        private String m_id;

        public String getGender() {
            return mGender;
        }

        public void setGender(String gender) {
            mGender = gender;
        }

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public Long getPrice() {
            return mPrice;
        }

        public void setPrice(Long price) {
            mPrice = price;
        }

        public String get_id() {
            return m_id;
        }

        public void set_id(String _id) {
            m_id = _id;
        }

    }

}
