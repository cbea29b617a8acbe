/*
 * Exercises the services screens through the helpers of its base class. Each entry of the services
 * list must reach its search screen. The advanced inspection search must load its dropdown filters
 * from the server and then either list the results or report none. The simple searches must refuse
 * an empty required field and then show the server's matches. A month picked in a dropdown must
 * still filter a search repeated after going back.
 */
package com.dalralia.gen_procuratura.main.services

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import com.dalralia.gen_procuratura.main.services.erp.ErpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The services list and the inspection searches against the server's inspections. */
class ServicesTest : AreaDTest() {

    /**
     * Collects the names shown in the result list; rows without a name view are dropped rather
     * than failing.
     */
    private fun found() = rows(R.id.result_rv).mapNotNull { it.findViewById<TextView>(R.id.name_of_person)?.text?.toString() }

    /** Picks an item of a dropdown field as a tap on it would. */
    private fun pick(id: Int, item: String) {
        val field = view<AutoCompleteTextView>(id)
        // first throws if no entry's text equals the item, so a missing filter value fails the
        // test here.
        val position = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == item }
        // Calling the listener directly runs the same code a tap on the dropdown row would, at
        // that adapter position.
        field.onItemClickListener.onItemClick(null, field, position, 0)
    }

    @Test
    fun servicesListOpensEachSearch() {
        for ((button, screen) in listOf(R.id.erk_btn to R.id.erkFragment, R.id.legal_entities_inspection_btn to R.id.legalEntitiesInspectionFragment,
                R.id.government_inspection_btn to R.id.governmentInspectionFragment, R.id.law_248_btn to R.id.law248InspectionFragment)) {
            open(R.id.servicesFragment)
            click(button)
            assertEquals(screen, destination)
        }
    }

    @Test
    fun erpAdvancedSearchUsesTheServerFiltersAndListsResults() {
        open(R.id.erkFragment)
        val erp = screen as ErpFragment
        val inner = erp.childFragmentManager.findFragmentById(R.id.nav_container) as NavHostFragment
        // The year field holds three entries once the server's filters have arrived; a pick made
        // before then would find nothing.
        until("filters") { view<AutoCompleteTextView>(R.id.knm_year).adapter.count == 3 }
        click(R.id.tip_info)
        assertTrue(erp.snackBar.isShown)

        pick(R.id.knm_year, "2025")
        pick(R.id.knm_subject_type, "ЮЛ/ИП")
        click(R.id.search_advanced_btn)
        // The result opens inside the nested navigation host of the search screen, not in the
        // outer one.
        assertEquals(R.id.erpResultFragment, inner.navController.currentDestination!!.id)
        until("results") { found().size == 3 }
        assertEquals(listOf("АО «Сибирские теплосети»", "ООО «Невская логистика»", "ООО «Северный ветер»"), found().sorted())

        // Going back in the inner host returns to the form with the chosen filters still set, so
        // only the INN is added before searching again.
        inner.navController.popBackStack()
        idle()
        type(R.id.inn, "0000000000")
        click(R.id.search_advanced_btn)
        until("no result") { view<View>(R.id.no_result).visibility == View.VISIBLE }
    }

    @Test
    fun law248NeedsAnInnLegalAndGovernmentSearchesTakeTheirSubjectType() {
        open(R.id.law248InspectionFragment)
        // With the INN empty, the search stays on the form and shows the required-fields toast.
        click(R.id.search_btn)
        assertEquals(activity.getString(R.string.fill_required_fields), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.law248InspectionFragment, destination)
        type(R.id.inn, "7801234567")
        click(R.id.search_btn)
        assertEquals(R.id.searchResultFragment, destination)
        assertEquals(activity.getString(R.string.services_248_title), view<TextView>(R.id.title).text.toString())
        until("law 248 result") { found() == listOf("ООО «Невская логистика»") }

        open(R.id.legalEntitiesInspectionFragment)
        type(R.id.year, "2024")
        click(R.id.search_btn)
        until("legal entities") { found() == listOf("ИП Иванов Иван Иванович") }
        assertEquals(activity.getString(R.string.legal_entities_inspection_title), view<TextView>(R.id.title).text.toString())

        open(R.id.governmentInspectionFragment)
        click(R.id.search_btn)
        until("government") { found() == listOf("Администрация муниципального образования «Приморский район»") }
    }

    @Test
    fun aMonthPickedOnAnInspectionSearchStillFiltersTheSearchRepeatedAfterBack() {
        for ((form, march) in listOf(R.id.legalEntitiesInspectionFragment to listOf("ООО «Северный ветер»"),
                R.id.governmentInspectionFragment to emptyList())) {
            open(form)
            val month = activity.resources.getStringArray(R.array.months)[2]
            // Passing false keeps the field from filtering its dropdown, so pick still finds the
            // month among all entries.
            view<AutoCompleteTextView>(R.id.start_month).setText(month, false)
            pick(R.id.start_month, month)
            // The search runs twice with a back step between, so the second run shows whether the
            // month survived the return to the form.
            repeat(2) {
                click(R.id.search_btn)
                // An empty expected list also matches before any result has loaded, so in that
                // case the no-result view must be visible as well.
                until("march results") { found() == march && (march.isNotEmpty() || view<View>(R.id.no_result).visibility == View.VISIBLE) }
                host.navController.popBackStack()
                idle()
            }
        }
    }
}
