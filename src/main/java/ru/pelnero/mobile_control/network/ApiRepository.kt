package ru.pelnero.mobile_control.network

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts JSON to the PC program at the base URL ("http://<ip>:<port>/"); no base URL means not
 * connected.
 */
class ApiRepository(private val fuel: FuelManager) {

    fun setBaseUrl(url: String) {
        fuel.basePath = url
    }

    /**
     * True once any base URL has been set, even if the PC cannot be reached.
     */
    fun isConnected(): Boolean = fuel.basePath != null

    /** POSTs [json] to base URL + [path] off the main thread; the reply body or the error. */
    suspend fun postJson(json: String, path: String): Result<String, FuelError> =
        withContext(Dispatchers.IO) {
            // third is the Result. The request and the response objects are discarded.
            fuel.post(path).jsonBody(json).responseString().third
        }
}
