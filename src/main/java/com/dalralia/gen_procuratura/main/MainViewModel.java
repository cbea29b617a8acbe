package com.dalralia.gen_procuratura.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalralia.gen_procuratura.base.AppDataBase;
import com.dalralia.gen_procuratura.geo.GeoRepository;
import com.dalralia.gen_procuratura.main.auth.data.api.AuthRepository;
import com.dalralia.gen_procuratura.main.settings.Theme;
import com.dalralia.gen_procuratura.utils.SecureStorage;
import com.dalralia.gen_procuratura.utils.helper.AppSettings;
import com.dalralia.gen_procuratura.utils.helper.StringUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * State and settings changes of the main screen. Everything it changes lives in SecureStorage; the
 * activity recreates itself where the change needs a new layout.
 */
public class MainViewModel extends AndroidViewModel {

    /**
     * True while the connection error snackbar is showing and for 3 s after; MainActivity sets it.
     */
    public MutableLiveData<Boolean> getVisibilityConnectionSnackBar = new MutableLiveData<>(false);

    /**
     * Section names of the assistant's menu tasks (the same names as the voice chat's section_*
     * actions) mapped to the numbers of the stored menu list.
     */
    private static final Map<String, Integer> MENU_SECTIONS = new HashMap<>();

    static {
        MENU_SECTIONS.put("news", 1);
        MENU_SECTIONS.put("services", 2);
        MENU_SECTIONS.put("appeals", 3);
        MENU_SECTIONS.put("map", 4);
        MENU_SECTIONS.put("contacts", 4);
        MENU_SECTIONS.put("about", 6);
        MENU_SECTIONS.put("management", 7);
        MENU_SECTIONS.put("doc_library", 8);
        MENU_SECTIONS.put("doc_samples", 9);
        MENU_SECTIONS.put("media", 10);
        MENU_SECTIONS.put("social", 11);
        MENU_SECTIONS.put("quiz", 12);
        MENU_SECTIONS.put("settings", 14);
    }

    /**
     * Font sizes from smallest to largest, as the accessibility settings store them.
     */
    private static final List<String> FONT_SIZES = Arrays.asList("default", "size_1_5", "size_2");

    /**
     * Launcher alias suffixes in switching order; MainActivity applies the pending one in onStop.
     */
    private static final String[] ICON_ALIASES = {"Default", "Blue", "White", "Black"};

    private final SecureStorage secureStorage;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private boolean isRefreshingToken = false;

    public MainViewModel(@NonNull Application application) {
        super(application);
        secureStorage = SecureStorage.getInstance(application);
    }

    /**
     * Fetches regions and countries into the local database; nothing is reported back.
     */
    public void loadRegionsAndCountries() {
        GeoRepository geoRepository = GeoRepository.getInstance(AppDataBase.getInstance(getApplication()).geoDao());
        geoRepository.loadRegions();
        geoRepository.loadCountries();
    }

    public String getCurrentLanguage() {
        return secureStorage.getAppLanguage();
    }

    public boolean isHelperEnabled() {
        return secureStorage.getEnableAiAssistant();
    }

    /**
     * Trades the stored refresh token for a new access token. Without a refresh token there is
     * nothing to trade. While a refresh runs, further calls are ignored, so the refresh's own 401
     * does not start another one.
     */
    public void refreshAuthToken() {
        String refreshToken = secureStorage.getRefreshToken();
        if (refreshToken == null || refreshToken.isEmpty() || isRefreshingToken) return;
        isRefreshingToken = true;
        disposable.add(AuthRepository.Companion.getInstance().authRefreshToken(refreshToken)
                .subscribe(response -> {
                    isRefreshingToken = false;
                    secureStorage.setAccessToken(response.getAccessToken());
                    secureStorage.setRefreshToken(response.getRefreshToken());
                }, error -> {
                    isRefreshingToken = false;
                    error.printStackTrace();
                }));
    }

