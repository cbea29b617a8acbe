package com.dalralia.gen_procuratura.main.handling.appeals

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAppealDetailBinding
import com.dalralia.gen_procuratura.databinding.ItemFileDownloadBinding
import com.dalralia.gen_procuratura.main.handling.appeals.models.AppealModel
import com.dalralia.gen_procuratura.main.handling.appeals.models.AppealStatus
import com.dalralia.gen_procuratura.main.handling.appeals.models.DisplayStatus
import com.dalralia.gen_procuratura.main.handling.appeals.models.toDisplayStatus
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import java.io.File
import java.io.FileOutputStream

class AppealDetailFragment : BaseFragment() {

    private val binding: FragmentAppealDetailBinding by viewBinding(CreateMethod.BIND)
    /**
     * Holds the id of each PRDownloader download started here; an id is added once start returns
     * and removed on completion or error.
     */
    private val downloadIdList: ArrayList<Int> = arrayListOf()
    /**
     * Assigned in onViewCreated before initClicks and displayAppealData run, so every later method
     * can read it without a null check.
     */
    private lateinit var appeal: AppealModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated here, and the binding delegate (CreateMethod.BIND) binds to this
        // existing view instead of inflating its own.
        return inflater.inflate(R.layout.fragment_appeal_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        appeal = arguments?.getParcelable<AppealModel>("appeal") ?: return
        
        initClicks()
        displayAppealData()
    }

    private fun initClicks() {
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Each file's name is the current millis plus its list index, e.g. "T_0", "T_1", so files
        // started in the same millisecond still get distinct names; files without a URL are
        // skipped silently.
        binding.downloadAllButton.setOnClickListener {
            appeal.files?.forEachIndexed { index, file ->
                file.fileUrl?.let { url ->
                    downloadFileFromUrl(url, System.currentTimeMillis().toString() + "_" + index)
                }
            }
        }

        binding.provideClarificationsButton.setOnClickListener {
        }
    }

    private fun displayAppealData() {
        appeal.let { appealData ->
            // Title
            binding.title.text = getString(R.string.application_to_prosecutor_office)
            
            // Date
            binding.appealDate.text = appealData.date
            
            // Status badge
            binding.appealStatusBadge.text = getStatusText(appealData.status)
            binding.appealStatusBadge.background = getStatusDrawable(appealData.status)
            binding.appealStatusBadge.setTextColor(getStatusTextColor(appealData.status))
            
            // Applicant info
            val applicantInfo = buildString {
                // A null name becomes empty, so a null name with type "individual" yields " (" +
                // the individual label + ")" with a leading space.
                append(appealData.applicantName ?: "")
                appealData.applicantType?.let { type ->
                    append(" (")
                    append(getApplicantTypeText(type))
                    append(")")
                }
            }
            binding.applicantInfo.text = applicantInfo
            
            // Appeal type, falling back to a general nature appeal
            binding.appealType.text = appealData.messageTheme ?: getString(R.string.general_nature_appeal)
            
            // Applicant details
            binding.applicantEmail.text = appealData.email ?: ""
            binding.applicantAddress.text = appealData.address ?: ""
            binding.applicantPhone.text = appealData.phone ?: ""
            
            // Message
            binding.messageTheme.text = appealData.messageTheme ?: ""
            binding.messageText.text = appealData.messageText ?: ""
            
            // Status-specific info
            displayStatusSpecificInfo()
            
            // Files
            displayFiles()
        }
    }

    /**
     * Resets executorLayout and the clarification button to GONE first so each branch only turns
     * on what it needs; statusSpecificInfo is set in every branch. The switch uses the raw
     * AppealStatus, not DisplayStatus, so only IN_PROGRESS and AWAITING_US show extra views.
     */
    private fun displayStatusSpecificInfo() {
        binding.executorLayout.visibility = View.GONE
        binding.provideClarificationsButton.visibility = View.GONE
        
        when (appeal.status) {
            AppealStatus.IN_PROGRESS -> {
                binding.statusSpecificInfo.visibility = View.VISIBLE
                binding.executorLayout.visibility = View.VISIBLE
                binding.executorName.text = appeal.executorName ?: ""
                binding.executorDepartment.text = appeal.executorDepartment ?: ""
            }
            AppealStatus.AWAITING_US -> {
                binding.provideClarificationsButton.visibility = View.VISIBLE
                binding.statusSpecificInfo.visibility = View.GONE
            }
            else -> {
                binding.statusSpecificInfo.visibility = View.GONE
            }
        }
    }

    private fun displayFiles() {
        val files = appeal.files
        
        // A null or empty file list hides the whole section and adds no rows.
        if (files.isNullOrEmpty()) {
            binding.filesSection.visibility = View.GONE
            return
        }
        
        binding.filesSection.visibility = View.VISIBLE
        // Clears earlier rows so a repeated call does not duplicate file items.
        binding.filesContainer.removeAllViews()
        
        val inflater = LayoutInflater.from(requireContext())
        
        files.forEach { file ->
            val fileBinding = ItemFileDownloadBinding.inflate(inflater, binding.filesContainer, false)
            
            fileBinding.filenameTV.text = file.fileName
            
            // Hide the first view inside the item's second child
            fileBinding.root.getChildAt(1)?.let { iconContainer ->
                (iconContainer as? android.view.ViewGroup)?.getChildAt(0)?.visibility = View.GONE
            }
            
            // A single-file tap uses show = true and a plain millis name, so the file goes to
            // DocumentManager's directory and is opened; a file without a URL only shows a toast.
            fileBinding.root.setOnClickListener {
                file.fileUrl?.let { url ->
                    downloadFileFromUrl(url, System.currentTimeMillis().toString(), true)
                } ?: run {
                    Toast.makeText(requireContext(), getString(R.string.file_unavailable), Toast.LENGTH_SHORT).show()
                }
            }
            
            binding.filesContainer.addView(fileBinding.root)
        }
    }
    
