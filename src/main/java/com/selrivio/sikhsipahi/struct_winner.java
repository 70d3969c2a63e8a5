/*
 * Plain record of one claimed winner, written and read by Firebase through its getters and
 * setters. The claim screen writes it, and the winners grid reads it back.
 */
package com.selrivio.sikhsipahi;

/**
 * A claimed month under winner/(uid): period is "month_year", period_display its readable form.
 */
public class struct_winner {
    private String uid, name, img1, period, period_display;
    /**
     * A fresh claim stores 999 in order and an empty string in img1, as ClaimWinnerTest checks.
     */
    private int order;

    public struct_winner() {
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg1() { return img1; }
    public void setImg1(String img1) { this.img1 = img1; }
    public String getPeriod() { return period; }
    public void setPeriod(String period) { this.period = period; }
    public String getPeriod_display() { return period_display; }
    public void setPeriod_display(String period_display) { this.period_display = period_display; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
}
