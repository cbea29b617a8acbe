package com.dalralia.gen_procuratura.main.handling.appeals.models

// Упрощённые статусы для отображения
enum class DisplayStatus {
    /**
     * Several AppealStatus values map to each; see toDisplayStatus.
     */
    INCOMING,       // Поступило обращение
    IN_PROGRESS,    // В работе
    ANSWERED        // Обращение отвечено
}
