/*
 * Splits a list of power readings into two parallel lists, values and labels, where index i of
 * both comes from the same bean, and hands them to the chart in one call. An empty list gives two
 * empty lists.
 */
package com.cydavex.utils.widget;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.cydavex.utils.okbean.PowerQuaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the power chart: one bar per reading, its height the power in kW·h and its label the
 * reading's month/day, in list order.
 */
public class BarCharts {

    public static void showBarChart(Context context, BarChart barChart, ArrayList<PowerQuaryBean> list) {
        List<Float> values = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (PowerQuaryBean bean : list) {
            values.add(bean.getPowerDisp());
            labels.add(bean.getDateDisp());
        }
        barChart.setBars(values, labels);
    }
}
