/*
 * Builds a Retrofit instance that converts JSON with Moshi and sends its HTTP calls through an
 * OkHttpClient configured here. The constructor reads the client getter once, so each RequestApi
 * owns one client and one Retrofit. Requests pass through the auth-cache, retry, logging and
 * User-Agent interceptors in that order. Digest authentication is attached only when the build
 * flag enables it, and the interceptor and the authenticator share one auth cache map.
 */
package com.garroren

import com.burgstaller.okhttp.AuthenticationCacheInterceptor
import com.burgstaller.okhttp.CachingAuthenticatorDecorator
import com.burgstaller.okhttp.digest.CachingAuthenticator
import com.burgstaller.okhttp.digest.Credentials
import com.burgstaller.okhttp.digest.DigestAuthenticator
import com.garroren.common.ContextProvider
import com.garroren.common.UuidHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.util.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class RequestApi {
    private val retrofit: Retrofit

    val apiRequestObjectPlane: Retrofit
        get() = retrofit

    init {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, which takes
        // constructor default values into account.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(EnvConfigs.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
    }

    /**
     * This getter has no backing field, so every read builds a new client and a new auth cache.
     * That is also why the init block above can use it even though it is declared later.
     */
    private val client: OkHttpClient
        get() {
            val authenticator = DigestAuthenticator(
                Credentials(
                    "YOUR_DIGEST_USER",
                    "YOUR_DIGEST_PASSWORD",
                )
            )
            // Shared with the authenticator below, so a digest challenge answered once can be
            // reused on later requests to the same host.
            val authCache: MutableMap<String, CachingAuthenticator> = ConcurrentHashMap()
            val builder = OkHttpClient.Builder()
                .addInterceptor(AuthenticationCacheInterceptor(authCache))
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(CustomRetryInterceptor())
                .addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })

            // OkHttp application interceptors run in the order they were added, so this one
            // receives the request after the interceptors above have passed it on. Calling
            // removeHeader before addHeader leaves exactly one User-Agent header.
            builder.addInterceptor(object: Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()

                    val applicationContext = ContextProvider.getContext()

                    // アプリ固有のオリジナルUAを作成
                    // アプリ固有のユニークキーを付与
                    val newUA = System.getProperty("http.agent") + "_" + UuidHelper.getOrCreateUuid(applicationContext)
                    Log.d("RequestApiUserAgent", "設定したUA: $newUA")

                    val modifiedRequest = request.newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", newUA)
                        .build()
                    
                    return chain.proceed(modifiedRequest)
                }
            })

            if(BuildConfig.apiDigestEnable) {
                builder.authenticator(CachingAuthenticatorDecorator(authenticator, authCache))
            }
            return builder.build()
        }
}
