/*
 * Shows a list of voice-assistant features, each of which opens one shared detail destination with
 * a raw video resource and a title. A tap picks the phone or tablet video based on isTablet, which
 * measures the current display width in dp. showDetailFragment puts both values in a Bundle and
 * follows one navigation action. Listeners are attached in onViewCreated, after onCreateView has
 * inflated the layout that the binding attaches to.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAiAssistantInfoBinding

class AiAssistantInfoFragment : BaseFragment() {

    /**
     * CreateMethod.BIND makes the delegate bind to the view returned by onCreateView instead of
     * inflating its own, so that layout and this binding class must stay matched; the binding is
     * only usable while that view exists.
     */
    private val binding by viewBinding<FragmentAiAssistantInfoBinding>(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks are wired here, not in onCreateView, because the binding needs the fragment's
        // view to already exist.
        initClicks()
    }

    /**
     * The twelve entries follow one pattern: entry n shows onboard_n on phones or tablet_onboard_n
     * on tablets, with the same title either way. Adding an entry needs both raw resources and a
     * listener here.
     */
    private fun initClicks() = with(binding) {
        backBtn.setOnClickListener {
            // Returns to the previous destination on the back stack rather than navigating
            // forward.
            findNavController().popBackStack()
        }
        leaveSubmission.setOnClickListener {
            // The check runs at tap time, so the choice follows the width at that moment, for
            // example after a rotation.
            if (!isTablet()) {
                showDetailFragment(R.raw.onboard_1, "Голосовая подача обращения")
            } else {
                showDetailFragment(R.raw.tablet_onboard_1, "Голосовая подача обращения")
            }
        }
        searchNews.setOnClickListener {
            if (!isTablet()) {
                showDetailFragment(R.raw.onboard_2, "Голосовой поиск новостных материалов")
            } else {
                showDetailFragment(R.raw.tablet_onboard_2, "Голосовой поиск новостных материалов")
            }
        }
        retellNews.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_3, "Голосовой запрос на пересказ новостного материала")
            } else {
                showDetailFragment(R.raw.tablet_onboard_3, "Голосовой запрос на пересказ новостного материала")
            }
        }
        openNews.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_4, "Голосовой запрос на переход в раздел новости")
            } else {
                showDetailFragment(R.raw.tablet_onboard_4, "Голосовой запрос на переход в раздел новости")
            }
        }
        searchDocuments.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_5, "Голосовой поиск документов по запросу пользователя")
            } else {
                showDetailFragment(R.raw.tablet_onboard_5, "Голосовой поиск документов по запросу пользователя")
            }
        }
        callProcuracy.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_6, "Звонок с помощью голосового запроса")
            } else {
                showDetailFragment(R.raw.tablet_onboard_6, "Звонок с помощью голосового запроса")
            }
        }
        createRoute.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_7, "Поиск и построение маршрута с помощью голоса")
            } else {
                showDetailFragment(R.raw.tablet_onboard_7, "Поиск и построение маршрута с помощью голоса")
            }
        }
        openSettings.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_8, "Переход в раздел настройки с помощью голоса")
            } else {
                showDetailFragment(R.raw.tablet_onboard_8, "Переход в раздел настройки с помощью голоса")
            }
        }
        changeTheme.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_9, "Голосовая смена цветовой темы")
            } else {
                showDetailFragment(R.raw.tablet_onboard_9, "Голосовая смена цветовой темы")
            }
        }
        iconChange.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_10, "Голосовая смена иконки приложения")
            } else {
                showDetailFragment(R.raw.tablet_onboard_10, "Голосовая смена иконки приложения")
            }
        }
        langChange.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_11, "Голосовая смена языка")
            } else {
                showDetailFragment(R.raw.tablet_onboard_11, "Голосовая смена языка")
            }
        }
        openDirectory.setOnClickListener {
            if (!isTablet()){
                showDetailFragment(R.raw.onboard_12, "Голосовое добавление/удаление разделов")
            } else {
                showDetailFragment(R.raw.tablet_onboard_12, "Голосовое добавление/удаление разделов")
            }
        }
    }

    // Screens at least 600dp wide are treated as tablets
    private fun isTablet(): Boolean {
        val metrics = resources.displayMetrics
        // Converts pixels to dp. For example, 1200 px at density 2.0 gives 600 dp and counts as a
        // tablet, while 1080 px at density 3.0 gives 360 dp and counts as a phone. The width is
        // taken in the current orientation.
        val widthDp = metrics.widthPixels / metrics.density
        return widthDp >= 600
    }

    private fun showDetailFragment(videoId: Int, description: String) {
        val bundle = Bundle().apply {
            // The destination receives these values under the keys videoId and description, so the
            // keys must match what that screen reads.
            putInt("videoId", videoId)
            putString("description", description)
        }
        findNavController().navigate(
            R.id.action_assistantInfoFragment_to_AssistantDetailInfoFragment,
            bundle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ai_assistant_info, container, false)
    }
}
