/*
 * Collects an appeal form and lets the user attach files and record a voice clip, keeping every
 * entered value in the activity-scoped SwoViewModel. Each input listener writes into
 * viewModel.requestModel and calls toggleButton; the resulting isBtnEnabled flow, collected in
 * initObserve, switches the send button on or off. A press-and-hold on the voice button records a
 * 3GP clip into the external cache and uploads it on release, and text emitted by
 * viewModel.appealText is appended to the appeal field. Attachments go from the file list's add
 * click, through a storage permission request and a bottom sheet, to a picker whose result is
 * checked against a 15 MB per-file and total limit before it is added. onViewCreated must create
 * regionAdapter before initRegions and initInputs, and build the bottom sheet and result launcher
 * before any add click can use them.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question.swo_appeal

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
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
import com.dalralia.gen_procuratura.databinding.FragmentSwoAppealBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.AddFileAdapter
import com.dalralia.gen_procuratura.main.handling.swo_question.data.SwoViewModel
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.allowedImageMimes
import com.dalralia.gen_procuratura.utils.extensions.allowedMimesInApp
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.lockAsEsiaField
import com.dalralia.gen_procuratura.utils.extensions.makeLinks
import com.dalralia.gen_procuratura.utils.extensions.rxRequestPermissions
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.toPixel
import com.dalralia.gen_procuratura.utils.extensions.validateEmail
import com.dalralia.gen_procuratura.utils.extensions.validateInitials
import com.dalralia.gen_procuratura.utils.extensions.validatePhone
import com.dalralia.gen_procuratura.utils.helper.InitialsType
import com.google.android.material.bottomsheet.BottomSheetDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

/**
 * Screen with the appeal form; resultLauncher is set by registerActivityResult and is shared by
 * both pickers, so one callback handles picked documents and picked images alike.
 */
