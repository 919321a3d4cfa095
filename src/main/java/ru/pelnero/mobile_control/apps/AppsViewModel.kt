/*
 * Lists the device's installed apps, sorted by display label, and keeps the app rows saved in the
 * database in step with them. loadInstalledApps runs in a coroutine on scope and publishes its
 * list through installedApps. refreshPackageNames fills packageNames from the saved rows, and
 * saveApps turns ApplicationInfo objects into rows and inserts them.
 */
package ru.pelnero.mobile_control.apps

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import ru.pelnero.mobile_control.continuations.AppDataManager
import ru.pelnero.mobile_control.models.db.ApplicationItem

class AppsViewModel(appDataManager: AppDataManager,context: Context):
    BaseViewModel(appDataManager) {

    private val packageManager = context.packageManager
    val packageNames: MutableList<String> = ArrayList()
    val installedApps = MutableLiveData<List<ApplicationInfo>>()

    fun loadInstalledApps(){
        scope.launch {
            val list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            // Sorts the returned list in place by each app's label before it is published.
            list.sortWith(ApplicationInfo.DisplayNameComparator(packageManager))

            // postValue is used because the coroutine may not be on the main thread.
            installedApps.postValue(list)
        }
    }
    fun refreshPackageNames(){
        val list = database.applicationDao().getAll()
        // Clearing first keeps packageNames an exact copy of the table on every call.
        packageNames.clear()
        list.forEach { packageNames.add(it.packageName) }
    }
    private fun toAppEntity(app:ApplicationInfo): ApplicationItem {
        val title = packageManager.getApplicationLabel(app).toString()
        return ApplicationItem(0L, packageName = app.packageName,appName = title)
    }


    fun saveApps(appInfos:List<ApplicationInfo>){
        val entities = appInfos.map { toAppEntity(it) }
        database.applicationDao().insertAll(entities)
    }
}
