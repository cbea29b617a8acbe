package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model

/**
 * The kinds of DeviceFile rows; value is the row's view type.
 */
enum class DeviceFileType(val value: Int) {
    EMPTY(0),
    FULL(1)
}
