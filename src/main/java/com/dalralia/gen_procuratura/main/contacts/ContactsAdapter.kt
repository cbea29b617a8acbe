/*
 * Shows the phone rows of an office in a RecyclerView and reports the tapped row's number through
 * ContactsListener. The adapter keeps its own copy of the list, seeded by the constructor and
 * replaced as a whole by updateAdapter.
 */
package com.dalralia.gen_procuratura.main.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemContactsProsecutorBinding
import com.dalralia.gen_procuratura.main.contacts.dto.ContactsItem

/**
 * The phone rows of the office shown in the bottom sheet; tapping a row reports its number.
 */
class ContactsAdapter(
    initItemsList: List<ContactsItem?>,
    private val listener: ContactsListener
) : RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder>() {

    private val items = ArrayList<ContactsItem?>(initItemsList)

    fun interface ContactsListener {
        fun onPhoneClick(phoneNumber: String)
    }

    inner class ContactsViewHolder(private val binding: ItemContactsProsecutorBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun onBind(contact: ContactsItem?) {
            // A blank or missing title shows the number alone. Otherwise, title Reception and
            // number 123 show as "Reception: 123". A null entry shows no text.
            binding.phone.text = if (contact?.title.isNullOrBlank()) contact?.number
                else "${contact?.title}: ${contact?.number}"
            binding.root.setOnClickListener {
                // A row without a number does nothing when tapped.
                contact?.number?.let { listener.onPhoneClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsViewHolder {
        return ContactsViewHolder(
            ItemContactsProsecutorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ContactsViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    fun updateAdapter(newItems: List<ContactsItem?>?) {
        items.clear()
        // A null list leaves the adapter empty instead of failing.
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
