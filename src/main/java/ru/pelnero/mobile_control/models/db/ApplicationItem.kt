package ru.pelnero.mobile_control.models.db

/** A row of the table `applications`: an app whose notifications may go to the PC. */
data class ApplicationItem(
    var id: Long = 0,
    var isTrigger: Boolean = true,
    var packageName: String = "",
    var appName: String = "",
    var words: String = "",
    var imgRes: String = ""
)
