/*
 * Shows an information screen before an appeal is made. A string array resource is turned into a
 * bulleted, HTML-styled list with tappable links in the brand colour. Three buttons then either go
 * back or move on to the agree or not-agree screen. The layout is inflated in onCreateView and
 * bound afterwards, so the binding is only used from onViewCreated onward.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question.swo_appeal_info

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentSwoAppealInfoBinding
import com.google.android.material.color.MaterialColors

class SwoAppealInfoFragment : BaseFragment() {

    /**
     * BIND attaches to the view returned by onCreateView instead of inflating its own, so reading
     * it earlier would fail.
     */
    private val binding: FragmentSwoAppealInfoBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_swo_appeal_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = self.resources.getStringArray(R.array.swo_appeal_descripion_list)

        // Each entry becomes a bulleted line, separated by newlines
        val ssb = SpannableStringBuilder()
        list.forEachIndexed { index, str ->
            val spannableString = SpannableString(HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // The 15 is the gap between bullet and text in pixels.
            spannableString.setSpan(BulletSpan(15), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(spannableString)
            // Skipping the separator after the last entry avoids a trailing empty line.
            if (index != list.size - 1) {
                ssb.append("\n")
            }
        }

        binding.run {
            // Without this movement method, link spans are drawn but do not react to taps.
            swoDescriptionList.movementMethod = LinkMovementMethod.getInstance()
            swoDescriptionList.setLinkTextColor(
                MaterialColors.getColor(
                    binding.swoDescriptionList,
                    R.attr.brand_color
                )
            )
            swoDescriptionList.setLinksClickable(true)
            swoDescriptionList.setText(ssb, TextView.BufferType.SPANNABLE)

            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }

            notAgree.setOnClickListener {
                findNavController().navigate(R.id.action_swoAppealInfoFragment_to_appealNotAgreeFragment)
            }

            agree.setOnClickListener {
                findNavController().navigate(R.id.action_swoAppealInfoFragment_to_swoAppealFragment)
            }
        }
    }
}
