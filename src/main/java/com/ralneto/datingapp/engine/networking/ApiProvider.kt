/*
 * Aliases that give engine code names for the networking client and its callback type.
 */
package com.ralneto.datingapp.engine.networking

import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.networking.ApiClient

typealias ApiProvider = ApiClient

typealias RequestCallback<T> = ApiCallback<T>
