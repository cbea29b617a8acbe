/*
 * Shows one of two result lists, chosen by the "isDocuments" argument: documents of a given type,
 * or paged summaries of the latest news. onViewCreated resets the activity-scoped view model's
 * shared state, builds both adapters, and wires clicks, views and observers in that order before
 * sending the first request. Results come back as changes to requestText, and the observer then
 * copies the view model's lists into the adapters. In news mode, scrolling to the end loads the
 * next page, with waitForNewsResponse guarding against repeat requests, and picking a date range
 * restarts from page 1. A record button toggles microphone capture to a 3GP file, which is
 * uploaded when recording stops; tapping a document fetches its URL, then downloads and opens the
 * file.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.Manifest
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAiAssistantResultsBinding
import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import com.dalralia.gen_procuratura.main.more.documents.document_library.FilterItem
import com.dalralia.gen_procuratura.main.more.documents.document_library.adapter.DocumentationAdapter
import com.dalralia.gen_procuratura.main.news.AddFavoriteListener
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.dalralia.gen_procuratura.utils.extensions.navigate
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.google.android.material.datepicker.MaterialDatePicker
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AiAssistantResultsFragment : BaseFragment(),
    NewsSummaryAdapter.NewsListener, DocumentationAdapter.DocumentsClickListener{

    private val binding: FragmentAiAssistantResultsBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: AiAssistantViewModel by activityViewModels()
    /**
     * Read lazily from the "query" argument. The cast is non-null, so the argument must be present
     * when this is first read.
     */
    private val title: String by lazy { arguments?.get("query") as String }
    private lateinit var documentationAdapter: DocumentationAdapter
    /**
     * Requires an "isDocuments" Boolean argument. It decides which adapter initViews attaches and
     * which first request onViewCreated sends.
     */
    private val isDocuments: Boolean by lazy { arguments?.get("isDocuments") as Boolean }
    // ai assistant
    lateinit var mediaRecorder: MediaRecorder
    /**
     * Set by setupAudioRecorder. getRecordedAudioFile checks whether it is initialized, so it can
     * report that no recording has been set up yet.
     */
    lateinit var outputFilePath: String
    /**
     * False means the next granted press of the record button starts a recording, and true means
     * it stops and uploads. It flips after each granted press.
     */
    var recording = false
    // ai assistant
    // news summary
    private lateinit var summaryNewsAdapter: NewsSummaryAdapter
    var newsItems : Array<LastNewsSummaryItem> = emptyArray()
    /**
     * Starts as true so the scroll listener cannot ask for page 2 before page 1 has arrived. The
     * requestText observer clears it, and it is set again each time another page is requested.
     */
    var waitForNewsResponse = true
    /**
     * Page numbers start at 1. The value grows by one each time the list is scrolled to its end,
     * and it is reset to 1 when a new date range is picked.
     */
    var pageNumber = 1
    // news summary

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated here because the binding delegate uses CreateMethod.BIND, which
        // binds to the view this returns rather than inflating its own.
        return inflater.inflate(R.layout.fragment_ai_assistant_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initClicks runs, because the record button handler dereferences it with
        // !!.
        rxPermissions = RxPermissions(this)
        // The view model comes from activityViewModels, so it outlives this fragment. Clearing the
        // text and lists keeps results from an earlier visit from showing before the new request
        // answers.
        viewModel.requestText.value = ""
        viewModel.mainpageTask.value = ""
        viewModel.latestNewsSummary.clear()
        viewModel.documentsList.clear()
        binding.assistantImage.setColorFilter(AppSettings(requireContext()).getColorFilter())
        summaryNewsAdapter = NewsSummaryAdapter(requireContext(), listener = this)
        documentationAdapter = DocumentationAdapter(this)
        // Both adapters are built before this call, because initViews attaches one of them and the
        // observers push data into both.
        initClicks()
        initViews()
        initObserve()
        if (isDocuments){
            // Only a document type string is sent, with an empty second argument. The progress bar
            // is hidden at once in this branch rather than when data arrives.
            var data : ArrayList<FilterItem> = DocumentManager.Types.getFilterItems() as ArrayList<FilterItem>
            val documentType = arguments?.get("document_type") as String
            viewModel.getDocumentsByType(documentType, "")
            binding.progressBar.visibility = View.GONE
        }else {
            // With no range chosen, news is requested from a fixed early start date up to today's
            // local date, page 1.
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            viewModel.getLatestNews("1922-01-01", currentDate, pageNumber)
        }
        // recording
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Created here so mediaRecorder is initialized. setupAudioRecorder replaces it with a
            // new instance before each recording. The Context constructor is used on API level S
            // and above.
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
    }
    private fun initObserve(){
        // requestText works only as a change signal. Both adapters are refreshed every time, even
        // though only one is attached, and the paging guard is released. The progress bar hides
        // once either list has items; an empty result leaves it visible.
        viewModel.requestText.observe(viewLifecycleOwner){
            summaryNewsAdapter.updateItems(viewModel.latestNewsSummary)
            waitForNewsResponse=false
            documentationAdapter.setData(viewModel.documentsList)
            if (viewModel.latestNewsSummary.isNotEmpty()){
                binding.progressBar.visibility = View.GONE
            }
            if (viewModel.documentsList.isNotEmpty()){
                binding.progressBar.visibility = View.GONE
            }
        }
        // A non-null URL starts a download into the document root directory as temp.pdf. The
        // download listener sets this back to null, so the same value does not start the download
        // again when the observer re-subscribes.
        viewModel.document.observe(viewLifecycleOwner) {
            if (it != null){
                downloadPdfFromInternet(it, DocumentManager.getRootDirPath(requireContext()), "temp.pdf")
            }
        }
    }

    private fun initViews(){
        if (isDocuments){
            binding.resultsRecycler.adapter = documentationAdapter
            binding.datePicker.visibility = View.GONE
        }else {
            binding.resultsRecycler.adapter = summaryNewsAdapter

            // Pagination runs in news mode only. The documents list is loaded once and has no
            // paging.
            binding.resultsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Log.d("RecyclerView", "onScrolled triggered: dx=$dx, dy=$dy")

                    if (dy == 0) return // Ignore horizontal scroll

                    if (waitForNewsResponse) return // Avoid multiple requests while waiting for the response

                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.let {
                        val totalItemCount = layoutManager.itemCount
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                        // Check if the last item is visible
                        if (lastVisibleItemPosition == totalItemCount - 1) {
                            // For example, with 20 items a last visible position of 19 requests
                            // page 2. The flag is set first, so later scroll events are ignored
                            // until the observer clears it.
                            waitForNewsResponse = true
                            pageNumber += 1
                            binding.progressBar.visibility
                            // An empty range text means no filter, so the default range is used.
                            // Otherwise the text written by the range picker, "dd.MM.yyyy -
                            // dd.MM.yyyy", is split on " - " and each half is converted to the
                            // "yyyy-MM-dd" format that the request takes.
                            val range = binding.rangeText.text
                            if (range.isEmpty()) {
                                Log.d("RecyclerView", "new items page $pageNumber")
                                val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                                viewModel.getLatestNews("1922-01-01", currentDate, pageNumber)
                            } else {
                                val inputFormat = SimpleDateFormat("dd.MM.yyyy")
                                val outputFormat = SimpleDateFormat("yyyy-MM-dd")
                                var startDate = ""
                                var endDate = ""
                                if (binding.rangeText.text.isNotEmpty()) {
                                    val dates = binding.rangeText.text.split(" - ")
                                    startDate = if (dates[0].isEmpty()) "" else outputFormat.format(inputFormat.parse(dates[0])!!)
                                    endDate = if (dates[1].isEmpty()) "" else outputFormat.format(inputFormat.parse(dates[1])!!)
                                }
                                viewModel.getLatestNews(startDate, endDate, pageNumber)
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }
    private fun initClicks(){
        binding.btnBack.setOnClickListener {
            backStack()
        }
        binding.rangeText.setOnClickListener{
            showRangePickerDialog()
        }
        // audio recording
        binding.voiceRecordBtn.setOnClickListener {
            // Permission is requested on every press. The recording state only changes when
            // permission is granted; a denial shows a toast and leaves recording as it was.
            rxPermissions!!.request(
                Manifest.permission.RECORD_AUDIO
            ).subscribe { granted ->
                if(granted){
                    if (!recording) {
                        binding.voiceRecordBtn.text = "Стоп"
                        setupAudioRecorder()
                    } else {
                        // The recorder is stopped and released before the file is read, so the
                        // upload sees the finished recording.
                        mediaRecorder.stop()
                        mediaRecorder.release()
                        // Загрузка файла на сервер
                        val audioFile = getRecordedAudioFile()
                        if (audioFile != null && audioFile.exists()) {
                            val file = File(outputFilePath)
                            // The file is sent as a multipart form part named "file", with type
                            // audio/3gpp to match the THREE_GPP output format.
                            val audioRequestBody = file.asRequestBody("audio/3gpp".toMediaTypeOrNull())
                            val audioPart = MultipartBody.Part.createFormData("file", file.name, audioRequestBody)
                            viewModel.uploadAudioFile(audioPart)
                        } else {
                            Log.e("AudioRecorder", "Файл не найден")
                        }
                        binding.voiceRecordBtn.text = "Повторный запрос"
                    }
                    // This flips after both branches, so the next press does the opposite action.
                    recording = !recording
                }else{
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.audio_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun showRangePickerDialog(){
        var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

        // The picker opens with a default selection running from the start of the current month to
        // today, given as UTC millisecond values.
        dateRangePicker =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(getString(R.string.pick_date_range))
                .setTheme(R.style.MaterialCalendarTheme_RangeFill)
                .setSelection(
                    // Default selection: start of the current month to today
                    androidx.core.util.Pair(
                        MaterialDatePicker.thisMonthInUtcMilliseconds(),
                        MaterialDatePicker.todayInUtcMilliseconds()
                    ),
                )
                .build()
        dateRangePicker.addOnPositiveButtonClickListener {
            // Set text field to selected dates
            val inputFormat = SimpleDateFormat("dd.MM.yyyy")
            // The picker returns selections as UTC midnight values. Formatting them in UTC keeps
            // the shown day from shifting to the previous one in time zones behind UTC.
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            binding.rangeText.setText(
                "${inputFormat.format(Date(dateRangePicker.selection!!.first))} - ${inputFormat.format(
                    Date(
                        dateRangePicker.selection!!.second
                    )
                )}"
            )
            // convert date range texts to backend format
            val inputFormat1 = SimpleDateFormat("dd.MM.yyyy")
            // The text just written is parsed and formatted again in the default zone, which gives
            // back the same calendar days in "yyyy-MM-dd".
            val outputFormat = SimpleDateFormat("yyyy-MM-dd")
            var startDate = ""
            var endDate = ""
            if (binding.rangeText.text.isNotEmpty()) {
                val dates = binding.rangeText.text.split(" - ")
                startDate =
                    if (dates[0].isEmpty()) "" else outputFormat.format(inputFormat1.parse(dates[0])!!)
                endDate =
                    if (dates[1].isEmpty()) "" else outputFormat.format(inputFormat1.parse(dates[1])!!)
            }
            // Update news list
            pageNumber = 1
            // Clearing the adapter and resetting the page to 1 means the new range replaces the
            // current list instead of being appended to it.
            summaryNewsAdapter.clear()
            viewModel.getLatestNews(dateFrom = startDate, dateTo = endDate, page = pageNumber)
            binding.progressBar.visibility
        }
        // Clearing the text means later paging requests fall back to the default range. The list
        // already shown is not reloaded.
        dateRangePicker.addOnNegativeButtonClickListener {
            // Cancel change
            binding.rangeText.setText("")
        }
        // The picker is shown through the host activity's fragment manager, with its own toString
        // as the tag.
        dateRangePicker.show(activity?.supportFragmentManager!!, dateRangePicker.toString())
    }
    // AI
    fun setupAudioRecorder() {
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
        // The file name is fixed, so each recording overwrites the previous one in the external
        // cache directory.
        outputFilePath = "${requireContext().externalCacheDir?.absolutePath}/recording.3gp"
        // The settings follow MediaRecorder's required order: audio source, then output format,
        // then output file and encoder, and prepare is called before start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder.setOutputFile(outputFilePath)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

        try {
            mediaRecorder.prepare()
        } catch (e: IOException) {
        }
        mediaRecorder.start()
    }
    fun getRecordedAudioFile(): File? {
        // Returns null only if no recording has been set up. Whether the file exists is not
        // checked here; the caller checks it.
        if (::outputFilePath.isInitialized) {
            return File(outputFilePath)
        }
        return null
    }
    override fun onItemClick(newsItem: LastNewsSummaryItem) {
        // Opens the news detail screen, passing the item's id under the key "id".
        navigate(
            R.id.action_newsFragment_to_newsDetailFragment
        )
        {
            putString("id",newsItem.id)
        }
    }

    private fun downloadPdfFromInternet(url: String, dirPath: String, fileName: String) {
        // The download runs asynchronously through PRDownloader, and its callbacks come back after
        // the request is started.
        PRDownloader.download(url, dirPath, fileName)
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // The document is reset before the view check, so the value is cleared even
                    // when the fragment's view is already gone.
                    viewModel.document.value = null
                    // view is null once the fragment's view has been destroyed. Returning here
                    // skips requireContext and the UI work that needs it.
                    if (view == null) return
                    val downloadFile = File(dirPath, fileName)
                    DocumentManager.showAny(downloadFile, requireContext())
                }

                override fun onError(error: com.downloader.Error?) {
                    viewModel.document.value = null
                    if (view == null) return
                    showMessage(requireContext(), error.toString())
                }
            })
    }

    override fun onDocumentsClick(id: Int?) {
        // The adapter is expected to pass a non-null id, because !! is applied to it here.
        viewModel.getDocumentById(id!!)
    }

    override fun onSaveClick(id: Int?) {
        // Each AddFavoriteError value maps to its own message string. Success and every failure
        // kind are reported with a short toast.
        viewModel.addFavorite(id, object : AddFavoriteListener {
            override fun onSuccess() {
                Toast.makeText(
                    self,
                    self.getString(R.string.doc_saved_success),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onFailed(addFavoriteError: AddFavoriteError) {
                when (addFavoriteError) {
                    AddFavoriteError.ERROR -> Toast.makeText(
                        self,
                        self.getString(R.string.doc_saved_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    AddFavoriteError.UNAUTHORIZED -> Toast.makeText(
                        self,
                        self.getString(R.string.saved_failed_unauth),
                        Toast.LENGTH_SHORT
                    ).show()
                    AddFavoriteError.RE_ADDING -> Toast.makeText(
                        self,
                        self.getString(R.string.doc_saved_failed_re_adding),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        })
    }
}
