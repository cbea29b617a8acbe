/*
 * Takes the general choices response and spreads its three lists (appeal types, themes and author
 * types) into separate view model fields. The out projection on ResponseBody lets it accept
 * results whose error payload is any ResponseBody subtype. Error results and null data change none
 * of the fields.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealGeneralChoicesResponse
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealThemesItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealTypesItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AuthorTypesItem
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class GeneralAppealChoicesCollector(private val viewmodel: GeneralAppealViewmodel) : FlowCollector<BaseResult<AppealGeneralChoicesResponse, out ResponseBody>>
{
    override suspend fun emit(result: BaseResult<AppealGeneralChoicesResponse, out ResponseBody>)
    {
        when(result)
        {
            is BaseResult.Error -> {
            }
            is BaseResult.Success ->
            {
                result.data?.let { response -> 
                    viewmodel._appealTypes.value = response.appealTypes as List<AppealTypesItem>
                    // The three assignments run in order, so if a later cast fails, the fields set
                    // before it already hold new values.
                    viewmodel._appealThemes.value = response.appealThemes as List<AppealThemesItem>
                    viewmodel._authorTypes.value = response.authorTypes as List<AuthorTypesItem>
                }
            }
        }
    }
}
