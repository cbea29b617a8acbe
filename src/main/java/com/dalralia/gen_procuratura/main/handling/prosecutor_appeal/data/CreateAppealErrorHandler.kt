/*
 * Forwards any Throwable it is invoked with to the view model's handleError.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

class CreateAppealErrorHandler(private val viewmodel: GeneralAppealViewmodel) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewmodel.handleError(e)
    }
}
