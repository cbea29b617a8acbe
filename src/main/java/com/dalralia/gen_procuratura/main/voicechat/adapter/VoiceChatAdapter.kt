/*
 * Renders a chat transcript in a RecyclerView, with user rows showing plain text and bot rows
 * optionally carrying clickable controls under the bubble. setMessages replaces the whole backing
 * list and redraws every row. getItemViewType picks the layout from each message's role, and
 * onBindViewHolder hands the message to the matching holder. BotViewHolder.bind chooses one of
 * four looks: a document chip, a single full-width auth button, a wrapping row of action chips, or
 * no controls. Because holders are recycled, every path rewrites the margins, layout params and
 * visibility it depends on.
 */
package com.dalralia.gen_procuratura.main.voicechat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatAction
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatMessage
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.google.android.flexbox.FlexboxLayout

/**
 * onActionClick receives the ChatAction behind a tapped chip or button. onAppealDocumentClick
 * receives the message and the key "view". When it is null, a message with a document still shows
 * the appeal-ready text but falls through to its ordinary actions.
 */
class VoiceChatAdapter(
    private val onActionClick: (ChatAction) -> Unit,
    private val onAppealDocumentClick: ((ChatMessage, String) -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setMessages changes this list, and onBindViewHolder reads it by position.
     */
    private val messages = mutableListOf<ChatMessage>()

    companion object {
        private const val VIEW_TYPE_USER = 1
        private const val VIEW_TYPE_BOT = 2
    }

    /**
     * Clearing before adding makes this a full replacement, not an append. notifyDataSetChanged
     * rebinds every visible row without item animations.
     */
    fun setMessages(newMessages: List<ChatMessage>) {
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only an exact "user" role gets the user layout, and every other role value is drawn as a
        // bot message.
        return if (messages[position].role == "user") VIEW_TYPE_USER else VIEW_TYPE_BOT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_USER) {
            val view = inflater.inflate(R.layout.item_chat_user, parent, false)
            UserViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_chat_bot, parent, false)
            BotViewHolder(view)
        }
    }

    /**
     * The when has no else branch, so it relies on onCreateViewHolder only ever producing these
     * two holder types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        when (holder) {
            is UserViewHolder -> holder.bind(message)
            is BotViewHolder -> holder.bind(message)
        }
    }

    override fun getItemCount(): Int = messages.size

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)

        fun bind(message: ChatMessage) {
            tvMessage.text = message.content
        }
    }

    inner class BotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
        private val messageBubbleContainer: View = itemView.findViewById(R.id.message_bubble_container)
        private val contentColumn: LinearLayout = itemView.findViewById(R.id.bot_content_column)
        private val actionsContainer: FlexboxLayout = itemView.findViewById(R.id.actions_container)

        init {
            // The avatar is tinted once, when the holder is created, rather than on each bind. The
            // safe call skips tinting if the layout has no view with this id.
            itemView.findViewById<ImageView>(R.id.ic_bot_avatar)?.setColorFilter(AppSettings(itemView.context).getColorFilter())
        }

        fun bind(message: ChatMessage) {
            // A non-null documentUrl replaces the message content with the fixed appeal-ready
            // string.
            val hasDocument = message.documentUrl != null
            tvMessage.text = if (hasDocument) {
                itemView.context.getString(R.string.appeal_ready)
            } else {
                message.content
            }

            // A recycled holder still holds the previous message's chips, so they are cleared
            // before anything is added.
            actionsContainer.removeAllViews()

            // --- Document link (rendered as a chip) ---
            if (hasDocument && onAppealDocumentClick != null) {
                actionsContainer.visibility = ViewGroup.VISIBLE
                val density = itemView.resources.displayMetrics.density
                // Converts dp to pixels. At density 2.0, 8dp becomes 16px and 56dp becomes 112px.
                val marginPx = (8 * density).toInt()
                (contentColumn.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = (56 * density).toInt()

                messageBubbleContainer.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Container wraps its content, with a top margin
                val flexLp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = marginPx
                }
                actionsContainer.layoutParams = flexLp

                // A single chip whose key "view" is passed back to onAppealDocumentClick together
                // with the message.
                val chips = listOf(itemView.context.getString(R.string.view_appeal) to "view")
                for ((label, key) in chips) {
                    val chipView = LayoutInflater.from(itemView.context).inflate(
                        R.layout.item_chat_chip,
                        actionsContainer,
                        false
                    )
                    (chipView.findViewById<TextView>(R.id.tv_chip_label)).text = label
                    chipView.setOnClickListener { onAppealDocumentClick?.invoke(message, key) }
                    actionsContainer.addView(chipView)
                }
                // Returning here means any actions on a document message are never shown.
                return
            }

            val actions = message.actions
            // This covers both null and empty action lists. The margin and bubble reset undo a
            // full-width layout left over from an earlier bind.
            if (actions.isNullOrEmpty()) {
                (contentColumn.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                    (56 * itemView.resources.displayMetrics.density).toInt()
                // Reset widget layout params when reusing holder
                messageBubbleContainer.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                actionsContainer.visibility = ViewGroup.GONE
                return
            }

            actionsContainer.visibility = ViewGroup.VISIBLE

            // Only the first "esia_auth" action is used. When one exists, the branch below renders
            // just that button and drops every other action.
            val databaseAction = actions.firstOrNull { it.type == "esia_auth" }
            val density = itemView.resources.displayMetrics.density
            val marginTopPx = (8 * density).toInt()
            val chipSideLaneMargin = (56 * density).toInt()
            val fullWidthButtonEndMargin = (8 * density).toInt()

            // Reducing the end margin from 56dp to 8dp lets the column, and the button inside it,
            // span nearly the full row. This cast is unchecked, unlike the safe casts in the other
            // branches.
            if (databaseAction != null) {
                (contentColumn.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = fullWidthButtonEndMargin
                messageBubbleContainer.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Full-width container with a top margin
                val fwLp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = marginTopPx
                }
                actionsContainer.layoutParams = fwLp
                val fullWidthButton = LayoutInflater.from(itemView.context).inflate(
                    R.layout.item_chat_esia_auth_button,
                    actionsContainer,
                    false
                )
                // Flexbox params are needed because the parent is a FlexboxLayout, and
                // MATCH_PARENT makes the button fill the row.
                fullWidthButton.layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The click hands back the matched esia_auth action, not a copy built from the
                // layout.
                fullWidthButton.setOnClickListener { onActionClick.invoke(databaseAction) }
                actionsContainer.addView(fullWidthButton)
            } else {
                (contentColumn.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = chipSideLaneMargin
                // Ensure widget wraps its content for chips layout
                messageBubbleContainer.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Chips keep the 56dp side lane and a wrapping container, so a short chip row
                // stays narrow.
                val chipLp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = marginTopPx
                }
                actionsContainer.layoutParams = chipLp
                // Adds one chip per action in list order, and the flexbox wraps them onto further
                // lines when they overflow.
                for (action in actions) {
                    val chipView = LayoutInflater.from(itemView.context).inflate(
                        R.layout.item_chat_chip,
                        actionsContainer,
                        false
                    )

                    (chipView.findViewById<TextView>(R.id.tv_chip_label)).text = action.label
                    chipView.setOnClickListener { onActionClick.invoke(action) }
                    actionsContainer.addView(chipView)
                }
            }
        }
    }
}
