/*
 * Date and time format patterns held as string constants; pattern 3 includes an ISO zone offset,
 * and pattern 5 puts a non-Latin word between date and time, which date formatters copy as literal
 * text.
 */
package com.dalralia.extension.constant;

public class DalraliaConstant {

    public static final String DATE_PATTERN_1 = "dd.MM.yyyy";
    public static final String DATE_PATTERN_2 = "yyyy-MM-dd";
    public static final String DATE_PATTERN_3 = "yyyy-MM-dd'T'HH:mm:ssXXX";
    public static final String DATE_PATTERN_4 = "dd MMMM yyyy";
    public static final String DATE_PATTERN_5 = "dd MMMM yyyy в HH:mm";
    public static final String DATE_PATTERN_6 = "yyyy-MM-dd HH:mm:ss";

}
