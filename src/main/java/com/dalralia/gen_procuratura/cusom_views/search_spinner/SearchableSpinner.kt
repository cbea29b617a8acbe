/*
 * On a click, performClick copies the spinner adapter's items as strings into a new list adapter
 * and shows it in a dialog. The search box filters that copy, and a tapped row is mapped back to
 * its position and passed to setSelection. The title and button text come from setTitle and
 * setPositiveButton and are read when the dialog is built, so they must be set before the click.
 */
package com.dalralia.gen_procuratura.cusom_views.search_spinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.SearchableListDialogBinding

/**
 * A spinner that opens a dialog instead of its drop-down: a search box filters the adapter's items
 * and tapping one selects it.
 */
class SearchableSpinner @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : AppCompatSpinner(context, attr) {

    private var title: String? = null
    private var positiveButton: String? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setPositiveButton(positiveButton: String) {
        this.positiveButton = positiveButton
    }

    override fun performClick(): Boolean {
        // Without an adapter no dialog opens, and false reports the click as unhandled.
        val source = adapter ?: return false
        // A null item becomes an empty string, so positions still line up with the adapter.
        val items = (0 until source.count).map { source.getItem(it)?.toString() ?: "" }
        val listAdapter = ArrayAdapter(context, R.layout.item_autocomplete, items.toMutableList())
        val dialogBinding = SearchableListDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding.listItems.adapter = listAdapter
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(dialogBinding.root)
            .setPositiveButton(positiveButton, null)
            .create()
        dialogBinding.listItems.setOnItemClickListener { _, _, position, _ ->
            // The list may be filtered, so the picked text is looked up among all the items.
            setSelection(items.indexOf(listAdapter.getItem(position)))
            dialog.dismiss()
        }
        dialogBinding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView; filtering already follows each
            // change of text.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                listAdapter.filter.filter(newText)
                return true
            }
        })
        dialog.show()
        return true
    }
}
