package app.network

import app.team.TeamUserStore
import com.product.base.network.exception.StatusCodeException
import com.quarolia.zsdksyxj.R
import com.tools.pay.PaySdk
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The team server's Retrofit (setting `team_base_url`). Each request carries the team login's
 * token; an HTTP status other than 2xx fails the call with [StatusCodeException].
 */
object NetworkService {
    /** Sees every [StatusCodeException] before it goes back to the caller. */
    var handler: (Throwable) -> Unit = {}

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            TeamUserStore.token()?.let { request.header("token", it) }
            val response = chain.proceed(request.build())
            if (!response.isSuccessful) {
                response.close()
                throw StatusCodeException(response.code)
            }
            response
        }.build()
        Retrofit.Builder()
            .baseUrl(PaySdk.getContext().getString(R.string.team_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun instance(): Retrofit = retrofit
}
