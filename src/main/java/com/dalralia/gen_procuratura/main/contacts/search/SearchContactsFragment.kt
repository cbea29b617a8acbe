/*
 * Lets the user pick a prosecutor's office, either by browsing groups loaded through the
 * activity-scoped ContactsViewModel or by typing a search query. When the view is created it reads
 * an optional "query" argument, wires back handling, sets up the results list, starts loading the
 * groups and subscribes to debounced text changes. Groups are drawn inside listLL, and search
 * results or a group's offices are shown in officesRecycler in their place. A chosen office is
 * written to the view model's searchedOffice before the back stack is popped, so the previous
 * screen can read it from that shared model.
 */
package com.dalralia.gen_procuratura.main.contacts.search

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.ExpandableSingleSelectionBinding
import com.dalralia.gen_procuratura.databinding.FragmentContactsSearchBinding
import com.dalralia.gen_procuratura.databinding.ProsecotorsRvBinding
import com.dalralia.gen_procuratura.geo.dto.RegionItem
import com.dalralia.gen_procuratura.main.contacts.ContactsViewModel
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsResponse
import com.dalralia.gen_procuratura.utils.extensions.textChanges
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchContactsFragment : BaseFragment(), SearchContactsOfficeAdapter.ProsecutorsOfficeListener,
        CustomExpandableProsecotorsItemAdapter.SelectionViewListener, StaticProsecotorsAdapter.StaticProsecotorsListener {
    private val binding by viewBinding<FragmentContactsSearchBinding>(CreateMethod.BIND)
    private val viewModel by activityViewModels<ContactsViewModel>()
    /**
     * Set to true once the groups have been built; when the query is cleared, the text watcher
     * checks it to decide whether the group list can be shown again.
     */
    var prosecutorsLoaded = false
    lateinit var searchContactsOfficeAdapter: SearchContactsOfficeAdapter
    private var query = ""
    /**
     * Holds the LiveData of the most recent search, so its observers can be removed before the
     * next search starts and an older query stops updating the views.
     */
    private var searchLiveData: LiveData<*>? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contacts_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty or missing argument leaves query as "", so the filter is not prefilled.
        arguments?.getString("query")?.let {
            if (it.isNotEmpty()) {
                query = it
            }
        }
        // initAdapter must run before initTextWatcher, because search results call updateItems on
        // the lateinit adapter.
        initClick()
        initAdapter()
        initViewModel()
        initTextWatcher()
    }

    private fun initClick() {
        // Back first closes the search results, then leaves the screen
        binding.backBtn.setOnClickListener {
            if (binding.officesRecycler.visibility == View.VISIBLE) {
                binding.noResultTV.visibility = View.GONE
                binding.officesRecycler.visibility = View.GONE
                binding.selectionWrapNSV.visibility = View.VISIBLE
                binding.loaderProgressbar.visibility = View.GONE
            } else {
                findNavController().popBackStack()
            }
        }
        if (query.isNotEmpty()) {
            binding.filter.setText(query)
        }
    }

    /**
     * Each group in the response is appended to listLL in order: a static group becomes a flat
     * list, and any other group becomes an expandable single selection with its title.
     */
    private fun initSelections(prosecutorsResponse: ProsecutorsResponse) {
        prosecutorsResponse.forEach {
            if (it.isStatic) {
                // The view is inflated without being attached so that only the inner rv is added
                // to listLL.
                val recyclerView = ProsecotorsRvBinding.inflate(
                        LayoutInflater.from(binding.listLL.context),
                        binding.listLL,
                        false
                ).rv
                recyclerView.adapter = StaticProsecotorsAdapter(it.services, this)
                binding.listLL.addView(recyclerView)
            } else {
                val selectionView = ExpandableSingleSelectionBinding.inflate(
                        LayoutInflater.from(binding.listLL.context),
                        binding.listLL,
                        false
                ).selectionView
                val adapter = CustomExpandableProsecotorsItemAdapter(it.services, it.title, this)
                selectionView.adapter = adapter
                binding.listLL.addView(selectionView)
            }
        }
    }


    private fun initTextWatcher(): Job {
        // drop(1) skips the first emission, and debounce(600) waits for a 600 ms pause, so typing
        // "abc" quickly sends a single search for "abc".
        return binding.filter.textChanges()
                .drop(1)
                .debounce(600)
                .onEach {
                    // Observers of the previous search are detached first, so a slow earlier
                    // response cannot overwrite the newer one.
                    searchLiveData?.removeObservers(viewLifecycleOwner)
                    if (!it.isNullOrEmpty()) {
                        binding.loaderProgressbar.visibility = View.VISIBLE
                        binding.selectionWrapNSV.visibility = View.GONE
                        binding.officesRecycler.visibility = View.GONE
                        binding.noResultTV.visibility = View.GONE
                        // Each query gets a fresh LiveData from the view model, and it is kept in
                        // searchLiveData so the next search can detach it.
                        val liveData = viewModel.searchProsecutorsOffices(it.toString())
                        searchLiveData = liveData
                        liveData.observe(viewLifecycleOwner) { searchedOffices ->
                            binding.loaderProgressbar.visibility = View.GONE
                            // A null result hides only the loader, an empty list shows noResultTV,
                            // and a non-empty list fills officesRecycler.
                            searchedOffices?.let { list ->
                                if (list.isEmpty()) {
                                    binding.noResultTV.visibility = View.VISIBLE
                                } else {
                                    binding.noResultTV.visibility = View.GONE
                                    binding.officesRecycler.visibility = View.VISIBLE
                                    // Keeps the results in the shared model so getFilteredOffices
                                    // can filter them locally.
                                    viewModel.allOffices.value = list
                                    searchContactsOfficeAdapter.updateItems(list)
                                }
                            }
                        }
                    } else {
                        // A cleared query hides all search views, and the group list returns only
                        // if it has already been built.
                        binding.noResultTV.visibility = View.GONE
                        binding.officesRecycler.visibility = View.GONE
                        binding.loaderProgressbar.visibility = View.GONE
                        if (prosecutorsLoaded) {
                            binding.selectionWrapNSV.visibility = View.VISIBLE
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Matches titles by case-insensitive substring, so "north" matches "North District"; if
     * allRegions has no value the result is an empty list.
     */
    private fun getFilteredRegions(s: String): MutableList<RegionItem> {
        return viewModel.allRegions.value?.toMutableList()?.filter { it.title.toString().lowercase().contains(s.lowercase()) }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Uses the same case-insensitive match on allOffices and returns null when that has no value.
     */
    private fun getFilteredOffices(s: String) =
            viewModel.allOffices.value?.filter { it.title.toString().lowercase().contains(s.lowercase()) }?.toList()

    private fun initViewModel() {
        // The loader is hidden on every emission, but a null response builds no groups and leaves
        // prosecutorsLoaded false.
        viewModel.getProsecutors()
          .observe(viewLifecycleOwner, {
            binding.loaderProgressbar.visibility = View.GONE
            it?.let { it ->
              viewModel.allProsecoturs.postValue(it)
              initSelections(it)
              prosecutorsLoaded = true
            }
          })
    }

    private fun initAdapter() {
        searchContactsOfficeAdapter = SearchContactsOfficeAdapter(this)
        binding.officesRecycler.adapter = searchContactsOfficeAdapter
        binding.officesRecycler.addItemDecoration(
                DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                )
        )
    }

    /**
     * Location.distanceBetween writes the distance in metres to result[0], and with a second slot
     * it also writes the initial bearing to result[1].
     */
    private fun getDistance(lat: Double, lon: Double, lat2: Double, lon2: Double): Float {
        val result = FloatArray(2)
        Location.distanceBetween(lat, lon, lat2, lon2, result)
        return result[0]
    }

    /**
     * A choice from the search results is handed back to the previous screen.
     */
    override fun onOfficePicked(office: ProsecutorsOffice) {
        viewModel.searchedOffice.value = office
        findNavController().popBackStack()
    }

    /**
     * An item with a uid stands for a group, so its offices are loaded and listed; an item without
     * one is itself an office and is picked directly.
     */
    override fun onProsecutorsClick(office: ProsecutorsOffice) {
        if (!office.uid.isNullOrEmpty()) {
            binding.loaderProgressbar.visibility = View.VISIBLE
            binding.selectionWrapNSV.visibility = View.GONE
            viewModel.getProsecutorsOffices(office.uid).observe(viewLifecycleOwner) { offices ->
                binding.loaderProgressbar.visibility = View.GONE
                binding.officesRecycler.visibility = View.VISIBLE
                viewModel.allOffices.value = offices
                searchContactsOfficeAdapter.updateItems(offices)
            }
        } else {
            viewModel.searchedOffice.value = office
            findNavController().popBackStack()
        }
    }

    /**
     * A choice from a static group list is handed back the same way.
     */
    override fun onProsecotorsOfficeClick(prosecutorsOffice: ProsecutorsOffice) {
        viewModel.searchedOffice.value = prosecutorsOffice
        findNavController().popBackStack()
    }
}