    /**
     * Moves a section one place left or right within its part of the menu (the bottom bar before
     * -1, the "more" list after it). A section at the edge of its part stays where it is.
     */
    public void moveMenuItem(String type, Boolean left) {
        ArrayList<Integer> items = menuItems();
        int index = items.indexOf(MENU_SECTIONS.get(type));
        if (index < 0) return;
        int other = left ? index - 1 : index + 1;
        if (other < 0 || other >= items.size() || items.get(other) == -1) return;
        items.set(index, items.get(other));
        items.set(other, MENU_SECTIONS.get(type));
        saveMenuItems(items);
    }

    /**
     * The index of -1 in the stored menu, which is the number of bottom bar sections.
     */
    public int getMoreIndex() {
        return menuItems().indexOf(-1);
    }

    /**
     * remove moves a bottom bar section to the front of the "more" list; otherwise a "more"
     * section moves to the end of the bottom bar. The callers check the bar's limits first.
     */
    public void removeAddContent(String type, Boolean remove) {
        ArrayList<Integer> items = menuItems();
        Integer section = MENU_SECTIONS.get(type);
        int index = items.indexOf(section);
        int moreIndex = items.indexOf(-1);
        if (index < 0 || remove != (index < moreIndex)) return;
        items.remove(section);
        moreIndex = items.indexOf(-1);
        items.add(remove ? moreIndex + 1 : moreIndex, section);
        saveMenuItems(items);
    }

    public void increaseFont() {
        int index = FONT_SIZES.indexOf(secureStorage.getAppFontSize());
        secureStorage.setAppFontSize(FONT_SIZES.get(Math.min(index + 1, FONT_SIZES.size() - 1)));
    }

    public void reduceFont() {
        int index = FONT_SIZES.indexOf(secureStorage.getAppFontSize());
        secureStorage.setAppFontSize(FONT_SIZES.get(Math.max(index - 1, 0)));
    }

    /**
     * Switches to light when the app shows dark now, else to dark; following the system, it shows
     * what the system shows. The stored theme takes effect only with the default colours, so those
     * are restored too. The night mode change recreates the activities.
     */
    public void themeSwitch(Context context) {
        int mode = AppCompatDelegate.getDefaultNightMode();
        boolean isDark = mode == AppCompatDelegate.MODE_NIGHT_YES
                || (mode != AppCompatDelegate.MODE_NIGHT_NO && new AppSettings(context).isDarkModeEnabled());
        secureStorage.setTheme((isDark ? Theme.LIGHT : Theme.DARK).toString());
        secureStorage.setAppMainColor("default");
        AppCompatDelegate.setDefaultNightMode(
                isDark ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    }

    /**
     * Switches between Russian and English; storing the language also resets the menu to that
     * language's default.
     */
    public void languageSwitch() {
        secureStorage.setAppLanguage("en".equals(secureStorage.getAppLanguage()) ? "ru" : "en");
    }

    /**
     * Stores the launcher alias after the current one (or after the one already pending) as the
     * pending alias.
     */
    public void iconSwitch(Activity activity) {
        String prefix = activity.getPackageName() + ".main.MainActivity";
        String current = secureStorage.getPendingIconAlias() != null
                ? secureStorage.getPendingIconAlias()
                : secureStorage.getActivityAlias();
        int next = 0;
        for (int i = 0; i < ICON_ALIASES.length; i++) {
            if (current.equals(prefix + ICON_ALIASES[i])) next = (i + 1) % ICON_ALIASES.length;
        }
        secureStorage.setPendingIconAlias(prefix + ICON_ALIASES[next]);
    }

    /**
     * The assistant task and query handed to the contacts screen, which reads and clears them.
     */
    public String getTask() {
        return secureStorage.getTask();
    }

    public void setTask(String task) {
        secureStorage.setTask(task);
    }

    public String getQuery() {
        return secureStorage.getQuery();
    }

    public void setQuery(String query) {
        secureStorage.setQuery(query);
    }

    private ArrayList<Integer> menuItems() {
        return StringUtils.Companion.jsonToArrayList(secureStorage.getBottomMenuItems());
    }

    private void saveMenuItems(List<Integer> items) {
        secureStorage.setBottomMenuItems(new JSONArray(items).toString());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
