package com.dalralia.gen_procuratura.main.services.erp.utils

/**
 * What the ERP search screens ask of the ERP screen: scroll up, show or hide the search tip.
 */
sealed class ErpEvent {
    object OnScrollToTop : ErpEvent()
    object OnShowTip : ErpEvent()
    object OnHideTip : ErpEvent()
}
