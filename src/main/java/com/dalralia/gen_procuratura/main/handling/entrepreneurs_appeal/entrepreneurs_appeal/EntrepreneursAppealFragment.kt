/*
 * Runs a form for filing an entrepreneur's appeal: the user enters author, company and region
 * data, attaches files under a size limit, and can dictate the appeal by holding a record button.
 * Every input listener writes into the activity-scoped LineViewModel's requestModel and usually
 * calls toggleBtn, whose isBtnEnabled result enables the send button, which passes requestModel to
 * the finish screen as JSON. Holding the button records audio to a 3GPP file with MediaRecorder;
 * on release the file is uploaded as multipart through the view model, and the text returned
 * through appealText is appended to the appeal field. Picked files pass a per-file size check, a
 * total size check and a duplicate check before they join both the adapter and viewModel.files.
 */
package com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.entrepreneurs_appeal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.extension.extension.getFile
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.BottomSheetFilePickerBinding
import com.dalralia.gen_procuratura.databinding.FragmentEntrepreneursAppealBinding
import com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.LineViewModel
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.AddFileAdapter
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.dalralia.gen_procuratura.utils.extensions.allowedImageMimes
import com.dalralia.gen_procuratura.utils.extensions.allowedMimesInApp
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.lockAsEsiaField
import com.dalralia.gen_procuratura.utils.extensions.makeLinks
import com.dalralia.gen_procuratura.utils.extensions.rxRequestPermissions
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validateEmail
import com.dalralia.gen_procuratura.utils.extensions.validateInitials
import com.dalralia.gen_procuratura.utils.extensions.validateOgrn
import com.dalralia.gen_procuratura.utils.helper.InitialsType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The order of the init calls in onViewCreated matters: the bottom sheet and result launcher must
 * exist before the file adapter's add callback or the pickers run, and mediaRecorder is created
 * last.
 */
