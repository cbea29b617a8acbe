/*
 * Runs a form for filing an appeal about extremist content. Every text field, region dropdown and
 * checkbox writes into viewModel.requestModel and then calls viewModel.validateButton(). The send
 * button's enabled state follows viewModel.isBtnValid(). If the user is logged in, the name and
 * email fields are filled and locked from SecureStorage. A hold-to-talk button records microphone
 * audio to a cache file and uploads it through viewModel.uploadAudioFile; text that arrives on
 * viewModel.appealText is appended to the appeal field. The touch handler relies on mediaRecorder,
 * which onViewCreated must create before the first press.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.extremism_appeal

import android.Manifest
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentExtremismAppealBinding
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.ExtremismAppealViewModel
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper.CheckBoxSection
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper.INFO_ACCESS
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper.INFO_KIND
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper.INFO_SOURCES
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper.INFO_TYPES
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.lockAsEsiaField
import com.dalralia.gen_procuratura.utils.extensions.makeLinks
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validateEmail
import com.dalralia.gen_procuratura.utils.extensions.validateInitials
import com.dalralia.gen_procuratura.utils.helper.InitialsType
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Screen for the extremism appeal form. Form state is stored in the activity-scoped view model, so
 * it outlives this fragment's view.
 */
class ExtremismAppealFragment : BaseFragment() {
    private val viewModel: ExtremismAppealViewModel by activityViewModels()
    private val binding: FragmentExtremismAppealBinding by viewBinding(
        FragmentExtremismAppealBinding::bind
    )

    /**
     * Created in onViewCreated and replaced on each recording start by setupAudioRecorder, which
     * releases the previous instance first.
     */
    private lateinit var mediaRecorder: MediaRecorder
    /**
     * Path of the current recording. It is null until the first setupAudioRecorder call. Every
     * recording reuses the same file name, so each one overwrites the previous file.
     */
    private var outputFilePath: String? = null
    /**
     * Becomes true only after start() succeeds in setupAudioRecorder. The release handler reads it
     * to decide whether there is a recorder to stop.
     */
    var recording = false
    /**
     * Tracks whether the voice button is currently held. The delayed start reads it, so releasing
     * within 200 ms cancels the recording before it begins.
     */
    var buttonPressed = false

