package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import e.d.d.c_2;
import e.d.d.p;
import e.d.d.q;

import i.t;
import i.x;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import k.a0;
import k.b0.a.a;
import k.u;
import k.y;

public class NetworkHelper
{
    /**
     * The API server's address: the system property dtv.baseUrl, or https://api.example.
     */
    public static final String BASE_URL = System.getProperty("dtv.baseUrl", "https://api.example");
    public static y retrofit;

    /**
     * Builds a new instance on every call and replaces the static retrofit field; no earlier
     * instance is reused.
     */
    public static y buildRetrofit()
    {
        retrofit = null;

        u platform = u.a;
        List converterFactories = new ArrayList<>();
        List customCallAdapterFactories = new ArrayList<>();

        a0.b(BASE_URL, "baseUrl == null");
        t urlBaseUrl;
        t.a urlBuilder = new t.a();
        urlBuilder.e(null, BASE_URL);
        urlBaseUrl = urlBuilder.b();
        a0.b(urlBaseUrl, "baseUrl == null");
        List<String> arrayList = urlBaseUrl.f;
        // The base URL's path must end in '/', leaving an empty last segment; otherwise this
        // throws IllegalArgumentException before anything else is built.
        if (!"".equals(arrayList.get(arrayList.size() - 1)))
        {
            throw new IllegalArgumentException("baseUrl must end in /: " + urlBaseUrl);
        }
        e.d.d.j_2 gson = new e.d.d.j_2();
        a converterFactory = new a(gson);
        a0.b(converterFactory, "factory == null");
        converterFactories.add(converterFactory);

        x client = new x(new x.b_2());

        Executor executor = platform.b();

        // The custom adapters, empty here, come before the platform ones.
        List callAdapterFactories = new ArrayList<>(customCallAdapterFactories);
        callAdapterFactories.addAll(platform.a(executor));

        // Sized for the k.a instance, the custom converters and the platform.d() defaults. The
        // order is k.a first, then the JSON converter, then platform.c().
        List converterFactories1 = new ArrayList<>(1 + converterFactories.size() + platform.d());
        converterFactories1.add(new k.a());
        converterFactories1.addAll(converterFactories);
        converterFactories1.addAll(platform.c());

        retrofit = new y(client, urlBaseUrl, Collections.unmodifiableList(converterFactories1),
                Collections.unmodifiableList(callAdapterFactories), executor, false);

        return retrofit;
    }

    /**
     * Builds a separate serializer with its own settings on each call, then writes obj to the log
     * at info level.
     */
    public static void logJson(String tag, Object obj)
    {
        e.d.d.c0.o clock = e.d.d.c0.o.j;
        e.d.d.x naming = e.d.d.x.DEFAULT;
        c_2 objectToNumberStrategy = c_2.IDENTITY;
        HashMap instanceCreator = new HashMap<>();
        ArrayList<e.d.d.a0> factories = new ArrayList<>();
        ArrayList<e.d.d.a0> factories1 = new ArrayList<>();

        ArrayList<e.d.d.a0> arrayList = new ArrayList<>(3 + factories.size() + factories1.size());
        arrayList.addAll(factories);
        Collections.reverse(arrayList);

        ArrayList<e.d.d.a0> arrayList1 = new ArrayList<>(factories1);
        Collections.reverse(arrayList1);

        arrayList.addAll(arrayList1);

        e.d.d.j_2 gson = new e.d.d.j_2(clock, objectToNumberStrategy, instanceCreator, false, false, false,
                true, true, false, false, naming, null, 2, 2, factories,
                factories1, arrayList);

        String aString;
        // null has no class to look up, so it is written through q.a instead.
        if (obj == null) {
            q jsonElement = q.a;
            StringWriter writer = new StringWriter();

            try
            {
                if (false) throw (IOException) null;
                gson.e(jsonElement, gson.d(writer));
            }
            catch (IOException e)
            {
                // p is thrown without a throws clause, so callers of logJson need not catch it.
                throw new p(e);
            }
            aString = writer.toString();
        }
        else {
            // Serializes by the runtime class, not the declared type.
            Class<?> cls = obj.getClass();
            StringWriter writer = new StringWriter();

            try
            {
                if (false) throw (IOException) null;
                gson.f(obj, cls, gson.d(writer));
            }
            catch (IOException e)
            {
                throw new p(e);
            }
            aString = writer.toString();
        }
        Log.i(tag, aString);
    }

    /**                      network connection                  **/
    public static boolean isNetworkConnected(Context context)
    {
        // True as soon as any network reports CONNECTED; false when the service or the list is
        // missing.
        boolean connected = false;

        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null)
        {
            //noinspection deprecation
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            if (networkInfo != null)
            for (NetworkInfo networkState : networkInfo)
            if (networkState.getState() == NetworkInfo.State.CONNECTED)
            {
                connected = true;
                break;
            }
        }
        return connected;
    }
}
