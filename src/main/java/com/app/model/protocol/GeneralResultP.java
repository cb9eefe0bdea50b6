/*
 * Mutable result holder built on BaseProtocol: two flags (auth, match), a long count, purchase and
 * discount amounts, a sex code, a sid string and a list of payment type strings. Each field has a
 * plain getter and setter with no checks, so any value is stored as given.
 */
package com.app.model.protocol;

import java.util.List;

public class GeneralResultP extends BaseProtocol {

    private boolean auth;
    private boolean match;

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    private long num;

   /**
    * Kept as float while purchase_amount is int, so arithmetic mixing them promotes to float; for
    * example, 100 - 12.5f gives 87.5f.
    */
   private float discount_amount;

    public int getPurchase_amount() {
        return purchase_amount;
    }

    public void setPurchase_amount(int purchase_amount) {
        this.purchase_amount = purchase_amount;
    }

    private int purchase_amount;

    public float getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(float discount_amount) {
        this.discount_amount = discount_amount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private int sex;
    private List<String> payment_types;

    public List<String> getPayment_types() {
        return payment_types;
    }
    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getPayment_types.
     */
    public void setPayment_types(List<String> payment_types) {
        this.payment_types = payment_types;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    private String sid;
    public boolean isMatch() {
        return match;
    }
    public void setMatch(boolean match) {
        this.match = match;
    }
    public boolean isAuth() {
        return auth;
    }
    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}
