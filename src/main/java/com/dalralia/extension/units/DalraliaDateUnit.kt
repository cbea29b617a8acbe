/*
 * Named date-format patterns, each constant carrying its pattern text in value.
 */
package com.dalralia.extension.units

enum class DalraliaDateUnit(val value: String) {
    PATTERN_1("dd.MM.yyyy"),
    PATTERN_2("yyyy-MM-dd"),
    PATTERN_3("yyyy-MM-dd'T'HH:mm:ss+hh:mm"),
    PATTERN_4("dd MMMM yyyy"),
    PATTERN_5("dd MMMM yyyy в HH:mm"),
    PATTERN_6("yyyy-MM-dd HH:mm:ss"),


}
