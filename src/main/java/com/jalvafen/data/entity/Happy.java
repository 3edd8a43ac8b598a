/*
 * Holds a response shaped like the sample in the field comment below: a due date string, day and
 * week counters, a list of per-week entries and three banner lists. Fields are private and reached
 * through plain getter and setter pairs, with no checks or copying. Per-week entries use the
 * nested WeekChangeBean. The three banner lists hold BannerEntity objects, while the nested
 * TBannerBean, MBannerBean and BBannerBean each carry the same banner fields as separate,
 * identical classes.
 */
package com.jalvafen.data.entity;

import java.util.List;

public class Happy {

    /**
     * due_date : 0000-00-00 00:00:00
     * days : 0
     * week : 0
     * week_change : [{"mom_change_id":0,"week_id":0,"pregnancy_name":"","baby_image":"","baby_weight":"","pregnancy_introduce":"","mom_introduce":"","mom_image":"","days":0}]
     * t_banner : [{"ad_id":1,"ad_link":"","ad_code":"","ad_type_id":1,"type_id":0,"ad_type":"首页--顶部轮播图","type":"","value":""}]
     * m_banner : [{"ad_id":1,"ad_link":"","ad_code":"","ad_type_id":1,"type_id":0,"ad_type":"首页--顶部轮播图","type":"","value":""}]
     * b_banner : [{"ad_id":1,"ad_link":"","ad_code":"","ad_type_id":1,"type_id":0,"ad_type":"首页--顶部轮播图","type":"","value":""}]
     */
    private String due_date;
    /**
     * The int counters read 0 when never set, which is also the value in the sample, so an unset
     * counter and a real zero look the same.
     */
    private int days;
    private int week;
    /**
     * Lists are null, not empty, until a setter runs, so callers must check for null before
     * iterating. The getter hands out the stored list itself, so any change a caller makes to it
     * also shows here.
     */
    private List<WeekChangeBean> week_change;
    /**
     * The three banner lists share one element type and differ only in the field that holds them.
     * The sample shows identical entries for each.
     */
    private List<BannerEntity> t_banner;
    private List<BannerEntity> m_banner;
    private List<BannerEntity> b_banner;

    public String getDue_date() {
        return due_date;
    }

    /**
     * The text is stored as given; nothing here parses or checks the date.
     */
    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public List<WeekChangeBean> getWeek_change() {
        return week_change;
    }

    public void setWeek_change(List<WeekChangeBean> week_change) {
        this.week_change = week_change;
    }

    public List<BannerEntity> getT_banner() {
        return t_banner;
    }

    /**
     * The setter keeps the caller's list reference, so later changes made through that reference
     * show up through getT_banner.
     */
    public void setT_banner(List<BannerEntity> t_banner) {
        this.t_banner = t_banner;
    }

    public List<BannerEntity> getM_banner() {
        return m_banner;
    }

    public void setM_banner(List<BannerEntity> m_banner) {
        this.m_banner = m_banner;
    }

    public List<BannerEntity> getB_banner() {
        return b_banner;
    }

    public void setB_banner(List<BannerEntity> b_banner) {
        this.b_banner = b_banner;
    }

    /**
     * One entry of week_change. Every field matches a sample key above except isCheck.
     */
    public static class WeekChangeBean {
        /**
         * mom_change_id : 0
         * week_id : 0
         * pregnancy_name :
         * baby_image :
         * baby_weight :
         * pregnancy_introduce :
         * mom_introduce :
         * mom_image :
         * days : 0
         */
        private int mom_change_id;
        /**
         * week_id and mom_change_id are plain ints that read 0 when unset. Nothing here ties
         * week_id to the outer week field.
         */
        private int week_id;
        private String pregnancy_name;
        private String baby_image;
        /**
         * The weight is kept as text, so any arithmetic on it needs a parse by the caller.
         */
        private String baby_weight;
        private String pregnancy_introduce;
        private String mom_introduce;
        private String mom_image;
        /**
         * This days value belongs to the entry and is separate from the outer Happy days field.
         */
        private int days;
        /**
         * This flag has no key in the sample. It starts false and changes only through setCheck.
         */
        private boolean isCheck;

