/*
 * Shows one sample document. It reads the title, file URL, origin flag and item id from the
 * fragment arguments and downloads the file into the cache directory to render its first page as a
 * preview. Tapping the overlay downloads the same URL again into the DocumentManager root folder
 * and passes the file to DocumentManager.showAny. The compose button appears only when
 * fromAppealTemplates is true and opens the voice chat with the title as the initial message.
 * Every download callback checks _binding first, because a callback can arrive after onDestroyView
 * has cleared it.
 */
package com.dalralia.gen_procuratura.main.more.documents.documents_sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAiDocumentSampleDetailBinding
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import java.io.File

class AiDocumentSampleDetailFragment : BaseFragment() {

    private var _binding: FragmentAiDocumentSampleDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that window
     * throws, which is why the download callbacks test _binding instead.
     */
    private val binding get() = _binding!!

    private var fromAppealTemplates = false
    private var itemId = 0
    private var fileUrl = ""
    private var title = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiDocumentSampleDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before either download below can start, so both loadPdfPreview and downloadFile
        // rely on it.
        PRDownloader.initialize(requireContext())

        // Missing arguments fall back to an empty string, false or 0, so an absent fileUrl skips
        // the preview and makes downloadFile return at once.
        title = arguments?.getString("title") ?: ""
        fileUrl = arguments?.getString("fileUrl") ?: ""
        fromAppealTemplates = arguments?.getBoolean("fromAppealTemplates", false) ?: false
        itemId = arguments?.getInt("itemId", 0) ?: 0

        binding.tvTitle.text = title

        binding.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Show "Compose Appeal" button only when opened from appeal templates
        binding.btnComposeAppeal.visibility = if (fromAppealTemplates) View.VISIBLE else View.GONE

        binding.btnComposeAppeal.setOnClickListener {
            findNavController().navigate(
                R.id.action_aiDocumentSampleDetailFragment_to_voiceChatFragment,
                bundleOf("initialMessage" to title)
            )
        }

        // Load PDF preview
        if (fileUrl.isNotEmpty()) {
            loadPdfPreview(fileUrl)
        }

        binding.clickOverlay.setOnClickListener {
            downloadFile()
        }
    }

    private fun loadPdfPreview(url: String) {
        binding.pdfLoader.visibility = View.VISIBLE
        // The cache name depends on itemId, so itemId 5 gives ai_sample_preview_5.pdf, while every
        // sample opened without an itemId argument shares ai_sample_preview_0.pdf.
        val tempName = "ai_sample_preview_${itemId}.pdf"
        PRDownloader.download(url, requireContext().cacheDir.absolutePath, tempName)
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    if (_binding == null) return
                    binding.pdfLoader.visibility = View.GONE
                    val file = File(requireContext().cacheDir, tempName)
                    // Only page 0 is loaded and swipe and double tap are off, so the view acts as
                    // a static thumbnail, and page errors are ignored.
                    binding.pdfView.fromFile(file)
                        .pages(0)
                        .enableSwipe(false)
                        .enableDoubletap(false)
                        .onPageError { _, _ -> }
                        .load()
                }

                override fun onError(error: com.downloader.Error?) {
                    if (_binding == null) return
                    // On failure only the loader is hidden, and the preview stays empty with no
                    // message.
                    binding.pdfLoader.visibility = View.GONE
                }
            })
    }

    private fun downloadFile() {
        if (fileUrl.isEmpty()) return
        // The overlay stays unclickable while the download runs, so repeated taps cannot start
        // overlapping downloads, and both callbacks make it clickable again.
        binding.clickOverlay.isClickable = false
        // Every tap downloads to the same fixed name, temp.pdf, in the root directory, so each
        // document opened this way uses the same path.
        PRDownloader.download(fileUrl, DocumentManager.getRootDirPath(requireContext()), "temp.pdf")
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    if (_binding == null) return
                    binding.clickOverlay.isClickable = true
                    DocumentManager.showAny(
                        File(
                            DocumentManager.getRootDirPath(requireContext()),
                            "temp.pdf"
                        ), requireContext()
                    )
                }

                override fun onError(error: com.downloader.Error?) {
                    if (_binding == null) return
                    binding.clickOverlay.isClickable = true
                    // The user sees the error object's toString text.
                    showMessage(requireContext(), error.toString())
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so that late download callbacks find null and return without touching
        // views.
        _binding = null
    }
}