    /**
     * The badge text, background and colour all map through toDisplayStatus into the same three
     * buckets; each when is exhaustive, so a new DisplayStatus value must be added to all three
     * methods.
     */
    private fun getStatusText(status: AppealStatus): String {
        return when (status.toDisplayStatus()) {
            DisplayStatus.INCOMING -> getString(R.string.status_received)
            DisplayStatus.IN_PROGRESS -> getString(R.string.status_in_progress)
            DisplayStatus.ANSWERED -> getString(R.string.status_completed)
        }
    }
    
    private fun getStatusDrawable(status: AppealStatus): Drawable {
        val backgroundRes = when (status.toDisplayStatus()) {
            DisplayStatus.INCOMING -> R.drawable.rounded_status_received
            DisplayStatus.IN_PROGRESS -> R.drawable.rounded_status_in_progress
            DisplayStatus.ANSWERED -> R.drawable.rounded_status_completed
        }
        // The !! throws if the drawable resource cannot be resolved for this context.
        return ContextCompat.getDrawable(requireContext(), backgroundRes)!!
    }

    private fun getStatusTextColor(status: AppealStatus): Int {
        return when (status.toDisplayStatus()) {
            DisplayStatus.INCOMING -> ContextCompat.getColor(requireContext(), R.color.brand_color)
            // IN_PROGRESS and ANSWERED use fixed ARGB literals parsed on each call, while INCOMING
            // takes brand_color from resources.
            DisplayStatus.IN_PROGRESS -> Color.parseColor("#FFD702")
            DisplayStatus.ANSWERED -> Color.parseColor("#34C659")
        }
    }

    private fun getApplicantTypeText(type: String): String {
        // Matching is case-insensitive and accepts English or Russian labels; any other type
        // string is shown unchanged.
        return when (type.lowercase()) {
            "individual", "физическое лицо" -> getString(R.string.individual)
            "legal", "юридическое лицо" -> getString(R.string.legal_entity)
            else -> type
        }
    }

    private fun downloadFileFromUrl(url: String, fileName: String, show: Boolean = false) {
        // Check if it's an asset URL
        if (url.startsWith("asset://")) {
            checkWriteExternalStoragePermission { downloadFromAsset(url.removePrefix("asset://"), show) }
            return
        }
        
        // show = true writes to DocumentManager's root directory for immediate opening; otherwise
        // the file goes to the public Downloads directory.
        val dirPath = if (show) DocumentManager.getRootDirPath(requireContext()) else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        }
        // The extension is taken from the URL, so the name "T" with a URL ending in ".pdf" gives
        // "T.pdf" through getExtensionFromUrl.
        val fullName = fileName + DocumentManager.getExtensionFromUrl(url)
        // Starts at -1 and is reassigned with the id that start returns; the listener closures
        // capture this variable, so they remove the real id.
        var downloadId = -1
        
        // The download starts only inside the permission callback, so nothing is queued if that
        // callback never runs.
        checkWriteExternalStoragePermission {
            downloadId = PRDownloader.download(url, dirPath, fullName).build().start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    val file = File(dirPath, fullName)
                    if (show) DocumentManager.showAny(file, self)
                    else {
                        Toast.makeText(
                            self,
                            getString(R.string.news_download_file_success, fileName),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Removes this download's id whether it finished by opening the file or by
                    // showing a toast.
                    downloadIdList.remove(downloadId)
                }

                override fun onError(error: com.downloader.Error?) {
                    Toast.makeText(self, getString(R.string.error_occured), Toast.LENGTH_SHORT).show()
                    downloadIdList.remove(downloadId)
                }
            })
            // The id is recorded only after start returns, inside the same permission callback.
            downloadIdList.add(downloadId)
        }
    }
    
    /**
     * Copies the asset byte-for-byte into the chosen directory under its asset name, overwriting
     * any file with that name; use closes both streams even when the copy fails.
     */
    private fun downloadFromAsset(assetName: String, show: Boolean) {
        val dirPath = if (show) DocumentManager.getRootDirPath(requireContext()) else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        }
        
        val file = File(dirPath, assetName)
        
        try {
            requireContext().assets.open(assetName).use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            
            if (show) {
                DocumentManager.showAny(file, self)
            } else {
                Toast.makeText(
                    self,
                    getString(R.string.news_download_file_success, assetName),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Any failure, such as a missing asset or a write error, ends in the same generic
            // error toast, and no partial-file cleanup is done.
            Toast.makeText(self, getString(R.string.error_occured), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels every PRDownloader download, including those started here, so none keeps running
        // after this view is destroyed.
        PRDownloader.cancelAll()
    }
}
