/*
 * A dialog that shows the assistant's text reply and lets the user hold a button to record a voice
 * query. A press asks for microphone permission. After 200 ms, if the button is still held, it
 * starts a fresh MediaRecorder and polls its amplitude every 100 ms to drive an animation.
 * Releasing stops the recorder 500 ms later, wraps the 3GPP file as a multipart part and hands it
 * to the shared view model for upload. A non-empty mainpageTask from the view model is forwarded
 * to the host activity, which must implement MainpageListener, and then the dialog closes.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.Manifest
import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.FragmentAiAssistantBinding
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.tbruyelle.rxpermissions2.RxPermissions
import eightbitlab.com.blurview.RenderScriptBlur
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

class AiAssistantDialogFragment : DialogFragment() {

    private val binding: FragmentAiAssistantBinding by viewBinding()
    /**
     * Scoped to the activity, so its values outlive this dialog; that is why onViewCreated resets
     * them.
     */
    private val viewModel: AiAssistantViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated and replaced on every recording by setupAudioRecorder; the
     * amplitude runnable and the release handler read whichever instance is current.
     */
    private lateinit var mediaRecorder: MediaRecorder
    /**
     * Stays null until the first recording. setupAudioRecorder uses this to release the unused
     * initial recorder only once, and every recording overwrites the same file.
     */
    private var outputFilePath: String? = null
    protected var rxPermissions: RxPermissions? = null

    /**
     * True only between a successful start() and the release; it guards the stop in the touch
     * handler and the release in onDestroyView.
     */
    var recording = false
    /**
     * Checked again after the 200 ms delay, so a tap shorter than that never starts recording.
     */
    var buttonPressed = false

    val handler = Handler(Looper.getMainLooper())
    val updateAmplitudeRunnable = object : Runnable {
        override fun run() {
            val amplitude = mediaRecorder.maxAmplitude
            // maxAmplitude gives the peak since the previous call, from 0 to 32767; 16384 maps to
            // 0.5, while 8000 gives 0.24 and is raised to the 0.3 floor.
            val normalizedValue = (amplitude / 32767f).coerceIn(0.3f, 1.0f)

            binding.animationView.progress = normalizedValue
            // The runnable reschedules itself every 100 ms until recording stops or the view is
            // destroyed.
            handler.postDelayed(this, 100)
        }
    }

    private var listener: MainpageListener? = null

    /**
     * The host context must implement MainpageListener; otherwise attaching fails with a
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as MainpageListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement DialogListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ai_assistant,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBlur()
        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        view.startAnimation(fadeInAnimation)

        binding.imgBotAvatar.setColorFilter(AppSettings(requireContext()).getColorFilter())

        rxPermissions = RxPermissions(this)

        // Clearing both values stops a reply or task left over from an earlier dialog from showing
        // or firing at once; the task observer ignores "".
        viewModel.requestText.value = ""
        viewModel.mainpageTask.value = ""
        initClicks()
        initObserve()

        // This recorder is never configured; it only makes the lateinit field usable before the
        // first recording.
        mediaRecorder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
    }

    override fun onDestroyView() {
        // Polling stops first so the runnable does not touch the binding after the view is gone.
        handler.removeCallbacks(updateAmplitudeRunnable)
        if (recording) mediaRecorder.release()
        super.onDestroyView()
    }

    /**
     * The close handlers call the Dialog's own dismiss, so this override and its fade-out run only
     * when dismiss is called on the fragment.
     */
    override fun dismiss() {
        super.dismiss()
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        binding.root.startAnimation(fadeOutAnimation)

    }

    private fun initObserve(){
        viewModel.requestText.observe(viewLifecycleOwner){
            // A reply containing "http" is not shown, and the previous text stays.
            if (!it.orEmpty().contains("http")) {
                binding.resultText.text = it
            }
        }
        viewModel.mainpageTask.observe(viewLifecycleOwner){ task->
            if(task=="") return@observe

            // query, type and documentType are read from the view model at the moment the task
            // arrives.
            listener!!.onMainpageTask(task!!,viewModel.query,viewModel.type,viewModel.documentType)
            dialog!!.dismiss()
        }
    }

    private fun initClicks(){
        binding.close.setOnClickListener{
            dialog!!.dismiss()
        }
        binding.btnClose.setOnClickListener{
            dialog!!.dismiss()
        }
        binding.btnOnboard.setOnClickListener{
            listener!!.showInfoFragent()
            dialog!!.dismiss()
        }

        // A press starts the permission request, and a release either stops an active recording or
        // acts as a tap on the close button.
        binding.voiceRecordBtn.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    buttonPressed = true
                    // The permission result comes back asynchronously, and only then does the 200
                    // ms hold check start.
                    rxPermissions!!.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe { g: Boolean ->
                            if (g) {

                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    if (buttonPressed) {
                                        binding.animationView.visibility = View.VISIBLE
                                        setupAudioRecorder()
                                        // If prepare() failed, recording stays false and no
                                        // polling begins.
                                        if (recording) this@AiAssistantDialogFragment.handler.post(updateAmplitudeRunnable)

                                        val vibrator = ContextCompat.getSystemService(
                                            context!!, Vibrator::class.java
                                        )!!
                                        // A 30 ms pulse at amplitude 50 out of 255.
                                        vibrator.vibrate(VibrationEffect.createOneShot(30, 50))
                                        binding.voiceRecordBtn.setBackgroundResource(R.drawable.rounded_button_assistant)
                                    }
                                }, 200)
                            } else {
                                Toast.makeText(requireContext(),
                                    getString(R.string.audio_permission_denied),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    // Consuming ACTION_DOWN is what makes the view deliver the later UP or CANCEL.
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    buttonPressed = false
                    if (recording) {
                        recording = false
                        // The current recorder is captured so the delayed block stops this one,
                        // even if a new press has replaced mediaRecorder within the 500 ms.
                        val recorder = mediaRecorder
                        val handler = Handler(Looper.getMainLooper())
                        // The recorder keeps capturing for 500 ms after the finger lifts, and only
                        // then is it stopped and the upload started.
                        handler.postDelayed({
                            recorder.stop()
                            recorder.release()
                            binding.voiceRecordBtn.setBackgroundResource(R.drawable.rounded_button_main)
                            this@AiAssistantDialogFragment.handler.removeCallbacks(updateAmplitudeRunnable)

                            val recordedFile = getRecordedAudioFile()
                            if (recordedFile != null && recordedFile.exists()) {
                                val file = File(outputFilePath)
                                // The audio/3gpp type matches the THREE_GPP output format, and the
                                // part is sent under the form field "file".
                                val requestFile = file.asRequestBody("audio/3gpp".toMediaTypeOrNull())
                                val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)

                                viewModel.uploadAudioFile(filePart)
                            } else {
                                Log.e("AudioRecorder", "Файл не найден")
                            }

                            binding.animationView.visibility = View.INVISIBLE

                        }, 500)
                    } else {
                        // With no active recording, a plain release closes the dialog through the
                        // close button, while a cancel does nothing.
                        if (event.action == MotionEvent.ACTION_UP) binding.btnClose.performClick()
                        false
                    }
                }

                else -> false
            }
        }
    }

    internal fun setupAudioRecorder() {
        // The recorder built in onViewCreated is never started, so it is released before the
        // first replacement.
        if (outputFilePath == null) mediaRecorder.release()
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }

        // A fixed name in the external cache directory, so each recording replaces the previous
        // file.
        outputFilePath = requireContext().externalCacheDir?.absolutePath + "/recording.3gp"
        // MediaRecorder needs this order: source, then format, then output file and encoder, then
        // prepare and start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder.setOutputFile(outputFilePath)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

        try {
            mediaRecorder.prepare()
        } catch (e: IOException) {
            Log.e("AudioRecorder", "prepare() failed", e)
            mediaRecorder.release()
            return
        }
        mediaRecorder.start()
        recording = true
    }

    private fun getRecordedAudioFile(): File? {
        return outputFilePath?.let { File(it) }
    }


    /**
     * The host activity implements this interface: it receives the assistant's task with its query
     * details, and opens the info screen from the onboarding button.
     */
    interface MainpageListener{
        fun onMainpageTask(mainpageTask: String, query: String, type: String, documentType: String)
        fun showInfoFragent()
    }

    /**
     * Blurs the activity content behind the dialog with radius 3, clears each frame with the
     * window background and adds a tint overlay.
     */
    private fun initBlur() {
        val rootView = requireActivity().window.decorView
        val contentView = rootView.findViewById<View>(android.R.id.content) as ViewGroup
        val windowBackground = rootView.background
        binding.blurView.let {
            it.setupWith(contentView, RenderScriptBlur(requireContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(3f)
                .setOverlayColor(resources.getColor(R.color.assistant_blur_tint))
        }
    }

}
