/*
 * The main screen hosts the navigation graph and its top and bottom bars, and only lets the user
 * reach it after onboarding, a password check and, for some screens, ESIA sign-in. onCreate
 * initializes the map kit and Firebase and records the launcher alias. If onboarding is not
 * complete it hands off to onboarding; otherwise it wires a destination listener and bar click
 * handlers that pop the settings screen before moving elsewhere. Connection errors arrive over
 * EventBus only between onStart and onStop, and a view model flag throttles their snackbar. Voice
 * assistant tasks come in through onMainpageTask, and a pending launcher icon change is applied in
 * onStop.
 */
package com.dalralia.gen_procuratura.main

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseActivity
import com.dalralia.gen_procuratura.base.MessageEvent
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.ActivityMainBinding
import com.dalralia.gen_procuratura.main.aiassistant.AiAssistantDialogFragment
import com.dalralia.gen_procuratura.main.news.NewsCallBackListener
import com.dalralia.gen_procuratura.main.security.SecurityActivity
import com.dalralia.gen_procuratura.main.settings.ThemeSettingsFragment
import com.dalralia.gen_procuratura.notifications.FBUtils
import com.dalralia.gen_procuratura.onboarding.ui.OnBoardingActivityNew
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.onNavDestinationSelected
import com.dalralia.gen_procuratura.utils.extensions.setHideViewOnKeyBoardListener
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.transport.TransportFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the news feed's callback, which removes the loading cover, and as the assistant dialog's
 * listener for tasks and the info screen.
 */
