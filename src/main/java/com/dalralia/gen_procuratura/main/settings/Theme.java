/*
 * Lists three theme options, with ordinals 0, 1 and 2 in declaration order.
 */
package com.dalralia.gen_procuratura.main.settings;

public enum Theme {
    SYSTEM, LIGHT, DARK
}
