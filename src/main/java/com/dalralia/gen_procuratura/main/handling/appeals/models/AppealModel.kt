/*
 * Holds one appeal's data and passes it between Android components as a Parcelable whose wire
 * format is written by hand. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order, so the two sides must always change together. A top-level
 * extension also folds the seven AppealStatus values into the three DisplayStatus values.
 */
package com.dalralia.gen_procuratura.main.handling.appeals.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Only id, title, date and status are non-null. The applicant and message fields fall back to
 * their defaults only when the constructor omits them. A parcel round trip restores exactly what
 * was written, including null.
 */
data class AppealModel(
    val id: String,
    val title: String,
    val date: String,
    val status: AppealStatus,
    val incomingNumber: String? = null,
    val registrationDate: String? = null,
    val executorName: String? = null,
    val executorDepartment: String? = null,
    val comment: String? = null,
    val responseText: String? = null,
    val rejectionReason: String? = null,
    val rejectionRegulation: String? = null,
    val cancelledBy: String? = null,
    val cancelledDate: String? = null,
    val files: List<AppealFile>? = null,
    val applicantName: String? = "Иванов Иван",
    val applicantType: String? = "физическое лицо",
    val email: String? = "applicant@mail.example",
    val address: String? = "Ул. Примерная д 1., кв 1.",
    val phone: String? = "+7(900) 000-00-00",
    val messageTheme: String? = "О нарушениях законодательства при реализации национальных проектов",
    val messageText: String? = "Сайт рыбатекст поможет дизайнеру, верстальщику, вебмастеру сгенерировать несколько абзацев более-менее осмысленного текста рыбы на русском языке,\nа начинающему оратору отточить навык публичных выступлений в домашних условиях. "
) : Parcelable {
    /**
     * Android finds the creator through the CREATOR name, so the companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<AppealModel> {
        /**
         * The reads must follow writeToParcel step for step, because one shifted read misaligns
         * every field after it. The !! on the first three reads relies on the writer's non-null
         * types. valueOf throws IllegalArgumentException for a status name that matches no
         * constant.
         */
        override fun createFromParcel(source: Parcel): AppealModel = AppealModel(
            id = source.readString()!!,
            title = source.readString()!!,
            date = source.readString()!!,
            status = AppealStatus.valueOf(source.readString()!!),
            incomingNumber = source.readString(),
            registrationDate = source.readString(),
            executorName = source.readString(),
            executorDepartment = source.readString(),
            comment = source.readString(),
            responseText = source.readString(),
            rejectionReason = source.readString(),
            rejectionRegulation = source.readString(),
            cancelledBy = source.readString(),
            cancelledDate = source.readString(),
            // A presence flag precedes the list size
            files = if (source.readInt() == 0) null
            else source.readInt().let { size ->
                ArrayList<AppealFile>(size).also { list ->
                    repeat(size) { list.add(parcelableCreator<AppealFile>().createFromParcel(source)) }
                }
            },
            applicantName = source.readString(),
            applicantType = source.readString(),
            email = source.readString(),
            address = source.readString(),
            phone = source.readString(),
            messageTheme = source.readString(),
            messageText = source.readString()
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AppealModel?> = arrayOfNulls(size)
    }

    /**
     * Zero declares no file descriptors or other special objects in the content.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(date)
        // The status travels as its constant name, which valueOf turns back into the enum.
        writeString(status.name)
        writeString(incomingNumber)
        writeString(registrationDate)
        writeString(executorName)
        writeString(executorDepartment)
        writeString(comment)
        writeString(responseText)
        writeString(rejectionReason)
        writeString(rejectionRegulation)
        writeString(cancelledBy)
        writeString(cancelledDate)
        // A null list writes only 0. A list of two files writes 1, 2 and then both files, while an
        // empty list writes 1, 0 and reads back empty rather than null.
        if (files == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(files.size)
            // Each file writes itself inline, and the reader rebuilds it through the AppealFile
            // creator, so those two must agree.
            files.forEach { file -> file.writeToParcel(dest, flags) }
        }
        writeString(applicantName)
        writeString(applicantType)
        writeString(email)
        writeString(address)
        writeString(phone)
        writeString(messageTheme)
        writeString(messageText)
    }
}

/**
 * Because the when is exhaustive, any new AppealStatus stops compilation until it is mapped here.
 */
fun AppealStatus.toDisplayStatus(): DisplayStatus = when (this) {
    AppealStatus.RECEIVED -> DisplayStatus.INCOMING
    AppealStatus.IN_PROGRESS, AppealStatus.AWAITING_US -> DisplayStatus.IN_PROGRESS
    AppealStatus.COMPLETED, AppealStatus.REJECTED, AppealStatus.CANCELLED, AppealStatus.ERROR -> DisplayStatus.ANSWERED
}
