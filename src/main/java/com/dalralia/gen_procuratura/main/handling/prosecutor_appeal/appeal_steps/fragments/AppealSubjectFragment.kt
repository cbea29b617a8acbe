/*
 * Collects the subject of an appeal: a theme picked from a dropdown, the appeal text, attached
 * files, and push-to-talk voice recordings. The appeal text and theme go into the shared activity
 * view model's request model, and each change recomputes whether the next button is enabled.
 * Picked files arrive through one activity-result launcher, pass size and duplicate checks, and
 * are kept both in the list adapter and in the view model's file list. Holding the voice button
 * records 3GP audio into the external cache, and releasing it uploads the file through the view
 * model. Files shown again after the view is recreated come back from the view model's lists.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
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
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.extension.extension.getFile
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.BottomSheetFilePickerBinding
import com.dalralia.gen_procuratura.databinding.FragmentAppealSubjectBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.AddFileAdapter
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.GeneralAppealViewmodel
import com.dalralia.gen_procuratura.utils.extensions.allowedImageMimes
import com.dalralia.gen_procuratura.utils.extensions.allowedMimesInApp
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.rxRequestPermissions
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

class AppealSubjectFragment : BaseFragment() {
    private val viewModel: GeneralAppealViewmodel by activityViewModels()
    private val binding by viewBinding<FragmentAppealSubjectBinding>(CreateMethod.BIND)
    /**
     * Created lazily because requireContext needs an attached fragment; it starts empty and is
     * refilled with theme titles on every emission of the themes flow.
     */
    private val themesAdapter by lazy {
        ArrayAdapter<String>(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            mutableListOf()
        )
    }
    private lateinit var adapter: AddFileAdapter
    lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var mediaRecorder: MediaRecorder
    /**
     * True only between a successful MediaRecorder.start and the stop on release or destroy, so
     * stop is never called on a recorder that did not start.
     */
    var recording = false
    private lateinit var outputFilePath: String
    /**
     * Read by the delayed start in initClicks, so a press released within 200 ms never starts a
     * recording.
     */
    var buttonPressed = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appeal_subject, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        initRVForFiles()
        initBottomSheet()
        registerActivityResult()
        initInputs()
        setData()
        initClicks()
        askPermissionAudio() // Запросить разрешение один раз при инициализации
        // The fragment outlives its view, so a recorder left from an earlier view is released
        // before a new one is made; onDestroy and setupAudioRecorder rely on one existing.
        if (::mediaRecorder.isInitialized) mediaRecorder.release()
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
    }

    private fun setupAudioRecorder() {
        // Инициализация MediaRecorder в зависимости от версии Android
        mediaRecorder.release()
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }

        // Every recording writes to this same path, so a new recording replaces the previous file.
        outputFilePath = "${requireContext().externalCacheDir?.absolutePath}/recording.3gp"

        // MediaRecorder needs this order: source, then format, then output file and encoder, then
        // prepare, then start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder.setOutputFile(outputFilePath)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

        try {
            mediaRecorder.prepare()  // Подготавливаем MediaRecorder перед стартом записи
        } catch (e: IOException) {
            // Ошибка подготовки: запись не начинается
            Log.e("AudioRecorder", "prepare() failed", e)
            // recording stays false here, so the button's release handler returns early and
            // uploads nothing.
            mediaRecorder.release()
            binding.voiceRecordBtn.text = "Голосовой ввод"
            return
        }

        mediaRecorder.start()  // Начинаем запись
        recording = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recording still running when the fragment is destroyed is stopped before release.
        if (recording) {
            mediaRecorder.stop()
            mediaRecorder.release()
        } else if (::mediaRecorder.isInitialized) {
            mediaRecorder.release()
        }
    }

    private fun initClicks() {
        binding.voiceRecordBtn.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    buttonPressed = true

                    rxPermissions!!.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe { granted ->
                            if (granted) {
                                // Permission is checked on each press; recording starts after 200
                                // ms only if the button is still held, so a short tap only
                                // requests permission.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (buttonPressed) {
                                        binding.voiceRecordBtn.text = "Стоп"
                                        setupAudioRecorder()
                                    }
                                }, 200)
                            } else {
                                Toast.makeText(requireContext(), getString(R.string.audio_permission_denied), Toast.LENGTH_SHORT).show()
                            }
                        }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    buttonPressed = false

                    if (!recording) {
                        // Returning false leaves the event to the default handling when no
                        // recording was started.
                        return@setOnTouchListener false
                    }
                    try {
                        mediaRecorder.stop()
                    } catch (e: RuntimeException) {
                        // A failed stop, for example right after start, deletes the partial file,
                        // so the existence check below skips the upload.
                        getRecordedAudioFile()?.delete()
                    }
                    mediaRecorder.release()
                    recording = false
                    val audioFile = getRecordedAudioFile()
                    if (audioFile != null && audioFile.exists()) {
                        val file = File(outputFilePath)
                        val requestBody = file.asRequestBody("audio/3gpp".toMediaTypeOrNull())
                        val multipartBody =
                            MultipartBody.Part.createFormData("file", file.name, requestBody)
                        viewModel.uploadAudioFile(multipartBody)
                    } else {
                        // Обработай случай, когда файл не найден
                        Log.e("AudioRecorder", "Файл не найден")
                    }
                    binding.voiceRecordBtn.text = "Голосовой ввод"
                    true
                }
                else -> false
            }
        }

    }
    private fun askPermissionAudio(){
        rxPermissions!!.request(Manifest.permission.RECORD_AUDIO)
            .subscribe { granted ->

            }
    }
    fun openRecordedFile(context: Context, filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            // The URI is built by a FileProvider whose authority is the package name plus
            // ".provider", and the intent grants the viewer read access to it.
            val fileUri: Uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",  // Провайдер для открытия файла
                file
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "audio/*")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // resolveActivity checks that some app can handle audio before starting it, so a
            // missing handler gives a toast instead of an exception.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "No application available to open this file", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
        }
    }
    private fun getRecordedAudioFile(): File? {
        // outputFilePath is set only in setupAudioRecorder, so before the first recording this
        // returns null.
        return if (::outputFilePath.isInitialized) {
            File(outputFilePath)
        } else {
            null
        }
    }
    private fun setData() = with(binding) {
        // Restores text kept in the request model, so the field refills when the view is
        // recreated.
        message.setText(viewModel.requestModel.appealText)
        messageTitle.text = getImportantSpanned(messageTitle, getString(R.string.appeal_text_field))
        themeTitle.text = getImportantSpanned(themeTitle, getString(R.string.appeal_theme))
    }

    private fun initInputs() = with(binding) {
        // Every edit is copied into the request model and rechecks whether the next button is
        // enabled.
        message.setTextChangeListener { text, _, _, _ ->
            viewModel.requestModel.appealText = text
            toggleButton()
        }

        message.setOnTouchListener { view, motionEvent ->
            when (view.id) {
                R.id.message -> {
                    // While the message field is touched, the parent may not intercept, so
                    // scrolling inside the field does not scroll the page; ACTION_UP hands control
                    // back, and returning false lets the field still handle the touch.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
    }

    private fun toggleButton() = with(viewModel) {
        // Enabled only when both theme and text are non-empty; for example, text "A" with no theme
        // gives false.
        isBtnEnabled.postValue(
            !(requestModel.appealTheme.isNullOrEmpty() || requestModel.appealText.isNullOrEmpty())
        )
    }

    private fun initRVForFiles() = with(binding.fileRecyclerView) {
        // The rows live in the view model, as viewModel.files does, so files attached earlier are
        // listed again when this step is shown again.
        val files = viewModel.adapterFiles
        // The add row asks for storage read permission before showing the source picker; removal
        // goes to deleteFile.
        this@AppealSubjectFragment.adapter = AddFileAdapter(files, {
            rxRequestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, {
                bottomSheetDialog.show()
            })
        }, ::deleteFile)
        this.adapter = this@AppealSubjectFragment.adapter
    }

    private fun initObserve() {
        // Each theme list replaces the adapter contents and then reattaches the adapter and
        // listeners to the dropdown.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.appealThemes.collect {
                themesAdapter.clear()
                themesAdapter.addAll(it.map { it.title })
                themesAdapter.notifyDataSetChanged()
                initMessageType()
            }
        }
        viewModel.appealText.observe(viewLifecycleOwner) { text ->
            val fullText = if(binding.message.text.isEmpty()) text else binding.message.text.toString() + "\n\n" +text
            binding.message.setText(fullText)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressAiAssistant.visibility = if(it) View.VISIBLE else View.GONE
        }
    }

    private fun initMessageType() {
        binding.messageSubject.apply {
            // Without a key listener the field cannot be typed in, so a theme can only be picked
            // from the list.
            keyListener = null
            setDropDownBackgroundDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.rounded_main_secondary_10))
            setAdapter(themesAdapter)
            setOnItemClickListener { _, _, pos, _ ->
                viewModel.setAppealThemeByPosition(pos)
                toggleButton()
            }
            setSafelyOnTouchListener()
        }
    }

    private fun pickFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedMimesInApp)
        resultLauncher.launch(intent)
    }

    private fun pickImage() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedImageMimes)
        resultLauncher.launch(intent)
    }

    private fun registerActivityResult() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK is handled; a cancelled pick does nothing.
                    result.data?.data!!.let { uri ->
                        DocumentFile.fromSingleUri(requireActivity(), uri)?.let { file ->
                            // Ограничение размера: 15 МБ
                            if (file.length() >= 15728640L) {
                                showMessage(
                                    requireContext(),
                                    getString(R.string.file_size_error)
                                )
                                return@let
                            }
                            // Also checked against the sum with files already attached; a
                            // 10485760-byte file with 6291456 bytes attached totals 16777216, at
                            // or above the limit, so it is refused.
                            if (file.length() + adapter.getTotalFilesLenght(
                                    requireContext()
                                ) >= 15728640L
                            ) {
                                showMessage(
                                    requireContext(),
                                    getString(R.string.file_size_error_total)
                                )
                                return@let
                            }
                            // A file already in the list is silently skipped; new files go into
                            // the adapter and the view model in the same order, which deleteFile
                            // relies on when it removes by position.
                            if (viewModel.files.indexOf(uri.getFile(self)) == -1) {
                                adapter.addFile(file, uri)
                                viewModel.files.add(uri.getFile(requireContext()))
                            }
                        } ?: showMessage(requireContext(), getString(R.string.file_not_found))
                    }
                }
            }
    }

    private fun deleteFile(position: Int) {
        // Only the view model's list is changed here; the position comes from the adapter's row.
        viewModel.files.removeAt(position)
    }

    private fun initBottomSheet() {
        val sheetView = BottomSheetFilePickerBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(sheetView.root)
        // Each option launches its picker and closes the sheet; the result comes back through
        // resultLauncher.
        sheetView.filePick.setOnClickListener {
            pickFile()
            bottomSheetDialog.dismiss()
        }
        sheetView.photoPick.setOnClickListener {
            pickImage()
            bottomSheetDialog.dismiss()
        }
    }
}