    /**
     * Holds the violated-region titles. initRegions refills it with the same list as
     * authorRegionAdapter.
     */
    private val regionAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            mutableListOf<String>()
        )
    }

    private val authorRegionAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            mutableListOf<String>()
        )
    }

    /**
     * Inflates the layout by hand; the viewBinding delegate binds to the root view that is
     * returned here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_extremism_appeal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears only this fragment's own ViewModelStore. viewModel comes from the activity's
        // store, so form state kept there is not affected.
        viewModelStore.clear()
        initRegions()
        initInputs()
        initClicks()
        initObserve()
        // Asks for the microphone permission up front; the result is ignored here and checked
        // again on each press of the voice button.
        askPermissionAudio()
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
        // The view model decides validity; each validateButton() call made by the input listeners
        // ends up reflected here.
        viewModel.isBtnValid().observe(viewLifecycleOwner) { isEnabled ->
            binding.sendBtn.isEnabled = isEnabled
        }
    }

    private fun initClicks() {
        // Navigates to the finish screen. This handler itself builds or sends no request.
        binding.sendBtn.setOnClickListener {
            findNavController().navigate(R.id.action_extremismAppealFragment_to_extremismAppealFinishFragment)
        }
        binding.backBtn.setOnClickListener {
            backStack()
        }
        binding.backBottomBtn.setOnClickListener {
            backStack()
        }

        // Hold-to-talk. Press, wait 200 ms, then record; release to stop and upload. Example:
        // press at 0 ms, release at 150 ms. buttonPressed becomes false and recording is still
        // false, so the handler returns false. When the posted check runs at 200 ms, it sees
        // buttonPressed false and starts nothing.
        binding.voiceRecordBtn.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    buttonPressed = true
                    // The permission is requested again on every press, so recording only starts
                    // when RECORD_AUDIO is granted at that moment.
                    rxPermissions!!.request(Manifest.permission.RECORD_AUDIO).subscribe { granted ->
                        if (granted) {
                            // Recording starts only if the button is still held after a short delay
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                if (buttonPressed) {
                                    binding.voiceRecordBtn.text = "Стоп"
                                    setupAudioRecorder()
                                }
                            }, 200)
                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.audio_permission_denied),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    true
                }
                // Returns true only when a recording was actually stopped; otherwise the event is
                // left unconsumed.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    buttonPressed = false
                    if (recording) {
                        try {
                            // MediaRecorder.stop() throws RuntimeException when no valid data was
                            // captured, for example after a very short recording.
                            mediaRecorder.stop()
                        } catch (e: RuntimeException) {
                            Log.e("AudioRecorder", "stop failed", e)
                            // Deletes the partial file, so the exists() check below fails and
                            // nothing is uploaded for a failed stop.
                            getRecordedAudioFile()?.delete()
                        }
                        // Released on both paths. setupAudioRecorder builds a fresh recorder for
                        // the next press.
                        mediaRecorder.release()
                        recording = false
                        val audioFile = getRecordedAudioFile()
                        if (audioFile != null && audioFile.exists()) {
                            val requestFile =
                                audioFile.asRequestBody("audio/3gpp".toMediaTypeOrNull())
                            // Sent as form field "file" under the file's own name.
                            val multipartBody = MultipartBody.Part.createFormData(
                                "file",
                                audioFile.name,
                                requestFile
                            )
                            viewModel.uploadAudioFile(multipartBody)
                        } else {
                            Log.e("AudioRecorder", "Файл не найден")
                        }
                        binding.voiceRecordBtn.text = "Голосовой ввод"
                        true
                    } else false
                }
                else -> false
            }
        }
    }

    private fun askPermissionAudio(){
        rxPermissions!!.request(Manifest.permission.RECORD_AUDIO).subscribe { granted -> }
    }

    /**
     * Returns null before any recording has been set up. It does not check whether the file
     * exists.
     */
    private fun getRecordedAudioFile(): File? {
        return outputFilePath?.let { File(it) }
    }

    /**
     * Called from the delayed start in the touch handler. The MediaRecorder setters are called in
     * the order its state machine requires: source, output format, output file, encoder, then
     * prepare and start.
     */
    fun setupAudioRecorder() {
        mediaRecorder.release()
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
        // Recording goes into the app's external cache directory, with a fixed name.
        outputFilePath = requireContext().externalCacheDir?.absolutePath + "/recording.3gp"
        mediaRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setOutputFile(outputFilePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            // On prepare failure the recorder is released and the button label is restored. The
            // method returns before recording is set, so the next release event skips stop().
            try {
                prepare()
            } catch (e: IOException) {
                Log.e("AudioRecorder", "prepare failed", e)
                release()
                binding.voiceRecordBtn.text = "Голосовой ввод"
                return
            }
            start()
        }
        recording = true
    }

    private fun initObserve() {
        // Text from the view model is appended after a blank line when the field already has
        // content. Example: field "A", incoming "B", result "A\n\nB". If the field is empty, the
        // incoming text replaces it.
        viewModel.appealText.observe(viewLifecycleOwner) { text ->
            val textPart1 = binding.appealText.text.toString()
            val resultText = if (binding.appealText.text.isNotEmpty()) {
                "$textPart1\n\n$text"
            }
            else text
            // setText fires the appealText change listener, so requestModel.appealText picks up
            // the combined text.
            binding.appealText.setText(resultText)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressAiAssistant.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Marks the required-field titles, then wires each input to requestModel. Each input listener
     * calls validateButton(), except the second appealText listener and the address listener.
     */
    private fun initInputs() {
        binding.surnameTitle.text = getImportantSpanned(binding.surnameTitle, this.getString(R.string.surname))
        binding.nameTitle.text = getImportantSpanned(binding.nameTitle, this.getString(R.string.name))
        binding.emailTitle.text = getImportantSpanned(binding.emailTitle, this.getString(R.string.email_field))
        binding.webPageTitle.text = getImportantSpanned(binding.webPageTitle, this.getString(R.string.web_page_field))

        binding.informationOriginFieldTitle.text = getImportantSpanned(binding.informationOriginFieldTitle, this.getString(R.string.information_origin_field))
        binding.informationTypeFieldTitle.text = getImportantSpanned(binding.informationTypeFieldTitle, this.getString(R.string.information_type_field))
        binding.informationKindFieldTitle.text = getImportantSpanned(binding.informationKindFieldTitle, this.getString(R.string.information_kind_field))
        binding.informationAccessFieldTitle.text = getImportantSpanned(binding.informationAccessFieldTitle, this.getString(R.string.information_access_field))
        binding.violatedRegionTitle.text = getImportantSpanned(binding.violatedRegionTitle, this.getString(R.string.violated_region))
        binding.applicantRegionTitle.text = getImportantSpanned(binding.applicantRegionTitle, this.getString(R.string.applicant_region))

        binding.internetPage.setTextChangeListener { s, _, _, _ ->
            viewModel.requestModel.websiteUrl = s
            viewModel.validateButton()
        }

        binding.region.setAdapter(regionAdapter)
        binding.region.threshold = 0
        binding.region.setSafelyOnTouchListener()
        binding.region.setDropDownBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_white_12))

        // Stores the region's uuid, not its title. It takes the first region whose title equals
        // the chosen one; if no title matches, appealRegion becomes null.
        binding.region.setOnItemClickListener { parent, view, position, id ->
            val title = regionAdapter.getItem(position)
            viewModel.requestModel.appealRegion = viewModel.appealRegions.value.firstOrNull { it.title == title }?.uuid
            // The position is kept in the view model so onResume can restore the dropdown
            // selection.
            viewModel.appealRegionSelected = position
            viewModel.validateButton()
        }

        binding.authorRegion.setAdapter(authorRegionAdapter)
        binding.authorRegion.threshold = 0
        binding.authorRegion.setSafelyOnTouchListener()
        binding.authorRegion.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.rounded_white_12)
        )
        binding.authorRegion.setOnItemClickListener { parent, view, position, id ->
            viewModel.requestModel.authorRegion = authorRegionAdapter.getItem(position) as String
            viewModel.authorRegionSelected = position
            viewModel.validateButton()
        }

        binding.appealText.setTextChangeListener { s, _, _, _ ->
            viewModel.requestModel.appealText = s
            viewModel.validateButton()
        }

        // While the finger is down on the appeal field, the parent may not intercept touches, so
        // the field can scroll inside a scrolling container. Returning false lets the EditText
        // handle the event itself.
        binding.appealText.setOnTouchListener { v, event ->
            if(v.id == R.id.appeal_text){
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        binding.email.setTextChangeListener { s, _, _, _ ->
            viewModel.requestModel.authorEmail = s
            binding.emailLayout.validateEmail(s)
            viewModel.validateButton()
        }
        binding.name.setTextChangeListener { s, _, _, _ ->
            viewModel.requestModel.authorName = s
            binding.nameLayout.validateInitials(s, InitialsType.NAME)
            viewModel.validateButton()
        }

        binding.surname.setTextChangeListener { s, _, _, _ ->
            viewModel.requestModel.authorSurname = s
            binding.surnameLayout.validateInitials(s, InitialsType.SURNAME)
            viewModel.validateButton()
        }

        binding.patronymic.setTextChangeListener { s, _, _, _ ->
            viewModel.requestModel.authorPatronymic = s
            binding.patronymicLayout.validateInitials(s, InitialsType.MIDDLE_NAME)
            viewModel.validateButton()
        }

        binding.appealText.setTextChangeListener { s, _, _, _ ->
            viewModel.requestModel.appealText = s
        }
        binding.address.setTextChangeListener { s, _, _, _ ->
            viewModel.requestModel.authorAddress = s
        }

        // When logged in, the fields are filled before locking. setText triggers the change
        // listeners above, which copy the values into requestModel and validate them.
        val storage = SecureStorage.getInstance(requireContext())

        if (storage.isUserLoggedIn) {
            binding.name.setText(storage.userEsiaName)
            binding.surname.setText(storage.userEsiaSurname)
            binding.patronymic.setText(storage.userEsiaPatronymic)
            binding.email.setText(storage.userEsiaEmail)

            binding.nameLayout.lockAsEsiaField()
            binding.surnameLayout.lockAsEsiaField()
            binding.patronymicLayout.lockAsEsiaField()
            binding.emailLayout.lockAsEsiaField()

            viewModel.validateButton()
        }

        binding.checkbox.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.requestModel.isAcceptedPrivacyPolicy = b
            viewModel.validateButton()
        }
        // Turns the privacy-policy phrase in the text into a link to the policy screen.
        binding.tvPolicy.makeLinks(Pair(resources.getString(R.string.checkbox_privacy_policy_selected), View.OnClickListener {
            findNavController().navigate(R.id.action_extremismAppealFragment_to_privacyPolicyFragment)
        })
        )
    }

    /**
     * Maps each checkbox to a section and value in the view model through handleSelect. Each box
     * covers one value of a section: information source, information type, content kind, or
     * access. Called from onResume, so checked states restored before then do not reach
     * handleSelect.
     */
    private fun initCheckboxes() {
        binding.webSiteCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_SOURCE, INFO_SOURCES.WEBSITE.value, isChecked)
            viewModel.validateButton()
        }
        binding.photoCloudCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_SOURCE, INFO_SOURCES.MEDIA.value, isChecked)
            viewModel.validateButton()
        }
        binding.emailCheckbox.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_SOURCE, INFO_SOURCES.EMAIL.value, isChecked)
            viewModel.validateButton()
        }
        binding.forumCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_SOURCE, INFO_SOURCES.GROUP.value, isChecked)
            viewModel.validateButton()
        }
        binding.newsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_SOURCE, INFO_SOURCES.NEWS.value, isChecked)
            viewModel.validateButton()
        }
        binding.knowledgeBaseCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_SOURCE, INFO_SOURCES.KNOWLEDGE.value, isChecked)
            viewModel.validateButton()
        }
        binding.callToMassRiotInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_TYPE, INFO_TYPES.RIOT.value, isChecked)
            viewModel.validateButton()
        }
        binding.callToExtremismInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_TYPE, INFO_TYPES.EXTREMISM.value, isChecked)
            viewModel.validateButton()
        }
        binding.callToViolationInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_TYPE, INFO_TYPES.EVENT.value, isChecked)
            viewModel.validateButton()
        }
        binding.callToTerrorismInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_TYPE, INFO_TYPES.TERRORISM.value, isChecked)
            viewModel.validateButton()
        }
        binding.videoInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_KIND, INFO_KIND.VIDEO.value, isChecked)
            viewModel.validateButton()
        }
        binding.imageInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_KIND, INFO_KIND.IMAGE.value, isChecked)
            viewModel.validateButton()
        }
        binding.textInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_KIND, INFO_KIND.TEXT.value, isChecked)
            viewModel.validateButton()
        }
        binding.broadcastInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_KIND, INFO_KIND.ONLINE.value, isChecked)
            viewModel.validateButton()
        }
        binding.otherInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_KIND, INFO_KIND.OTHER.value, isChecked)
            viewModel.validateButton()
        }
        binding.freeInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_ACCESS, INFO_ACCESS.FREE.value, isChecked)
            viewModel.validateButton()
        }
        binding.limitInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_ACCESS, INFO_ACCESS.LIMIT.value, isChecked)
            viewModel.validateButton()
        }
        binding.paidInformationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleSelect(CheckBoxSection.INFO_ACCESS, INFO_ACCESS.PAID.value, isChecked)
            viewModel.validateButton()
        }
    }

    /**
     * Collects the region list while the view lifecycle is at least CREATED. Both adapters are
     * cleared before refilling, so a new emission replaces the titles instead of adding to them.
     */
    private fun initRegions() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.appealRegions.collect {
                regionAdapter.clear()
                regionAdapter.addAll(it.map { it.title })

                authorRegionAdapter.clear()
                authorRegionAdapter.addAll(it.map { it.title })

            }
        }

    }

    override fun onResume() {
        super.onResume()
        // setOnCheckedChangeListener replaces any earlier listener, so repeating this on every
        // resume leaves one listener per checkbox.
        initCheckboxes()
        // Restores the dropdown positions saved by the item-click handlers.
        binding.region.listSelection = viewModel.appealRegionSelected
        binding.authorRegion.listSelection = viewModel.authorRegionSelected
    }

}