class MainActivity: BaseActivity(), NewsCallBackListener, AiAssistantDialogFragment.MainpageListener {
    /**
     * Holds the 3-second timer that clears the snackbar flag. A new error replaces it, and onStop
     * and onDestroy dispose of it.
     */
    private var connectionErrorDisposable: Disposable? = null
    /**
     * These lateinit fields are set only when onCreate gets past the onboarding redirect.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var mainViewModel: MainViewModel

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On the theme settings screen the fragment gets the first chance at back. If it returns
        // true, the default back runs 10 ms later from a posted task; in every other case it runs
        // at once.
        if (navController.currentDestination?.id == R.id.themeSettingsFragment) {
            val fragment = getCurrentVisibleFragment()
            if (fragment != null && fragment.onBackPressed()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    super.onBackPressed()
                }, 10)
                return
            }
        }
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, and any exception is swallowed, so a map kit failure
        // does not stop the activity from starting.
        try {
            MapKitFactory.initialize(this)
            TransportFactory.initialize(this)
        } catch (e: Exception) {
        }
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
        // The alias, topic, onboarding and password steps below all read secureStorage, so it has
        // to be assigned first.
        secureStorage = SecureStorage.getInstance(self)
        
        // The launcher alias this activity was started under is stored, because
        // applyPendingIconChange disables that component when switching icons. A start by the
        // class itself (after sign-in, from a notification) is no alias and keeps the stored one.
        val currentAlias = componentName.className
        if (currentAlias != secureStorage.activityAlias && currentAlias != MainActivity::class.java.name) {
            secureStorage.activityAlias = currentAlias
        }
        
        // Subscribes to the news topic on any creation where the stored flag for that topic is
        // false.
        if (!secureStorage.getTopic("news"))
            FBUtils.subscribeFirebaseTopic(self, "news")
        // If either stored flag is false, onboarding starts and this activity finishes before any
        // layout or listener is set up.
        if (!secureStorage.firstStartApp || !secureStorage.onboardingCompleted) {
            val intent = Intent(self, OnBoardingActivityNew::class.java)
            startActivity(intent, true)
            finish()
            return
        }
        // The lock is armed only on a fresh start. A recreate() from onMainpageTask passes saved
        // state, so changing the font or language does not ask for the password again.
        if (secureStorage.userPassword != null && savedInstanceState == null)
            secureStorage.needToAskPassword = true
        // Chat history is cleared only on a fresh start, so it survives a recreate.
        if (savedInstanceState == null)
            secureStorage.chatHistoryJson = ""
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The loading cover stays on top of the other views until onNewsCallBack hides it.
        binding.viewLoading.bringToFront()
        binding.logo.setColorFilter(AppSettings(self).getColorFilter())
        binding.aiHelper.setColorFilter(AppSettings(self).getColorFilter())
        // The size is in raw pixels scaled by density, for example 15 × 2.0 = 30 px, so unlike an
        // sp size it does not follow the system font scale.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15f * resources.displayMetrics.density)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mainViewModel.loadRegionsAndCountries()
        navController = findNavController(R.id.nav_host_fragment)
        // On each destination change the bottom bar is hidden on voice chat screens, the bar's
        // selection is synced, and ESIA-only screens are redirected.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigationContainer.visibility = when (destination.id) {
                in VOICE_CHAT_DESTINATION_IDS -> View.GONE
                else -> View.VISIBLE
            }
            // Any exception from syncing the selection is ignored, so the listener still reaches
            // the ESIA check.
            try {
                binding.bottomNavigation.setSelectedWithId(destination.id, false)
            } catch (e: Exception) {

            }
            // Если пользователь не авторизован через ESIA и пытается попасть
            // на обращения / документы — отправляем его на HandlingFragment.
            if (destination.id in ESIA_REQUIRED_DESTINATION_IDS &&
                secureStorage.authType != SecureStorage.AuthType.ESIA
            ) {
                // The redirect is posted instead of made inside the listener callback. It pops
                // back to newsFragment while keeping that screen, and single top stops a second
                // handlingFragment from being stacked.
                binding.root.post {
                    // Ещё раз проверяем что мы всё ещё на запретном экране.
                    if (navController.currentDestination?.id in ESIA_REQUIRED_DESTINATION_IDS) {
                        val opts = NavOptions.Builder()
                            .setPopUpTo(R.id.newsFragment, false)
                            .setLaunchSingleTop(true)
                            .build()
                        navController.navigate(R.id.handlingFragment, null, opts)
                    }
                }
            }
        }
        // Settings is popped first so it does not remain under the chosen tab.
        binding.bottomNavigation.addBubbleListener { id ->
            if (navController.currentDestination?.id == R.id.settingsFragment)
                navController.popBackStack()
            onNavDestinationSelected(id, navController)
        }
        setHideViewOnKeyBoardListener(this, binding.bottomNavigation)
        if (mainViewModel.currentLanguage == "en")
            binding.aiHelper.visibility = View.GONE
        else
            binding.aiHelper.visibility = View.VISIBLE
        // Like the person and title handlers, this ignores a tap when already on the target and
        // pops settings before navigating.
        binding.aiHelper.setOnClickListener {
            if (navController.currentDestination?.id == R.id.voiceChatFragment) return@setOnClickListener
            if (navController.currentDestination?.id == R.id.settingsFragment)
                navController.popBackStack()
            navController.navigate(R.id.voiceChatFragment)
        }
        // A long press opens the assistant's voice command dialog (its tasks come back to
        // onMainpageTask).
        binding.aiHelper.setOnLongClickListener {
            AiAssistantDialogFragment().show(supportFragmentManager, "aiassistant")
            true
        }
        // Repeated taps are ignored while settings is shown; this is the only bar button that does
        // not pop settings first.
        binding.glasses.setOnClickListener {
            if (navController.currentDestination?.id == R.id.settingsFragment) return@setOnClickListener
            navController.navigate(R.id.settingsFragment)
        }
        binding.person.setOnClickListener {
            if (navController.currentDestination?.id == R.id.accountFragment) return@setOnClickListener
            if (navController.currentDestination?.id == R.id.settingsFragment)
                navController.popBackStack()
            navController.navigate(R.id.accountFragment)
        }
        binding.title.setOnClickListener {
            if (navController.currentDestination?.id == R.id.newsFragment) return@setOnClickListener
            if (navController.currentDestination?.id == R.id.settingsFragment)
                navController.popBackStack()
            navController.navigate(R.id.newsFragment, null)
        }
        // The logo behaves exactly like the title and leads to the news screen.
        binding.logo.setOnClickListener {
            binding.title.performClick()
        }

        // This extra is read only here. onNewIntent stores a new intent but does not act on it.
        // The news feed that hides the loading cover is not shown, so the cover is hidden here.
        if (intent.getBooleanExtra("toAccount", false)) {
            binding.person.performClick()
            onNewsCallBack()
        }

        if (!mainViewModel.isHelperEnabled)
            binding.aiHelper.visibility = View.GONE

        // On a restore the loading cover is hidden at once instead of waiting for the news feed's
        // callback.
        if (savedInstanceState != null)
            onNewsCallBack()

        // Закрываем диалог AI-ассистента, если он уже добавлен.
        supportFragmentManager.findFragmentByTag("aiassistant")?.takeIf { it.isAdded }?.let {
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns null when the primary fragment is not a NavHostFragment or the current screen is not
     * ThemeSettingsFragment.
     */
    private fun getCurrentVisibleFragment(): ThemeSettingsFragment? {
        val navHostFragment = supportFragmentManager.primaryNavigationFragment as? NavHostFragment
        val currentVisibleFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
        return currentVisibleFragment as? ThemeSettingsFragment
    }

