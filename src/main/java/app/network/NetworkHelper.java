/*
 * Supplies the shared networking helpers used by the loaders and callbacks. buildRetrofit creates
 * a client for BASE_URL with a Gson converter, logJson serialises a value and writes it to the
 * info log, and isNetworkConnected gates every request on connectivity. All members are static,
 * and the only state is the last-built Retrofit.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import e.d.d.c_2;
import e.d.d.p;
import e.d.d.q;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkHelper
{
    /**
     * The API server's address: the system property dtv.baseUrl, or https://api.example.
     */
    public static final String BASE_URL = System.getProperty("dtv.baseUrl", "https://api.example");
    /**
     * Holds the most recently built client, but buildRetrofit overwrites it on every call and
     * never returns an earlier one.
     */
    public static Retrofit retrofit;

    /**
     * Every call builds a new Retrofit with a new converter, so callers never share a client.
     */
    public static Retrofit buildRetrofit()
    {
        retrofit = null;

        e.d.d.j_2 gson = new e.d.d.j_2();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson.gson))
                .build();

        return retrofit;
    }

    /**
     * Serialises obj with a locally configured converter and logs the text at info level under
     * tag. A null obj takes a separate branch that writes a fixed element instead.
     */
    public static void logJson(String tag, Object obj)
    {
        e.d.d.c0.o clock = e.d.d.c0.o.j;
        e.d.d.x naming = e.d.d.x.DEFAULT;
        c_2 objectToNumberStrategy = c_2.IDENTITY;
        HashMap instanceCreator = new HashMap<>();
        ArrayList<e.d.d.a0> factories = new ArrayList<>();
        ArrayList<e.d.d.a0> factories1 = new ArrayList<>();

        // The capacity leaves room for three entries beyond both factory lists. Both lists are
        // empty here, so the combined list also stays empty.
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
                // An IOException raised while writing is rethrown wrapped in p, so logging can
                // throw an unchecked exception.
                throw new p(e);
            }
            aString = writer.toString();
        }
        else {
            // The runtime class of obj is passed along with the value, not a declared type.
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
        // Returns true as soon as any reported network is in the CONNECTED state. A missing
        // ConnectivityManager or a null network array yields false.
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
