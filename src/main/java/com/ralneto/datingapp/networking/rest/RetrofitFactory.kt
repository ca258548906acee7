/*
 * Builds a Retrofit service proxy for a base URL and interface, backed by a freshly configured
 * Moshi and OkHttp client. Each createService call makes its own Moshi and client, so services
 * created separately share no connection pool or interceptor state.
 */
package com.ralneto.datingapp.networking.rest

import com.ralneto.datingapp.serialization.AdapterFactories
import com.ralneto.datingapp.serialization.DateTypeAdapter
import com.squareup.moshi.Moshi
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

internal class RetrofitFactory {
    companion object {
        private fun createMoshi(): Moshi {
            val moshiBuilder = Moshi.Builder()
            moshiBuilder.add(AdapterFactories.factory.createFactory())
            // nullSafe lets JSON null dates become null without reaching DateTypeAdapter. The
            // factory added above is consulted before this adapter.
            moshiBuilder.add(Date::class.java, DateTypeAdapter().nullSafe())

            return moshiBuilder.build()
        }

        fun <T> createService(baseUrl: String, apiInterfaceClass: Class<T>, interceptors: Array<Interceptor>?, authenticator: Authenticator?): T {
            val moshi = createMoshi()

            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(baseUrl)
            retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi))

            val clientBuilder = OkHttpClient.Builder()

            if (interceptors != null) {
                // Added as application interceptors, which run in array order.
                for (interceptor in interceptors) {
                    clientBuilder.addInterceptor(interceptor)
                }
            }

            if (authenticator != null) {
                clientBuilder.authenticator(authenticator)
            }

            retrofitBuilder.client(clientBuilder.build())

            return retrofitBuilder.build().create<T>(apiInterfaceClass)
        }
    }
}