    /**
     * Delivered on the main thread while registered. If several errors arrive within 3 seconds,
     * only the first one shows a snackbar, because the flag stays true until the timer clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event is MessageEvent.ConnectionError) {
            if (mainViewModel.getVisibilityConnectionSnackBar.value != true) {
                val view = window.decorView.rootView as ViewGroup
                val snackbar = CustomSnackbar.make(
                    view,
                    resources.getString(R.string.connection_error_title),
                    event.message,
                    null
                )
                snackbar.show()
                mainViewModel.getVisibilityConnectionSnackBar.value = true
                connectionErrorDisposable?.dispose()
                connectionErrorDisposable =
                    Single.timer(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                mainViewModel.getVisibilityConnectionSnackBar.value = false
                            }, {
                                // A timer failure is only printed, which leaves the flag true.
                                it.printStackTrace()
                            })
            }
        } else if (event is MessageEvent.ConnectionUnauthorized) {
            // A rejected request makes the view model refresh the auth token.
            mainViewModel.refreshAuthToken()
        }
    }

    /**
     * Runs on every resume, so SecurityActivity opens again whenever a password is set and the ask
     * flag is still true.
     */
    override fun onResume() {
        super.onResume()
        if (secureStorage.userPassword != null && secureStorage.needToAskPassword)
            startActivity(Intent(self, SecurityActivity::class.java))
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregistration in onStop, which keeps events from
        // reaching a stopped activity.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // A pending reset of the snackbar flag is done now, as its timer is disposed here.
        if (connectionErrorDisposable?.isDisposed == false)
            mainViewModel.getVisibilityConnectionSnackBar.value = false
        connectionErrorDisposable?.dispose()
        connectionErrorDisposable = null
        
        // A launcher icon change is applied only once the activity has stopped.
        applyPendingIconChange()
    }

