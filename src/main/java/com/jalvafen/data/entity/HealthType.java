/*
 * Holds one goods category, its id and name, plus a selection flag that starts false and changes
 * only through setCheck. Its accessors isCheck and setCheck name a bean property called check.
 */
package com.jalvafen.data.entity;

public class HealthType {
    private String cate_name;
    private int goods_cate_id;
    private boolean isCheck = false;


    public int getGoods_cate_id() {
        return goods_cate_id;
    }

    public void setGoods_cate_id(int goods_cate_id) {
        this.goods_cate_id = goods_cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

}