class EntrepreneursAppealFragment : BaseFragment() {
    private val binding: FragmentEntrepreneursAppealBinding by viewBinding(
        FragmentEntrepreneursAppealBinding::class.java,
        CreateMethod.BIND
    )
    /**
     * Lazy so that requireContext is first called after the fragment is attached; it starts empty
     * and is filled by initRegions.
     */
    private val regionAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            arrayListOf<String>()
        )
    }
    /**
     * A separate adapter over the same region titles as regionAdapter, so both dropdowns can
     * filter and select on their own.
     */
    private val authorRegionAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            arrayListOf<String>()
        )
    }
    /**
     * Taken from the activity's ViewModelStore, so the request data and file lists are shared with
     * the finish fragment.
     */
    private val viewModel by activityViewModels<LineViewModel>()
    private lateinit var adapter: AddFileAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Shared between the touch handler and the delayed start runnable: set on press, cleared on
     * release and in onDestroyView, and read when the delay ends.
     */
    var buttonPressed = false

    /**
     * Replaced by a new instance on each recording in setupAudioRecorder, because a released
     * MediaRecorder cannot be reused.
     */
    private lateinit var mediaRecorder: MediaRecorder

    /**
     * Stays null until the first recording is set up, so getRecordedAudioFile returns null before
     * that.
     */
    private var outputFilePath: String? = null

    /**
     * Becomes true only after start() succeeds, so a release with no active recording skips stop()
     * and the upload.
     */
    var recording = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_entrepreneurs_appeal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears only this fragment's own store; the LineViewModel lives in the activity's store
        // and keeps its state.
        viewModelStore.clear()

        binding.emailTitle.setText(getImportantSpanned(binding.emailTitle, getString(R.string.email_field)))
        // The whole requestModel is serialized with Gson and passed under the "requestModel" key,
        // so the finish screen gets a snapshot rather than a shared object.
        binding.sendBtn.setOnClickListener {
            findNavController().navigate(
                R.id.action_entrepreneursAppealFragment_to_entrepreneursAppealFinishFragment,
                bundleOf("requestModel" to Gson().toJson(viewModel.requestModel))
            )
        }

        binding.backBtn.setOnClickListener {
            backStack()
        }

        binding.backBottomBtn.setOnClickListener {
            backStack()
        }

        // isBtnEnabled is recomputed by viewModel.toggleBtn, which the input listeners call after
        // each change.
        viewModel.isBtnEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.sendBtn.isEnabled = enabled
        }
        initRegions()
        initRVForFiles()
        initBottomSheet()
        registerActivityResult()
        initInputs()
        initObserve()
        initClicks()

        // Asks for the microphone permission up front and ignores the answer; the record button
        // asks again on each press.
        askPermissionAudio()
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
    }

    /**
     * Releases the recorder and resets both flags, so a start runnable still pending from an
     * earlier press sees buttonPressed false and does not record after the view is gone.
     */
    override fun onDestroyView() {
        if (::mediaRecorder.isInitialized) {
            mediaRecorder.release()
        }
        recording = false
        buttonPressed = false
        super.onDestroyView()
    }

    private fun initClicks() {
        binding.voiceRecordBtn.setOnTouchListener { _, event ->
            when (event.action) {
                // Consumes the press. Example: a tap released within 200 ms clears buttonPressed
                // before the delayed check runs, so no recording starts.
                MotionEvent.ACTION_DOWN -> {
                    buttonPressed = true
                    rxPermissions!!.request(Manifest.permission.RECORD_AUDIO).subscribe { granted ->
                        if (granted) {
                            val handler = Handler(Looper.getMainLooper())
                            // Recording starts only if the button is still held after a short delay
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

                // On release or cancel, stops and uploads only if setupAudioRecorder reached
                // start(); otherwise the event is left unconsumed.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    buttonPressed = false
                    if (recording) {

                        mediaRecorder.apply {
                            try {
                                stop()
                            } catch (e: RuntimeException) {
                                // No audio data was captured, so the output file is unusable.
                                getRecordedAudioFile()?.delete()
                            }
                            // Released in both cases, so the next recording has to build a new
                            // recorder in setupAudioRecorder.
                            release()
                        }
                        recording = false

                        // The file is looked up again because the catch branch above may have
                        // deleted it, in which case exists() is false and nothing is uploaded.
                        val audioFile = getRecordedAudioFile()


                        if (audioFile != null && audioFile.exists()) {

                            // The media type matches the THREE_GPP output format and AMR_NB
                            // encoder set in setupAudioRecorder; the form field name is "file".
                            val requestFile = audioFile.asRequestBody("audio/3gpp".toMediaTypeOrNull())
                            val multipartFile = MultipartBody.Part.createFormData(
                                "file",
                                audioFile.name,
                                requestFile
                            )


                            // The view model handles the upload; its result reaches the screen
                            // through appealText and isLoading, observed in initObserve.
                            viewModel.uploadAudioFile(multipartFile)
                        } else {
                            Log.e("AudioRecorder", "Файл не найден")
                        }

                        binding.voiceRecordBtn.text = "Голосовой ввод"
                    } else {
                        return@setOnTouchListener false
                    }
                    true
                }

                else -> false
            }
        }
    }


    private fun initObserve() {
        // Each text from the view model is appended, not substituted. Example: field "A" and new
        // text "B" give "A", a blank line, then "B"; an empty field gets just "B".
        viewModel.appealText.observe(viewLifecycleOwner) { text ->

            val currentText = binding.appealText.text.toString()

            val newText = if (binding.appealText.text.isNotEmpty()) {
                "$currentText\n\n$text"
            } else {
                text
            }

            binding.appealText.setText(newText)


        }
        // Shows the progress indicator while the view model reports it is loading.
        viewModel.isLoading.observe(viewLifecycleOwner) { shouldVisible ->
            binding.progressAiAssistant.isVisible = shouldVisible
        }
    }


    /**
     * Builds a new recorder for each recording. MediaRecorder requires this order: source, then
     * format, then output file and encoder, then prepare, then start.
     */
    fun setupAudioRecorder() {
        mediaRecorder.release()
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
        // A fixed file name in the external cache directory, so each recording overwrites the
        // previous one.
        outputFilePath = "${requireContext().externalCacheDir?.absolutePath}/recording.3gp"

        mediaRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setOutputFile(outputFilePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            // If prepare fails, the recorder is released and the label restored, and the return
            // skips start() and leaves recording false.
            try {
                prepare()
            } catch (e: IOException) {
                Log.e("AudioRecorder", "prepare() failed", e)
                release()
                binding.voiceRecordBtn.text = "Голосовой ввод"
                return
            }
            start()
        }
        recording = true
    }

    private fun askPermissionAudio() {
        rxPermissions!!.request(Manifest.permission.RECORD_AUDIO).subscribe { }
    }

    /**
     * Builds a File from the last output path without checking that it exists; callers check
     * exists() themselves.
     */
    private fun getRecordedAudioFile(): File? {
        val filePath = outputFilePath ?: return null
        return File(filePath)
    }

    private fun initRegions() {
        // Collects the region flow while the view lifecycle is at least created; each emission
        // replaces both adapters' contents with the same list of titles.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.appealRegions.collect {
                regionAdapter.clear()
                regionAdapter.addAll(it.map { it.title })

                authorRegionAdapter.clear()
                authorRegionAdapter.addAll(it.map { it.title })
            }
        }
    }

    private fun initRVForFiles() {
        val files = viewModel.adapterFiles
        // The first callback adds a file after the read-storage permission is granted, by opening
        // the picker sheet; the second removes the entry at the same position from
        // viewModel.files.
        adapter = AddFileAdapter(
            files,
            {
                rxRequestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, {
                    bottomSheetDialog.show()
                })
            },
            { position -> viewModel.files.removeAt(position) }
        )
        binding.filesRv.adapter = adapter
    }

    /**
     * Marks the required field titles, then binds every input to a requestModel field. Most
     * listeners also run validation and toggleBtn so the send button tracks the form state.
     */
    private fun initInputs() = with(binding) {
        violatedRegionTitle.text =
            getImportantSpanned(violatedRegionTitle, getString(R.string.violated_region))
        appealTextFieldTitle.text =
            getImportantSpanned(appealTextFieldTitle, getString(R.string.appeal_text_field))

        surnameTitle.setText(getImportantSpanned(surnameTitle, getString(R.string.surname)))
        nameTitle.setText(getImportantSpanned(nameTitle, getString(R.string.name)))


        organizationNameFieldTitle.setText(
            getImportantSpanned(organizationNameFieldTitle,
                getString(
                    R.string.organization_name_field
                )
            )
        )
        ogrnOgrnipFieldTitle.setText(
            getImportantSpanned(ogrnOgrnipFieldTitle,
                getString(
                    R.string.ogrn_ogrnip_field
                )
            )
        )

        regionLocationFieldTitle.setText(
            getImportantSpanned(regionLocationFieldTitle,
                getString(
                    R.string.region_location_field
                )
            )
        )

        isAppealEarlierFieldTitle.setText(
            getImportantSpanned(isAppealEarlierFieldTitle,
                getString(
                    R.string.is_appeal_earlier_field
                )
            )
        )

        name.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorName = text
            nameLayout.validateInitials(text, InitialsType.NAME)
            viewModel.toggleBtn()
        }

        surname.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorSurname = text
            surnameLayout.validateInitials(text, InitialsType.SURNAME)
            viewModel.toggleBtn()
        }

        patronymic.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorPatronymic = text
            patronymicLayout.validateInitials(text, InitialsType.MIDDLE_NAME)
            viewModel.toggleBtn()
        }

        organizationName.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.companyName = text
            viewModel.toggleBtn()
        }

        ogrn.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.ogrn = text
            ogrnLayout.validateOgrn(text)
            viewModel.toggleBtn()
        }

        // A threshold of 0 lets the dropdown list appear without any typed characters.
        region.setAdapter(regionAdapter)
        region.threshold = 0
        region.setSafelyOnTouchListener()
        region.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.rounded_white_12)
        )
        // Stores the region's uuid, found by position in the current value of appealRegions, and
        // stores the position in the view model; a position past the end gives null.
        region.onItemClickListener =
            AdapterView.OnItemClickListener { _, view, position, id ->

                viewModel.requestModel.appealRegion =
                    viewModel.appealRegions.value.getOrNull(position)?.uuid
                viewModel.appealRegionSelected = position
                viewModel.toggleBtn()

            }


        authorRegion.setAdapter(authorRegionAdapter)
        authorRegion.threshold = 0
        authorRegion.setSafelyOnTouchListener()
        authorRegion.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.rounded_white_12)
        )

        // Unlike the violated region, the author region is stored as its title string taken from
        // the adapter, not as a uuid.
        authorRegion.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, id ->
                viewModel.requestModel.authorRegion = authorRegionAdapter.getItem(position)
                viewModel.authorRegionSelected = position
                viewModel.toggleBtn()
            }

        // Address and the earlier-appeal choice update requestModel without calling toggleBtn, so
        // they do not change whether the send button is enabled.
        postal.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorAddress = text
        }

        // isAppliedEarlier is true only when the checked button is yesBtn; any other choice sets
        // it to false.
        voteBtn.setOnCheckedChangeListener { group, checkedId ->
            viewModel.requestModel.isAppliedEarlier = checkedId == yesBtn.id
        }
        appealText.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.appealText = text
            viewModel.toggleBtn()
        }

        // Lets the multiline field scroll inside the scrolling parent
        appealText.setOnTouchListener { view, event ->
            if (view.id == R.id.appeal_text) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // The parent is asked not to intercept on every event and is freed on ACTION_UP,
                // so the outer scroll works again after the finger lifts.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the event itself, for focus, cursor
            // and text selection.
            return@setOnTouchListener false
        }

        email.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorEmail = text
            emailLayout.validateEmail(text)
            viewModel.toggleBtn()
        }

        // For a logged-in user the name, surname, patronymic and email come from SecureStorage,
        // and their layouts are locked. toggleBtn is then called so the button state reflects the
        // prefilled values.
        val instance = SecureStorage.getInstance(requireContext())
        if (instance.isUserLoggedIn) {
            binding.name.setText(instance.userEsiaName)
            binding.surname.setText(instance.userEsiaSurname)
            binding.patronymic.setText(instance.userEsiaPatronymic)
            binding.email.setText(instance.userEsiaEmail)
            binding.nameLayout.lockAsEsiaField()
            binding.surnameLayout.lockAsEsiaField()
            binding.patronymicLayout.lockAsEsiaField()
            binding.emailLayout.lockAsEsiaField()
            viewModel.toggleBtn()
        }

        // Privacy policy acceptance is part of the state that toggleBtn checks.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.requestModel.isAcceptedPrivacyPolicy = isChecked
            viewModel.toggleBtn()
        }
        // Only the span matching the selected-policy string becomes a link, and it opens the
        // privacy policy screen.
        tvPolicy.makeLinks(
            Pair(
                resources.getString(R.string.checkbox_privacy_policy_selected),
                View.OnClickListener {
                    findNavController().navigate(R.id.action_entrepreneursAppealFragment_to_privacyPolicyFragment)
                })
        )
    }

    private fun pickFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedMimesInApp)
        resultLauncher.launch(intent)
    }

    /**
     * Picks from the MediaStore image collection, limited to allowedImageMimes.
     */
    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedImageMimes)
        resultLauncher.launch(intent)
    }

    /**
     * Registered during onViewCreated, before the fragment is started, as the Activity Result API
     * requires; both pickers share this launcher.
     */
    private fun registerActivityResult() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The !! throws if a successful result carries no URI.
                    val fileUrl = result.data?.data!!
                    val documentFile = DocumentFile.fromSingleUri(requireActivity(), fileUrl)

                    documentFile?.apply {
                        // Checks run in order against the same byte limit. Example: a
                        // 10,000,000-byte file is accepted alone, but with 6,000,000 bytes already
                        // attached the total of 16,000,000 reaches the limit and is rejected.
                        // Passing files are added only when viewModel.files does not already
                        // contain them.
                        if (length() >= 15728640L) {
                            showMessage(
                                requireContext(),
                                getString(R.string.file_size_error)
                            )
                        } else if (length() + adapter.getTotalFilesLenght(requireContext()) >= 15728640L) {
                            showMessage(
                                requireContext(),
                                getString(R.string.file_size_error_total)
                            )
                        } else if (viewModel.files.indexOf(fileUrl.getFile(self)) == -1) {
                            adapter.addFile(this, fileUrl)
                            viewModel.files.add(fileUrl.getFile(requireContext()))
                        }
                    }

                    // A URI that cannot be wrapped as a DocumentFile gets a not-found message
                    // instead.
                    if (documentFile == null) {
                        showMessage(
                            requireContext(),
                            getString(R.string.file_not_found)
                        )
                    }
                }
            }
    }

    /**
     * The sheet is built once per view. Each option dismisses it after starting its picker, and
     * the result comes back through resultLauncher.
     */
    private fun initBottomSheet() {
        val bottomSheetBinding = BottomSheetFilePickerBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetBinding.filePick.setOnClickListener {
            pickFile()
            bottomSheetDialog.dismiss()
        }

        bottomSheetBinding.photoPick.setOnClickListener {
            pickImage()
            bottomSheetDialog.dismiss()
        }
    }
}
