package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

/**
 * Titles of the appeal themes, in the order of AppealTheme; the last one is the general appeal.
 */
val themes = listOf(
    "Нарушения в сфере жилищно-коммунального хозяйства и муниципального управления",
    "Нарушения при реализации национальных проектов",
    "Неисполнение судебных решений",
    "Нарушения при приёме и регистрации сообщений о преступлениях",
    "Обращения общего характера"
)