    /**
     * The pending alias is cleared before the comparison, so a request is used only once, even
     * when it matches the current alias and nothing is changed.
     */
    private fun applyPendingIconChange() {
        val pendingAlias = secureStorage.pendingIconAlias ?: return
        secureStorage.pendingIconAlias = null
        
        val currentAlias = secureStorage.activityAlias
        if (currentAlias == pendingAlias) return

        val pm = packageManager
        // The old alias is disabled and the new one enabled. DONT_KILL_APP keeps the process alive
        // while the launcher entry changes.
        val currentEnabled = ComponentName(packageName, currentAlias)
        pm.setComponentEnabledSetting(
            currentEnabled,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        val newEnabled = ComponentName("com.dalralia.gen_procuratura", pendingAlias)
        pm.setComponentEnabledSetting(
            newEnabled,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // The stored alias is updated so that the next switch disables the component that is now
        // enabled.
        secureStorage.activityAlias = pendingAlias
    }

    override fun onDestroy() {
        super.onDestroy()
        // onStop has usually disposed of this and set it to null already, and disposing of an
        // RxJava Disposable twice has no effect.
        connectionErrorDisposable?.dispose()
    }

    /**
     * Shows both bars and removes the loading cover and its animation. onCreate also calls it for
     * the account shortcut and for restores.
     */
    override fun onNewsCallBack() {
        binding.topAppBar.visibility = View.VISIBLE
        binding.bottomNavigationContainer.visibility = View.VISIBLE
        binding.viewLoading.visibility = View.GONE
        binding.animationView.visibility = View.GONE
    }

    /**
     * Unknown task strings are ignored. Most view model changes are followed by recreate() so the
     * layout is rebuilt with the new menu, font or language, but theme_switch and icon_switch do
     * not recreate the activity.
     */
    override fun onMainpageTask(mainpageTask: String, query: String, type: String,  documentType: String) {
        when(mainpageTask) {
            "move_left" -> {
                mainViewModel.moveMenuItem(type, true)
                recreate()
            }
            "move_right" -> {
                mainViewModel.moveMenuItem(type, false)
                recreate()
            }
            "add_content" -> {
                // A count of 4 is refused with a toast limiting the menu to four items, while 3 is
                // allowed.
                if (mainViewModel.getMoreIndex() > 3) {
                    Toast.makeText(applicationContext, "Невозможно добавить больше 4 элементов меню", Toast.LENGTH_SHORT).show()
                    return
                }
                // This add branch passes false; the remove branch below passes true.
                mainViewModel.removeAddContent(type, false)
                recreate()
            }
            "remove_content" -> {
                // A count of 1 is refused with a toast saying the last item cannot be removed.
                if (mainViewModel.getMoreIndex() < 2) {
                    Toast.makeText(applicationContext, "Невозможно удалить последний элемент меню", Toast.LENGTH_SHORT).show()
                    return
                }
                mainViewModel.removeAddContent(type, true)
                recreate()
            }
            "increase_font" -> {
                mainViewModel.increaseFont()
                recreate()
            }
            "reduce_font" -> {
                mainViewModel.reduceFont()
                recreate()
            }
            "theme_switch" -> mainViewModel.themeSwitch(applicationContext)
            "language_switch" -> {
                mainViewModel.languageSwitch()
                recreate()
            }
            "icon_switch" -> {
                mainViewModel.iconSwitch(this)
                Toast.makeText(this, R.string.icon_changed_toast, Toast.LENGTH_SHORT).show()
            }
            "latest_news" -> {
                // Both news and document queries open the same results screen, told apart by the
                // isDocuments flag; only documents also pass a document type.
                val bundle = Bundle()
                bundle.putBoolean("isDocuments", false)
                bundle.putString("query", query.trim())
                navController.navigate(R.id.aiAssistantResultsFragment, bundle)
            }
            "documents" -> {
                val bundle = Bundle()
                bundle.putBoolean("isDocuments", true)
                bundle.putString("query", query.trim())
                bundle.putString("document_type", documentType)
                navController.navigate(R.id.aiAssistantResultsFragment, bundle)
            }
            "request", "call_prosecutor", "route", "settings" -> {
                // request and settings navigate and return. call_prosecutor and route fall
                // through, store their task and query in the view model and then open contacts.
                when(mainpageTask) {
                    "request" -> {
                        binding.bottomNavigation.setSelectedWithId(R.id.handlingFragment, true)
                        return
                    }
                    "call_prosecutor" -> {}
                    "route" -> {}
                    "settings" -> {
                        binding.bottomNavigation.setSelectedWithId(R.id.moreFragment, true)
                        navController.navigate(R.id.themeSettingsFragment)
                        return
                    }
                }
                mainViewModel.setTask(mainpageTask)
                mainViewModel.setQuery(query)
                // When contacts is already showing, its view is torn down and the screen is
                // navigated to again, so a fresh destination is created after the task is stored.
                if (navController.currentDestination?.id == R.id.contactsFragment) {
                    val navHostFragment = supportFragmentManager.primaryNavigationFragment as? NavHostFragment
                    val currentVisibleFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
                    currentVisibleFragment?.onDestroyView()
                    navController.navigate(R.id.contactsFragment)
                } else {
                    binding.bottomNavigation.setSelectedWithId(R.id.contactsFragment, true)
                }
            }
            "news" -> {
                // Opens news search results with the trimmed query passed as the title.
                val bundle = Bundle()
                bundle.putString("title", query.trim())
                navController.navigate(R.id.newsSearchResultFragment, bundle)
            }
        }
    }

    override fun showInfoFragent() {
        // Called by the assistant dialog to open its information screen.
        navController.navigate(R.id.AiAssistantInfoFragment)
    }

    /**
     * Both sets are checked by the destination listener; the ESIA set is checked again in the
     * posted redirect.
     */
    companion object {
        // Экраны голосового чата, на которых нижняя навигация скрыта.
        private val VOICE_CHAT_DESTINATION_IDS = setOf(
            R.id.voiceChatFragment,
            R.id.voiceChatNewsFragment,
            R.id.voiceChatAppealConsentFragment,
            R.id.voiceChatAppealDocumentPreviewFragment,
            R.id.voiceChatAppealConfirmFragment,
            R.id.voiceChatAppealSuccessFragment
        )

        // Экраны, доступные только при авторизации через ESIA.
        private val ESIA_REQUIRED_DESTINATION_IDS = setOf(
            R.id.appealsListFragment,
            R.id.appealDetailFragment,
            R.id.appealInfoFragment,
            R.id.appealStartFragment,
            R.id.appealFinishFragment,
            R.id.appealNotAgreeFragment,
            R.id.leaveSubmissionFragment,
            R.id.extremismAppealInfoFragment,
            R.id.extremismAppealFragment,
            R.id.extremismAppealFinishFragment,
            R.id.entrepreneursAppealInfoFragment,
            R.id.entrepreneursAppealFragment,
            R.id.entrepreneursAppealFinishFragment,
            R.id.swoInfoFragment,
            R.id.swoAppealFragment,
            R.id.swoAppealFinishFragment,
            R.id.minorViolationFragment
        )
    }
}