class SwoAppealFragment : BaseFragment() { private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Shows the picked attachments; its getTotalFilesLenght result is the running total checked
     * against the 15 MB limit.
     */
    private lateinit var adapter: AddFileAdapter
    /**
     * Built once in initBottomSheet and shown only after the storage permission request in the
     * file list's add click.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Holds only region titles, in the same order as viewModel.appealRegions, so a clicked
     * position can be mapped back to a region uuid.
     */
    lateinit var regionAdapter: ArrayAdapter<String>
    /**
     * Created in onViewCreated only so the field is initialised; setupAudioRecorder releases it
     * and builds a fresh recorder for every recording.
     */
    private lateinit var mediaRecorder: MediaRecorder
    /**
     * Stays null until the first recording is set up; after that it always points to the same
     * file, which each new recording overwrites.
     */
    private var outputFilePath: String? = null
    /**
     * Bound with CreateMethod.BIND to the view that onCreateView inflates, so it must not be read
     * before onViewCreated.
     */
    private val binding: FragmentSwoAppealBinding by viewBinding(CreateMethod.BIND)
    /**
     * Taken from the activity's store, so the form state outlives this fragment's view and can be
     * read by other screens of the same activity.
     */
    private val viewModel: SwoViewModel by activityViewModels()
    /**
     * True only between a successful start() in setupAudioRecorder and the release on finger-up;
     * the touch handler stops and uploads only when it is set.
     */
    var recording = false
    /**
     * Tracks whether the finger is still on the voice button, so a recording that would start late
     * after a quick tap is skipped.
     */
    var buttonPressed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_swo_appeal, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears only this fragment's own ViewModelStore; SwoViewModel lives in the activity's
        // store and keeps its data.
        viewModelStore.clear()
        // Created with an empty list before initRegions and initInputs, because both use it; the
        // region collector fills it later.
        regionAdapter =
            ArrayAdapter(requireContext(), R.layout.item_selectable_multiline, R.id.title, ArrayList())
        initRegions()
        initInputs()
        initObserve()
        initRVForFiles()
        initBottomSheet()
        registerActivityResult()
        // Asks for the microphone when the screen opens and ignores the answer; the touch handler
        // asks again before every recording.
        askPermissionAudio()
        // The constructor that takes a Context exists only from API 31 (S); older versions use the
        // no-argument constructor.
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
        // Only navigates to the finish screen; whether the button can be tapped is decided by the
        // isBtnEnabled collector.
        binding.sendBtn.setOnClickListener {
            findNavController().navigate(R.id.action_swoAppealFragment_to_swoAppealFinishFragment)
        }
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.bottomBackBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        // Press-and-hold recording: ACTION_DOWN asks for permission and starts recording after 200
        // ms if the finger is still down; ACTION_UP or ACTION_CANCEL stops, releases and uploads.
        binding.voiceRecordBtn.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    buttonPressed = true
                    rxPermissions!!.request(Manifest.permission.RECORD_AUDIO).subscribe { granted ->
                        if (granted) {
                            // The permission callback and the 200 ms delay can both run after the
                            // finger is lifted, so buttonPressed is checked again; a tap shorter
                            // than 200 ms never starts the recorder.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (buttonPressed) {
                                    binding.voiceRecordBtn.text = "Стоп"
                                    setupAudioRecorder()
                                }
                            }, 200)
                        } else {
                            Toast.makeText(requireContext(), resources.getString(R.string.audio_permission_denied), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Consuming ACTION_DOWN is needed, or the view would not receive the later UP
                    // or CANCEL event that stops the recording.
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    buttonPressed = false
                    if (recording) {
                        // Остановить запись и освободить ресурсы
                        try {
                            // stop() throws a RuntimeException when no valid audio was captured,
                            // for example when it is called right after start(); the partial file
                            // is then deleted, so the exists check below fails and only a log line
                            // is written.
                            mediaRecorder.stop()
                        } catch (e: RuntimeException) {
                            File(outputFilePath!!).delete()
                        }
                        // After release the recorder cannot be used again; the next press builds a
                        // new one in setupAudioRecorder.
                        mediaRecorder.release()
                        recording = false
                        // Null only if no recording was ever set up, since outputFilePath is
                        // assigned before start().
                        val audioFile = getRecordedAudioFile()
                        if (audioFile != null) {
                            if (audioFile.exists()) {
                                // The MIME type audio/3gpp matches the THREE_GPP output format,
                                // and the clip is sent as the multipart form field named file,
                                // under the file's own name.
                                val requestFile = File(outputFilePath!!).asRequestBody(
                                    "audio/3gpp".toMediaTypeOrNull()
                                )
                                val multipartBody = MultipartBody.Part.createFormData(
                                    "file",
                                    File(outputFilePath!!).name,
                                    requestFile
                                )

                                viewModel.uploadAudioFile(multipartBody)
                            } else {
                                // Файл не существует или не может быть получен
                                Log.e("AudioRecorder", "Файл не найден")
                            }
                        } else {
                            // Файл не существует или не может быть получен
                            Log.e("AudioRecorder", "Файл не найден")
                        }

                        binding.voiceRecordBtn.text = "Голосовой ввод"
                        true
                    } else {
                        // A tap that never started recording, because it was too short or
                        // prepare() failed, is not consumed.
                        false
                    }
                }
                else -> {
                    // Other actions
                    false
                }
            }
        }
    }



    /**
     * Fire-and-forget request; the empty subscriber drops the result.
     */
    private fun askPermissionAudio() {
        rxPermissions!!.request(
            Manifest.permission.RECORD_AUDIO
        ).subscribe { }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initInputs() {
        // Radio button ids equal their list index, as set in initObserve, so i is the index of the
        // chosen author type; authorTypeIndex then switches the visible field groups.
        binding.authorTypeRg.setOnCheckedChangeListener { _, i ->
                viewModel.setIsLegalEntity(i)
            viewModel.toggleButton()
        }
        // Surname, name, organization, representative, region, email, phone and appeal text titles
        // go through getImportantSpanned; patronymic, document number and postal index titles are
        // left as they are.
        binding.surnameTitle.text =
            getImportantSpanned(binding.surnameTitle, getString(R.string.surname))
        // Every listener below follows one pattern: store the text in requestModel, run the
        // field's validator if it has one, then call toggleButton so the send button state is
        // recomputed.
        binding.surname.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorSurname = text
            binding.surnameLayout.validateInitials(text, InitialsType.SURNAME)
            viewModel.toggleButton()
        }
        binding.nameTitle.text = getImportantSpanned(binding.nameTitle, getString(R.string.name))
        binding.name.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorName = text
            binding.nameLayout.validateInitials(text, InitialsType.NAME)
            viewModel.toggleButton()
        }
        binding.patronymic.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorPatronymic = text
            binding.patronymicLayout.validateInitials(text, InitialsType.MIDDLE_NAME)
            viewModel.toggleButton()
        }
        binding.organizationTitle.text =
            getImportantSpanned(binding.organizationTitle, getString(R.string.organization_name_field))
        binding.organization.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.organization = text
            viewModel.toggleButton()
        }
        binding.fioTitle.text = getImportantSpanned(binding.fioTitle, getString(R.string.fio))
        binding.fio.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.representativeFio = text
            binding.fioLayout.validateInitials(text, InitialsType.FULL_NAME)
            viewModel.toggleButton()
        }
        binding.doc.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.outgoingDocumentNumber = text
            viewModel.toggleButton()
        }
        binding.violatedRegionTitle.text = getImportantSpanned(binding.violatedRegionTitle, getString(R.string.violated_region))
        val autocompleteTextView = binding.region
        autocompleteTextView.setAdapter(regionAdapter)
        // Threshold 0 lets the region list open without the user typing anything.
        autocompleteTextView.threshold = 0
        autocompleteTextView.setSafelyOnTouchListener()
        autocompleteTextView.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.rounded_white_12
            )
        )
        // The position is looked up in appealRegions.value with getOrNull, so an out-of-range
        // index leaves appealRegion null and does not throw.
        autocompleteTextView.setOnItemClickListener { _, _, i, _ ->
            viewModel.requestModel.appealRegion = viewModel.appealRegions.value.getOrNull(i)?.uuid
            viewModel.appealRegionSelected = i
            viewModel.toggleButton()
        }
        binding.emailTitle.text = getImportantSpanned(binding.violatedRegionTitle, getString(R.string.email_field))
        binding.email.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorEmail = text
            viewModel.toggleButton()
        }
        // Email is validated only when the field loses focus, not on every keystroke.
        binding.email.setOnFocusChangeListener { view, b ->
            if(!b) {
                binding.emailLayout.validateEmail((view as EditText).text.toString())
            }
        }
        binding.phoneTitle.text = getImportantSpanned(binding.violatedRegionTitle, getString(R.string.phone_field))
        val secureStorage = SecureStorage.getInstance(requireContext())
        binding.phone.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorPhone = text
            // Each phone edit is also saved to SecureStorage, with an empty value saved as null,
            // which is where the phone pre-fill below reads it from.
            secureStorage.userPhone = text?.ifEmpty { null }
            viewModel.toggleButton()
        }
        binding.phone.setOnFocusChangeListener{ view, b ->
            if(!b) {
                binding.phoneLayout.validatePhone((view as EditText).text.toString())
            }
        }
        binding.postal.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.authorIndex = text
           viewModel.toggleButton()
        }
        binding.appealTextFieldTitle.text =
            getImportantSpanned(binding.appealTextFieldTitle, getString(R.string.appeal_text_field))
        binding.appealText.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.appealText = text
            viewModel.toggleButton()
        }
        // Lets the multiline field scroll inside the scrolling parent
        binding.appealText.setOnTouchListener { view, motionEvent ->
            if (view.id == R.id.appeal_text) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the touch for cursor placement and
            // scrolling.
            false
        }
        // For a logged-in user, name, surname, patronymic and email are filled from the stored
        // ESIA data and locked; the saved phone is written into requestModel directly as well as
        // into the field.
        if(secureStorage.isUserLoggedIn) {
            binding.name.setText(secureStorage.userEsiaName)
            binding.surname.setText(secureStorage.userEsiaSurname)
            binding.patronymic.setText(secureStorage.userEsiaPatronymic)
            binding.email.setText(secureStorage.userEsiaEmail)
            binding.nameLayout.lockAsEsiaField()
            binding.surnameLayout.lockAsEsiaField()
            binding.patronymicLayout.lockAsEsiaField()
            binding.emailLayout.lockAsEsiaField()
            secureStorage.userPhone?.let {
                binding.phone.setText(it)
                viewModel.requestModel.authorPhone = it
            }
            // Recomputes the send button once after the pre-fill, so an already complete form is
            // enabled right away.
            viewModel.toggleButton()
        }else {
            secureStorage.userPhone?.let {
                binding.phone.setText(it)
                viewModel.requestModel.authorPhone = it
                viewModel.toggleButton()
            }
        }
        binding.checkbox.setOnCheckedChangeListener { _, b ->
            viewModel.requestModel.isAcceptedPrivacyPolicy = b
            viewModel.toggleButton()
        }

        // Only the privacy policy phrase inside tvPolicy becomes clickable and opens the policy
        // screen.
        binding.tvPolicy.makeLinks(Pair(resources.getString(R.string.checkbox_privacy_policy_selected), View.OnClickListener {
            findNavController().navigate(R.id.action_swoAppealFragment_to_PrivacyPolicyFragment)
        }))

    }

    private fun initObserve() {
        // Each collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.isBtnEnabled.collect {
                binding.sendBtn.isEnabled = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.authorTypes.collect {
                // The radio group is rebuilt from scratch on every emission, so a changed list
                // never leaves old buttons behind.
                binding.authorTypeRg.removeAllViews()
                it.forEachIndexed { index, type ->
                    val radioButton = RadioButton(ContextThemeWrapper(self, R.style.Brand_Radio_Button))
                    val layoutParams = RelativeLayout.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, resources.getDimension(R.dimen._4sdp).toPixel(self), 0, 0)
                    radioButton.text = type.title
                    // The id equals the list index, which is what setOnCheckedChangeListener in
                    // initInputs passes to setIsLegalEntity.
                    radioButton.id = index
                    radioButton.setTextAppearance(R.style.Black_Default_12)
                    radioButton.gravity = Gravity.TOP
                    radioButton.setPadding(
                        resources.getDimension(R.dimen._6sdp).toPixel(self),
                        resources.getDimension(R.dimen._minus1sdp).toPixel(self),
                        0,
                        0
                    )
                    radioButton.layoutParams = layoutParams
                    radioButton.setButtonDrawable(R.drawable.custom_radiobutton)
                    binding.authorTypeRg.addView(radioButton)
                    // Checking the first button fires the group's change listener, so index 0 is
                    // sent to the view model on every rebuild.
                    if (index == 0) binding.authorTypeRg.check(index)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.authorTypeIndex.collect {
                // Index 0 shows the personal name fields, index 1 shows organization,
                // representative and document fields; any other value leaves visibility unchanged.
                when (it) {
                    0 -> {
                        binding.surnameWrap.visibility = View.VISIBLE
                        binding.nameWrap.visibility = View.VISIBLE
                        binding.middleNameWrap.visibility = View.VISIBLE
                        binding.organizationWrap.visibility = View.GONE
                        binding.fioWrap.visibility = View.GONE
                        binding.docWrap.visibility = View.GONE
                    }
                    1 -> {
                        binding.surnameWrap.visibility = View.GONE
                        binding.nameWrap.visibility = View.GONE
                        binding.middleNameWrap.visibility = View.GONE
                        binding.organizationWrap.visibility = View.VISIBLE
                        binding.fioWrap.visibility = View.VISIBLE
                        binding.docWrap.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Each emission is appended after a blank line instead of replacing what is there: current
        // "A" and new "B" give "A\n\nB", while an empty field just gets "B".
        viewModel.appealText.observe(viewLifecycleOwner) {
            val currentText = binding.appealText.text.toString()
            val newText = if (binding.appealText.text.isEmpty()) {
                it
            } else {
                "$currentText\n\n$it"
            }
            binding.appealText.setText(newText)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressAiAssistant.isVisible = isLoading
        }
    }


    /**
     * MediaRecorder needs this order: audio source, output format, output file and encoder, then
     * prepare() and start(); changing it makes the calls fail with an illegal-state error.
     */
    fun setupAudioRecorder() {
        mediaRecorder.release()
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }

        // A single fixed file name is used, so each recording replaces the previous one in the
        // external cache directory.
        outputFilePath = "${requireContext().externalCacheDir?.absolutePath}/recording.3gp"

        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder.setOutputFile(outputFilePath)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

         // On a prepare failure the recorder is released and the label reset; recording stays
         // false, so finger-up neither stops nor uploads anything.
         try {
            mediaRecorder.prepare()
        } catch (e: IOException) {
            Log.e("AudioRecorder", "prepare() failed", e)
            mediaRecorder.release()
            binding.voiceRecordBtn.text = "Голосовой ввод"
            return
        }

        mediaRecorder.start()
        recording = true
    }

    /**
     * Returns a File only for the path from the last setup; it does not check that the file
     * exists.
     */
    private fun getRecordedAudioFile(): File? {
        return outputFilePath?.let { File(it) }
    }


    /**
     * Each emission replaces the adapter contents, keeping positions aligned with appealRegions
     * for the item click in initInputs.
     */
    private fun initRegions() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.appealRegions.collect {
                regionAdapter.clear()
                regionAdapter.addAll(it.map { region -> region.title })
            }
        }
    }

    /**
     * The add click asks for READ_EXTERNAL_STORAGE before showing the picker sheet; a delete
     * removes the same index from viewModel.files, which relies on the adapter and that list being
     * in the same order.
     */
    private fun initRVForFiles() {
        val files = viewModel.adapterFiles
        adapter = AddFileAdapter(files, onClickListener = {
            rxRequestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, {
                bottomSheetDialog.show()
            })
        }, onDelete = {
            viewModel.files.removeAt(it)
        })
        binding.filesRv.adapter = adapter
    }

    private fun pickFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedMimesInApp)
        resultLauncher.launch(intent)
    }

    /**
     * Picks from the shared image collection, narrowed to allowedImageMimes.
     */
    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedImageMimes)
        resultLauncher.launch(intent)
    }

    /**
     * Registered while the fragment is being set up, which the Activity Result API requires;
     * cancelled picks are ignored.
     */
    private fun registerActivityResult() {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data?.data!!
                val file = DocumentFile.fromSingleUri(requireActivity(), data)
                if (file != null) {
                    // 15 MB limit per file and in total
                    if (file.length() < 15728640L) {
                        // 15728640 bytes is 15 × 1024 × 1024. Example: 10,485,760 bytes already
                        // attached plus a new 6,291,456-byte file gives 16,777,216, which is over
                        // the limit, so the total-size message is shown.
                        if (file.length() + adapter.getTotalFilesLenght(requireContext()) < 15728640L) {
                            // indexOf returns -1 when the resolved File is not yet in
                            // viewModel.files, so only new files go on; a file picked a second
                            // time is ignored without any message.
                            val containsFile = viewModel.files.indexOf(data.getFile(self)) == -1
                            if (containsFile) {
                                // The adapter and viewModel.files are appended together, which
                                // keeps their indexes aligned for onDelete.
                                adapter.addFile(file, data)
                                viewModel.files.add(data.getFile(requireContext()))
                            }
                        } else {
                            showMessage(requireContext(), getString(R.string.file_size_error_total))
                        }
                    } else {
                        showMessage(requireContext(), getString(R.string.file_size_error))
                    }
                } else {
                    showMessage(requireContext(), getString(R.string.file_not_found))
                }
            }
        }.also { resultLauncher = it }
    }

    /**
     * Built once; each option launches its picker and then closes the sheet.
     */
    private fun initBottomSheet() {
        val bottomSheetBinding = BottomSheetFilePickerBinding.inflate(LayoutInflater.from(requireContext()))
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
