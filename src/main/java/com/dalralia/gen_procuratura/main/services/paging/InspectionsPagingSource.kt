/*
 * Loads inspections page by page from the services API for the Paging library, filtered by the
 * fields of one ErpQueries object. Keys are 1-based page numbers, and page size and number go to
 * the API packed into the orderBy string. An empty list ends paging, and any failure is returned
 * as LoadResult.Error instead of being thrown.
 */
package com.dalralia.gen_procuratura.main.services.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalralia.gen_procuratura.main.services.api.ServicesApi
import com.dalralia.gen_procuratura.main.services.dto.ErpQueries
import com.dalralia.gen_procuratura.main.services.dto.Inspection
import retrofit2.HttpException

class InspectionsPagingSource(
    private val servicesApi: ServicesApi,
    private val erpQueries: ErpQueries
) : PagingSource<Int, Inspection>() {

    override fun getRefreshKey(state: PagingState<Int, Inspection>): Int? {
        // The refresh key is the anchor page's own number, found through a neighbour: prevKey 2
        // gives 3, and with no prevKey, nextKey 4 gives 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Inspection> {
        return try {
            val currentPage = params.key ?: INITIAL_PAGE_NUMBER

            // Caps the request at 10 rows even when Paging asks for more; loadSize 30 gives take
            // 10.
            val take: Int = minOf(params.loadSize,
                DEFAULT_PAGE_SIZE
            )

            // Packs the size and the page into one value, for example "10,3" for page 3.
            val orderBy: String? =
                "$take,$currentPage"

            val response = servicesApi.inspectionsFind(
                orderBy = orderBy,
                inn = erpQueries.inn,
                ogrn = erpQueries.ogrn,
                year = erpQueries.year,
                startMonth = erpQueries.startMonth,
                faceName = erpQueries.faceName,
                supervisionCode = erpQueries.search,
                frguOrgName = erpQueries.frguOrgName,
                prosecutorName = erpQueries.prosecutorName,
                agreed = erpQueries.subjectType,
                knmType = erpQueries.knmType,
                supervisionName = erpQueries.supervisionName,
                startDate = erpQueries.fromDate,
                endDate = erpQueries.toDate,
                status = erpQueries.status)

            if (response.isSuccessful) {
                // Only an empty list stops paging. A null body or list throws here, and the
                // generic catch turns that into an error.
                val endOfPaginationReached: Boolean = response.body()!!.list!!.isEmpty()
                LoadResult.Page(
                    data = response.body()!!.list!!,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (endOfPaginationReached) null else currentPage + 1
                )
            } else {
                LoadResult.Error(HttpException(response))
            }

        } catch (httpException: HttpException) {
            LoadResult.Error(httpException)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 10
        const val INITIAL_PAGE_NUMBER = 1
    }
}
