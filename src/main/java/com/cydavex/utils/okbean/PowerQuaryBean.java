/*
 * Holds one power reading as three strings (order, date, power) and derives display forms: power
 * divided by 100 with two decimals, the date as month/day, and an integer sort key from the date's
 * digits. Each parse swallows its exception and falls back to a fixed default, so bad input never
 * throws.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

public class PowerQuaryBean implements Serializable {

    private String order;
    private String date;
    private String power;

    public PowerQuaryBean(String order, String date, String power) {
        this.order = order;
        this.date = date;
        this.power = power;
    }

    public String getOrder() {
        return order == null ? "" : order;
    }

    public void setOrder(String order) {
        this.order = order == null ? "" : order;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    public String getPower() {
        return power == null ? "" : power;
    }

    public void setPower(String power) {
        this.power = power == null ? "" : power;
    }

    public float getPowerDisp() {
        // Starts at 1, so a null or unparsable power gives 0.01; "1234" gives 12.34.
        float value = 1;
        try {
            value = Float.parseFloat(power);
        } catch (Exception e) {
        }
        return value / 100;
    }

    public String getPowerDispKWH() {
        return String.format("%5.2f kW·h", getPowerDisp());
    }

    public int getSortIntByTime() {
        int sortValue = 0;
        try {
            // Removes dashes, so "1-02-03" sorts as 10203; a null date or non-digit text leaves 0.
            sortValue = Integer.parseInt(date.replace("-", ""));
        } catch (Exception e) {
        }
        return sortValue;
    }

    public String getDateDisp() {
        String day = "01";
        String month = "01";
        try {
            String[] vv = date.split("-");
            // With only two parts the month is kept and the day stays "01", so "x-7" shows "7/01".
            month = vv[1];
            day = vv[2];
        } catch (Exception e) {
        }
        return month + "/" + day;
    }

    @Override
    public String toString() {
        return "PowerQuaryBean{" +
                "order='" + order + '\'' +
                ", date='" + date + '\'' +
                ", power='" + power + '\'' +
                '}';
    }
}