        /**
         * Under JavaBeans naming, the accessors isCheck and setCheck expose a property called
         * check, not isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getMom_change_id() {
            return mom_change_id;
        }

        public void setMom_change_id(int mom_change_id) {
            this.mom_change_id = mom_change_id;
        }

        public String getPregnancy_name() {
            return pregnancy_name;
        }

        public void setPregnancy_name(String pregnancy_name) {
            this.pregnancy_name = pregnancy_name;
        }

        public int getWeek_id() {
            return week_id;
        }

        public void setWeek_id(int week_id) {
            this.week_id = week_id;
        }

        public String getBaby_image() {
            return baby_image;
        }

        public void setBaby_image(String baby_image) {
            this.baby_image = baby_image;
        }

        public String getBaby_weight() {
            return baby_weight;
        }

        public void setBaby_weight(String baby_weight) {
            this.baby_weight = baby_weight;
        }

        public String getPregnancy_introduce() {
            return pregnancy_introduce;
        }

        public void setPregnancy_introduce(String pregnancy_introduce) {
            this.pregnancy_introduce = pregnancy_introduce;
        }

        public String getMom_introduce() {
            return mom_introduce;
        }

        public void setMom_introduce(String mom_introduce) {
            this.mom_introduce = mom_introduce;
        }

        public String getMom_image() {
            return mom_image;
        }

        public void setMom_image(String mom_image) {
            this.mom_image = mom_image;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }

    /**
     * Carries the same eight fields as the sample banner entries. The lists in Happy are typed
     * BannerEntity, so they hold BannerEntity objects rather than this type.
     */
    public static class TBannerBean {
        /**
         * ad_id : 1
         * ad_link :
         * ad_code :
         * ad_type_id : 1
         * type_id : 0
         * ad_type : 首页--顶部轮播图
         * type :
         * value :
         */

        private int ad_id;
        private String ad_link;
        private String ad_code;
        private int ad_type_id;
        private int type_id;
        /**
         * ad_type, type and value are independent strings. Nothing here ties type_id to type or
         * ad_type_id to ad_type.
         */
        private String ad_type;
        private String type;
        private String value;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public int getAd_type_id() {
            return ad_type_id;
        }

        public void setAd_type_id(int ad_type_id) {
            this.ad_type_id = ad_type_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A field-for-field copy of TBannerBean. An edit to one of the three banner classes is not
     * carried over to the others.
     */
    public static class MBannerBean {
        /**
         * ad_id : 1
         * ad_link :
         * ad_code :
         * ad_type_id : 1
         * type_id : 0
         * ad_type : 首页--顶部轮播图
         * type :
         * value :
         */

        private int ad_id;
        private String ad_link;
        private String ad_code;
        private int ad_type_id;
        private int type_id;
        private String ad_type;
        private String type;
        private String value;

        /**
         * The getters and setters below match TBannerBean's one to one.
         */
        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public int getAd_type_id() {
            return ad_type_id;
        }

        public void setAd_type_id(int ad_type_id) {
            this.ad_type_id = ad_type_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The third identical banner shape. Like MBannerBean, it shares no supertype with TBannerBean,
     * so code written for one cannot take the others.
     */
    public static class BBannerBean {
        /**
         * ad_id : 1
         * ad_link :
         * ad_code :
         * ad_type_id : 1
         * type_id : 0
         * ad_type : 首页--顶部轮播图
         * type :
         * value :
         */

        private int ad_id;
        private String ad_link;
        private String ad_code;
        private int ad_type_id;
        private int type_id;
        private String ad_type;
        private String type;
        private String value;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public int getAd_type_id() {
            return ad_type_id;
        }

        public void setAd_type_id(int ad_type_id) {
            this.ad_type_id = ad_type_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
