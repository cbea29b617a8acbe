/*
 * Shows the appeal templates fetched from the documents service as tappable cards; each card opens
 * the sample detail screen with that template's id, title and file URL. The request runs on the IO
 * scheduler and its result is applied on the main thread. On both success and failure the progress
 * bar is hidden and a "without template" card is appended, which leads to the plain submission
 * screen. The subscription lives in a CompositeDisposable that is cleared in onDestroyView, so its
 * callbacks no longer run against a destroyed view.
 */
package com.dalralia.gen_procuratura.main.handling.appeals

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.GPTextView
import com.dalralia.gen_procuratura.main.more.documents.api.DocumentsService
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AppealTemplatesFragment : BaseFragment() {

    /**
     * Holds the template request. It is cleared rather than disposed, so it still accepts new
     * subscriptions if the view is created again.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appeal_templates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.backBtn).setOnClickListener {
            findNavController().popBackStack()
        }

        loadTemplates(view)
    }

    private fun loadTemplates(view: View) {
        val progress = view.findViewById<View>(R.id.progressBar)
        val container = view.findViewById<LinearLayoutCompat>(R.id.llContainer)
        disposable.add(
            DocumentsService.getAiDocumentSamples()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    progress.visibility = View.GONE
                    // A null results list is treated as empty, so only the "without template" card
                    // appears.
                    val items = response.results ?: emptyList()
                    items.forEach { item ->
                        val card = layoutInflater.inflate(R.layout.item_appeal_template, container, false)
                        val title = card.findViewById<GPTextView>(R.id.templateTitle)
                        title.text = item.title
                        card.setOnClickListener {
                            // A missing pk is sent as 0, and a missing title or file is sent as an
                            // empty string, so the bundle never carries nulls for these keys.
                            findNavController().navigate(
                                R.id.action_appealTemplatesFragment_to_aiDocumentSampleDetailFragment,
                                bundleOf(
                                    "itemId" to (item.pk ?: 0),
                                    "title" to (item.title ?: ""),
                                    "fileUrl" to (item.file ?: ""),
                                    "fromAppealTemplates" to true
                                )
                            )
                        }
                        container.addView(card)
                    }

                    // Appended after the loop, so the no-template card always sits below every
                    // template card.
                    addWithoutTemplateButton(container)
                }, {
                    // A failed request adds no template cards, but the user can still continue
                    // without a template.
                    progress.visibility = View.GONE
                    addWithoutTemplateButton(container)
                })
        )
    }

    /**
     * Reuses the template card layout and restyles it as a button with centered white text on the
     * main button background. It navigates to the submission screen with no arguments.
     */
    fun addWithoutTemplateButton(container: LinearLayoutCompat) {
        val card = layoutInflater.inflate(R.layout.item_appeal_template, container, false)
        val title = card.findViewById<GPTextView>(R.id.templateTitle)
        title.text = getString(R.string.appeal_without_template)
        title.setTextColor(getColorByAttributeId(requireContext(), R.attr.white))
        title.gravity = Gravity.CENTER
        title.textAlignment = View.TEXT_ALIGNMENT_CENTER
        card.setBackgroundResource(R.drawable.rounded_button_main)

        card.setOnClickListener {
            findNavController().navigate(R.id.action_appealTemplatesFragment_to_leaveSubmissionFragment)
        }
        container.addView(card)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a request still in flight, so its callback cannot hide the progress bar or add
        // cards after the view is gone.
        disposable.clear()
    }
}
