/*
 * Lets the user pick the theme, the launcher icon and the order of menu sections, and reopen the
 * introduction. The current choices are read from SecureStorage to set the controls before
 * listeners are attached. A theme change is stored and applied at once, while an icon choice is
 * only stored as pending. The menu order is written only when MainActivity calls onBackPressed,
 * which also marks the screen so that its destruction posts a recreate.
 */
package com.dalralia.gen_procuratura.main.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentThemeSettingsBinding
import com.dalralia.gen_procuratura.main.settings.menu.ItemMoveCallback
import com.dalralia.gen_procuratura.main.settings.menu.MenuItemAdapter
import com.dalralia.gen_procuratura.main.settings.menu.MenuItemDto
import com.dalralia.gen_procuratura.main.settings.menu.StartDragListener
import com.dalralia.gen_procuratura.onboarding.ui.OnBoardingActivityNew
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.helper.StringUtils

import org.json.JSONArray

/**
 * App settings: theme, launcher icon, the order of the menu sections (drag; the bottom bar holds
 * those above the "more" row) and the introduction again.
 */
class ThemeSettingsFragment : BaseFragment(), StartDragListener {

    private val binding: FragmentThemeSettingsBinding by viewBinding(CreateMethod.BIND)
    private val storage by lazy { SecureStorage.getInstance(self) }

    private lateinit var menuAdapter: MenuItemAdapter
    private lateinit var touchHelper: ItemTouchHelper
    private var isMenuSaved = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_theme_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked states are set before the listeners, which store and recreate.
        selectTheme()
        selectIcon()
        initMenu()
        initListeners()
    }

    private fun selectTheme() {
        // valueOf expects the stored string to be one of Theme's constant names, as written by the
        // theme listener's toString; any other string throws IllegalArgumentException.
        when (Theme.valueOf(storage.theme)) {
            Theme.SYSTEM -> binding.rbSystem.isChecked = true
            Theme.LIGHT -> binding.rbLight.isChecked = true
            Theme.DARK -> binding.rbDark.isChecked = true
        }
    }

    private fun selectIcon() {
        // A pending alias wins, so a choice not yet applied already shows as checked. Each button
        // is checked only on an exact match, e.g. the prefix followed by "Blue", and none is
        // checked if no alias matches.
        val alias = storage.pendingIconAlias ?: storage.activityAlias
        iconButtons().forEach { (button, suffix) ->
            button.isChecked = alias == ICON_ALIAS_PREFIX + suffix
        }
    }

    private fun iconButtons() = listOf(
        binding.rbIcon1 to "Default",
        binding.rbIcon2 to "Blue",
        binding.rbIcon3 to "White",
        binding.rbIcon4 to "Black"
    )

    private fun initMenu() {
        // Keeps each -1 entry, made into a row with no icon or title, and each id that has a
        // title. Any other stored id, 5 for one, is dropped, and the stored order is kept.
        val items = StringUtils.jsonToArrayList(storage.bottomMenuItems)
            .filter { it == -1 || MENU_TITLES.containsKey(it) }
            .map { if (it == -1) MenuItemDto(-1) else MenuItemDto(it, R.drawable.circle_brand, MENU_TITLES[it]) }
        menuAdapter = MenuItemAdapter(self, ArrayList(items), this, binding.scrollView)
        // The touch helper reports moves to the same menuAdapter whose data onBackPressed saves.
        touchHelper = ItemTouchHelper(ItemMoveCallback(menuAdapter))
        touchHelper.attachToRecyclerView(binding.rvMenuItems)
        binding.rvMenuItems.adapter = menuAdapter
    }

    private fun initListeners() {
        binding.backBtn.setOnClickListener {
            @Suppress("DEPRECATION")
            self.onBackPressed()
        }
        // As the voice chat's theme actions: a theme brings back the default colours, since the
        // stored theme applies only with them.
        binding.rgTheme.setOnCheckedChangeListener { _, checkedId ->
            val (theme, nightMode) = when (checkedId) {
                R.id.rbLight -> Theme.LIGHT to AppCompatDelegate.MODE_NIGHT_NO
                R.id.rbDark -> Theme.DARK to AppCompatDelegate.MODE_NIGHT_YES
                else -> Theme.SYSTEM to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            storage.theme = theme.toString()
            storage.appMainColor = "default"
            // The night mode is set before the screen is rebuilt, so the new configuration uses
            // it.
            AppCompatDelegate.setDefaultNightMode(nightMode)
            recreate()
        }
        // MainActivity switches the launcher alias in onStop.
        iconButtons().forEach { (button, suffix) ->
            button.setOnClickListener {
                storage.pendingIconAlias = ICON_ALIAS_PREFIX + suffix
                Toast.makeText(self, R.string.icon_changed_toast, Toast.LENGTH_SHORT).show()
            }
        }
        // The card exists only in some layout variants, hence the safe call.
        binding.cardAccessibility?.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }
        binding.cardAppIntroduction.setOnClickListener {
            // The extra tells the introduction it was opened from settings.
            startActivity(
                Intent(self, OnBoardingActivityNew::class.java)
                    .putExtra(OnBoardingActivityNew.EXTRA_FROM_SETTINGS, true)
            )
        }
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        // touchHelper is set in initMenu during onViewCreated, so a drag can only be asked for
        // after that.
        touchHelper.startDrag(viewHolder)
    }

    /**
     * Called by MainActivity on back. A changed order is stored and true returned; back then
     * leaves this screen, and the activity is rebuilt so the bottom bar shows the new order.
     */
    fun onBackPressed(): Boolean {
        if (!menuAdapter.isChanged) return false
        // Saves the ids in their new order as a JSON array, e.g. [1,2,-1,3], the same string
        // initMenu reads from.
        storage.bottomMenuItems = JSONArray(menuAdapter.data.map { it.id }).toString()
        isMenuSaved = true
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posting to the decor view defers the recreate to a later main-loop turn, after this
        // destruction has finished.
        if (isMenuSaved) self.window.decorView.post { recreate() }
    }

    companion object {
        /**
         * Launcher alias names are this prefix followed by the suffixes in iconButtons.
         */
        private const val ICON_ALIAS_PREFIX = "com.dalralia.gen_procuratura.main.MainActivity"

        private val MENU_TITLES = mapOf(
            1 to R.string.layout_news,
            2 to R.string.layout_services,
            3 to R.string.layout_handling,
            4 to R.string.layout_contacts,
            6 to R.string.layout_about_department,
            7 to R.string.layout_management,
            8 to R.string.layout_library_documentation,
            9 to R.string.layout_documents_sample,
            10 to R.string.layout_mass_media,
            11 to R.string.layout_social_networks,
            12 to R.string.layout_quiz,
            13 to R.string.layout_chatbot,
            14 to R.string.layout_theme_settings
        )
    }
}
