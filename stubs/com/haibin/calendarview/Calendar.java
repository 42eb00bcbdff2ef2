/*
 * Stand-in for com.haibin.calendarview.Calendar, written from this app's callers: one day of a
 * CalendarView (year, month 1-12, day) with the scheme marks the app sets on it. toString gives
 * yyyyMMdd, which is the key of the map given to CalendarView.setSchemeDate.
 */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Calendar implements Serializable {

    /** One extra mark on a day: a colour and a short text. */
    public static class Scheme implements Serializable {
        private int color;
        private String text;

        public Scheme() {
        }

        Scheme(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** The colour the day is marked with. */
    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    int getSchemeColor() {
        return schemeColor;
    }

    /** The text of the day's mark. */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    String getScheme() {
        return scheme;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        schemes.add(new Scheme(schemeColor, scheme));
    }

    List<Scheme> getSchemes() {
        return schemes;
    }

    boolean sameDay(int y, int m, int d) {
        return year == y && month == m && day == d;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
