/*
 * Shows the rubric picker: the given rubrics go to a RubricsAdapter, which reports its checked
 * list back through onRubricsPicked, and Apply hands the last reported list to the listener and
 * then asks it to close. Cancel only asks it to close, and this code calls dismiss only when no
 * listener was given.
 */
package com.dalralia.gen_procuratura.main.news.rubrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.FragmentDialogRubricsBinding

/**
 * The defaults give the no-argument constructor that the system uses to re-create a shown dialog
 * after rotation or process death; such a copy has no rubrics or listener and closes at once.
 */
class RubricsDialogFragment(
    private val rubricItems: List<RubricItem> = emptyList(),
    private val listener: RubricSender? = null
) : DialogFragment(), RubricsAdapter.RubricsListener {

    /**
     * CreateMethod.BIND binds to the view that onCreateView inflated, so the binding is usable
     * from onViewCreated on.
     */
    private val binding: FragmentDialogRubricsBinding by viewBinding(CreateMethod.BIND)
    /**
     * Stays an empty list until a box changes, so Apply then sends no rubrics.
     */
    private var checkedRubrics: List<RubricItem> = arrayListOf()

    private lateinit var rubricsAdapter: RubricsAdapter

    interface RubricSender {
        fun sendRubrics(rubrics: List<RubricItem>)
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_rubrics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rubricsAdapter = RubricsAdapter(this)
        binding.rubricsRecyclerView.adapter = rubricsAdapter
        binding.rubricsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
        // Rows whose items come in checked add themselves to the adapter's list as they bind,
        // which also reaches onRubricsPicked; rows never bound are not counted.
        rubricsAdapter.updateItems(rubricItems)
        binding.rubricApply.setOnClickListener {
            checkedRubrics?.let {
                // This is the adapter's own list, not a copy.
                listener?.sendRubrics(checkedRubrics)
            }
            listener?.close()
        }
        binding.rubricCancel.setOnClickListener {
            listener?.close()
        }
    }

    override fun onRubricsPicked(checkedItems: ArrayList<RubricItem>) {
        checkedRubrics = checkedItems
    }
}
