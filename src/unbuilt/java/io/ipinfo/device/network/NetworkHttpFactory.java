/*
 * Builds HTTP clients that send all traffic over one given Android Network instead of the system
 * default, by giving OkHttp that network's socket factory; createRetrofit puts such a client
 * behind a Retrofit instance with a base URL and the shared converter factory.
 */
package io.ipinfo.device.network;

import android.content.Context;
import android.net.Network;

import com.ixdatra.diagnostics.DelegatingCallbacks;

import java.net.URL;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class NetworkHttpFactory {
    public final Network network;

    public NetworkHttpFactory(Context context, Network network) {
        this.network = network;
    }

    public final OkHttpClient createHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new DelegatingCallbacks(this, (byte) 5))
                .setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        // Bind all sockets to the given network
        SocketFactory socketFactory = this.network.getSocketFactory();
        return builder.socketFactory(socketFactory).build();
    }

    public final Retrofit createRetrofit(URL url) {
        // Each call builds a new OkHttpClient, so Retrofit instances made here share no connection
        // pool.
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(RetrofitConfig.converterFactory)
                .client(createHttpClient()).build();
    }
}
