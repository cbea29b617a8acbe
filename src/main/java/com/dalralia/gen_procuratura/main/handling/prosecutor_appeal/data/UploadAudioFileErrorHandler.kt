/*
 * Acts as a (Throwable) -> Unit callback that forwards every error to the view model's
 * handleError.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

internal class UploadAudioFileErrorHandler(private val viewmodel: GeneralAppealViewmodel): (Throwable) -> Unit
{
    override fun invoke(error: Throwable)
    {
        viewmodel.handleError(error)
    }
}
