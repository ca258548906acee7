/*
 * Runs a Retrofit call asynchronously and relays its outcome to an optional RequestCallback.
 * Constructing the runner enqueues the call at once with itself as listener. Success passes the
 * body on. Transport failures and non-2xx replies become an Error, and for non-2xx replies a
 * ServerError parsed from the error body is preferred.
 */
package com.ralneto.datingapp.networking.rest

import android.util.Log
import com.ralneto.datingapp.engine.networking.models.errors.ServerError
import com.ralneto.datingapp.engine.networking.RequestCallback
import com.ralneto.datingapp.serialization.AdapterFactories
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RequestRunner<T>(request: Call<T>, private val callback: RequestCallback<in T>?) : Callback<T> {
    companion object {
        /**
         * Built once and shared by every runner. The assignment in onResponse requires ServerError
         * to be an Error.
         */
        private val errorAdapter: JsonAdapter<ServerError> = Moshi.Builder().add(AdapterFactories.factory.createFactory()).build().adapter(ServerError::class.java)
    }

    /**
     * onComplete fires when the request finishes, after onSuccess or onError.
     */
    init {
        request.enqueue(this)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        callback?.onError(Error(t))
        callback?.onComplete()
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // The body may be null, for instance on an empty successful reply.
            callback?.onSuccess(response.body())
        } else {
            var e: Error? = null

            val errorBody = response.errorBody()

            if (errorBody != null) {
                // An unparseable error body falls back to the response message below
                try {
                    e = errorAdapter.fromJson(errorBody.string())
                } catch (ex: Exception) {
                }
            }

            if (e == null) {
                e = Error(response.message())
            }

            Log.e("RequestRunner", "Request failed", e)
            callback?.onError(e)
        }
        callback?.onComplete()
    }
}
