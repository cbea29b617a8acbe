/*
 * Enumerates five appeal themes, each carrying a snake_case string that matches its constant name.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

/**
 * For every constant, value is just name in lowercase, e.g. MUNICIPAL_VIOLATION gives
 * "municipal_violation".
 */
enum class AppealTheme(val value: String) {
    MUNICIPAL_VIOLATION("municipal_violation"),
    NATIONAL_PROJECTS_VIOLATION("national_projects_violation"),
    COURT_RULINGS_VIOLATION("court_rulings_violation"),
    REGISTER_CRIMES_REPORTS_VIOLATION("register_crimes_reports_violation"),
    CONSEQUENCES_VIOLATION("consequences_violation")
}
