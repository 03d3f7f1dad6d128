/*
 * Checks NetworkHelper.logJson under Robolectric's log capture. An object is logged at INFO as
 * JSON text whose fields parse back to the values set, and null is logged as the text null, under
 * the given tag and in call order.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.model.ContactInfo;
import co.melmerix.dtv.Api;

@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {

    @Before
    public void pointAtTheApiStandIn() {
        // Api.server() sets the dtv.baseUrl property, and this runs before NetworkHelper is first
        // used here.
        Api.server();
    }

    @Test
    public void logJsonWritesAnObjectOrNullAsJson() {
        ContactInfo contact = new ContactInfo();
        // Whatever escaping the logger applies to the angle brackets, parsing the logged text must
        // give back the same title.
        contact.title = "Hello <screen>";
        contact.phone = "0555";
        NetworkHelper.logJson("json", contact);
        NetworkHelper.logJson("json", null);

        // Entries come back in call order: index 0 is the object and index 1 is the null.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("json");
        assertEquals(Log.INFO, logs.get(0).type);
        JsonObject logged = JsonParser.parseString(logs.get(0).msg).getAsJsonObject();
        assertEquals("Hello <screen>", logged.get("title").getAsString());
        assertEquals("0555", logged.get("phone").getAsString());
        assertEquals("null", logs.get(1).msg);
    }
}
