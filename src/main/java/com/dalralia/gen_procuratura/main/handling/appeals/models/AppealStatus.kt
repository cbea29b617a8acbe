package com.dalralia.gen_procuratura.main.handling.appeals.models

// Полные статусы обращения
enum class AppealStatus {
    /**
     * AppealModel parcels these by name and reads them back with valueOf.
     */
    RECEIVED,       // Поступило
    IN_PROGRESS,    // В работе
    AWAITING_US,    // Ожидает нас
    COMPLETED,      // Выполнено обращение
    REJECTED,       // Отклонено
    CANCELLED,      // Отменено
    ERROR           // Ошибка
}
