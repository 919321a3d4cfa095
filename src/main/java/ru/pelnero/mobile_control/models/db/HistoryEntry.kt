package ru.pelnero.mobile_control.models.db

/** A row of the table `history`: one notification forwarded to the PC. */
data class HistoryEntry(
    var id: Long = 0,
    var appId: Long = 0,
    var time: Long = 0,
    var text: String? = null
)
