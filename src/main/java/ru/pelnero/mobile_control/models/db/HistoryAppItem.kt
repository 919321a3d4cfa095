package ru.pelnero.mobile_control.models.db

/** A history row joined with its application row, as the history list shows it. */
data class HistoryAppItem(
    val id: Long,
    val appId: Long,
    val time: Long,
    val text: String?,
    val isTrigger: Boolean,
    val packageName: String,
    val appName: String,
    val words: String,
    val imgRes: String
)
