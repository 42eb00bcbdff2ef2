package com.cn.rendavan.activitys.Ui.easybar;

import java.util.Comparator;

/**
 * Orders entries by sort letter, with "@" first and "#" last.
 */
public class PinyinComparator implements Comparator<CitySortModel> {

    public int compare(CitySortModel o1, CitySortModel o2) {

        // Equal letters tie. Otherwise "@" in o1 or "#" in o2 puts o1 first, the mirror case puts
        // it last, and other letters compare as strings, so "B" against "#" returns -1. A null
        // sortLetters in o1 throws.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
